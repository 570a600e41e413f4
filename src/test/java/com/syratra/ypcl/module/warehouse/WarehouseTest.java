/*
 * Exercises the warehouse home screen and the My-tab screens under Robolectric against a local
 * backend started fresh for each test. A stored session for user 5 is written before any activity
 * is built, so each screen loads that user's data through real requests. Tests seed rows through
 * backend.state() before a screen opens, then read the same state afterwards to check what a click
 * changed. Responses arrive asynchronously, so checks made after a click go through waitUntil
 * rather than asserting at once.
 */
package com.syratra.ypcl.module.warehouse;

import static com.syratra.ypcl.TestSupport.clickPositive;
import static com.syratra.ypcl.TestSupport.dialedNumber;
import static com.syratra.ypcl.TestSupport.idle;
import static com.syratra.ypcl.TestSupport.inRow;
import static com.syratra.ypcl.TestSupport.loaded;
import static com.syratra.ypcl.TestSupport.pickPicture;
import static com.syratra.ypcl.TestSupport.rowWith;
import static com.syratra.ypcl.TestSupport.search;
import static com.syratra.ypcl.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.syratra.ypcl.R;
import com.syratra.ypcl.TestSupport;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.common.AboutUsActivity;
import com.syratra.ypcl.module.common.SettingActivity;
import com.syratra.ypcl.module.register.UpdatePasswordActivity;
import com.syratra.ypcl.service.DownloadService;
import com.wildma.pictureselector.PictureSelectActivity;
import com.yechaoa.yutils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;
import backend.State;

/**
 * The warehouse role (W1-W13) and the My tab's common screens, opened as the start opens them after a
 * warehouse login.
 */
@RunWith(RobolectricTestRunner.class)
public class WarehouseTest {
    /**
     * Reassigned by failedRequestShowsItsMessage after it stops the server, so that stopBackend
     * always stops a running instance.
     */
    private Backend backend;

    @Before
    public void loginAsWarehouse() {
        // Runs before the session is stored and before any activity is built, because the home
        // screen requests its first page while it is being created.
        backend = TestSupport.startBackend();
        // Stores role 5, which SplashTest's routing table maps to HomeWarehouseActivity, along
        // with the phone and password that the My tab and the password screen read back.
        TestSupport.storeSession("5", "13800000005", "123456", 5, "");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static HomeWarehouseActivity home() {
        // setup() drives the activity through create, start, resume and visible, so the first
        // tab's fragment has already sent its first-page request when this returns.
        return Robolectric.buildActivity(HomeWarehouseActivity.class).setup().get();
    }

    private static void callFromDialog(Activity activity) {
        // Clicks the confirm button of the latest dialog, which is the one opened by a row's call
        // button. The number actually dialled is checked afterwards through dialedNumber.
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_determine_call).performClick();
    }

    /**
     * Appends count shipped supplies for user 2 to the server state. With the three seeded rows,
     * 12 added rows give 15 rows in all, which is what the paging test counts on.
     */
    private void addShippedSupplies(int count) {
        State state = backend.state();
        // Locks the state object the backend itself holds while its supplies list is being
        // changed.
        synchronized (state) {
            for (int i = 0; i < count; i++) {
                State.Supply s = new State.Supply();
                // Ids 500, 501, ... keep every added row distinct.
                s.id = 500 + i;
                s.uid = 2;
                s.pname = "白菜" + i;
                s.weight = 10;
                s.measure = "kg";
                s.status = State.Supply.SHIPPED;
                // Each row is one unit newer than the one before, so no two rows share a creation
                // time.
                s.created = state.now() + i;
                state.supplies.add(s);
            }
        }
    }

    @Test
    public void tabsSwitchBetweenInboundOutboundAndMy() {
        HomeWarehouseActivity activity = home();
        View inbound = loaded(activity, R.id.recyclerView_warehouse_list_in);
        activity.findViewById(R.id.rb_2).performClick();
        loaded(activity, R.id.recyclerView_warehouse_list_out);
        // Switching to the outbound tab hides the inbound list rather than leaving both on screen.
        assertFalse(inbound.isShown());
        activity.findViewById(R.id.rb_3).performClick();
        idle();
        // The My tab shows the phone stored by loginAsWarehouse.
        assertEquals("13800000005", ((TextView) activity.findViewById(R.id.textView_my_tel)).getText().toString());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        HomeWarehouseActivity activity = home();
        // The key handler is called directly with a null event. The first press only shows the
        // hint toast.
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        // A second press that follows straight after the first finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inboundListShowsShippedAndUnshippedSupplies() {
        RecyclerView list = loaded(home(), R.id.recyclerView_warehouse_list_in);
        // The seeded data holds three inbound supplies for this warehouse, both shipped and
        // unshipped.
        assertEquals(3, list.getAdapter().getItemCount());
        // rowWith gives the index of the row whose given view shows the given text.
        int unshipped = rowWith(list, R.id.textView_warehousein_name, "娃娃菜");
        assertEquals("卖家未发货", ((TextView) inRow(list, unshipped, R.id.textView_warehouse_status)).getText().toString());
        // Only a shipped supply can be received, so the confirm button is gone on the unshipped
        // row.
        assertEquals(View.GONE, inRow(list, unshipped, R.id.textView_warehouse_determine_in).getVisibility());
        int shipped = rowWith(list, R.id.textView_warehousein_name, "大白菜");
        assertEquals("卖家已发货", ((TextView) inRow(list, shipped, R.id.textView_warehouse_status)).getText().toString());
        assertEquals(View.VISIBLE, inRow(list, shipped, R.id.textView_warehouse_determine_in).getVisibility());
        // The count shows the weight with two decimals, followed directly by the measure.
        assertEquals("500.00kg", ((TextView) inRow(list, shipped, R.id.textView_warehousein_count)).getText().toString());
    }

    @Test
    public void inboundListPagesToItsEndAndRefreshReloadsPageOne() {
        addShippedSupplies(12);
        HomeWarehouseActivity activity = home();
        RecyclerView list = loaded(activity, R.id.recyclerView_warehouse_list_in);
        // The first page holds 10 of the 15 rows.
        assertEquals(10, list.getAdapter().getItemCount());
        // Binding row 9, the last row of page one, makes the list request page two. That page
        // returns the remaining 5 rows, for 15 in all.
        inRow(list, 9, R.id.textView_warehousein_name);
        waitUntil(() -> list.getAdapter().getItemCount() == 15);
        // the last page was reached: binding the end again asks for nothing more
        inRow(list, 14, R.id.textView_warehousein_name);
        idle();
        // The count is still 15 after idling, so binding row 14 appended nothing.
        assertEquals(15, list.getAdapter().getItemCount());
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh =
                activity.findViewById(R.id.swipeRefreshLayout_warehouse_list_in);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener)
                activity.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        // Refresh reloads page one only, so the list drops from 15 rows back to 10.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // The spinner is cleared once the reload has arrived.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void inboundSearchByPhoneAndEmptyBoxReloadsPageOne() {
        HomeWarehouseActivity activity = home();
        RecyclerView list = loaded(activity, R.id.recyclerView_warehouse_list_in);
        // Searches by the supplier's phone, which matches exactly one of the three rows.
        search(activity.getWindow().getDecorView(), R.id.textView_warehouse_search, "13800000008");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("黄心土豆", ((TextView) inRow(list, 0, R.id.textView_warehousein_name)).getText().toString());
        ((EditText) activity.findViewById(R.id.textView_warehouse_search)).setText("");
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void searchingAnEmptyBoxIsRefused() {
        HomeWarehouseActivity activity = home();
        loaded(activity, R.id.recyclerView_warehouse_list_in);
        // A single space counts as empty, so the query is trimmed before the check.
        search(activity.getWindow().getDecorView(), R.id.textView_warehouse_search, " ");
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmingAnInboundReceiptMovesItToHistory() {
        RecyclerView list = loaded(home(), R.id.recyclerView_warehouse_list_in);
        // Receives the shipped 大白菜 row, which the backend holds as supply 1.
        inRow(list, rowWith(list, R.id.textView_warehousein_name, "大白菜"), R.id.textView_warehouse_determine_in).performClick();
        // A received supply leaves the pending list, so the list drops from three rows to two.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(State.Supply.RECEIVED, backend.state().supply(1).status);
        // The same supply now appears in the warehouse's inbound history screen.
        RecyclerView history = loaded(Robolectric.buildActivity(MyWarehouseInOrderActivity.class).setup().get(),
                R.id.recyclerView_warehouse_myorder);
        assertTrue(rowWith(history, R.id.textView_warehousein_name, "大白菜") >= 0);
    }

    @Test
    public void callingTheSupplierDialsTheirPhone() {
        HomeWarehouseActivity activity = home();
        RecyclerView list = loaded(activity, R.id.recyclerView_warehouse_list_in);
        // The call button opens a confirm dialog, and the number is dialled only once that dialog
        // is confirmed.
        inRow(list, rowWith(list, R.id.textView_warehousein_name, "黄心土豆"), R.id.textView_warehouse_callSupplyer).performClick();
        callFromDialog(activity);
        // The dialled number is the supplier's phone, the same one that finds this row in the
        // search test.
        assertEquals("13800000008", dialedNumber(activity));
    }

    @Test
    public void updateCheckDownloadsTheServedApk() throws Exception {
        // Raises the served version so the start-up check finds a newer one and shows the update
        // dialog.
        backend.state().version.version = 2;
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted up front, so the flow is not held up by a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Installs from unknown sources are refused, which sends the flow through the settings
        // page first.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        HomeWarehouseActivity activity = home();
        // Accepts the update dialog shown when the home screen opens.
        clickPositive();
        // installing unknown apps is not allowed yet: the settings page opens first
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        // Returning RESULT_OK from settings resumes the flow, which then starts DownloadService.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // Robolectric records the service start without running it, so the service is built and
        // started by hand with the captured intent.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        File apk = new File(Environment.getExternalStorageDirectory(), "ypcl.apk");
        // The download is complete once an activity is started for the APK MIME type, which is the
        // install request. Each poll takes one recorded start off the queue.
        waitUntil(() -> "application/vnd.android.package-archive".equals(typeOfNextStart(app)));
        // The saved file must match the stub APK served by the backend byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/ypcl.apk").toPath()), Files.readAllBytes(apk.toPath()));
    }

    private static String typeOfNextStart(Application app) {
        // Consumes the next recorded start. Null means nothing has been started yet, so the poll
        // goes on.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getType();
    }

    @Test
    public void outboundListConfirmAndCallTheCourier() {
        HomeWarehouseActivity activity = home();
        activity.findViewById(R.id.rb_2).performClick();
        RecyclerView list = loaded(activity, R.id.recyclerView_warehouse_list_out);
        // Two orders are waiting to leave the warehouse.
        assertEquals(2, list.getAdapter().getItemCount());
        // The row is found by the consignee's phone, yet the call button in that row dials the
        // courier's phone, which is a different number.
        int row = rowWith(list, R.id.textView_warehouse_tel, "13900000007");
        inRow(list, row, R.id.textView_warehouse_callLogistics).performClick();
        callFromDialog(activity);
        assertEquals("13800000004", dialedNumber(activity));
        inRow(list, row, R.id.textView_warehouse_determine_out).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Confirming marks order 2 as sent out and removes it from the pending list.
        assertEquals(State.Order.OUT_SENT, backend.state().order(2).outState);
    }

    @Test
    public void outboundSearchByConsigneePhone() {
        HomeWarehouseActivity activity = home();
        activity.findViewById(R.id.rb_2).performClick();
        RecyclerView list = loaded(activity, R.id.recyclerView_warehouse_list_out);
        // Fragment 1 is the outbound tab. The search is scoped to its view because both tabs lay
        // out a search box with the same id, and a search from the decor view would reach the
        // inbound one.
        View tab = activity.getSupportFragmentManager().getFragments().get(1).getView();
        search(tab, R.id.textView_warehouse_search, "13900000001");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The nested product list starts collapsed to two items.
        RecyclerView products = inRow(list, 0, R.id.recyclerView_warehouse_item);
        assertEquals(2, products.getAdapter().getItemCount());
        inRow(list, 0, R.id.textView_warehouse_showMore).performClick();
        // The nested list is fetched again after the click, because the row may have been rebound.
        products = inRow(list, 0, R.id.recyclerView_warehouse_item);
        assertEquals(3, products.getAdapter().getItemCount());
    }

    @Test
    public void failedRequestShowsItsMessage() {
        // With the server stopped, the first page request fails and its error is shown as a toast.
        backend.stop();
        home();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // Restarts the server on the same port so stopBackend still has a running instance to
        // stop.
        backend = Backend.start(TestSupport.PORT);
    }

    @Test
    public void myTabChangesTheAvatarThroughThePicker() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting the picture permissions lets the avatar click open the picker directly.
        shadowOf(app).grantPermissions(com.syratra.ypcl.config.AppConstants.PICTURE_PERMISSIONS);
        HomeWarehouseActivity activity = home();
        activity.findViewById(R.id.rb_3).performClick();
        idle();
        activity.findViewById(R.id.imageView_my_head).performClick();
        // pickPicture answers the picker with a chosen image.
        pickPicture(activity);
        // The head path is stored encrypted, so the upload has finished once it decrypts to a
        // non-empty value.
        waitUntil(() -> !UserManager.getInstance().decrypt(SpUtil.getString("head")).isEmpty());
        // The stored head equals the one the server now holds for user 5.
        assertEquals(backend.state().user(5).head, UserManager.getInstance().decrypt(SpUtil.getString("head")));
    }

    @Test
    public void myTabLinksOpenTheirScreens() {
        HomeWarehouseActivity activity = home();
        activity.findViewById(R.id.rb_3).performClick();
        idle();
        // Rows and screens are paired by index.
        int[] rows = {R.id.relativeLayout_my_inwarehouse, R.id.relativeLayout_my_outwarehouse,
                R.id.relativeLayout_my_update_password, R.id.relativeLayout_about_us, R.id.relativeLayout_my_setting};
        Class<?>[] screens = {MyWarehouseInOrderActivity.class, MyWarehouseOutOrderActivity.class,
                UpdatePasswordActivity.class, AboutUsActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            idle();
            // Each call consumes one recorded start, so every pass sees only the intent from its
            // own click.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void myInboundHistorySearches() {
        // Marking supply 1 as received gives the history two rows.
        backend.state().supply(1).status = State.Supply.RECEIVED;
        MyWarehouseInOrderActivity activity = Robolectric.buildActivity(MyWarehouseInOrderActivity.class).setup().get();
        RecyclerView list = loaded(activity, R.id.recyclerView_warehouse_myorder);
        assertEquals(2, list.getAdapter().getItemCount());
        search(activity.getWindow().getDecorView(), R.id.textView_warehouse_search, "13800000008");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The search by phone leaves only 大叶菠菜.
        assertEquals("大叶菠菜", ((TextView) inRow(list, 0, R.id.textView_warehousein_name)).getText().toString());
        activity.findViewById(R.id.textView_back).performClick();
        // The back button finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myOutboundHistorySearches() {
        // Marking order 1 as delivered gives the outbound history two rows.
        backend.state().order(1).outState = State.Order.OUT_DELIVERED;
        MyWarehouseOutOrderActivity activity = Robolectric.buildActivity(MyWarehouseOutOrderActivity.class).setup().get();
        RecyclerView list = loaded(activity, R.id.recyclerView_warehouse_myorder);
        assertEquals(2, list.getAdapter().getItemCount());
        search(activity.getWindow().getDecorView(), R.id.textView_warehouse_search, "13900000007");
        // A phone with no orders either empties the adapter or hides the list, and the condition
        // accepts either outcome.
        waitUntil(() -> list.getAdapter().getItemCount() == 0 || !list.isShown());
        search(activity.getWindow().getDecorView(), R.id.textView_warehouse_search, "13900000001");
        // A matching phone shows the list again, with both orders.
        waitUntil(() -> list.isShown() && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aboutUsChecksForAnUpdate() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.findViewById(R.id.textView_check_version).performClick();
        // At the served version the check only shows a toast.
        waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // Once the served version is raised, the same button shows the update dialog instead.
        backend.state().version.version = 2;
        about.findViewById(R.id.textView_check_version).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void settingsSendsFeedback() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((EditText) settings.findViewById(R.id.editText_feedback)).setText("入库页面很好用");
        settings.findViewById(R.id.textView_submit_feedback).performClick();
        waitUntil(() -> "反馈已提交".equals(ShadowToast.getTextOfLatestToast()));
        // The newest feedback entry carries the text and the session's uid 5.
        State.Feedback last = backend.state().feedback.get(backend.state().feedback.size() - 1);
        assertEquals("入库页面很好用", last.content);
        assertEquals(5, last.uid);
    }

    @Test
    public void updatePasswordChangesTheLoginPassword() {
        UpdatePasswordActivity screen = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        assertEquals("13800000005", ((TextView) screen.findViewById(R.id.text_username)).getText().toString());
        ((EditText) screen.findViewById(R.id.editText_input_old_password)).setText("123456");
        ((EditText) screen.findViewById(R.id.editText_input_new_password)).setText("654321");
        ((EditText) screen.findViewById(R.id.editText_input_new_password_again)).setText("654321");
        screen.findViewById(R.id.textView_determine).performClick();
        // The screen finishes only after the server has accepted the change.
        waitUntil(screen::isFinishing);
        // The server now holds the new password for this phone.
        assertEquals("654321", backend.state().userByTel("13800000005").password);
        // The locally stored password is checked only for being non-empty.
        assertNotEquals("", SpUtil.getString("password"));
    }
}
