/*
 * Covers the start-up path under Robolectric with no server running: the splash GIF, routing by
 * the stored session, the first-run agreement dialog with its links and pages, the guide pager,
 * and the manifest entries for the push receivers and service. splash() and play() control time
 * explicitly, so each wait is counted in main-looper milliseconds rather than real time. Setting
 * the isFirst flag to true skips the agreement dialog, and agreeing is what stores that flag, so
 * the routing tests set it first. Started screens are read through started(), and each read
 * consumes one recorded start.
 */
package com.syratra.ypcl.splash;

import static com.syratra.ypcl.TestSupport.idle;
import static com.syratra.ypcl.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.syratra.ypcl.R;
import com.syratra.ypcl.TestSupport;
import com.syratra.ypcl.module.buyer.activity.HomeBuyerActivity;
import com.syratra.ypcl.module.login.LoginActivity;
import com.syratra.ypcl.module.logistics.activity.HomeLogisticsActivity;
import com.syratra.ypcl.module.popularize.HomePopularizeActivity;
import com.syratra.ypcl.module.register.RoleSelectActivity;
import com.syratra.ypcl.module.register.WebActivity;
import com.syratra.ypcl.module.supplyer.activity.HomeSupplyerActivity;
import com.syratra.ypcl.module.warehouse.HomeWarehouseActivity;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.receiver.MyJPushReceiver;
import com.syratra.ypcl.receiver.MyJPushWakedResultReceiver;
import com.syratra.ypcl.service.MyJPushService;
import com.yechaoa.yutils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Scanner;

/**
 * The start (C1-C4, C17): splash routing, the agreement dialog and pages, the guide, and the push
 * receivers and service. No request reaches the server here, so no backend is started.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * The application on which started screens and broadcasts are recorded.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens the splash and waits until Glide has put the GIF on it. Robolectric adds the window
     * without app visibility (its views report the window GONE, so the GIF, which animates only
     * while visible, would stay still): it is made visible as the window manager does on a device.
     */
    private static SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ReflectionHelpers.callInstanceMethod(splash.getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        ImageView gif = splash.findViewById(R.id.imageView_splash);
        // Glide loads the GIF off the main thread, so the drawable appears only later.
        waitUntil(() -> gif.getDrawable() instanceof GifDrawable);
        return splash;
    }

    private static void play(long millis) {
        // Advances the main looper's clock by millis and runs every delayed post that falls due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The class name of the next screen started, or null. */
    private String started() {
        // Consumes the recorded start, so two calls never return the same screen.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private Dialog agreementDialog() {
        // isFirst is left unset, so once the GIF has played the splash shows the agreement dialog
        // instead of routing.
        splash();
        // 1500 ms covers one play of the GIF plus the 500 ms delay.
        play(1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void gifPlaysOnceThenTheSplashMovesOn() {
        // Marks the agreement as given, so the splash routes instead of showing the dialog.
        SpUtil.setBoolean("isFirst", true);
        SplashActivity splash = splash();
        GifDrawable gif = (GifDrawable) ((ImageView) splash.findViewById(R.id.imageView_splash)).getDrawable();
        assertTrue(gif.isRunning());
        // the splash moves on 500 ms after one play of the GIF's frames (2 x 500 ms)
        play(1400);
        assertNull(started());
        // At 1600 ms the 1500 ms mark has passed, so the login screen has been started.
        play(200);
        assertTrue(splash.isFinishing());
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void splashRoutesByTheStoredSession() {
        SpUtil.setBoolean("isFirst", true);
        // never logged in
        splash();
        play(1500);
        assertEquals(LoginActivity.class.getName(), started());
        // registered, no role stored yet
        SpUtil.setString("uid", UserManager.getInstance().encrypt("9"));
        splash();
        play(1500);
        assertEquals(RoleSelectActivity.class.getName(), started());
        // a stored role: 0 (none chosen yet), 1-5
        Class<?>[] homes = {RoleSelectActivity.class, HomeBuyerActivity.class, HomeSupplyerActivity.class,
                HomePopularizeActivity.class, HomeLogisticsActivity.class, HomeWarehouseActivity.class};
        for (int role = 0; role < homes.length; role++) {
            // Stores uid role+1 with the given role, so homes[role] must be the screen that opens.
            TestSupport.storeSession("" + (role + 1), "1380000000" + (role + 1), "123456", role, "");
            splash();
            play(1500);
            assertEquals("role " + role, homes[role].getName(), started());
        }
    }

    @Test
    public void firstRunAgreeingStoresTheFlagAndOpensTheGuide() {
        Dialog dialog = agreementDialog();
        assertNull(started());
        // Agreeing stores the flag, opens the guide and dismisses the dialog.
        dialog.findViewById(R.id.textView_agreement).performClick();
        assertTrue(SpUtil.getBoolean("isFirst"));
        assertEquals(GuideActivity.class.getName(), started());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void disagreeingClosesTheDialogOnly() {
        Dialog dialog = agreementDialog();
        // Disagreeing only dismisses the dialog: nothing is stored and nothing is started.
        dialog.findViewById(R.id.textView_dissagreement).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(SpUtil.getBoolean("isFirst"));
        assertNull(started());
    }

    @Test
    public void theDialogsThreeLinksOpenTheirPages() {
        TextView tips = agreementDialog().findViewById(R.id.textView_splash_tips);
        Spanned text = (Spanned) tips.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The spans are sorted by start position so that they line up with pages in the order they
        // appear in the text.
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        String[] pages = {"user_service_agreement.html", "user_authorization_agreement.html", "privacy_policy.html"};
        assertEquals(pages.length, links.length);
        for (int i = 0; i < links.length; i++) {
            // The text of every link begins with 《.
            assertTrue(text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString().startsWith("《"));
            links[i].onClick(tips);
            Intent page = shadowOf(app).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
            // Each link opens WebActivity with its page in the path extra.
            assertEquals(pages[i], page.getStringExtra("path"));
        }
    }

    @Test
    public void agreementPagesShowTheBundledPages() throws Exception {
        String[] pages = {"user_service_agreement.html", "user_authorization_agreement.html", "privacy_policy.html"};
        String[] titles = {"用户服务协议", "用户授权协议", "用户隐私政策"};
        for (int i = 0; i < pages.length; i++) {
            Activity web = Robolectric.buildActivity(WebActivity.class,
                    new Intent(app, WebActivity.class).putExtra("path", pages[i])).setup().get();
            assertEquals(titles[i], ((TextView) web.findViewById(R.id.main_title)).getText().toString());
            assertEquals("file:///android_asset/" + pages[i],
                    shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
            try (InputStream in = app.getAssets().open(pages[i])) {
                // The \A delimiter makes the scanner return the whole file as one token.
                assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("<title>"));
            }
        }
    }

    @Test
    public void guideSkipOrStartNowOpensLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPage_guide);
        LinearLayout dots = guide.findViewById(R.id.dot_layout);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        TextView startNow = guide.findViewById(R.id.textview_start_now);
        // The start-now button stays hidden until the last page.
        assertFalse(startNow.isShown());
        guide.findViewById(R.id.textView_skip).performClick();
        assertEquals(LoginActivity.class.getName(), started());
        assertTrue(guide.isFinishing());

        guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        pager = guide.findViewById(R.id.viewPage_guide);
        dots = guide.findViewById(R.id.dot_layout);
        // Moving to the last page shows the start-now button and enables only the matching dot.
        pager.setCurrentItem(2);
        idle();
        assertTrue(dots.getChildAt(2).isEnabled());
        assertFalse(dots.getChildAt(0).isEnabled());
        guide.findViewById(R.id.textview_start_now).performClick();
        assertEquals(LoginActivity.class.getName(), started());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void pushReceiversAndServiceAreDeclaredAndCreated() {
        // Each push action is paired by index with the receiver expected to handle it.
        String[] actions = {"cn.jpush.android.intent.RECEIVE_MESSAGE", "cn.jpush.android.intent.WakedReceiver"};
        Class<?>[] receivers = {MyJPushReceiver.class, MyJPushWakedResultReceiver.class};
        for (int i = 0; i < actions.length; i++) {
            Intent push = new Intent(actions[i]).addCategory(app.getPackageName()).setPackage(app.getPackageName());
            assertEquals(receivers[i].getName(),
                    app.getPackageManager().queryBroadcastReceivers(push, 0).get(0).activityInfo.name);
            app.sendBroadcast(push);
            idle();
            boolean created = false;
            for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
                // The broadcast counts as delivered if an instance of the expected receiver is
                // among the receivers Robolectric has recorded.
                created |= receivers[i].isInstance(w.getBroadcastReceiver());
            }
            assertTrue(receivers[i].getSimpleName(), created);
        }
        Intent bind = new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName());
        // Binding by the service action must resolve to MyJPushService.
        String service = app.getPackageManager().resolveService(bind, 0).serviceInfo.name;
        assertEquals(MyJPushService.class.getName(), service);
        // The service can be created, and its onBind returns null.
        assertNull(Robolectric.buildService(MyJPushService.class, bind).create().get().onBind(bind));
    }
}
