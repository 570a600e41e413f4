/*
 * Robolectric tests that drive the buyer's address screens against a fake backend started afresh
 * for each test, with a stored session for uid 1. The device's location permission is granted and
 * GPS enabled before each test. A test can move the simulated device through the "amap.location"
 * system property, which is cleared afterwards. The helpers wait for lists to fill, tap rows by
 * their text, build each screen that another screen started, and feed a finished screen's result
 * back to its caller. A refused pick is checked by its toast.
 */
package com.syratra.ypcl.module.buyer;

import static com.syratra.ypcl.TestSupport.idle;
import static com.syratra.ypcl.TestSupport.inRow;
import static com.syratra.ypcl.TestSupport.rowWith;
import static com.syratra.ypcl.TestSupport.text;
import static com.syratra.ypcl.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syratra.ypcl.R;
import com.syratra.ypcl.TestSupport;
import com.syratra.ypcl.config.AppConstants;
import com.syratra.ypcl.module.buyer.activity.HomeBuyerActivity;
import com.syratra.ypcl.module.buyer.activity.SearchAddressActivity;
import com.syratra.ypcl.module.buyer.activity.SelectAddressActivity;
import com.syratra.ypcl.module.supplyer.activity.AddAddressActivity;
import com.syratra.ypcl.module.supplyer.activity.EditAddressActivity;
import com.syratra.ypcl.module.supplyer.activity.SupplyAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.State;

/**
 * The buyer's delivery location (O15), the map address picker (O16), the city popup (O17) and the
 * address book reached from My, on the AMap replacements (device at 天河体育中心 unless a test moves it).
 */
@RunWith(RobolectricTestRunner.class)
public class BuyerAddressTest {
    /**
     * Exact toast text that refused() expects after every pick outside a served county.
     */
    private static final String REFUSED = "此地址不在配送范围内";
    /**
     * Fake backend of the running test; tests seed and read its state directly, and stopBackend()
     * stops it.
     */
    private Backend backend;

    @Before
    public void loginAsBuyer() {
        backend = TestSupport.startBackend();
        // The stored uid "1" is the owner that address() filters on and that the address seeded in
        // onlyPlacesInServedCountiesAreReturned uses.
        TestSupport.storeSession("1", "13800000001", "123456", 1, "");
        Application app = RuntimeEnvironment.getApplication();
        // With the permission granted and the GPS provider enabled, any screen that checks either
        // finds it available.
        shadowOf(app).grantPermissions(AppConstants.locationPermission);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void stopBackend() {
        // Cleared so that the next test starts again at the default position, whatever this test
        // set.
        System.clearProperty("amap.location");
        backend.stop();
    }

    /**
     * Lists fill asynchronously, so this returns only once the adapter exists and holds at least
     * atLeast rows. The wait itself is left to waitUntil.
     */
    private static RecyclerView list(Activity screen, int id, int atLeast) {
        RecyclerView list = screen.findViewById(id);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= atLeast);
        return list;
    }

    /** Taps the row whose view with the id shows the text (rows without that view, e.g. headers, are skipped). */
    private static void clickRow(RecyclerView list, int textId, String text) {
        // Rows whose inRow lookup is null (headers) are passed over; contentEquals is used because
        // getText returns a CharSequence.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView view = inRow(list, i, textId);
            if (view != null && text.contentEquals(view.getText())) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        // Fails loudly, so a missing row cannot make a later assertion pass by accident.
        throw new AssertionError("no row shows " + text);
    }

    private static void type(Activity screen, String keyword) {
        EditText box = screen.findViewById(R.id.editText_address_searchview);
        // Focus is requested first; pickCity clears this focus again before it opens the city
        // popup.
        box.requestFocus();
        box.setText(keyword);
    }

    /** The screen that the activity started for a result, opened; then its result handed back. */
    private static <T extends Activity> T openForResult(Activity from, Class<T> type, ShadowActivity.IntentForResult[] started) {
        // Idling first lets the click's pending work run, so the start request is recorded before
        // it is read.
        idle();
        // The one-element array is an out-parameter: the caller keeps the request and later passes
        // it to handBack.
        started[0] = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started[0].intent.getComponent().getClassName());
        // The started activity is not launched automatically, so a new one is built and set up
        // from the same intent.
        return Robolectric.buildActivity(type, started[0].intent).setup().get();
    }

    private static void handBack(Activity from, ShadowActivity.IntentForResult started, Activity screen) {
        // The screen must have called finish(); its result code and intent are then delivered to
        // from for the original request.
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static void refused(Activity screen, Runnable pick) {
        // Comparing counts before and after proves that the pick itself showed exactly one new
        // toast, and an unfinished screen proves that nothing was returned.
        int toasts = ShadowToast.shownToastCount();
        pick.run();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /**
     * Waits until home's location text shows street, meaning the device's position has been
     * resolved to that address.
     */
    private static HomeBuyerActivity homeAt(String street) {
        HomeBuyerActivity home = Robolectric.buildActivity(HomeBuyerActivity.class).setup().get();
        waitUntil(() -> street.equals(text(home, R.id.textView_address_location)));
        return home;
    }

    @Test
    public void homeLocationIsChosenAmongCurrentPlaceNearbySavedAndTips() {
        HomeBuyerActivity home = homeAt("天河路299号");
        // At the default position the change-address bar stays hidden; the next test shows it
        // appearing elsewhere.
        waitUntil(() -> !home.findViewById(R.id.ll_change_addreess).isShown());
        home.findViewById(R.id.textView_address_location).performClick();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        SelectAddressActivity select = openForResult(home, SelectAddressActivity.class, started);
        assertEquals("天河路299号", text(select, R.id.textView_currentAddress));
        waitUntil(() -> "天河路299号".equals(text(select, R.id.textView_currentLocationAddress)));
        assertEquals("广州市", text(select, R.id.textView_city));
        // Waits for at least 8 nearby places; row 0 is the place at the device itself.
        RecyclerView nearby = list(select, R.id.recyclerView_nearbyAddress, 8);
        assertEquals("天河体育中心", ((TextView) inRow(nearby, 0, R.id.textView_address)).getText().toString());
        RecyclerView saved = list(select, R.id.recyclerView_my_address, 1);
        assertTrue(saved.isShown());
        assertEquals("广东省广州市天河区天河路1号", ((TextView) inRow(saved, 0, R.id.textView_address_details)).getText().toString());

        type(select, "正佳");
        RecyclerView tips = list(select, R.id.recyclerView_searchTips, 1);
        assertTrue(tips.isShown());
        clickRow(tips, R.id.textView_mapInputTips_name, "正佳广场");
        // Picking a tip sets result code 8212 before the screen finishes; handBack then checks
        // that it finished.
        assertEquals(8212, shadowOf(select).getResultCode());
        handBack(home, started[0], select);
        assertEquals("正佳广场", text(home, R.id.textView_address_location));
    }

    @Test
    public void onlyPlacesInServedCountiesAreReturned() {
        // Moves the device to the coordinate that the map test below places in 海珠区.
        System.setProperty("amap.location", "23.1100,113.3245");
        // Seeds a second saved address for uid 1 in that same county, so the saved list holds one
        // refused row and one accepted row.
        State.Address other = new State.Address();
        other.id = 900;
        other.uid = 1;
        other.name = "赵七";
        other.tel = "13900000009";
        other.province = "广东省";
        other.city = "广州市";
        other.country = "海珠区";
        other.detail_address = "赤岗路88号";
        other.is_default = 2;
        backend.state().addresses.add(other);
        HomeBuyerActivity home = homeAt("阅江西路222号");
        // Away from a served county the change-address bar appears, and the picker is opened
        // through it instead of through the location text.
        waitUntil(() -> home.findViewById(R.id.ll_change_addreess).isShown());
        home.findViewById(R.id.textView_change_address).performClick();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        SelectAddressActivity select = openForResult(home, SelectAddressActivity.class, started);
        waitUntil(() -> "阅江西路222号".equals(text(select, R.id.textView_currentLocationAddress)));
        RecyclerView nearby = list(select, R.id.recyclerView_nearbyAddress, 5);
        // Exactly 5 nearby places here, against at least 8 at the default position.
        assertEquals(5, nearby.getAdapter().getItemCount());
        RecyclerView saved = list(select, R.id.recyclerView_my_address, 2);

        // the place itself (海珠区) is greyed and refused, as are a nearby place, a saved address and a tip there
        TextView tower = inRow(nearby, rowWith(nearby, R.id.textView_address, "广州塔"), R.id.textView_address);
        TextView park = inRow(nearby, rowWith(nearby, R.id.textView_address, "海心沙公园"), R.id.textView_address);
        // Places in an unserved county are drawn in a colour of their own, shared by the
        // current-location line.
        assertNotEquals(tower.getCurrentTextColor(), park.getCurrentTextColor());
        assertEquals(tower.getCurrentTextColor(), ((TextView) select.findViewById(R.id.textView_currentLocationAddress)).getCurrentTextColor());
        refused(select, () -> select.findViewById(R.id.textView_currentLocationAddress).performClick());
        refused(select, () -> clickRow(nearby, R.id.textView_address, "广州塔"));
        refused(select, () -> clickRow(saved, R.id.textView_address_name, "赵七"));
        type(select, "广州塔");
        RecyclerView tips = list(select, R.id.recyclerView_searchTips, 2);
        refused(select, () -> clickRow(tips, R.id.textView_mapInputTips_name, "广州塔地铁站"));

        // a saved address in a served county (天河区) is returned
        clickRow(saved, R.id.textView_address_name, "张三");
        handBack(home, started[0], select);
        assertEquals("天河路1号", text(home, R.id.textView_address_location));
        // Once a served address is chosen, the change-address bar hides again.
        assertFalse(home.findViewById(R.id.ll_change_addreess).isShown());
    }

    @Test
    public void mapPickerReturnsTheCountyOfTheNearbyPlaceChosen() {
        // the map's centre lies in 海珠区; 海心沙公园, within its 1000 m, in 天河区
        System.setProperty("amap.location", "23.1100,113.3245");
        // Built directly, not for a result; its result intent can still be read because the pick
        // sets it.
        SearchAddressActivity map = Robolectric.buildActivity(SearchAddressActivity.class).setup().get();
        // Shows that the county returned is that of the chosen place, not that of the map's
        // centre.
        clickRow(list(map, R.id.recyclerView_nearbyAddress, 5), R.id.textView_address, "海心沙公园");
        assertEquals("天河区", shadowOf(map).getResultIntent().getStringExtra("county"));
    }

    @Test
    public void cityPopupLimitsTheTipsToTheChosenCity() {
        // Built on its own; its city field starts from the device's position.
        SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        waitUntil(() -> "广州市".equals(text(select, R.id.textView_city)));
        pickCity(select, "深圳市");
        type(select, "公园");
        RecyclerView tips = list(select, R.id.recyclerView_searchTips, 1);
        // A single tip after switching city shows that tips are restricted to the chosen city.
        assertEquals(1, tips.getAdapter().getItemCount());
        clickRow(tips, R.id.textView_mapInputTips_name, "深圳湾公园");
        assertEquals("深圳湾公园", shadowOf(select).getResultIntent().getStringExtra("selectAddress"));
    }

    /** Opens the city popup (provinces as headers, their delivery cities below) and picks a city. */
    private static void pickCity(Activity screen, String city) {
        idle();
        // Clears the focus that type() gave the search box before the city field is tapped.
        screen.findViewById(R.id.editText_address_searchview).clearFocus();
        screen.findViewById(R.id.textView_city).performClick();
        // The popup is found as the application's latest popup window.
        android.widget.PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView cities = popup.getContentView().findViewById(R.id.recyclerView_opened);
        // Three rows in this fixture, the first a province header, followed by its delivery
        // cities.
        assertEquals(3, cities.getAdapter().getItemCount());
        assertEquals("广东省", ((TextView) inRow(cities, 0, R.id.textView_head)).getText().toString());
        clickRow(cities, R.id.textView_content, city);
        // Choosing a city closes the popup and writes the city into the screen's city field.
        assertFalse(popup.isShowing());
        assertEquals(city, text(screen, R.id.textView_city));
    }

    /**
     * Returns null when uid 1 has no address with that name; the delete step relies on this.
     */
    private State.Address address(String name) {
        for (State.Address a : backend.state().addresses) {
            if (a.uid == 1 && a.name.equals(name)) {
                return a;
            }
        }
        return null;
    }

    @Test
    public void addressBookAddsEditsAndDeletesThroughTheMapPicker() {
        // Selects the rb_4 tab, where the entry to the address book sits.
        HomeBuyerActivity home = Robolectric.buildActivity(HomeBuyerActivity.class).setup().get();
        ((RadioButton) home.findViewById(R.id.rb_4)).performClick();
        idle();
        home.findViewById(R.id.relativeLayout_my_receive_addresss).performClick();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        idle();
        // Done inline rather than through openForResult because the ActivityController is kept so
        // the book can later be paused and resumed.
        started[0] = shadowOf(home).getNextStartedActivityForResult();
        ActivityController<SupplyAddressActivity> book = Robolectric.buildActivity(SupplyAddressActivity.class, started[0].intent).setup();
        assertEquals("张三", ((TextView) inRow(list(book.get(), R.id.recyclerView_address, 1), 0, R.id.textView_address_name)).getText().toString());
        assertFalse(book.get().findViewById(R.id.textView_save).isShown());

        // add: the region and the place come from the map picker's nearby list
        book.get().findViewById(R.id.textView_add_address).performClick();
        // The add screen is started without a result request, hence openStarted.
        AddAddressActivity add = openStarted(book.get(), AddAddressActivity.class);
        assertEquals("收货人", text(add, R.id.textView_supplyer));
        add.findViewById(R.id.editText_address).performClick();
        SearchAddressActivity map = openForResult(add, SearchAddressActivity.class, started);
        RecyclerView nearby = list(map, R.id.recyclerView_nearbyAddress, 8);
        clickRow(nearby, R.id.textView_address, "天河体育中心");
        handBack(add, started[0], map);
        // The region field receives province, city and county together, and the detail field
        // receives the place name.
        assertEquals("广东省广州市天河区", text(add, R.id.editText_address));
        assertEquals("天河体育中心", text(add, R.id.editText_address_detailed));
        ((EditText) add.findViewById(R.id.editText_supplyer_name)).setText("王小二");
        ((EditText) add.findViewById(R.id.editText_phone)).setText("13912345678");
        add.findViewById(R.id.textView_save).performClick();
        // Saving is asynchronous, so the backend is checked only after the screen finishes; the
        // county is stored in the country field.
        waitUntil(add::isFinishing);
        State.Address added = address("王小二");
        assertEquals("天河区", added.country);
        assertEquals("天河体育中心", added.detail_address);
        // Pausing and resuming the book makes it fetch the list again, now holding the new row.
        book.pause().resume();
        RecyclerView rows = list(book.get(), R.id.recyclerView_address, 2);

        // edit: another city from the picker's popup, the place from its tips
        inRow(rows, rowWith(rows, R.id.textView_address_name, "王小二"), R.id.textView_address_edit).performClick();
        // A throwaway array, because this request is never handed back; started is reused for the
        // map picker.
        EditAddressActivity edit = openForResult(book.get(), EditAddressActivity.class, new ShadowActivity.IntentForResult[1]);
        assertEquals("广东省广州市天河区", text(edit, R.id.editText_address));
        edit.findViewById(R.id.editText_address).performClick();
        map = openForResult(edit, SearchAddressActivity.class, started);
        // Waits for the nearby list before the city popup is opened.
        list(map, R.id.recyclerView_nearbyAddress, 8);
        pickCity(map, "深圳市");
        type(map, "公园");
        clickRow(list(map, R.id.recyclerView_searchTips, 1), R.id.textView_mapInputTips_name, "深圳湾公园");
        handBack(edit, started[0], map);
        // The region now follows the tip's city and county instead of the original ones.
        assertEquals("广东省深圳市南山区", text(edit, R.id.editText_address));
        edit.findViewById(R.id.textView_save).performClick();
        waitUntil(edit::isFinishing);
        added = address("王小二");
        assertEquals("深圳市", added.city);
        assertEquals("南山区", added.country);
        assertEquals("深圳湾公园", added.detail_address);

        // delete, after confirming
        book.pause().resume();
        // Reloads after the edit so that the row's edit button opens the updated address.
        rows = list(book.get(), R.id.recyclerView_address, 2);
        idle();
        inRow(rows, rowWith(rows, R.id.textView_address_name, "王小二"), R.id.textView_address_edit).performClick();
        EditAddressActivity delete = openForResult(book.get(), EditAddressActivity.class, new ShadowActivity.IntentForResult[1]);
        // right_title starts deletion; the dialog's confirm button must be pressed before anything
        // is removed.
        delete.findViewById(R.id.right_title).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_determin_dialog).performClick();
        waitUntil(delete::isFinishing);
        assertEquals(null, address("王小二"));
        book.pause().resume();
        RecyclerView after = book.get().findViewById(R.id.recyclerView_address);
        // After the reload, only the backend's original address remains.
        waitUntil(() -> after.getAdapter().getItemCount() == 1);
    }

    /**
     * Counterpart of openForResult for screens started with a plain startActivity; it returns the
     * built screen and keeps no request.
     */
    private static <T extends Activity> T openStarted(Activity from, Class<T> type) {
        idle();
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
