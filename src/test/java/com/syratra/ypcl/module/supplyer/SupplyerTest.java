/*
 * Drives the supplier screens under Robolectric against a fresh backend per test, logged in as
 * seed user 2 with role 2, with picture and location permissions granted so the picker and map
 * screens open without prompts. Multi-screen forms are followed by hand. A click records an
 * Intent, TestSupport.opened builds the next screen from it, and deliver() hands the finished
 * screen's result back through receiveResult; this is how category, attribute, price, address and
 * picture choices reach the release and edit forms. Lists are awaited with loaded() until they
 * hold an exact row count, since their data comes from the backend asynchronously. Checks read
 * views and the backend State, including the picture bytes it serves.
 */
package com.syratra.ypcl.module.supplyer;

import static com.syratra.ypcl.TestSupport.click;
import static com.syratra.ypcl.TestSupport.clickPositive;
import static com.syratra.ypcl.TestSupport.idle;
import static com.syratra.ypcl.TestSupport.inRow;
import static com.syratra.ypcl.TestSupport.opened;
import static com.syratra.ypcl.TestSupport.rowWith;
import static com.syratra.ypcl.TestSupport.type;
import static com.syratra.ypcl.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syratra.ypcl.R;
import com.syratra.ypcl.TestSupport;
import com.syratra.ypcl.config.AppConstants;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.buyer.activity.SearchAddressActivity;
import com.syratra.ypcl.module.common.AboutUsActivity;
import com.syratra.ypcl.module.common.SettingActivity;
import com.syratra.ypcl.module.register.UpdatePasswordActivity;
import com.syratra.ypcl.module.supplyer.activity.AddAddressActivity;
import com.syratra.ypcl.module.supplyer.activity.AddCommodityGuideActivity;
import com.syratra.ypcl.module.supplyer.activity.AddVarietiesActivity;
import com.syratra.ypcl.module.supplyer.activity.CommodityAttributesActivity;
import com.syratra.ypcl.module.supplyer.activity.CommodityCategoriesActivity;
import com.syratra.ypcl.module.supplyer.activity.CommodityPriceActivity;
import com.syratra.ypcl.module.supplyer.activity.CommoditySelectVarietiesActivity;
import com.syratra.ypcl.module.supplyer.activity.DeliverActivity;
import com.syratra.ypcl.module.supplyer.activity.EditAddressActivity;
import com.syratra.ypcl.module.supplyer.activity.HomeSupplyerActivity;
import com.syratra.ypcl.module.supplyer.activity.ReleaseSupplyActivity;
import com.syratra.ypcl.module.supplyer.activity.ReleaseSupplyEditActivity;
import com.syratra.ypcl.module.supplyer.activity.ReviewActivity;
import com.syratra.ypcl.module.supplyer.activity.ShippedActivity;
import com.syratra.ypcl.module.supplyer.activity.SupplyAddressActivity;
import com.syratra.ypcl.module.supplyer.activity.SupplyerMyCertificateActivity;
import com.syratra.ypcl.module.supplyer.activity.SupplyerUploadCertificateActivity;
import com.syratra.ypcl.module.supplyer.bean.AddressListResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2ResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityGetAttributesChranslateBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityPriceBean1;
import com.syratra.ypcl.module.warehouse.HomeWarehouseActivity;
import com.syratra.ypcl.service.DownloadService;
import com.wildma.pictureselector.PictureSelectActivity;
import com.yechaoa.yutils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.Arrays;

import backend.Backend;
import backend.State;

/**
 * The supplier role (S1-S20), opened as the start opens it after a supplier login (13800000002),
 * and the rules its forms rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplyerTest {
    private Backend backend;
    /**
     * The backend's State object itself. Tests seed it (a second address, status changes, cleared
     * supplies), the app sees those changes on its next request, and the app's writes are read
     * back from it.
     */
    private State state;

    @Before
    public void loginAsSupplier() {
        backend = TestSupport.startBackend();
        state = backend.state();
        // Seed user 2 with role 2. Tests that need a different user, such as the warehouse or a
        // role-0 user, overwrite this session with another storeSession call.
        TestSupport.storeSession("2", "13800000002", "123456", 2, "");
        Application app = RuntimeEnvironment.getApplication();
        // Without these grants the picture picker and the location-based map screen would ask for
        // permission instead of opening.
        shadowOf(app).grantPermissions(AppConstants.PICTURE_PERMISSIONS);
        shadowOf(app).grantPermissions(AppConstants.locationPermission);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    // ---------------------------------------------------------------------------------------- helpers

    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Returns the controller rather than the activity so a test can drive the lifecycle further,
     * as s7 does with pause and resume. Extras are Serializable because the screens read their
     * beans with getSerializableExtra.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> type, String key, Serializable value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Only id and name are set; the variety and attribute screens receive this bean as their
     * starting category.
     */
    private static CommodityCategoriesL2ResultBean category(int id, String name) {
        CommodityCategoriesL2ResultBean bean = new CommodityCategoriesL2ResultBean();
        bean.setId(id);
        bean.setName(name);
        return bean;
    }

    /** Hands the finished screen's result to the screen that started it. */
    private static void deliver(Activity to, Activity from) {
        // Only a finished screen has a final result, so this fails if the child has not called
        // finish.
        assertTrue(from.isFinishing());
        // receiveResult matches the child's own start Intent to the parent's
        // startActivityForResult call, so the parent's onActivityResult gets the request code it
        // used.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    private static String started(Activity from) {
        // Consumes the recorded Intent, so repeated calls each see the next start.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static RecyclerView loaded(Activity activity, int listId, int count) {
        // The view is looked up again on each try. The wait ends only when the list is shown and
        // holds exactly count rows, so a wrong count keeps waiting until waitUntil gives up, which
        // is how tests assert row counts.
        waitUntil(() -> {
            RecyclerView list = activity.findViewById(listId);
            return list.isShown() && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
        return activity.findViewById(listId);
    }

    private static void clickRow(RecyclerView list, int position) {
        // The whole row is clicked rather than its address text, so the row's own click handler
        // runs.
        inRow(list, position, R.id.textView_address);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** A finger's tap: down and up at the view's centre, through the window. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A view at (100, 200) in the window that is 80 by 40 pixels is tapped at (140, 220).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Down and up share one down time, with the up 50 ms later, so the pair forms a single
        // short tap.
        long t = SystemClock.uptimeMillis();
        View root = view.getRootView();
        // Dispatching through the root lets the window route the events to the view under the
        // point, reaching touch listeners on that path, which performClick bypasses.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Taps option `option` of select attribute `row` on the attributes screen. */
    private static void tapOption(Activity attributes, int row, int option) {
        View root = attributes.getWindow().getDecorView();
        // The decor view gets a fixed 480 by 1600 layout so the nested rows have real positions
        // and sizes for tap() to aim at.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        RecyclerView rows = attributes.findViewById(R.id.recyclerView_attribute_selectType);
        // Each select attribute row holds its own RecyclerView of options, so the option is found
        // inside the row's view.
        RecyclerView options = rows.findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.recyclerView_attribute_selecttype_selectItem);
        tap(options.findViewHolderForAdapterPosition(option).itemView);
    }

    private static boolean optionSelected(Activity attributes, int row, int option) {
        RecyclerView options = inRow(attributes.findViewById(R.id.recyclerView_attribute_selectType), row,
                R.id.recyclerView_attribute_selecttype_selectItem);
        // Selection is read from the option's text view, which is the view the screen marks as
        // selected.
        return inRow(options, option, R.id.textView_attribute_select_item).isSelected();
    }

    /** The release form's category row: 菠菜 in the grid (left 叶菜类 preselected), then the variety. */
    private static void pickCategory(Activity form, String third, String variety) {
        click(form, R.id.textView_2_commodity_categories);
        CommodityCategoriesActivity categories = opened(form, CommodityCategoriesActivity.class);
        // The right grid holds two third-level entries for the preselected left category. The one
        // named third is found by its text, not by its position.
        RecyclerView grid = loaded(categories, R.id.recyclerView_commodity_categories_right, 2);
        inRow(grid, rowWith(grid, R.id.textView_commodity_categories_right, third), R.id.textView_commodity_categories_right);
        grid.findViewHolderForAdapterPosition(rowWith(grid, R.id.textView_commodity_categories_right, third)).itemView.performClick();
        CommoditySelectVarietiesActivity varieties = opened(categories, CommoditySelectVarietiesActivity.class);
        // The chosen third level must offer exactly one variety, and its name must be the variety
        // asked for.
        RecyclerView list = loaded(varieties, R.id.recyclerView_commodity_select_varieties, 1);
        assertEquals(variety, text(inRow(list, 0, R.id.textView_commodity_categories_right)));
        click(varieties, R.id.textView_selected);
        // Order matters. The varieties screen is delivered to categories first, which then
        // finishes and is delivered to the form; reversing the order would fail deliver's finish
        // check.
        deliver(categories, varieties);
        deliver(form, categories);
    }

    /** The vegetable attributes: 毛重 5 (斤), 产地 广州白云, 种植方式 有机 tapped, 等级 and storage as preset. */
    private static void pickOrganicAttributes(Activity form) {
        click(form, R.id.textView_2_commodity_attributes);
        CommodityAttributesActivity attributes = opened(form, CommodityAttributesActivity.class);
        // setText is used directly: these fields live inside list rows rather than having ids on
        // the screen.
        RecyclerView inputs = loaded(attributes, R.id.recyclerView_attribute_inputType, 2);
        ((EditText) inRow(inputs, 0, R.id.editText_attribute_input)).setText("5");
        ((EditText) inRow(inputs, 1, R.id.editText_attribute_input)).setText("广州白云");
        // Second option of the first select attribute, tapped by touch through tapOption.
        tapOption(attributes, 0, 1);
        click(attributes, R.id.textView_save);
        deliver(form, attributes);
    }

    /** One tier of 10 from 1 up, 100 箱 of 20 斤 each. */
    private static void pickPrice(Activity form) {
        CommodityPriceActivity price = priceScreen(form);
        // Tier 0: price 10 from a starting volume of 1. The total of 100 and the net weight of 20
        // go into their own fields; no unit is chosen, so the screen's default unit is used.
        fillTier(price, 0, "10", "1");
        type(price, R.id.editText_all_priec, "100");
        type(price, R.id.editText_netWeight, "20");
        click(price, R.id.textView_save);
        deliver(form, price);
    }

    /** The supplier's one (default) address. */
    private static void pickAddress(Activity form) {
        click(form, R.id.textView_2_supply_address);
        SupplyAddressActivity addresses = opened(form, SupplyAddressActivity.class);
        // Waits for the single seed address, which is preselected, so save can be tapped without
        // choosing.
        loaded(addresses, R.id.recyclerView_address, 1);
        click(addresses, R.id.textView_save);
        deliver(form, addresses);
    }

    private static CommodityPriceActivity priceScreen(Activity form) {
        click(form, R.id.textView_2_commodity_price);
        return opened(form, CommodityPriceActivity.class);
    }

    private static void fillTier(Activity price, int tier, String amount, String volume) {
        // Tier 0 to 2 selects the matching price and starting-volume field pair.
        int[] prices = {R.id.editText_price_1, R.id.editText_price_2, R.id.editText_price_3};
        int[] volumes = {R.id.editText_starting_volume_1, R.id.editText_starting_volume_2, R.id.editText_starting_volume_3};
        type(price, prices[tier], amount);
        type(price, volumes[tier], volume);
    }

    private static void chooseUnit(Activity price, int opener, String unit) {
        click(price, opener);
        // The units are listed in a dialog. The row is found by its text, and choosing it must
        // close the dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView units = dialog.findViewById(R.id.recyclerview_dialog_bottom);
        int row = rowWith(units, R.id.text_unit_of_measure, unit);
        units.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    private static AddressListResultBean address(State.Address a) {
        // Mirrors a State.Address as the bean the edit screen takes as its "editItem" extra.
        AddressListResultBean bean = new AddressListResultBean();
        bean.setId(a.id);
        bean.setName(a.name);
        bean.setTel(a.tel);
        bean.setProvince(a.province);
        bean.setCity(a.city);
        bean.setCountry(a.country);
        bean.setDetail_address(a.detail_address);
        bean.setIs_default(a.is_default);
        return bean;
    }

    /** The bytes the backend serves at a picture URL it gave out. */
    private byte[] served(String url) {
        // Picture URLs have the form base + "pic/" + key + ".jpg". Skipping base plus the four
        // characters of "pic/" and dropping ".jpg" turns base + "pic/21.jpg" into key "21", whose
        // stored bytes State.picture returns.
        assertTrue(url.startsWith(state.base + "pic/"));
        return state.picture(url.substring(state.base.length() + 4).replace(".jpg", ""));
    }

    private State.Address secondAddress() {
        State.Address a = new State.Address();
        // A second address for user 2, marked non-default with is_default 2, so the seed default
        // stays first in the lists and a second row exists to pick or edit.
        a.id = 901;
        a.uid = 2;
        a.name = "王五";
        a.tel = "13900000002";
        a.province = "广东省";
        a.city = "广州市";
        a.country = "天河区";
        a.detail_address = "天河路2号";
        a.is_default = 2;
        state.addresses.add(a);
        return a;
    }

    private static void pickPicture(Activity from) {
        Activity picker = opened(from, PictureSelectActivity.class);
        // The picker is expected to finish during setup with a result of its own, which deliver's
        // check requires, and that result goes straight back to the caller.
        deliver(from, picker);
    }

    // ---------------------------------------------------------------------------------------- jobs

    @Test
    public void s1HomeTabsAndPublishButton() {
        HomeSupplyerActivity home = open(HomeSupplyerActivity.class);
        // The two seed supplies of user 2.
        RecyclerView list = loaded(home, R.id.recyclerView_supplyerList, 2);
        // The My tab hides the supply list and shows the stored phone.
        click(home, R.id.rb_3);
        assertEquals("13800000002", text(home, R.id.textView_my_tel));
        assertFalse(list.isShown());
        click(home, R.id.rb_1);
        assertTrue(list.isShown());
        click(home, R.id.imageView_release);
        assertEquals(ReleaseSupplyActivity.class.getName(), started(home));
    }

    @Test
    public void s2MySuppliesShowTheirFieldsAndEditOpensTheEditor() {
        HomeSupplyerActivity home = open(HomeSupplyerActivity.class);
        RecyclerView list = loaded(home, R.id.recyclerView_supplyerList, 2);
        // Row 0 must be the first of the two seed supplies.
        assertEquals(0, rowWith(list, R.id.textView_item_list_title, "娃娃菜"));
        assertEquals("产地:广州白云;等级:特级", text(inRow(list, 0, R.id.textView_item_list_commodity_attributes_show)));
        assertEquals("4.0", text(inRow(list, 0, R.id.textView_item_list_commodity_price_show)));
        assertEquals("广东省广州市白云区江高镇蔬菜基地", text(inRow(list, 0, R.id.textView_item_list_supply_address_show)));
        // shipped already: no longer editable
        assertEquals(View.GONE, inRow(list, 1, R.id.textView_item_list_edit).getVisibility());
        inRow(list, 0, R.id.textView_item_list_edit).performClick();
        ReleaseSupplyEditActivity edit = opened(home, ReleaseSupplyEditActivity.class);
        assertEquals("娃娃菜", text(edit, R.id.textView_2_commodity_categories));
        assertEquals("4.0", text(edit, R.id.textView_2_commodity_price));
        // With the backend's supplies cleared, the list fragment's refresh listener is called
        // directly. The reload then finds no rows, so the empty tip shows and the list hides.
        state.supplies.clear();
        ((SwipeRefreshLayout.OnRefreshListener) home.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        waitUntil(() -> home.findViewById(R.id.linearLayout_empty_tip).isShown());
        assertFalse(list.isShown());
    }

    @Test
    public void s3UpdateCheckOffersTheNewVersion() {
        // Setting the backend's version to 2 makes the home screen offer an update when it opens.
        state.version.version = 2;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        open(HomeSupplyerActivity.class);
        // Accepting the dialog with installs allowed starts the download service with the
        // backend's APK URL.
        clickPositive();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        assertEquals(state.version.apkUrl, service.getStringExtra("url"));
    }

    @Test
    public void s4PublishedSupplyIsListedAndUnderReview() {
        ReleaseSupplyActivity form = open(ReleaseSupplyActivity.class);
        pickCategory(form, "菠菜", "大叶菠菜");
        assertEquals("大叶菠菜", text(form, R.id.textView_2_commodity_categories));

        pickOrganicAttributes(form);
        // The summary joins the input values, the tapped option, the preset grade and the storage
        // choice.
        assertEquals("5斤、广州白云、有机、一级、常温", text(form, R.id.textView_2_commodity_attributes));
        // 有机 asks for the organic certificate
        assertTrue(form.findViewById(R.id.linearLayout_certificate).isShown());

        pickPrice(form);
        // The form shows the first tier's price.
        assertEquals("¥10", text(form, R.id.textView_2_commodity_price));

        pickAddress(form);
        assertEquals("广东省广州市白云区江高镇蔬菜基地", text(form, R.id.textView_2_supply_address));

        // The organic certificate is picked on the form itself, and the publish below must upload
        // it.
        click(form, R.id.button_check_certificate_2);
        pickPicture(form);
        assertTrue(form.findViewById(R.id.imageView_certificate_2_right).isShown());
        click(form, R.id.textView_determine);
        waitUntil(form::isFinishing);

        // The newly published supply is the last one in the backend's list.
        State.Supply supply = state.supplies.get(state.supplies.size() - 1);
        assertEquals(State.Supply.REVIEW, supply.status);
        // Storage is not part of the attribute string the backend receives; the values are joined
        // as name:value pairs separated by semicolons.
        assertEquals("毛重:5斤;产地:广州白云;种植方式:有机;等级:一级", supply.attr);
        assertEquals("10", supply.price);
        assertEquals(100, supply.weight, 0);
        // pickPrice never chose a unit, so this is the price screen's default unit.
        assertEquals("箱", supply.measure);
        // The organic certificate was uploaded, and its URL serves actual bytes.
        assertTrue(served(supply.organic).length > 0);
        // The list grows from 2 to 3, with the new supply first.
        RecyclerView list = loaded(open(HomeSupplyerActivity.class), R.id.recyclerView_supplyerList, 3);
        assertEquals(0, rowWith(list, R.id.textView_item_list_title, "大叶菠菜"));
        RecyclerView review = loaded(open(ReviewActivity.class), R.id.recyclerView_review, 1);
        assertEquals("大叶菠菜", text(inRow(review, 0, R.id.textView_item_list_review_name)));
    }

    @Test
    public void s5CategoryPickerCascadesThreeLevels() {
        ReleaseSupplyActivity form = open(ReleaseSupplyActivity.class);
        click(form, R.id.textView_2_commodity_categories);
        CommodityCategoriesActivity categories = opened(form, CommodityCategoriesActivity.class);
        // Top and left each start with two entries, and the right grid with two for the
        // preselected left entry.
        RecyclerView top = loaded(categories, R.id.recyclerView_commodity_categories_top, 2);
        RecyclerView left = loaded(categories, R.id.recyclerView_commodity_categories_left, 2);
        RecyclerView right = loaded(categories, R.id.recyclerView_commodity_categories_right, 2);
        assertTrue(inRow(top, 0, R.id.textView_commodity_categories_top).isSelected());
        assertTrue(inRow(left, 0, R.id.textView_commodity_categories_left).isSelected());
        inRow(left, 1, R.id.textView_commodity_categories_left);
        left.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Choosing the second left entry reloads the right grid with its single third-level entry.
        RecyclerView roots = loaded(categories, R.id.recyclerView_commodity_categories_right, 1);
        assertEquals("土豆", text(inRow(roots, 0, R.id.textView_commodity_categories_right)));
        assertTrue(inRow(left, 1, R.id.textView_commodity_categories_left).isSelected());
        inRow(top, 1, R.id.textView_commodity_categories_top);
        top.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Changing the top level reloads both lower lists, so the test waits for their first rows'
        // text rather than a count.
        waitUntil(() -> "瓜果类".equals(text(inRow(categories.findViewById(R.id.recyclerView_commodity_categories_left), 0,
                R.id.textView_commodity_categories_left))));
        waitUntil(() -> "西瓜".equals(text(inRow(categories.findViewById(R.id.recyclerView_commodity_categories_right), 0,
                R.id.textView_commodity_categories_right))));
        RecyclerView fruits = categories.findViewById(R.id.recyclerView_commodity_categories_right);
        fruits.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // Picking a third-level entry starts the variety picker with that entry's bean as its
        // extra.
        Intent varieties = shadowOf(categories).getNextStartedActivity();
        assertEquals("西瓜", ((CommodityCategoriesL2ResultBean) varieties.getSerializableExtra("commodityCategoriesL2ResultBeanList")).getName());
    }

    @Test
    public void s6VarietyPickerReturnsTheChosenVariety() {
        CommoditySelectVarietiesActivity varieties = open(CommoditySelectVarietiesActivity.class,
                "commodityCategoriesL2ResultBeanList", category(111, "白菜")).get();
        RecyclerView list = loaded(varieties, R.id.recyclerView_commodity_select_varieties, 2);
        // The first variety is preselected, and picking another moves the single selection.
        assertTrue(inRow(list, 0, R.id.textView_commodity_categories_right).isSelected());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(inRow(list, 1, R.id.textView_commodity_categories_right).isSelected());
        assertFalse(inRow(list, 0, R.id.textView_commodity_categories_right).isSelected());
        click(varieties, R.id.textView_selected);
        // The chosen variety is returned with this result code under the "selectedVariesty" key.
        assertEquals(8197, shadowOf(varieties).getResultCode());
        assertEquals("娃娃菜", ((CommodityCategoriesL2ResultBean) shadowOf(varieties).getResultIntent()
                .getSerializableExtra("selectedVariesty")).getName());
    }

    @Test
    public void s7AddedVarietyShowsInThePicker() {
        ActivityController<CommoditySelectVarietiesActivity> controller = open(CommoditySelectVarietiesActivity.class,
                "commodityCategoriesL2ResultBeanList", category(112, "菠菜"));
        CommoditySelectVarietiesActivity varieties = controller.get();
        loaded(varieties, R.id.recyclerView_commodity_select_varieties, 1);
        click(varieties, R.id.textView_addVarieties);
        AddVarietiesActivity add = opened(varieties, AddVarietiesActivity.class);
        TextView button = add.findViewById(R.id.textView_add);
        // A name of spaces only keeps the add button disabled, while real text enables it.
        type(add, R.id.editText_addVarieties, "  ");
        assertFalse(button.isEnabled());
        type(add, R.id.editText_addVarieties, "小叶菠菜");
        assertTrue(button.isEnabled());
        // The title's right action opens the guide and leaves the add screen in place.
        click(add, R.id.right_title);
        assertEquals(AddCommodityGuideActivity.class.getName(), started(add));
        click(add, R.id.textView_add);
        waitUntil(add::isFinishing);
        // Pausing and resuming the picker makes it load again, and only then does the new variety
        // appear as a second row.
        controller.pause().resume();
        RecyclerView list = loaded(varieties, R.id.recyclerView_commodity_select_varieties, 2);
        assertEquals(1, rowWith(list, R.id.textView_commodity_categories_right, "小叶菠菜"));
    }

    @Test
    public void s8AttributesTakeValuesChipsAndStorage() {
        CommodityAttributesActivity attributes = open(CommodityAttributesActivity.class, "selectCategory",
                category(2111, "麒麟瓜")).get();
        // This category has three input attributes and, as loaded below, two select attributes.
        RecyclerView inputs = loaded(attributes, R.id.recyclerView_attribute_inputType, 3);
        int decimal = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        // ids 2 (果径) and 4 (糖度) get the decimal keypad, 3 (产地) stays text
        assertEquals(decimal, ((EditText) inRow(inputs, 0, R.id.editText_attribute_input)).getInputType());
        assertEquals(decimal, ((EditText) inRow(inputs, 1, R.id.editText_attribute_input)).getInputType());
        assertFalse(((EditText) inRow(inputs, 2, R.id.editText_attribute_input)).getInputType() == decimal);
        // The second input shows its unit beside the field.
        assertEquals("%", text(inRow(inputs, 1, R.id.textView_attribute_input_unit)));
        String[] values = {"25", "11.5", "广州从化"};
        for (int i = 0; i < 3; i++) {
            ((EditText) inRow(inputs, i, R.id.editText_attribute_input)).setText(values[i]);
        }
        loaded(attributes, R.id.recyclerView_attribute_selectType, 2);
        // Each select row starts with its first option selected; tapping another one clears the
        // first.
        assertTrue(optionSelected(attributes, 1, 0));
        tapOption(attributes, 1, 2);
        assertTrue(optionSelected(attributes, 1, 2));
        assertFalse(optionSelected(attributes, 1, 0));
        // Storage starts on the common choice and behaves as a single choice with refrigeration.
        assertTrue(attributes.findViewById(R.id.radioButton_common).isSelected());
        click(attributes, R.id.radioButton_refrigeration);
        assertTrue(attributes.findViewById(R.id.radioButton_refrigeration).isSelected());
        assertFalse(attributes.findViewById(R.id.radioButton_common).isSelected());
        click(attributes, R.id.textView_save);
        assertEquals(8193, shadowOf(attributes).getResultCode());
        CommodityGetAttributesChranslateBean chosen = (CommodityGetAttributesChranslateBean)
                shadowOf(attributes).getResultIntent().getSerializableExtra("attribute");
        assertEquals("冷藏", chosen.getStorage());
        // Each select row reports only its chosen option: row 0 keeps its default and row 1 the
        // tapped third option.
        assertEquals(Arrays.asList("普通"), chosen.getSelectType().get(0).getType_options());
        assertEquals(Arrays.asList("小果"), chosen.getSelectType().get(1).getType_options());
        assertEquals("11.5", chosen.getInputType().get(1).getValue());
    }

    @Test
    public void s9PriceTiersAndUnits() {
        ReleaseSupplyActivity form = open(ReleaseSupplyActivity.class);
        CommodityPriceActivity price = priceScreen(form);
        View tier2 = price.findViewById(R.id.liearLayout_intpu_2);
        View tier3 = price.findViewById(R.id.liearLayout_intpu_3);
        // Only tier 1 shows at first. Adding twice shows all three tiers, and lowering once hides
        // the third again.
        assertFalse(tier2.isShown());
        click(price, R.id.textView_price_add);
        click(price, R.id.textView_price_add);
        assertTrue(tier3.isShown());
        click(price, R.id.textView_price_lower);
        assertTrue(tier2.isShown());
        assertFalse(tier3.isShown());
        fillTier(price, 0, "10", "1");
        fillTier(price, 1, "9.5", "10");
        type(price, R.id.editText_all_priec, "200");
        // With this unit the net-weight row is hidden but still takes space.
        chooseUnit(price, R.id.textView_unit_of_measure, "斤");
        // 斤 needs no net weight
        assertEquals(View.INVISIBLE, price.findViewById(R.id.linearLayout_unit_weight).getVisibility());
        // With this unit the net-weight row shows again, labelled for it with its own weight unit,
        // and the unit label text changes to match.
        chooseUnit(price, R.id.textView_unit_of_measure, "盒");
        assertEquals("每盒净重", text(price, R.id.textView_unit_weight_left));
        assertEquals("袋", text(price, R.id.textView_unit_weight_right));
        assertEquals("计量单位：盒", text(price, R.id.textView_unit_of_measure));
        type(price, R.id.editText_netWeight, "6");
        click(price, R.id.textView_save);
        // The price bean returns with this result code; its price list keeps tier order.
        assertEquals(0x2003, shadowOf(price).getResultCode());
        CommodityPriceBean1 bean = (CommodityPriceBean1) shadowOf(price).getResultIntent().getSerializableExtra("priceBean");
        assertEquals(Arrays.asList("10", "9.5"), bean.getPriceList());
        assertEquals("盒", bean.getMeasureUnit());
        assertEquals("袋", bean.getNetWeightUnit());
        assertEquals("6", bean.getNetWeight());
        assertEquals("200", bean.getAll_price());
        deliver(form, price);
        // Two tiers display as a range from the first price to the last.
        assertEquals("¥10--¥9.5", text(form, R.id.textView_2_commodity_price));
    }

    @Test
    public void s10AddressListManagesOrPicks() {
        State.Address other = secondAddress();
        SupplyAddressActivity list = open(SupplyAddressActivity.class);
        RecyclerView rows = loaded(list, R.id.recyclerView_address, 2);
        // Opened directly, the list only manages addresses: there is no save button and rows have
        // no radio buttons.
        assertEquals("供货地址", text(list, R.id.main_title));
        assertFalse(list.findViewById(R.id.textView_save).isShown());
        assertFalse(inRow(rows, 0, R.id.item_radioButton_addres_select).isShown());
        assertEquals("13900000002", text(inRow(rows, 1, R.id.textView_address_phone)));
        assertEquals("广东省广州市天河区天河路2号", text(inRow(rows, 1, R.id.textView_address_details)));

        // Opened from the release form, the same screen becomes a picker with save and radio
        // buttons.
        ReleaseSupplyActivity form = open(ReleaseSupplyActivity.class);
        click(form, R.id.textView_2_supply_address);
        SupplyAddressActivity pick = opened(form, SupplyAddressActivity.class);
        RecyclerView choices = loaded(pick, R.id.recyclerView_address, 2);
        // the default address is checked first
        assertTrue(inRow(choices, 0, R.id.item_radioButton_addres_select).isSelected());
        inRow(choices, 1, R.id.item_radioButton_addres_select).performClick();
        assertTrue(inRow(choices, 1, R.id.item_radioButton_addres_select).isSelected());
        assertFalse(inRow(choices, 0, R.id.item_radioButton_addres_select).isSelected());
        click(pick, R.id.textView_save);
        // The picker returns the chosen address bean under the same "selectedVariesty" key that
        // the variety picker uses.
        assertEquals(other.id, ((AddressListResultBean) shadowOf(pick).getResultIntent().getSerializableExtra("selectedVariesty")).getId());
        deliver(form, pick);
        assertEquals("广东省广州市天河区天河路2号", text(form, R.id.textView_2_supply_address));
    }

    @Test
    public void s11AddedAddressTakesItsRegionFromTheMap() {
        // Removes every address of user 2 so the list starts empty and the add form sees a first
        // address.
        state.addresses.removeIf(a -> a.uid == 2);
        SupplyAddressActivity list = open(SupplyAddressActivity.class);
        waitUntil(() -> list.findViewById(R.id.relativeLayout_empty_address).isShown());
        click(list, R.id.textView_add_address);
        AddAddressActivity add = opened(list, AddAddressActivity.class);
        // the first address is the default one
        assertTrue(((SwitchCompat) add.findViewById(R.id.switch_set_defaultAddress)).isChecked());
        click(add, R.id.editText_address);
        SearchAddressActivity map = opened(add, SearchAddressActivity.class);
        RecyclerView nearby = map.findViewById(R.id.recyclerView_nearbyAddress);
        // The nearby places come from the map screen asynchronously.
        waitUntil(() -> nearby.getAdapter().getItemCount() > 0);
        String place = text(inRow(nearby, 0, R.id.textView_address));
        clickRow(nearby, 0);
        deliver(add, map);
        // The map result fills the region with province, city and district, and puts the place's
        // name into the detail field.
        assertEquals("广东省广州市天河区", text(add, R.id.editText_address));
        assertEquals(place, text(add, R.id.editText_address_detailed));
        type(add, R.id.editText_supplyer_name, "王五");
        type(add, R.id.editText_phone, "13900000009");
        click(add, R.id.textView_save);
        waitUntil(add::isFinishing);
        // A saved address ends the add screen with this result code.
        assertEquals(8200, shadowOf(add).getResultCode());
        State.Address saved = state.addresses.get(state.addresses.size() - 1);
        assertEquals(2, saved.uid);
        assertEquals("天河区", saved.country);
        assertEquals(place, saved.detail_address);
        // The saved address is stored as the default (is_default 1), since it is the user's only
        // address.
        assertEquals(1, saved.is_default);
        // A fresh list now shows exactly the new address.
        loaded(open(SupplyAddressActivity.class), R.id.recyclerView_address, 1);
    }

    @Test
    public void s12EditedAddressBecomesTheDefault() {
        State.Address other = secondAddress();
        SupplyAddressActivity list = open(SupplyAddressActivity.class);
        RecyclerView rows = loaded(list, R.id.recyclerView_address, 2);
        // Row 1 is the non-default second address.
        inRow(rows, 1, R.id.textView_address_edit).performClick();
        EditAddressActivity edit = opened(list, EditAddressActivity.class);
        assertEquals("编辑供货地址", text(edit, R.id.main_title));
        assertEquals("王五", ((EditText) edit.findViewById(R.id.editText_supplyer_name)).getText().toString());
        assertEquals("广东省广州市天河区", text(edit, R.id.editText_address));
        type(edit, R.id.editText_address_detailed, "天河路3号");
        ((SwitchCompat) edit.findViewById(R.id.switch_set_defaultAddress)).setChecked(true);
        click(edit, R.id.textView_save);
        waitUntil(edit::isFinishing);
        assertEquals("天河路3号", other.detail_address);
        assertEquals(1, other.is_default);
        // The seed address at index 2, user 2's former default, drops to non-default, so only one
        // default remains.
        assertEquals(2, state.addresses.get(2).is_default);
    }

    @Test
    public void s13SupplyIsEditedWithItsOldAttributesOrDeleted() {
        HomeSupplyerActivity home = open(HomeSupplyerActivity.class);
        RecyclerView list = loaded(home, R.id.recyclerView_supplyerList, 2);
        inRow(list, 0, R.id.textView_item_list_edit).performClick();
        ReleaseSupplyEditActivity edit = opened(home, ReleaseSupplyEditActivity.class);
        // The edit form reuses the price screen exactly as the release form does.
        CommodityPriceActivity price = priceScreen(edit);
        fillTier(price, 0, "4.5", "1");
        type(price, R.id.editText_all_priec, "280");
        type(price, R.id.editText_netWeight, "10");
        click(price, R.id.textView_save);
        deliver(edit, price);
        click(edit, R.id.textView_push_edit);
        waitUntil(edit::isFinishing);
        // Supply 3 is the seed supply shown in row 0.
        State.Supply supply = state.supply(3);
        assertEquals("4.5", supply.price);
        assertEquals(280, supply.weight, 0);
        // the attributes were not picked again: the old text is kept
        assertEquals("产地:广州白云;等级:特级", supply.attr);
        // An edited supply goes back under review.
        assertEquals(State.Supply.REVIEW, supply.status);

        inRow(list, 0, R.id.textView_item_list_edit).performClick();
        ReleaseSupplyEditActivity second = opened(home, ReleaseSupplyEditActivity.class);
        // The editor's title action deletes the supply and closes the screen.
        click(second, R.id.right_title);
        waitUntil(second::isFinishing);
        assertNull(state.supply(3));
    }

    @Test
    public void s14ReviewListEditsAndTheToShipListApproves() {
        // Puts the seed supply under review first, since it does not start there.
        state.supply(3).status = State.Supply.REVIEW;
        ReviewActivity review = open(ReviewActivity.class);
        RecyclerView list = loaded(review, R.id.recyclerView_review, 1);
        assertEquals("娃娃菜", text(inRow(list, 0, R.id.textView_item_list_review_name)));
        assertEquals("kg", text(inRow(list, 0, R.id.textView_item_list_review_specification)));
        assertEquals("300", text(inRow(list, 0, R.id.textView_item_list_shipped_specification_left)));
        inRow(list, 0, R.id.textView_item_list_review_edit).performClick();
        ReleaseSupplyEditActivity edit = opened(review, ReleaseSupplyEditActivity.class);
        assertEquals("娃娃菜", text(edit, R.id.textView_2_commodity_categories));
        // review rule: the supplier's to-ship list approves what is under review
        loaded(open(ShippedActivity.class), R.id.recyclerView_shipped, 1);
        ReviewActivity after = open(ReviewActivity.class);
        waitUntil(() -> after.findViewById(R.id.layout_empty).isShown());
        assertEquals(State.Supply.TO_SHIP, state.supply(3).status);
    }

    @Test
    public void s15ShippedSupplyReachesTheWarehouseInbound() {
        ShippedActivity toShip = open(ShippedActivity.class);
        RecyclerView list = loaded(toShip, R.id.recyclerView_shipped, 1);
        assertEquals("娃娃菜", text(inRow(list, 0, R.id.textView_item_list_shipped_name)));
        assertEquals("300", text(inRow(list, 0, R.id.textView_item_list_shipped_specification_left)));
        // Shipping sends what the list holds and closes the screen with a success toast.
        click(toShip, R.id.textView_ship);
        waitUntil(toShip::isFinishing);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(State.Supply.SHIPPED, state.supply(3).status);
        ShippedActivity empty = open(ShippedActivity.class);
        waitUntil(() -> empty.findViewById(R.id.layout_empty).isShown());
        // On an empty list the ship button refuses with a toast instead.
        click(empty, R.id.textView_ship);
        assertEquals("无可发货商品", ShadowToast.getTextOfLatestToast());

        // Switches the session to the warehouse user so its home loads as role 5.
        TestSupport.storeSession("5", "13800000005", "123456", 5, "");
        HomeWarehouseActivity warehouse = open(HomeWarehouseActivity.class);
        // The inbound list has three rows. The shipped supply is found by its name, since its
        // position is not fixed, and it shows the seller-shipped status.
        RecyclerView inbound = loaded(warehouse, R.id.recyclerView_warehouse_list_in, 3);
        int row = rowWith(inbound, R.id.textView_warehousein_name, "娃娃菜");
        assertEquals("卖家已发货", text(inRow(inbound, row, R.id.textView_warehouse_status)));
    }

    @Test
    public void s16ShippedListShowsWhatWasSent() {
        DeliverActivity shipped = open(DeliverActivity.class);
        // One row, taken from the seed data already shipped.
        RecyclerView list = loaded(shipped, R.id.recyclerView_deliver, 1);
        assertEquals("大白菜", text(inRow(list, 0, R.id.textView_item_list_shipped_name)));
        assertEquals("kg", text(inRow(list, 0, R.id.textView_item_list_shipped_specification)));
        assertEquals("500", text(inRow(list, 0, R.id.textView_item_list_shipped_specification_left)));
    }

    @Test
    public void s17CertificatesAreShownAndOneIsReplaced() {
        SupplyerMyCertificateActivity papers = open(SupplyerMyCertificateActivity.class);
        ImageView first = papers.findViewById(R.id.imageView_my_certificate_1_left);
        ImageView second = papers.findViewById(R.id.imageView_my_certificate_2_left);
        // Both certificates load from the backend before one is replaced.
        waitUntil(() -> first.getDrawable() != null && second.getDrawable() != null);
        click(papers, R.id.textView_certificate_1_repalce);
        pickPicture(papers);
        click(papers, R.id.textView_determine);
        waitUntil(papers::isFinishing);
        State.SupplierPapers stored = state.supplierPapers.get(0);
        // The first certificate now points to a new picture whose bytes differ from the old one at
        // pic/21, while the second still points to pic/22.
        assertFalse(Arrays.equals(served(state.base + "pic/21.jpg"), served(stored.img1)));
        assertEquals(state.base + "pic/22.jpg", stored.img2);
    }

    @Test
    public void s18SignUpCertificatesMakeTheUserASupplier() {
        // A role-0 user, so the upload is the sign-up path rather than a replacement.
        TestSupport.storeSession("6", "13800000006", "123456", 0, "");
        SupplyerUploadCertificateActivity upload = open(SupplyerUploadCertificateActivity.class);
        click(upload, R.id.textView_determine);
        // Sending with no pictures chosen is refused.
        assertEquals("请选择证件", ShadowToast.getTextOfLatestToast());
        click(upload, R.id.button_check_certificate_1);
        pickPicture(upload);
        click(upload, R.id.button_check_certificate_2);
        pickPicture(upload);
        assertTrue(upload.findViewById(R.id.imageView_certificate_2_right).isShown());
        click(upload, R.id.textView_determine);
        waitUntil(upload::isFinishing);
        // A successful upload stores role 2 locally, starts the supplier home and sets the role on
        // the server too.
        assertEquals("2", UserManager.getInstance().decrypt(SpUtil.getString("role")));
        assertEquals(HomeSupplyerActivity.class.getName(), started(upload));
        assertEquals(2, state.user(6).role);
        // The new papers are the last entry, owned by user 6, with a served second picture.
        State.SupplierPapers stored = state.supplierPapers.get(state.supplierPapers.size() - 1);
        assertEquals(6, stored.uid);
        assertTrue(served(stored.img2).length > 0);
    }

    @Test
    public void s19AvatarIsChangedThroughThePicker() {
        HomeSupplyerActivity home = open(HomeSupplyerActivity.class);
        click(home, R.id.rb_3);
        click(home, R.id.imageView_my_head);
        // The picker is built from the recorded Intent, and its result is handed back with
        // receiveResult keyed by that same Intent.
        Intent pick = shadowOf(home).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(PictureSelectActivity.class, pick).setup().get();
        shadowOf(home).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The upload ends with the new head URL stored in the session, and it must equal the
        // server's value for user 2.
        waitUntil(() -> !UserManager.getInstance().decrypt(SpUtil.getString("head")).isEmpty());
        assertEquals(state.user(2).head, UserManager.getInstance().decrypt(SpUtil.getString("head")));
    }

    @Test
    public void s20MyTabLinksOpenTheirScreens() {
        HomeSupplyerActivity home = open(HomeSupplyerActivity.class);
        click(home, R.id.rb_3);
        int[] rows = {R.id.textView_review, R.id.textView_shipped, R.id.textView_delivered, R.id.relativeLayout_my_idcard,
                R.id.relativeLayout_my_update_password, R.id.relativeLayout_my_receive_addresss,
                R.id.relativeLayout_about_us, R.id.relativeLayout_my_setting};
        Class<?>[] screens = {ReviewActivity.class, ShippedActivity.class, DeliverActivity.class,
                SupplyerMyCertificateActivity.class, UpdatePasswordActivity.class, SupplyAddressActivity.class,
                AboutUsActivity.class, SettingActivity.class};
        // Each row click starts its screen, and started() consumes that Intent before the next row
        // is clicked.
        for (int i = 0; i < rows.length; i++) {
            click(home, rows[i]);
            assertEquals(screens[i].getName(), started(home));
        }
        // a promoter looking at the supplier side has no papers of their own
        SpUtil.setString("role", UserManager.getInstance().encrypt("3"));
        click(home, R.id.relativeLayout_my_idcard);
        assertEquals("供应商可点此查看我的证件", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------------------------------- rules

    @Test
    public void priceTiersMustFallInPriceAndRiseInVolume() {
        CommodityPriceActivity price = priceScreen(open(ReleaseSupplyActivity.class));
        // A second tier is shown but left empty, so saving reports an empty field.
        click(price, R.id.textView_price_add);
        type(price, R.id.editText_all_priec, "100");
        type(price, R.id.editText_netWeight, "5");
        fillTier(price, 0, "10", "1");
        click(price, R.id.textView_save);
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        // A higher price in a later tier breaks the rule that prices fall as tiers go up.
        fillTier(price, 1, "11", "5");
        click(price, R.id.textView_save);
        assertEquals("请根据规则填写起批量和价格", ShadowToast.getTextOfLatestToast());
        // A lower price with a smaller starting volume also breaks the rule, since volumes must
        // rise.
        fillTier(price, 1, "9", "0.5");
        // Reset first, because the expected toast text is the same as before and would otherwise
        // pass without a new toast.
        ShadowToast.reset();
        click(price, R.id.textView_save);
        assertEquals("请根据规则填写起批量和价格", ShadowToast.getTextOfLatestToast());
        // A lone decimal point is not a valid price.
        fillTier(price, 1, ".", "5");
        ShadowToast.reset();
        click(price, R.id.textView_save);
        assertEquals("请根据规则填写起批量和价格", ShadowToast.getTextOfLatestToast());
        fillTier(price, 1, "10", "1");
        // The net weight is required too, and the screen stays open.
        type(price, R.id.editText_netWeight, "");
        click(price, R.id.textView_save);
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(price.isFinishing());
        // equal neighbours pass; a hidden third tier is not read
        type(price, R.id.editText_netWeight, "5");
        // The hidden third tier is filled with values that would break the rules, and they are
        // ignored.
        fillTier(price, 2, "99", "0");
        click(price, R.id.textView_save);
        assertEquals(Arrays.asList("10", "10"),
                ((CommodityPriceBean1) shadowOf(price).getResultIntent().getSerializableExtra("priceBean")).getPriceList());
    }

    @Test
    public void attributeValuesMustNotBeEmpty() {
        ReleaseSupplyActivity form = open(ReleaseSupplyActivity.class);
        click(form, R.id.textView_2_commodity_attributes);
        // Attributes cannot be opened before a category has been picked.
        assertEquals("请先选择商品分类", ShadowToast.getTextOfLatestToast());
        pickCategory(form, "菠菜", "大叶菠菜");
        click(form, R.id.textView_2_commodity_attributes);
        CommodityAttributesActivity attributes = opened(form, CommodityAttributesActivity.class);
        RecyclerView inputs = loaded(attributes, R.id.recyclerView_attribute_inputType, 2);
        ((EditText) inRow(inputs, 0, R.id.editText_attribute_input)).setText("5");
        // One of the two inputs is left empty, so saving is refused.
        click(attributes, R.id.textView_save);
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) inRow(inputs, 1, R.id.editText_attribute_input)).setText("   ");
        click(attributes, R.id.textView_save);
        assertFalse(attributes.isFinishing());
    }

    @Test
    public void publishFormRefusesMissingPicksAndAMissingCertificate() {
        ReleaseSupplyActivity form = open(ReleaseSupplyActivity.class);
        click(form, R.id.textView_determine);
        // Publishing with nothing picked is refused.
        assertEquals("请先选择好商品信息", ShadowToast.getTextOfLatestToast());
        pickCategory(form, "菠菜", "大叶菠菜");
        pickOrganicAttributes(form);
        pickPrice(form);
        ShadowToast.reset();
        click(form, R.id.textView_determine);
        // Category, attributes and price are still not enough without an address.
        assertEquals("请先选择好商品信息", ShadowToast.getTextOfLatestToast());
        pickAddress(form);
        // The count taken before the last tries shows that neither the refused publish nor the
        // reset posts anything.
        int before = state.supplies.size();
        click(form, R.id.textView_determine);
        // Every pick is done, but the organic attributes still require a certificate.
        assertEquals("请选择证件", ShadowToast.getTextOfLatestToast());
        // 重新填写 clears the form
        click(form, R.id.right_title);
        assertEquals("", text(form, R.id.textView_2_commodity_categories));
        // The reset also hides the certificate row that the organic choice had brought up.
        assertFalse(form.findViewById(R.id.linearLayout_certificate).isShown());
        idle();
        assertEquals(before, state.supplies.size());
    }

    @Test
    public void addressFormsCheckThePhoneAndEmptyFields() {
        AddAddressActivity add = open(AddAddressActivity.class);
        type(add, R.id.editText_supplyer_name, "王五");
        type(add, R.id.editText_phone, "13900000009");
        type(add, R.id.editText_address_detailed, "天河路1号");
        click(add, R.id.textView_save);
        // no region picked yet
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.editText_address)).setText("广东省广州市天河区");
        // Ten digits, and next an 11-digit number starting with 12, are both refused as phones.
        type(add, R.id.editText_phone, "1390000000");
        click(add, R.id.textView_save);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.editText_phone, "12900000009");
        // Reset because the expected text is the same as the previous toast.
        ShadowToast.reset();
        click(add, R.id.textView_save);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // The edit form checks the phone in the same way: a trailing letter is refused.
        EditAddressActivity edit = open(EditAddressActivity.class, "editItem", address(state.addresses.get(2))).get();
        type(edit, R.id.editText_phone, "1380000000a");
        ShadowToast.reset();
        click(edit, R.id.textView_save);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        // After the looper drains, the server copy is unchanged and no address was added; the seed
        // holds four addresses.
        idle();
        assertEquals("13800000002", state.addresses.get(2).tel);
        assertEquals(4, state.addresses.size());
    }

    @Test
    public void deletingAnAddressAsksFirstAndPassesTheDefaultOn() {
        State.Address other = secondAddress();
        State.Address first = state.addresses.get(2);
        EditAddressActivity edit = open(EditAddressActivity.class, "editItem", address(first)).get();
        // The title action asks for confirmation in a dialog before deleting.
        click(edit, R.id.right_title);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除此地址吗？", text(dialog.findViewById(R.id.textView_delete_dialog)));
        // Cancelling closes the dialog and leaves the address in place.
        dialog.findViewById(R.id.textView_cancel_dialog).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(state.addresses.contains(first));
        click(edit, R.id.right_title);
        // Confirming deletes the address and closes the editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_determin_dialog).performClick();
        waitUntil(edit::isFinishing);
        assertFalse(state.addresses.contains(first));
        // The remaining address of user 2 becomes the default.
        assertEquals(1, other.is_default);
    }
}
