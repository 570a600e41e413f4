/*
 * Robolectric tests for the promoter's screens, run against an in-process backend that is started
 * and logged into as promoter 3 before each test and stopped after it. Tests change the backend's
 * State directly before building an activity: adding invited buyers, setting paid times and order
 * states. The app's requests then see that data. Helpers find a tab's fragment by class, wait
 * until its list has rows, and read one text column across all rows. Because asynchronous loads
 * finish later, assertions go through waitUntil rather than being checked right after setup.
 */
package com.syratra.ypcl.module.popularize;

import static com.syratra.ypcl.TestSupport.clickPositive;
import static com.syratra.ypcl.TestSupport.idle;
import static com.syratra.ypcl.TestSupport.inRow;
import static com.syratra.ypcl.TestSupport.pickPicture;
import static com.syratra.ypcl.TestSupport.search;
import static com.syratra.ypcl.TestSupport.text;
import static com.syratra.ypcl.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.RGBLuminanceSource;
import com.syratra.ypcl.R;
import com.syratra.ypcl.TestSupport;
import com.syratra.ypcl.config.AppConstants;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.buyer.activity.HomeBuyerActivity;
import com.syratra.ypcl.module.common.AboutUsActivity;
import com.syratra.ypcl.module.common.SettingActivity;
import com.syratra.ypcl.module.popularize.fragment.PerformanceInstFragment;
import com.syratra.ypcl.module.popularize.fragment.PerformanceLastFragment;
import com.syratra.ypcl.module.popularize.fragment.PopularizeBuyerFragment;
import com.syratra.ypcl.module.popularize.fragment.PopularizeSupplyerFragment;
import com.syratra.ypcl.module.register.UpdatePasswordActivity;
import com.syratra.ypcl.module.supplyer.activity.HomeSupplyerActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;

import backend.Backend;
import backend.State;

/**
 * The promoter role (P1-P10), from HomePopularizeActivity after a promoter login (13800000003, id 3,
 * who brought in buyers 1 and 7 and supplier 8).
 */
@RunWith(RobolectricTestRunner.class)
public class PopularizeTest {
    private Backend backend;

    @Before
    public void loginAsPromoter() {
        // The backend must be running before the session is stored and any activity is built,
        // since activities start requesting in setup.
        backend = TestSupport.startBackend();
        // The last argument is the avatar picture; it is empty here, and the QR-code test stores
        // the session again with a real picture.
        TestSupport.storeSession("3", "13800000003", "123456", 3, "");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * setup() drives the activity through create, start and resume; the default tab is the one
     * showing the role picker, as the first test checks.
     */
    private static HomePopularizeActivity home() {
        return Robolectric.buildActivity(HomePopularizeActivity.class).setup().get();
    }

    /**
     * rb_3 is the profile tab, the one showing the phone number and achievement. idle() lets the
     * tab switch and its fragment settle before callers read views.
     */
    private static HomePopularizeActivity myTab() {
        HomePopularizeActivity activity = home();
        activity.findViewById(R.id.rb_3).performClick();
        idle();
        return activity;
    }

    /** The tab's fragment of the given class, once its list shows rows. */
    private static RecyclerView loaded(FragmentActivity activity, Class<? extends Fragment> tab, int listId) {
        // The list is looked up again on every check rather than once, so a fragment view created
        // after the first check is still found.
        waitUntil(() -> {
            RecyclerView list = tabView(activity, tab).findViewById(listId);
            return list.isShown() && list.getAdapter().getItemCount() > 0;
        });
        // Looked up once more after the wait, so the caller gets the list that satisfied the
        // condition.
        return tabView(activity, tab).findViewById(listId);
    }

    private static View tabView(FragmentActivity activity, Class<? extends Fragment> tab) {
        return fragment(activity, tab).getView();
    }

    /**
     * Returns the first attached fragment of that class. If none is attached, it throws an
     * AssertionError naming the class, so the test fails clearly instead of with a null.
     */
    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /**
     * Goes through inRow for every row, so rows beyond the first screenful are read too. In the
     * paging test, reaching the last row this way is what sets off loading more.
     */
    private static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) inRow(list, i, id)).getText().toString());
        }
        return texts;
    }

    /** A tap on the search box's clear icon (its right compound drawable). */
    private static void tapClearIcon(Activity activity, int boxId) {
        // The box is given a 600 by 80 layout so the clear icon has a position. A single ACTION_UP
        // is then sent at x 590, y 40, which is 10 px from the right edge and level with the
        // middle, inside the right-hand drawable.
        EditText box = activity.findViewById(boxId);
        box.layout(0, 0, 600, 80);
        long t = SystemClock.uptimeMillis();
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 590, 40, 0));
    }

    /** More buyers brought in by the promoter, newest first: 买家0 is the newest. */
    private void addInvitedBuyers(int count) {
        // Synchronised on the state because the backend serves requests from its own thread while
        // the test adds rows.
        State state = backend.state();
        synchronized (state) {
            // For i = 0 the user gets id 100, phone 13900001000, created at now, and unit name
            // 买家0. Each later i is one second older, which makes 买家0 the newest. Ids start at 100
            // to stay apart from the seeded users. Calling this twice on one state would repeat
            // ids, so the paging test calls it again only on a freshly started backend.
            for (int i = 0; i < count; i++) {
                State.User u = new State.User();
                u.id = 100 + i;
                u.tel = "1390000" + (1000 + i);
                u.password = "123456";
                u.role = 1;
                u.inviter = 3;
                u.created = state.now() - i;
                state.users.add(u);
                // The promotions list shows a buyer's unit name, which comes from an order. Each
                // new buyer therefore gets one order, in the cancelled state, carrying the unit
                // name.
                State.Order o = new State.Order();
                o.id = 100 + i;
                o.uid = u.id;
                o.unit = "买家" + i;
                o.status = State.Order.CANCELLED;
                state.orders.add(o);
            }
        }
    }

    /**
     * Orders 1 (buyer 1, 58.00, of which supplier 8's lines 33.00) and 2 (buyer 7, 18.00) paid this month,
     * 3 (buyer 1, 14.00) last month.
     */
    private void payOrdersThisAndLastMonth() {
        State state = backend.state();
        // Order 2 is paid 60 seconds before order 1. Times are epoch seconds, matching
        // State.now().
        state.order(1).paid = state.now();
        state.order(2).paid = state.now() - 60;
        // Start of day 2 of the previous month in the system zone, converted to epoch seconds.
        // This puts the payment inside last month's tab.
        state.order(3).paid = YearMonth.now().minusMonths(1).atDay(2).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /**
     * The first back press only shows the toast and keeps the activity. The second press, sent
     * straight after, finishes it.
     */
    @Test
    public void p1HomeShowsTheRolePickerAndMyTabAndBackTwiceExits() {
        HomePopularizeActivity activity = home();
        idle();
        assertTrue(activity.findViewById(R.id.imageView_roleSelect_buyer).isShown());
        activity.findViewById(R.id.rb_3).performClick();
        idle();
        assertFalse(activity.findViewById(R.id.imageView_roleSelect_buyer).isShown());
        assertEquals("13800000003", text(activity, R.id.textView_my_tel));
        activity.findViewById(R.id.rb_1).performClick();
        idle();
        assertTrue(activity.findViewById(R.id.imageView_roleSelect_buyer).isShown());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    /**
     * Iteration 0 taps the buyer image and expects HomeBuyerActivity; iteration 1 taps the
     * supplier image and expects HomeSupplyerActivity. Each role home is built from the captured
     * intent, and back finishes it while the promoter home stays open.
     */
    @Test
    public void p2ActingAsBuyerOrSupplierOpensTheirHomeAndBackReturns() {
        HomePopularizeActivity activity = home();
        idle();
        int[] images = {R.id.imageView_roleSelect_buyer, R.id.imageView_roleSelect_supplier};
        List<Class<? extends Activity>> homes = List.of(HomeBuyerActivity.class, HomeSupplyerActivity.class);
        for (int i = 0; i < 2; i++) {
            activity.findViewById(images[i]).performClick();
            assertTrue(activity.findViewById(images[i]).isSelected());
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(homes.get(i).getName(), intent.getComponent().getClassName());
            Activity role = Robolectric.buildActivity(homes.get(i), intent).setup().get();
            role.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(role.isFinishing());
            assertFalse(activity.isFinishing());
        }
    }

    /**
     * Raising the served version makes the home's update check offer an update on launch, and
     * clickPositive accepts it. Storage permissions and package-install permission are granted
     * beforehand, so the flow reaches the download service. That service must receive the served
     * apk URL.
     */
    @Test
    public void p3UpdateCheckOffersAndDownloadsTheServedApk() {
        backend.state().version.version = 2;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        home();
        clickPositive();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        assertEquals(backend.state().version.apkUrl, service.getStringExtra("url"));
    }

    /**
     * The achievement starts at 3/20 because the promoter brought in buyers 1 and 7 and supplier
     * 8. One more invited buyer shows as 4/20 only after leaving and reselecting the profile tab,
     * which shows the figure is reloaded on return.
     */
    @Test
    public void p4ProfileShowsPhoneAndAchievementAndCountsNewCustomers() {
        HomePopularizeActivity activity = myTab();
        waitUntil(() -> "3/20".equals(text(activity, R.id.textView_popularize_my_show)));
        assertEquals("13800000003", text(activity, R.id.textView_my_tel));
        addInvitedBuyers(1);
        activity.findViewById(R.id.rb_1).performClick();
        idle();
        activity.findViewById(R.id.rb_3).performClick();
        waitUntil(() -> "4/20".equals(text(activity, R.id.textView_popularize_my_show)));
    }

    /**
     * Picture permissions are granted first so the avatar tap leads straight to picking. The
     * session's "head" is stored encrypted, so it is decrypted before comparing. The value kept
     * locally must equal what the backend recorded for user 3.
     */
    @Test
    public void p5AvatarChangeIsUploadedAndKept() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConstants.PICTURE_PERMISSIONS);
        HomePopularizeActivity activity = myTab();
        activity.findViewById(R.id.imageView_my_head).performClick();
        pickPicture(activity);
        waitUntil(() -> !UserManager.getInstance().decrypt(SpUtil.getString("head")).isEmpty());
        assertEquals(backend.state().user(3).head, UserManager.getInstance().decrypt(SpUtil.getString("head")));
    }

    /**
     * getNextStartedActivity consumes each intent, so every iteration checks only the screen its
     * own row started, in the same order as the screens array.
     */
    @Test
    public void p6ProfileMenuOpensItsScreens() {
        HomePopularizeActivity activity = myTab();
        int[] rows = {R.id.relativeLayout_my_invitationCode, R.id.relativeLayout_my_popularize,
                R.id.relativeLayout_my_performance, R.id.relativeLayout_my_update_password,
                R.id.relativeLayout_about_us, R.id.relativeLayout_my_setting};
        Class<?>[] screens = {MyInvitationCodeActivity.class, MyPopularizeActivity.class, MyPerformanceActivity.class,
                UpdatePasswordActivity.class, AboutUsActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            idle();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void p7InvitationQrCodeWithTheAvatarDecodesToTheInvitationUrl() throws Exception {
        // Stores the session again with a picture as the avatar, so the generated code has a logo
        // to draw.
        TestSupport.storeSession("3", "13800000003", "123456", 3, backend.state().pictures.get(1));
        MyInvitationCodeActivity activity = Robolectric.buildActivity(MyInvitationCodeActivity.class).setup().get();
        ImageView code = activity.findViewById(R.id.imageView_myInvitationCode);
        // The code image is produced asynchronously, so the test waits until the view holds a
        // bitmap drawable.
        waitUntil(() -> code.getDrawable() instanceof BitmapDrawable);
        assertEquals("我的邀请码", text(activity, R.id.main_title));
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Pixels are copied row by row with the bitmap width as stride. This is the layout
        // RGBLuminanceSource expects for ZXing to decode them.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(backend.state().base + "register?inviter=3", url);
        byte[] avatar = Base64.getDecoder().decode(backend.state().pictures.get(1));
        // the avatar (one colour) is drawn in the middle as the logo
        assertEquals(BitmapFactory.decodeByteArray(avatar, 0, avatar.length).getPixel(0, 0), bitmap.getPixel(400, 400));
    }

    /**
     * The buyer tab heads its column with the unit name, and the supplier tab with the phone
     * number. Buyer rows are compared as a set, so their order is not checked. Searching 南山
     * narrows the buyers to one row. A blank search only toasts. A search with no match hides the
     * list and shows the empty layout. The clear icon empties the box and brings both buyers back.
     */
    @Test
    public void p8PromotionsShowBuyersAndSuppliersSearchAndClear() {
        MyPopularizeActivity activity = Robolectric.buildActivity(MyPopularizeActivity.class).setup().get();
        RecyclerView buyers = loaded(activity, PopularizeBuyerFragment.class, R.id.recyclerView_popularize);
        assertEquals("单位名称", text(tabView(activity, PopularizeBuyerFragment.class), R.id.textView_popularize_name));
        assertEquals(new HashSet<>(List.of("天河一号餐厅", "南山食堂")),
                new HashSet<>(column(buyers, R.id.textView_popularize_name_item)));
        RecyclerView suppliers = loaded(activity, PopularizeSupplyerFragment.class, R.id.recyclerView_popularize);
        assertEquals("手机号", text(tabView(activity, PopularizeSupplyerFragment.class), R.id.textView_popularize_name));
        assertEquals(List.of("13800000008"), column(suppliers, R.id.textView_popularize_name_item));
        search(activity.getWindow().getDecorView(), R.id.textView_mypopularize_search, "南山");
        waitUntil(() -> buyers.getAdapter().getItemCount() == 1);
        assertEquals("南山食堂", column(buyers, R.id.textView_popularize_name_item).get(0));
        search(activity.getWindow().getDecorView(), R.id.textView_mypopularize_search, "   ");
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        search(activity.getWindow().getDecorView(), R.id.textView_mypopularize_search, "无此单位");
        waitUntil(() -> !buyers.isShown());
        assertTrue(tabView(activity, PopularizeBuyerFragment.class).findViewById(R.id.layout_empty).isShown());
        tapClearIcon(activity, R.id.textView_mypopularize_search);
        assertEquals("", text(activity, R.id.textView_mypopularize_search));
        waitUntil(() -> buyers.isShown() && buyers.getAdapter().getItemCount() == 2);
        activity.findViewById(R.id.textView_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Eleven added buyers make 13 rows, and the first page holds 10.
     */
    @Test
    public void promotionsPageToTheEndAndRefreshAfterAFailedLoadMoreHasNoDuplicates() {
        addInvitedBuyers(11);
        MyPopularizeActivity activity = Robolectric.buildActivity(MyPopularizeActivity.class).setup().get();
        RecyclerView buyers = loaded(activity, PopularizeBuyerFragment.class, R.id.recyclerView_popularize);
        assertEquals(10, buyers.getAdapter().getItemCount());
        // With the backend down, reaching row 9 asks for the next page; that request fails and
        // shows a toast.
        backend.stop();
        inRow(buyers, 9, R.id.textView_popularize_name_item);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The new backend starts from fresh state, so the eleven buyers are added again.
        backend = TestSupport.startBackend();
        addInvitedBuyers(11);
        SwipeRefreshLayout refresh = tabView(activity, PopularizeBuyerFragment.class).findViewById(R.id.swipeRefreshLayout_popularize);
        // Pull-to-refresh is simulated by setting the indicator and calling the fragment's
        // listener directly. The fragment then clears the indicator when loading ends, which is
        // what the wait checks.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) fragment(activity, PopularizeBuyerFragment.class)).onRefresh();
        waitUntil(() -> !refresh.isRefreshing());
        List<String> names = column(buyers, R.id.textView_popularize_name_item);
        assertEquals(10, names.size());
        assertEquals("买家0", names.get(0));
        // paging goes on from page 1 to the last page (13 rows), then stops
        waitUntil(() -> buyers.getAdapter().getItemCount() == 13);
        // A set of 13 distinct names shows that neither the failed request nor the refresh left
        // duplicate rows.
        assertEquals(13, new HashSet<>(column(buyers, R.id.textView_popularize_name_item)).size());
        // After idling, the count is still 13, so nothing more is requested once the last page is
        // in.
        idle();
        assertEquals(13, buyers.getAdapter().getItemCount());
    }

    /**
     * This month's tab lists buyer 1 at 58.00, supplier 8 (shown by phone) at 33.00 and buyer 7 at
     * 18.00, in that order. Last month's tab lists only order 3 at 14.00. After the clear icon
     * restores all rows, tapping row 1 opens the detail for customer 8 with type 1. getIntExtra
     * defaults to 0 there, so a missing type fails the check.
     */
    @Test
    public void p9PerformanceThisAndLastMonthWithSearch() {
        payOrdersThisAndLastMonth();
        MyPerformanceActivity activity = Robolectric.buildActivity(MyPerformanceActivity.class).setup().get();
        RecyclerView thisMonth = loaded(activity, PerformanceInstFragment.class, R.id.recyclerView_performance);
        assertEquals(List.of("天河一号餐厅", "13800000008", "南山食堂"), column(thisMonth, R.id.textView_name_performance_item));
        assertEquals(List.of("¥58.00", "¥33.00", "¥18.00"), column(thisMonth, R.id.textView_money_performance_item));
        RecyclerView lastMonth = loaded(activity, PerformanceLastFragment.class, R.id.recyclerView_performance);
        assertEquals(List.of("天河一号餐厅"), column(lastMonth, R.id.textView_name_performance_item));
        assertEquals(List.of("¥14.00"), column(lastMonth, R.id.textView_money_performance_item));
        search(activity.getWindow().getDecorView(), R.id.textView_myperformance_search, "南山");
        waitUntil(() -> thisMonth.getAdapter().getItemCount() == 1);
        assertEquals("¥18.00", column(thisMonth, R.id.textView_money_performance_item).get(0));
        tapClearIcon(activity, R.id.textView_myperformance_search);
        waitUntil(() -> thisMonth.getAdapter().getItemCount() == 3);
        // Reading row 1 through inRow first makes sure its view holder exists before it is
        // clicked.
        inRow(thisMonth, 1, R.id.textView_name_performance_item);
        thisMonth.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PerformanceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("8", detail.getStringExtra("customUid"));
        assertEquals(1, detail.getIntExtra("type", 0));
    }

    @Test
    public void p10PerformanceDetailListsTheCustomersOrdersOfTheMonth() {
        payOrdersThisAndLastMonth();
        // Order 4 is made a paid order awaiting receipt, 30 seconds before now. Buyer 1's detail
        // for this month then holds orders 1 and 4: 58.00, paid at now, comes before 25.00. Order
        // 3, paid last month, is left out.
        backend.state().order(4).status = State.Order.TO_RECEIVE;
        backend.state().order(4).paid = backend.state().now() - 30;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerformanceDetailActivity.class)
                .putExtra("customUid", "1").putExtra("type", 1);
        PerformanceDetailActivity activity = Robolectric.buildActivity(PerformanceDetailActivity.class, intent).setup().get();
        assertEquals("绩效详情", text(activity, R.id.main_title));
        RecyclerView list = activity.findViewById(R.id.recyclerView_performance_detail);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("¥58.00", "¥25.00"), column(list, R.id.textView_money_performance_detail_item));
    }

    /**
     * No order is paid here, so this month's tab shows the empty layout and hides its list. The
     * detail for buyer 7 with type 2 also shows its empty layout.
     */
    @Test
    public void aMonthWithoutOrdersShowsTheEmptyView() {
        MyPerformanceActivity activity = Robolectric.buildActivity(MyPerformanceActivity.class).setup().get();
        View tab = tabView(activity, PerformanceInstFragment.class);
        waitUntil(() -> tab.findViewById(R.id.layout_empty).isShown());
        assertFalse(tab.findViewById(R.id.recyclerView_performance).isShown());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerformanceDetailActivity.class)
                .putExtra("customUid", "7").putExtra("type", 2);
        PerformanceDetailActivity detail = Robolectric.buildActivity(PerformanceDetailActivity.class, intent).setup().get();
        waitUntil(() -> detail.findViewById(R.id.layout_empty).isShown());
    }
}
