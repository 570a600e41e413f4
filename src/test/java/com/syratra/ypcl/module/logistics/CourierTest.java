/*
 * Robolectric tests that drive the courier's screens against an in-process backend started afresh
 * for each test. Every test first stores a logged-in courier session and grants the location,
 * storage, phone and picture permissions, so screens open without a login or a permission prompt.
 * Tests change backend.state() directly before building a screen, so that screen loads the changed
 * data. The helpers build activities, poll asynchronous work with waitUntil, and pass picker and
 * select-way results back to the opening activity. After each test the backend stops, and the
 * process-wide track client and navigator are reset so later tests find them as at start.
 */
package com.syratra.ypcl.module.logistics;

import static com.syratra.ypcl.TestSupport.click;
import static com.syratra.ypcl.TestSupport.clickPositive;
import static com.syratra.ypcl.TestSupport.idle;
import static com.syratra.ypcl.TestSupport.inRow;
import static com.syratra.ypcl.TestSupport.pickPicture;
import static com.syratra.ypcl.TestSupport.rowText;
import static com.syratra.ypcl.TestSupport.rowWith;
import static com.syratra.ypcl.TestSupport.text;
import static com.syratra.ypcl.TestSupport.type;
import static com.syratra.ypcl.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.model.LatestPointRequest;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.syratra.ypcl.R;
import com.syratra.ypcl.TestSupport;
import com.syratra.ypcl.config.AppConstants;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.common.AboutUsActivity;
import com.syratra.ypcl.module.common.SettingActivity;
import com.syratra.ypcl.module.logistics.activity.HomeLogisticsActivity;
import com.syratra.ypcl.module.logistics.activity.LogisticsDriveRouteActivity;
import com.syratra.ypcl.module.logistics.activity.LogisticsMyCertificateActivity;
import com.syratra.ypcl.module.logistics.activity.LogisticsRegisterActivity;
import com.syratra.ypcl.module.logistics.activity.LogisticsUploadActivity;
import com.syratra.ypcl.module.logistics.activity.MouthOrdersActivity;
import com.syratra.ypcl.module.logistics.activity.RouteNaviActivity;
import com.syratra.ypcl.module.logistics.activity.SelectWayActivity;
import com.syratra.ypcl.module.logistics.listener.EmptyTrackListener;
import com.syratra.ypcl.module.register.UpdatePasswordActivity;
import com.syratra.ypcl.service.DownloadService;
import com.syratra.ypcl.utils.DateUtil;
import com.wildma.pictureselector.PictureBean;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import backend.Backend;
import backend.State;
import backend.State.Order;

/**
 * The courier role (L1-L14): sign-up, today's deliveries with signature and live tracking, the route map,
 * route choice and guidance, the My tab, the vehicle papers and this month's deliveries. The seeded courier
 * 13800000004 (id 4) has order 3 out for delivery (天河一号餐厅) and orders 1 and 2 waiting in the warehouse.
 */
@RunWith(RobolectricTestRunner.class)
public class CourierTest {
    /**
     * latestPoint sends both of its track queries under this service id only, so the courier's
     * points are found only if they were stored under the same id.
     */
    private static final long TRACK_SERVICE = 132972L;
    /**
     * Expected wherever the tests compare the courier's own position: the route intent's start,
     * the first tracked point, and the straight-line route length.
     */
    private static final NaviLatLng START = new NaviLatLng(23.1370, 113.3250);  // the device (amap.location default)
    private static final NaviLatLng END = new NaviLatLng(23.1318, 113.3110);    // 天河一号餐厅
    /**
     * The position the map is expected to find for the added 天河城 order's address; the route tests
     * also pass it straight in as a waypoint.
     */
    private static final NaviLatLng TIANHE_CITY = new NaviLatLng(23.1330, 113.3230);
    private static final NaviLatLng NANSHAN = new NaviLatLng(22.5400, 113.9530); // 南山食堂

    /**
     * A new backend comes from startBackend in every test; tests read and change its State
     * directly to set up and check data.
     */
    private Backend backend;
    private Application app;

    @Before
    public void loginAsCourier() {
        // The backend is started before the session is stored, so the screens built later reach a
        // running backend.
        backend = TestSupport.startBackend();
        // Stores the seeded courier's session, with the role 4 that the sign-up test also expects
        // a new courier to get, so the screens open as this courier without logging in.
        TestSupport.storeSession("4", "13800000004", "123456", 4, "");
        app = RuntimeEnvironment.getApplication();
        // Granted up front because the home, map and update screens use location, storage and
        // phone state, and a pending permission request would keep them from loading.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        // The picker screens need their own permission set before pick() can take a picture.
        shadowOf(app).grantPermissions(AppConstants.PICTURE_PERMISSIONS);
    }

    @After
    public void stopServices() {
        // Stopping the backend first means no request from a screen left over from this test
        // reaches a later test's data.
        backend.stop();
        // the track service and the navigator live as long as the process: leave them as a fresh start finds them
        new AMapTrackClient(app).stopTrack(null, (OnTrackLifecycleListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{OnTrackLifecycleListener.class}, (proxy, method, args) -> null));
        // navi() hands every test this same navigator through getInstance, and the route tests
        // read its calculated paths by index, so it is destroyed here.
        AMapNavi.getInstance(app).destroy();
    }

    // ------------------------------------------------------------------------------------------ helpers

    /** Taps the button, takes a picture with the picker stand-in and hands it back; the picture's path. */
    private static String pick(Activity activity, View button) {
        button.performClick();
        // Reads the result that the picker click started and returns it as an Intent with a
        // "picture_result" extra.
        Intent result = pickPicture(activity);
        // Lets the activity run its onActivityResult work, such as showing the picture or
        // uploading it, before the caller checks the screen.
        idle();
        return ((PictureBean) result.getParcelableExtra("picture_result")).getPath();
    }

    private static HomeLogisticsActivity home() {
        // setup() runs create, start and resume, so the home's fragments are attached and their
        // first load has started.
        return Robolectric.buildActivity(HomeLogisticsActivity.class).setup().get();
    }

    private static RecyclerView orders(HomeLogisticsActivity activity) {
        // The list is loaded asynchronously: the wait ends only when it is shown and has at least
        // one row, so a courier with no orders would never pass here (see
        // aCourierWithoutOrdersSeesTheEmptyTip).
        waitUntil(() -> {
            RecyclerView list = activity.findViewById(R.id.recyclerView_logisticsOrderList);
            return list.isShown() && list.getAdapter().getItemCount() > 0;
        });
        return activity.findViewById(R.id.recyclerView_logisticsOrderList);
    }

    /** Pulls the order list down to reload it. */
    private static void refresh(HomeLogisticsActivity activity) {
        ((SwipeRefreshLayout.OnRefreshListener) activity.getSupportFragmentManager().getFragments().get(0)).onRefresh();
    }

    private static View mapTab(HomeLogisticsActivity activity) {
        // The map fragment is attached only after its tab is chosen, so its MapView id can be null
        // until then; the wait checks for null first.
        activity.findViewById(R.id.rb_2).performClick();
        waitUntil(() -> activity.findViewById(R.id.mapView_logistics) != null && activity.findViewById(R.id.mapView_logistics).isShown());
        // Index 1 relies on the fragments being added list first, then map, which the tab order
        // makes true; the fragment's view is returned so callers look up ids only inside the map
        // page.
        return activity.getSupportFragmentManager().getFragments().get(1).getView();
    }

    private static void tapPlace(RecyclerView places, String unit) {
        // Finds the row whose name text equals unit and clicks that row's item layout, where the
        // click handler sits; rowWith gives -1 when no row matches.
        inRow(places, rowWith(places, R.id.textView_selectWay_name, unit), R.id.linearLayout_selectWay_item).performClick();
    }

    /** On the map tab: opens the select-way screen, picks the waypoints and then the end, and hands the choice back. */
    private static void choose(HomeLogisticsActivity activity, View map, String end, String... ways) {
        // The map starts the select-way screen for a result; it is rebuilt here from that exact
        // intent so it gets the same extras the map passed.
        map.findViewById(R.id.button_select_way).performClick();
        ShadowActivity.IntentForResult select = shadowOf(activity).getNextStartedActivityForResult();
        SelectWayActivity screen = Robolectric.buildActivity(SelectWayActivity.class, select.intent).setup().get();
        RecyclerView places = screen.findViewById(R.id.recyclerView_wayListTip);
        // Waypoint mode must be on before any tap, otherwise a tapped place would not join the
        // waypoints; the taps keep the order of ways.
        click(screen, R.id.button_select_way);
        for (String way : ways) {
            tapPlace(places, way);
        }
        // End mode is switched on after the waypoints, so the last tap sets the end instead of
        // adding a waypoint.
        click(screen, R.id.button_select_wayEnd);
        tapPlace(places, end);
        click(screen, R.id.textView_determine);
        // Hands the select screen's result code and data to the home activity as if it had
        // returned, so the map fragment gets the choice.
        shadowOf(activity).receiveResult(select.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** A paid order of the courier in the given delivery state (delivered at the given time when it is 3). */
    private Order addOrder(String unit, String addr, int outState, long delivered) {
        // The backend's threads read the same State, so the new order is built and added while
        // holding its lock.
        State state = backend.state();
        synchronized (state) {
            Order o = new Order();
            // nextId gives every added order a new id, so the consignee name "收货人" plus id differs
            // between rows.
            o.id = state.nextId();
            o.uid = 1;
            o.courier = 4;
            o.unit = unit;
            o.name = "收货人" + o.id;
            o.tel = "13900000001";
            o.addr = addr;
            o.outState = outState;
            // Status follows delivery: addOrder(..., OUT_SENT, 0) gives TO_RECEIVE with
            // deliveredTime 0, while OUT_DELIVERED gives TO_EVALUATE, the state the buyer sees
            // after a delivery.
            o.status = outState == Order.OUT_DELIVERED ? Order.TO_EVALUATE : Order.TO_RECEIVE;
            o.deliveredTime = delivered;
            State.OrderItem item = new State.OrderItem();
            item.name = "大白菜";
            item.num = 1;
            o.items.add(item);
            // Added last, so the newest added order is always the last in state.orders, which the
            // month-orders test relies on.
            state.orders.add(o);
            return o;
        }
    }

    private static AMapNavi navi() {
        return AMapNavi.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The route screen as the map opens it (LogisticsDriveRouteActivity.start's extras), with its routes calculated. */
    private ActivityController<LogisticsDriveRouteActivity> routes(NaviLatLng... ways) {
        // The extras carry the fixed start and end and the waypoints in their given order; with no
        // argument the way list is empty, not missing.
        Intent intent = new Intent(app, LogisticsDriveRouteActivity.class).putExtra("start", START).putExtra("end", END)
                .putParcelableArrayListExtra("way", new ArrayList<>(Arrays.asList(ways)));
        ActivityController<LogisticsDriveRouteActivity> screen = Robolectric.buildActivity(LogisticsDriveRouteActivity.class, intent).setup();
        // Route calculation finishes asynchronously; after idle the navigator's paths can be read
        // by id.
        idle();
        return screen;
    }

    private static void assertAt(NaviLatLng expected, NaviLatLng actual) {
        // Coordinates go through lookup and Parcel round trips, so equality is checked within 1e-6
        // degrees instead of exactly.
        assertEquals(expected.getLatitude(), actual.getLatitude(), 1e-6);
        assertEquals(expected.getLongitude(), actual.getLongitude(), 1e-6);
    }

    // ------------------------------------------------------------------------------------------ L1, L2 sign-up

    @Test
    public void signUpStepOneFetchesTheCaptchaAndGoesOn() {
        LogisticsRegisterActivity screen = Robolectric.buildActivity(LogisticsRegisterActivity.class).setup().get();
        View getCaptcha = screen.findViewById(R.id.textView_getCaptcha);
        // The captcha button stays disabled until a phone number is typed.
        assertFalse(getCaptcha.isEnabled());
        type(screen, R.id.editText_phone, "13800000009");
        assertTrue(getCaptcha.isEnabled());
        getCaptcha.performClick();
        // The backend keeps issued codes keyed by the phone with a "/1" suffix; the test reads the
        // code from there instead of receiving it.
        waitUntil(() -> backend.state().captchas.containsKey("13800000009/1"));
        // After a send the button text becomes a countdown ending in 秒.
        assertTrue(text(screen.getWindow().getDecorView(), R.id.textView_getCaptcha).endsWith("秒"));
        type(screen, R.id.editText_captcha, backend.state().captchas.get("13800000009/1"));
        type(screen, R.id.editText_password, "654321");
        // The confirm click is repeated on every poll until a started activity is recorded, since
        // the screen moves on only after the backend has checked the code.
        waitUntil(() -> {
            screen.findViewById(R.id.textView_determine).performClick();
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LogisticsUploadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000009", next.getStringExtra("phone"));
        assertEquals("654321", next.getStringExtra("password"));
    }

    @Test
    public void signUpStepOneRefusesALateOrWrongCaptchaAndAKnownPhone() {
        LogisticsRegisterActivity screen = Robolectric.buildActivity(LogisticsRegisterActivity.class).setup().get();
        type(screen, R.id.editText_phone, "13800000009");
        // Confirming before any code was requested is refused as an expired code, before the
        // backend is asked.
        click(screen, R.id.textView_determine);
        assertEquals("验证码已过期，请重新获取", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.textView_getCaptcha);
        waitUntil(() -> backend.state().captchas.containsKey("13800000009/1"));
        String code = backend.state().captchas.get("13800000009/1");
        // Picks a code that can never match: if the real code is 000000 it types 111111, otherwise
        // 000000.
        type(screen, R.id.editText_captcha, code.equals("000000") ? "111111" : "000000");
        type(screen, R.id.editText_password, "654321");
        waitUntil(() -> {
            click(screen, R.id.textView_determine);
            return "验证码错误".equals(ShadowToast.getTextOfLatestToast());
        });
        // No next screen was started after any of the refused confirms.
        assertNull(shadowOf(screen).getNextStartedActivity());

        LogisticsRegisterActivity again = Robolectric.buildActivity(LogisticsRegisterActivity.class).setup().get();
        type(again, R.id.editText_phone, "13800000004");
        click(again, R.id.textView_getCaptcha);
        // The refusal for an existing phone comes from the backend, and the toast shows its raw
        // code and message text.
        waitUntil(() -> "code:[1]errorMeassage:该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static LogisticsUploadActivity upload(String phone) {
        // Builds step two with the phone and password extras that step one puts on its next
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsUploadActivity.class)
                .putExtra("phone", phone).putExtra("password", "654321");
        return Robolectric.buildActivity(LogisticsUploadActivity.class, intent).setup().get();
    }

    /**
     * The four certificate slots in screen order; the sign-up test maps them to the backend's
     * image fields.
     */
    private static final int[] CERTIFICATE_BUTTONS = {R.id.button_check_certificate_1, R.id.button_check_certificate_2,
            R.id.button_check_certificate_3, R.id.button_check_certificate_4};

    @Test
    public void signUpStepTwoRegistersTheCourierAndOpensTheHome() throws Exception {
        LogisticsUploadActivity screen = upload("13800000009");
        type(screen, R.id.editText_carbrand, "粤B12345");
        // Car type 3 is the one stored as 小货车, as the asserts on papers.vehicle show.
        click(screen, R.id.textView_carType_3);
        String[] photos = new String[4];
        for (int i = 0; i < 4; i++) {
            photos[i] = pick(screen, screen.findViewById(CERTIFICATE_BUTTONS[i]));
            // Once a slot has a picture its pick button is hidden.
            assertEquals(View.GONE, screen.findViewById(CERTIFICATE_BUTTONS[i]).getVisibility());
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imageView_certificate_4_bottom).getVisibility());
        click(screen, R.id.radioButton_register_agreement);
        click(screen, R.id.textView_determine);
        // The screen finishes only after the backend has registered the courier, so the checks
        // below wait for that.
        waitUntil(screen::isFinishing);
        assertEquals(HomeLogisticsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        State state = backend.state();
        State.User courier = state.userByTel("13800000009");
        assertEquals(4, courier.role);
        // The session keeps uid and role encrypted, so they are decrypted before comparing with
        // the new user.
        assertEquals(String.valueOf(courier.id), UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        assertEquals("4", UserManager.getInstance().decrypt(SpUtil.getString("role")));
        // The newest entry in courierPapers belongs to the new courier.
        State.CourierPapers papers = state.courierPapers.get(state.courierPapers.size() - 1);
        assertEquals(courier.id, papers.uid);
        assertEquals("粤B12345", papers.plate);
        assertEquals("小货车", papers.vehicle);
        // image1/2 are the 3rd and 4th slots, image3/4 the 1st and 2nd
        String[] sent = {papers.img3, papers.img4, papers.img1, papers.img2};
        for (int i = 0; i < 4; i++) {
            // A stored picture's id is its URL with everything through "/pic/" and the ".jpg"
            // removed, e.g. ".../pic/61.jpg" gives "61"; the bytes must equal the picked file.
            assertArrayEquals(Files.readAllBytes(new File(photos[i]).toPath()), state.picture(sent[i].replaceAll(".*/pic/|\\.jpg", "")));
        }
    }

    @Test
    public void signUpStepTwoChecksThePlatePatternThePhotosAndTheAgreement() {
        // A phone that is already registered is used, so every local check can pass and the last
        // step still ends in the backend's refusal.
        LogisticsUploadActivity screen = upload("13800000004");
        // Each invalid plate gets the same toast; the plate is the assert message, so a failure
        // names the case.
        for (String plate : new String[]{"", "粤a12345", "AB12345", "粤A1234", "粤A123456", "粤A1234-"}) {
            type(screen, R.id.editText_carbrand, plate);
            click(screen, R.id.textView_determine);
            assertEquals(plate, "请填写正确的车牌号", ShadowToast.getTextOfLatestToast());
        }
        // This plate passes the plate check, as the next toast shows it has moved on to the
        // photos.
        type(screen, R.id.editText_carbrand, "粤A_2B45");
        click(screen, R.id.textView_determine);
        assertEquals("请选择证件", ShadowToast.getTextOfLatestToast());
        for (int button : CERTIFICATE_BUTTONS) {
            pick(screen, screen.findViewById(button));
        }
        click(screen, R.id.textView_determine);
        assertEquals("请阅读协议并同意", ShadowToast.getTextOfLatestToast());
        // ticked and unticked again: the tick shows the selected state that the code keeps
        RadioButton tick = screen.findViewById(R.id.radioButton_register_agreement);
        // getCurrent() returns the drawable for the tick's present state, so comparing by identity
        // shows whether the state changed.
        Drawable unticked = tick.getButtonDrawable().getCurrent();
        click(screen, R.id.radioButton_register_agreement);
        assertNotSame(unticked, tick.getButtonDrawable().getCurrent());
        click(screen, R.id.radioButton_register_agreement);
        assertSame(unticked, tick.getButtonDrawable().getCurrent());
        // Cleared so that the toast asserted next is proven to come from the following click and
        // not from the earlier identical one.
        ShadowToast.reset();
        click(screen, R.id.textView_determine);
        assertEquals("请阅读协议并同意", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.radioButton_register_agreement);
        click(screen, R.id.textView_determine);
        // Ticked again: every local check passes and the backend refuses the known phone.
        waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // A refused registration leaves step two open so the courier can change the input.
        assertFalse(screen.isFinishing());
    }

    // ------------------------------------------------------------------------------------------ L3-L7 home and orders

    @Test
    public void homeTabsSwitchAndBackTwiceLeaves() {
        HomeLogisticsActivity activity = home();
        RecyclerView list = orders(activity);
        mapTab(activity);
        // Switching tabs hides the order list instead of removing it, so the same view is shown
        // again later.
        assertFalse(list.isShown());
        activity.findViewById(R.id.rb_3).performClick();
        waitUntil(() -> activity.findViewById(R.id.textView_my_tel) != null && activity.findViewById(R.id.textView_my_tel).isShown());
        assertFalse(activity.findViewById(R.id.mapView_logistics).isShown());
        activity.findViewById(R.id.rb_1).performClick();
        waitUntil(list::isShown);
        // Passing a null KeyEvent works because only the key code is checked: the first back shows
        // a toast, the second finishes.
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void todaysOrdersShowTheirDeliveryStateAndExpand() {
        // Order 2 is marked delivered today and another order two days ago, so the list has both
        // delivered and waiting rows to show.
        Order delivered = backend.state().order(2);
        delivered.outState = Order.OUT_DELIVERED;
        delivered.deliveredTime = backend.state().now();
        addOrder("南山食堂", "广东省深圳市南山区科技园2号", Order.OUT_DELIVERED, backend.state().now() - 2 * 86400);
        RecyclerView list = orders(home());
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 0 is order 3, the one out for delivery, whose button confirms the delivery.
        assertEquals("确认送达", rowText(list, 0, R.id.textView_logistics_order_button));
        assertEquals("天河一号餐厅", rowText(list, 0, R.id.textView_logistics_order_unit));
        assertEquals("13900000001", rowText(list, 0, R.id.textView_logistics_order_tel));
        assertEquals("南山食堂", rowText(list, rowWith(list, R.id.textView_logistics_order_button, "已送达"), R.id.textView_logistics_order_unit));
        int waiting = rowWith(list, R.id.textView_logistics_order_button, "待取货");
        // A collapsed row shows 2 of its products; the waiting order has 3, so 查看更多 can expand it.
        assertEquals(2, ((RecyclerView) inRow(list, waiting, R.id.recyclerView_logistics_commodity)).getAdapter().getItemCount());
        inRow(list, waiting, R.id.textView_logistics_order_showMore).performClick();
        // The product list is looked up again after the click because expanding rebinds the row.
        RecyclerView products = inRow(list, waiting, R.id.recyclerView_logistics_commodity);
        assertEquals(3, products.getAdapter().getItemCount());
        assertEquals("收起", rowText(list, waiting, R.id.textView_logistics_order_showMore));
        assertEquals("x1", rowText(products, 2, R.id.textView_logistics_order_commodity_count));
        inRow(list, waiting, R.id.textView_logistics_order_showMore).performClick();
        assertEquals(2, ((RecyclerView) inRow(list, waiting, R.id.recyclerView_logistics_commodity)).getAdapter().getItemCount());
        assertEquals("查看更多", rowText(list, waiting, R.id.textView_logistics_order_showMore));
    }

    @Test
    public void aCourierWithoutOrdersSeesTheEmptyTip() {
        // With no orders the orders() helper would never return, so the test waits for the empty
        // tip instead.
        backend.state().orders.clear();
        HomeLogisticsActivity activity = home();
        waitUntil(() -> activity.findViewById(R.id.linearLayout_empty_tip).isShown());
        assertFalse(activity.findViewById(R.id.recyclerView_logisticsOrderList).isShown());
    }

    private static void sign(View pad) {
        // A down, move and up gesture at three points, 10 ms apart, draws a stroke so the pad
        // holds a signature.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, 90, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200, 40, 0));
    }

    @Test
    public void confirmingADeliveryTakesTheConsigneesSignature() {
        RecyclerView list = orders(home());
        inRow(list, rowWith(list, R.id.textView_logistics_order_button, "确认送达"), R.id.textView_logistics_order_button).performClick();
        // Tapping 确认送达 opens the signature dialog; idle lets it finish laying out before its texts
        // are read.
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle();
        assertEquals("确认商品已送达，请在下方签字", text(dialog.getWindow().getDecorView(), R.id.textView_signTitle));
        dialog.findViewById(R.id.textView_signDetermine).performClick();
        // Confirming an empty pad only shows a toast and keeps the dialog open.
        assertEquals("您还没有签名", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        sign(dialog.findViewById(R.id.signView));
        dialog.findViewById(R.id.textView_signDetermine).performClick();
        assertFalse(dialog.isShowing());
        // After the upload the list reloads; the wait ends when a row shows 已送达, and no 确认送达 row
        // remains.
        waitUntil(() -> rowWith(list, R.id.textView_logistics_order_button, "已送达") >= 0);
        assertEquals(-1, rowWith(list, R.id.textView_logistics_order_button, "确认送达"));

        Order order = backend.state().order(3);
        assertEquals(Order.OUT_DELIVERED, order.outState);
        // the buyer's order moved on from 待收货 to 待评价
        assertEquals(Order.TO_EVALUATE, order.status);
        byte[] signature = backend.state().picture(order.sign.replaceAll(".*/pic/|\\.jpg", ""));
        // The saved signature starts with the PNG file signature bytes 0x89 'P' 'N' 'G'.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(signature, 4));
    }

    /** The newest point of the courier's terminal, as the buyer's side finds it by the courier's phone. */
    private Point latestPoint(String courierTel) {
        // Mirrors the buyer's side: finds the terminal by the courier's phone, then asks for that
        // terminal's latest point.
        AMapTrackClient client = new AMapTrackClient(app);
        // A one-element array lets the nested callbacks hand the point back; the wait below polls
        // until it is set.
        Point[] found = new Point[1];
        client.queryTerminal(new QueryTerminalRequest(TRACK_SERVICE, courierTel), new EmptyTrackListener() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse terminal) {
                // The point query can be made only inside the first callback, once the terminal id
                // is known.
                client.queryLatestPoint(new LatestPointRequest(TRACK_SERVICE, terminal.getTid()), new EmptyTrackListener() {
                    @Override
                    public void onLatestPointCallback(LatestPointResponse latest) {
                        found[0] = latest.getLatestPoint().getPoint();
                    }
                });
            }
        });
        waitUntil(() -> found[0] != null);
        return found[0];
    }

    @Test
    public void liveTrackingGathersTheCourierWhileAnOrderIsOutForDelivery() {
        orders(home());
        // gatherNow is true only while position gathering runs; the point is queried after it has
        // started.
        waitUntil(AMapTrackClient::gatherNow);
        Point point = latestPoint("13800000004");
        // The gathered point is the device position START, within 1e-6 degrees.
        assertEquals(START.getLatitude(), point.getLat(), 1e-6);
        assertEquals(START.getLongitude(), point.getLng(), 1e-6);
    }

    @Test
    public void trackingStartsWithTheFirstOrderOutAndStopsWhenNoneIsLeft() {
        Order order = backend.state().order(3);
        // With order 3 put back to waiting no order is out, so the home must not start gathering.
        order.outState = Order.OUT_WAITING;
        HomeLogisticsActivity activity = home();
        orders(activity);
        idle();
        assertFalse(AMapTrackClient.gatherNow());
        order.outState = Order.OUT_SENT;
        // The pull-to-refresh reload finds an order out and starts gathering.
        refresh(activity);
        waitUntil(AMapTrackClient::gatherNow);
        order.outState = Order.OUT_DELIVERED;
        order.deliveredTime = backend.state().now();
        // Once the last order out is delivered, the reload stops gathering again.
        refresh(activity);
        waitUntil(() -> !AMapTrackClient.gatherNow());
        // and again with the terminal the first start made
        backend.state().order(1).outState = Order.OUT_SENT;
        refresh(activity);
        waitUntil(AMapTrackClient::gatherNow);
    }

    @Test
    public void updateCheckOffersTheNewVersionForDownload() {
        // A version newer than the installed one makes the home offer an update dialog on open.
        backend.state().version.version = 2;
        // Allows package installs, so accepting the dialog starts the download service with the
        // backend's apk URL.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        home();
        clickPositive();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        assertEquals(backend.state().version.apkUrl, service.getStringExtra("url"));
    }

    // ------------------------------------------------------------------------------------------ L8-L11 map and routes

    @Test
    public void mapLooksUpTheChosenEndAndWaypointsAndOpensTheRoute() {
        // Orders 2 and 3 and the added 天河城 order are out, so three places can be chosen.
        backend.state().order(2).outState = Order.OUT_SENT;
        addOrder("天河城", "广东省广州市天河区天河路208号", Order.OUT_SENT, 0);
        HomeLogisticsActivity activity = home();
        orders(activity);
        View map = mapTab(activity);
        map.findViewById(R.id.textView2DriveRoute).performClick();
        // Without an end chosen the route button only shows a toast.
        assertEquals("请选择终点", ShadowToast.getTextOfLatestToast());
        // End 天河一号餐厅 with waypoints 天河城 and then 南山食堂, whose addresses the map then looks up as
        // coordinates.
        choose(activity, map, "天河一号餐厅", "天河城", "南山食堂");
        map.findViewById(R.id.textView2DriveRoute).performClick();
        Intent route = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogisticsDriveRouteActivity.class.getName(), route.getComponent().getClassName());
        assertAt(START, route.getParcelableExtra("start"));
        assertAt(END, route.getParcelableExtra("end"));
        List<NaviLatLng> ways = route.getParcelableArrayListExtra("way");
        // The waypoints reach the route intent in the order they were tapped, looked up from the
        // order addresses.
        assertEquals(2, ways.size());
        assertAt(TIANHE_CITY, ways.get(0));
        assertAt(NANSHAN, ways.get(1));
    }

    @Test
    public void selectWayBuildsTheWaypointsAndTheEndFromTheOrdersOut() {
        backend.state().order(2).outState = Order.OUT_SENT;
        addOrder("天河城", "广东省广州市天河区天河路208号", Order.OUT_SENT, 0);
        HomeLogisticsActivity activity = home();
        orders(activity);
        View map = mapTab(activity);
        map.findViewById(R.id.textView_way_end).performClick();
        ShadowActivity.IntentForResult select = shadowOf(activity).getNextStartedActivityForResult();
        SelectWayActivity screen = Robolectric.buildActivity(SelectWayActivity.class, select.intent).setup().get();
        RecyclerView places = screen.findViewById(R.id.recyclerView_wayListTip);
        RecyclerView chosen = screen.findViewById(R.id.recyclerView_showWay);
        click(screen, R.id.textView_determine);
        // Confirming without an end is refused and the screen stays open.
        assertEquals("终点不能为空", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.button_select_wayEnd);
        assertTrue(places.isShown());
        // The list offers one row per order out: three here.
        assertEquals(3, places.getAdapter().getItemCount());
        tapPlace(places, "天河一号餐厅");
        assertEquals("天河一号餐厅", text(screen.getWindow().getDecorView(), R.id.textView_way_end));
        // waypoint mode: the first press hides the list, the second shows it again
        click(screen, R.id.button_select_way);
        click(screen, R.id.button_select_way);
        tapPlace(places, "天河一号餐厅");
        assertEquals("请选择不同的途经点或者终点", ShadowToast.getTextOfLatestToast());
        // The end cannot also be a waypoint, so nothing was added.
        assertEquals(0, chosen.getAdapter().getItemCount());
        tapPlace(places, "天河城");
        tapPlace(places, "南山食堂");
        ShadowToast.reset();
        // A place already in the waypoints is refused the second time.
        tapPlace(places, "天河城");
        assertEquals("请选择不同的途经点或者终点", ShadowToast.getTextOfLatestToast());
        assertEquals(2, chosen.getAdapter().getItemCount());
        // Deleting the first waypoint (天河城) and adding it again puts it at the end: 南山食堂 then 天河城.
        inRow(chosen, 0, R.id.imageView_delete_way_item).performClick();
        tapPlace(places, "天河城");
        assertEquals("南山食堂", rowText(chosen, 0, R.id.textView_showWay_item));
        assertEquals("天河城", rowText(chosen, 1, R.id.textView_showWay_item));
        click(screen, R.id.button_select_wayEnd);
        ShadowToast.reset();
        // In end mode a place that is already a waypoint cannot become the end; the old end stays.
        tapPlace(places, "南山食堂");
        assertEquals("请选择不同的途经点或者终点", ShadowToast.getTextOfLatestToast());
        assertEquals("天河一号餐厅", text(screen.getWindow().getDecorView(), R.id.textView_way_end));
        click(screen, R.id.textView_determine);
        assertTrue(screen.isFinishing());
        shadowOf(activity).receiveResult(select.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        assertEquals("天河一号餐厅", text(map, R.id.textView_way_end));
        // The map sums up the waypoints as their count and the first one's name.
        assertEquals("途径2地：南山食堂...", text(map, R.id.textView_way));
    }

    @Test
    public void routesAreCalculatedThroughTheWaypointsAndOneIsChosen() {
        ActivityController<LogisticsDriveRouteActivity> direct = routes();
        // With no waypoints the route map holds two markers, the start and the end.
        assertEquals(2, ((MapView) direct.get().findViewById(R.id.navi_view)).getMap().getMapScreenMarkers().size());
        click(direct.get(), R.id.textView_map_selectRote);
        // In this environment the calculated driving length equals the straight-line distance from
        // START to END rounded to whole metres.
        int length = navi().getNaviPath().getAllLength();
        assertEquals(Math.round(AMapUtils.calculateLineDistance(new LatLng(START.getLatitude(), START.getLongitude()),
                new LatLng(END.getLatitude(), END.getLongitude()))), length);
        // Choosing a route shows its length in metres and time in seconds.
        assertEquals("导航距离:" + length + "m\n导航时间:" + navi().getNaviPath().getAllTime() + "s", ShadowToast.getTextOfLatestToast());
        // Destroyed before the next screen so the following route calculation is read alone.
        direct.destroy();

        LogisticsDriveRouteActivity through = routes(TIANHE_CITY, NANSHAN).get();
        // With waypoints two routes come back, kept under ids 1 and 2, which the asserts below
        // read by id.
        assertEquals(2, navi().getNaviPaths().size());
        assertNotEquals(navi().getNaviPaths().get(1).getAllLength(), navi().getNaviPaths().get(2).getAllLength());
        click(through, R.id.textView_map_selectRote);
        // The first press chooses route 1.
        assertSame(navi().getNaviPaths().get(1), navi().getNaviPath());
        List<NaviLatLng> path = navi().getNaviPath().getCoordList();
        // The chosen route's points run start, 天河城, 南山食堂, matching the order of the way extra.
        assertAt(TIANHE_CITY, path.get(1));
        assertAt(NANSHAN, path.get(2));
    }

    @Test
    public void routeChoiceCyclesAndFollowsATappedLine() {
        LogisticsDriveRouteActivity screen = routes(TIANHE_CITY, NANSHAN).get();
        AMap map = ((MapView) screen.findViewById(R.id.navi_view)).getMap();
        // Each press moves to the next route and wraps after the last: 1, 2, 1, then 2.
        int[] expected = {1, 2, 1};
        for (int id : expected) {
            click(screen, R.id.textView_map_selectRote);
            assertSame(navi().getNaviPaths().get(id), navi().getNaviPath());
        }
        click(screen, R.id.textView_map_selectRote);
        assertSame(navi().getNaviPaths().get(2), navi().getNaviPath());
        // a tap on the first route's line chooses it, and the button then goes on with the route after it
        assertTrue(map.clickPolyline(0));
        assertSame(navi().getNaviPaths().get(1), navi().getNaviPath());
        click(screen, R.id.textView_map_selectRote);
        assertSame(navi().getNaviPaths().get(2), navi().getNaviPath());
    }

    @Test
    public void navigationGuidesAlongTheChosenRouteUntilItsExitIsTapped() {
        LogisticsDriveRouteActivity screen = routes(TIANHE_CITY).get();
        click(screen, R.id.textView_map_selectRote);
        click(screen, R.id.textView_map_navi);
        Intent guidance = shadowOf(screen).getNextStartedActivity();
        // The guidance screen is asked for GPS navigation, not a simulated one.
        assertTrue(guidance.getBooleanExtra("gps", false));
        List<Integer> started = new ArrayList<>();
        navi().addAMapNaviListener((AMapNaviListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AMapNaviListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onStartNavi")) {
                        started.add((Integer) args[0]);
                    }
                    return method.getName().equals("equals") ? proxy == args[0] : null;
                }));
        RouteNaviActivity navigation = Robolectric.buildActivity(RouteNaviActivity.class, guidance).setup().get();
        idle();
        // Opening the guidance starts navigation exactly once, in GPS mode.
        assertEquals(Arrays.asList(AMapNavi.GPSNaviMode), started);
        assertEquals(View.GONE, navigation.findViewById(R.id.toolbar_layout).getVisibility());
        // Back is ignored while guiding; only the exit control, the first child of the navigation
        // view, finishes the screen.
        navigation.onBackPressed();
        assertFalse(navigation.isFinishing());
        ((ViewGroup) navigation.findViewById(R.id.navi_view)).getChildAt(0).performClick();
        assertTrue(navigation.isFinishing());
    }

    // ------------------------------------------------------------------------------------------ L12-L14 my tab

    @Test
    public void myTabChangesTheAvatarAndOpensItsLinks() {
        HomeLogisticsActivity activity = home();
        activity.findViewById(R.id.rb_3).performClick();
        waitUntil(() -> activity.findViewById(R.id.textView_my_tel) != null);
        assertEquals("13800000004", text(activity.getWindow().getDecorView(), R.id.textView_my_tel));
        // A new avatar is uploaded, then its URL is saved encrypted in the session under "head".
        pick(activity, activity.findViewById(R.id.imageView_my_head));
        waitUntil(() -> !UserManager.getInstance().decrypt(SpUtil.getString("head")).isEmpty());
        // The session's head matches the URL the backend stored for user 4.
        assertEquals(backend.state().user(4).head, UserManager.getInstance().decrypt(SpUtil.getString("head")));
        // Rows and screens pair by index: each row opens the screen at the same position.
        int[] rows = {R.id.relativeLayout_my_idcard, R.id.relativeLayout_my_orders, R.id.relativeLayout_my_update_password,
                R.id.relativeLayout_about_us, R.id.relativeLayout_my_setting};
        Class<?>[] screens = {LogisticsMyCertificateActivity.class, MouthOrdersActivity.class, UpdatePasswordActivity.class,
                AboutUsActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(activity, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void certificateShowsThePapersAndTakesChanges() throws Exception {
        LogisticsMyCertificateActivity screen = Robolectric.buildActivity(LogisticsMyCertificateActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // The seeded papers load asynchronously; the wait ends when the plate field shows 粤A12345.
        waitUntil(() -> "粤A12345".equals(text(root, R.id.editText_carbrand)));
        assertEquals("我的证件", text(root, R.id.main_title));
        // The seeded vehicle is type 2, shown as selected.
        assertTrue(screen.findViewById(R.id.textView_carType_2).isSelected());
        Drawable chosen = screen.findViewById(R.id.textView_carType_2).getBackground().getCurrent();
        type(screen, R.id.editText_carbrand, "粤B54321");
        click(screen, R.id.textView_carType_3);
        // Choosing type 3 deselects type 2, so its background drawable changes.
        assertNotSame(chosen, screen.findViewById(R.id.textView_carType_2).getBackground().getCurrent());
        String photo = pick(screen, screen.findViewById(R.id.button_check_certificate_1));
        click(screen, R.id.textView_determine);
        waitUntil(screen::isFinishing);

        // The courier's papers are the first entry in courierPapers, updated in place.
        State.CourierPapers papers = backend.state().courierPapers.get(0);
        assertEquals("粤B54321", papers.plate);
        assertEquals("小货车", papers.vehicle);
        // the first slot is image3; the others are kept
        assertEquals(Base64.getEncoder().encodeToString(Files.readAllBytes(new File(photo).toPath())),
                backend.state().pictures.get(Integer.valueOf(papers.img3.replaceAll(".*/pic/|\\.jpg", ""))));
        // Slots without a new picture keep their earlier pictures 61, 62 and 64.
        assertTrue(papers.img1.endsWith("pic/61.jpg") && papers.img2.endsWith("pic/62.jpg") && papers.img4.endsWith("pic/64.jpg"));
    }

    @Test
    public void monthOrdersListThisMonthsDeliveriesPageByPage() {
        MouthOrdersActivity none = Robolectric.buildActivity(MouthOrdersActivity.class).setup().get();
        // No delivery this month yet, so the empty layout shows.
        waitUntil(() -> none.findViewById(R.id.layout_empty).isShown());

        // The first second of the current month in local time, as epoch seconds, the unit
        // deliveredTime uses.
        long monthStart = LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        // Delivered an hour before the month began, so it is left out of the count.
        addOrder("天河城", "广东省广州市天河区天河路208号", Order.OUT_DELIVERED, monthStart - 3600);
        for (int i = 0; i < 12; i++) {
            // Twelve deliveries one minute apart from the month's start: all are counted, and the
            // last is the newest.
            addOrder("天河城", "广东省广州市天河区天河路208号", Order.OUT_DELIVERED, monthStart + i * 60);
        }
        Order newest = backend.state().orders.get(backend.state().orders.size() - 1);
        MouthOrdersActivity screen = Robolectric.buildActivity(MouthOrdersActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView_logistics_mouthOrders);
        waitUntil(() -> list.isShown() && list.getAdapter().getItemCount() > 0);
        // The title counts only this month's 12 deliveries.
        assertEquals("本月完成订单(12)", text(screen.getWindow().getDecorView(), R.id.main_title));
        // The first page holds 10 orders, the newest first.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(newest.name, rowText(list, 0, R.id.textView_mouth_order_name));
        // deliveredTime is in seconds, so it is multiplied by 1000 for the millisecond formatter.
        assertEquals(DateUtil.formatDateTime(newest.deliveredTime * 1000L),
                rowText(list, 0, R.id.textView_mouth_order_time));
        // Binding the last row of the page triggers loading the next page, which adds the
        // remaining 2.
        inRow(list, 9, R.id.textView_mouth_order_name);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }
}
