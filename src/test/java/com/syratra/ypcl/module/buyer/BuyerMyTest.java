/*
 * Robolectric tests that drive the buyer's My tab, coupon, document and sign-up upload screens by
 * clicking views, then check both the views and the records in the backend's shared State.
 * loginAsBuyer must run before every test. It pins the default time zone so asserted date text
 * does not depend on the machine, starts the backend, stores a session for user 1 with role 1 and
 * the HEAD avatar, and grants picture permissions so pickPicture never meets a permission prompt.
 * myTab, tab and rows wrap the click-then-wait patterns the asynchronous screens need. papers and
 * holdCoupons read or seed the backend state directly, and stopBackend restores the zone and stops
 * the backend.
 */
package com.syratra.ypcl.module.buyer;

import static com.syratra.ypcl.TestSupport.idle;
import static com.syratra.ypcl.TestSupport.inRow;
import static com.syratra.ypcl.TestSupport.opened;
import static com.syratra.ypcl.TestSupport.pickPicture;
import static com.syratra.ypcl.TestSupport.text;
import static com.syratra.ypcl.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syratra.ypcl.R;
import com.syratra.ypcl.TestSupport;
import com.syratra.ypcl.config.AppConstants;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.buyer.activity.AllOrderActivity;
import com.syratra.ypcl.module.buyer.activity.BrowseImageViewActivity;
import com.syratra.ypcl.module.buyer.activity.BuyerPaiedOrderActivity;
import com.syratra.ypcl.module.buyer.activity.BuyerReceivedOrderActivity;
import com.syratra.ypcl.module.buyer.activity.BuyerUploadCertificateActivity;
import com.syratra.ypcl.module.buyer.activity.HomeBuyerActivity;
import com.syratra.ypcl.module.buyer.activity.MyCertificateActivity;
import com.syratra.ypcl.module.buyer.activity.MyCouponActivity;
import com.syratra.ypcl.module.common.AboutUsActivity;
import com.syratra.ypcl.module.common.SettingActivity;
import com.syratra.ypcl.module.register.UpdatePasswordActivity;
import com.syratra.ypcl.module.supplyer.activity.SupplyAddressActivity;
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
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.State;

/**
 * The buyer's My tab (B14), coupons (B15), documents (B17, B19) and the sign-up documents upload (B18),
 * opened as the start opens them after a buyer login.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyerMyTest {
    /** A 1x1 PNG, stored as the session's avatar the way an earlier upload stores it. */
    private static final String HEAD = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGPwWR8AAAKWAUz5yDqGAAAAAElFTkSuQmCC";
    /**
     * Captured when the instance is built, before loginAsBuyer changes the JVM-wide default, so
     * stopBackend can restore it; otherwise later tests in the same JVM would keep formatting
     * dates in the pinned zone.
     */
    private final java.util.TimeZone zone = java.util.TimeZone.getDefault();
    private Backend backend;

    @Before
    public void loginAsBuyer() {
        // The coupon date strings asserted below are formatted in the default zone, so pinning it
        // keeps them the same on every machine.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        backend = TestSupport.startBackend();
        // Arguments are user id, phone, password, role and avatar; role 1 is the buyer value, as
        // the sign-up test shows by starting at 0 and ending at "1".
        TestSupport.storeSession("1", "13800000001", "123456", 1, HEAD);
        // Picture picking for the avatar and the documents needs these permissions; granting them
        // up front lets pickPicture go straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConstants.PICTURE_PERMISSIONS);
    }

    @After
    public void stopBackend() {
        java.util.TimeZone.setDefault(zone);
        backend.stop();
    }

    /**
     * Runs HomeBuyerActivity through its full lifecycle, selects the fourth bottom tab and drains
     * the main looper, so the My fragment is attached before callers look up its views.
     */
    private static HomeBuyerActivity myTab() {
        HomeBuyerActivity home = Robolectric.buildActivity(HomeBuyerActivity.class).setup().get();
        ((RadioButton) home.findViewById(R.id.rb_4)).performClick();
        idle();
        return home;
    }

    /**
     * Linear scan of the backend's buyerPapers list; returns the first record with that uid, or
     * null when the user has none.
     */
    private State.BuyerPapers papers(int uid) {
        for (State.BuyerPapers p : backend.state().buyerPapers) {
            if (p.uid == uid) {
                return p;
            }
        }
        return null;
    }

    @Test
    public void myTabShowsPhoneAndAvatarAndUploadsANewAvatar() {
        // The avatar first shows the placeholder mipmap, then the image stored in the session;
        // waiting until the drawable is no longer that resource proves the stored avatar was
        // decoded before the upload starts.
        HomeBuyerActivity home = myTab();
        assertEquals("13800000001", text(home, R.id.textView_my_tel));
        ImageView head = home.findViewById(R.id.imageView_my_head);
        waitUntil(() -> head.getDrawable() != null && shadowOf(head.getDrawable()).getCreatedFromResId() != R.mipmap.my_head_portrait_pic);
        // Kept by reference so the last wait can tell when the uploaded picture replaces it.
        android.graphics.drawable.Drawable stored = head.getDrawable();
        head.performClick();
        pickPicture(home);
        // The session keeps "head" encrypted, so it is decrypted before comparing; the upload is
        // asynchronous, hence the wait until it differs from HEAD.
        waitUntil(() -> !HEAD.equals(UserManager.getInstance().decrypt(SpUtil.getString("head"))));
        // The new session value must equal what the backend recorded for user 1, so the screen
        // stores the server's answer rather than a local value.
        assertEquals(backend.state().user(1).head, UserManager.getInstance().decrypt(SpUtil.getString("head")));
        waitUntil(() -> head.getDrawable() != stored);
    }

    @Test
    public void myTabEntriesOpenTheirScreens() {
        HomeBuyerActivity home = myTab();
        // rows and screens are parallel arrays: clicking rows[i] must start screens[i], so an
        // entry added to one needs its partner at the same index.
        int[] rows = {R.id.textView_all_orders, R.id.textView_paied, R.id.textView_received, R.id.relativeLayout_my_idcard,
                R.id.relativeLayout_my_update_password, R.id.relativeLayout_my_receive_addresss, R.id.relativeLayout_about_us,
                R.id.relativeLayout_my_coupon, R.id.relativeLayout_my_setting};
        Class<?>[] screens = {AllOrderActivity.class, BuyerPaiedOrderActivity.class, BuyerReceivedOrderActivity.class,
                MyCertificateActivity.class, UpdatePasswordActivity.class, SupplyAddressActivity.class, AboutUsActivity.class,
                MyCouponActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            idle();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Gives user 1 used coupons and expired ones beside the seed's usable one. */
    private void holdCoupons(int used, int expired) {
        State state = backend.state();
        // Coupon 90 is a new template whose validity window is these two epoch-second values; the
        // expired tab asserts how they are rendered in the pinned zone.
        State.Coupon old = new State.Coupon();
        old.id = 90;
        old.full = 30;
        old.reduce = 3;
        old.start_at = 1672531200;
        old.end_at = 1675209600;
        old.body = "满30减3";
        state.coupons.add(old);
        // The first `used` entries point at seed coupon 2 with status 1, the rest at coupon 90
        // with status 0; holdCoupons(12, 11) makes ids 100 to 122.
        for (int i = 0; i < used + expired; i++) {
            State.UserCoupon uc = new State.UserCoupon();
            uc.id = 100 + i;
            uc.uid = 1;
            uc.coupon = i < used ? 2 : 90;
            uc.status = i < used ? 1 : 0;
            state.userCoupons.add(uc);
        }
    }

    /**
     * Idles first so the previous click settles, then clicks the tab header and waits for a
     * fragment at `index` with a created view; `index` is the position in getFragments(), so it
     * relies on the pages being added in tab order.
     */
    private static View tab(MyCouponActivity coupons, int tab, int index) {
        idle();
        coupons.findViewById(tab).performClick();
        waitUntil(() -> coupons.getSupportFragmentManager().getFragments().size() > index
                && coupons.getSupportFragmentManager().getFragments().get(index).getView() != null);
        return coupons.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /**
     * Waits for an exact item count, so with paging the caller can first wait for a full first
     * page and then for the total.
     */
    private static RecyclerView rows(View page, int count) {
        RecyclerView list = page.findViewById(R.id.recyclerView_coupon);
        waitUntil(() -> list.isShown() && list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void couponsShowUsableUsedAndExpiredInTheirTabs() {
        // 12 used and 11 expired coupons are more than one ten-row page each, so both tabs must
        // load a second page to reach their totals.
        holdCoupons(12, 11);
        HomeBuyerActivity home = myTab();
        home.findViewById(R.id.relativeLayout_my_coupon).performClick();
        MyCouponActivity coupons = opened(home, MyCouponActivity.class);
        // The first fragment is the usable page, shown by default; it holds the seed's single
        // usable coupon.
        View usable = coupons.getSupportFragmentManager().getFragments().get(0).getView();
        // The amount text is the coupon's reduce shown as a double, so a reduce of 10 reads
        // "10.0".
        waitUntil(() -> "10.0".equals(text(usable, R.id.textView_coupon_amount)));
        assertTrue(usable.findViewById(R.id.linearLayout_coupon_useable).isShown());
        assertEquals("2024-01-01\n2030-01-01", text(usable, R.id.textView_use_date));
        // The rules link toggles the rules panel: the first click shows it, the second hides it;
        // idle between the clicks lets the first one settle.
        usable.findViewById(R.id.textView_rolues).performClick();
        assertTrue(usable.findViewById(R.id.relativeLayout_use_rolues).isShown());
        assertEquals("满100减10", text(usable, R.id.textView_use_rolues));
        idle();
        usable.findViewById(R.id.textView_rolues).performClick();
        assertFalse(usable.findViewById(R.id.relativeLayout_use_rolues).isShown());

        // The used page first shows 10 rows; its first row is seed coupon 2, which reads 5.0 off
        // 50.
        RecyclerView used = rows(tab(coupons, R.id.textView_coupon_tab_2, 1), 10);
        assertEquals("5.0", ((TextView) inRow(used, 0, R.id.textView_coupon_amount)).getText().toString());
        assertEquals("满50减5", ((TextView) inRow(used, 0, R.id.textView_rolues)).getText().toString());
        // Row 9 is the last row of the first ten-row page; the wait after it expects the remaining
        // 2 used coupons to be appended.
        inRow(used, 9, R.id.textView_coupon_amount);
        waitUntil(() -> used.getAdapter().getItemCount() == 12);

        RecyclerView expired = rows(tab(coupons, R.id.textView_coupon_tab_3, 2), 10);
        // Row 9 of the expired page is one of coupon 90's entries; its date text is start and end
        // joined by a newline.
        assertEquals("2023-01-01\n2023-02-01", ((TextView) inRow(expired, 9, R.id.textView_use_date)).getText().toString());
        waitUntil(() -> expired.getAdapter().getItemCount() == 11);

        // "Use now" on the usable page must finish the coupon screen and switch the still-open
        // home screen to its first tab.
        tab(coupons, R.id.textView_coupon_tab_1, 0).findViewById(R.id.textView_use_now).performClick();
        idle();
        assertTrue(coupons.isFinishing());
        assertTrue(((RadioButton) home.findViewById(R.id.rb_1)).isChecked());
    }

    @Test
    public void couponTabsShowTheEmptyViewWithoutCoupons() {
        // With no user coupons both pages must show the empty layout, and the usable page must
        // hide its coupon card.
        backend.state().userCoupons.clear();
        // Built directly rather than through myTab, since this test only looks at the coupon
        // screen.
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        View usable = coupons.getSupportFragmentManager().getFragments().get(0).getView();
        waitUntil(() -> usable.findViewById(R.id.layout_empty).isShown());
        assertFalse(usable.findViewById(R.id.linearLayout_coupon_useable).isShown());
        View used = tab(coupons, R.id.textView_coupon_tab_2, 1);
        waitUntil(() -> used.findViewById(R.id.layout_empty).isShown());
    }

    @Test
    public void documentsAreShownAndAReplacedSlotIsUploaded() {
        // Buyer 1's papers are of the restaurant kind: slot 1 is an ID card, slot 3 a licence, and
        // the extra slots are shown.
        HomeBuyerActivity home = myTab();
        home.findViewById(R.id.relativeLayout_my_idcard).performClick();
        MyCertificateActivity screen = opened(home, MyCertificateActivity.class);
        waitUntil(() -> "天河一号餐厅".equals(text(screen, R.id.textView_my_companyName_show)));
        assertEquals("餐厅", text(screen, R.id.textView_my_companyCategory_show));
        assertEquals("身份证正面", text(screen, R.id.textView_my_certificate_1));
        assertEquals("营业执照", text(screen, R.id.textView_my_certificate_3));
        assertTrue(screen.findViewById(R.id.relativeLayout_my_certificate_another).isShown());
        State.BuyerPapers before = papers(1);
        // The four image URLs are captured before the upload so the end can prove only slot 2
        // changed.
        String img1 = before.img1, img3 = before.img3, img4 = before.img4, img2 = before.img2;

        screen.findViewById(R.id.relativeLayout_my_certificate_1_left).performClick();
        Intent browse = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrowseImageViewActivity.class.getName(), browse.getComponent().getClassName());
        // Tapping the left image of slot 1 must pass that slot's stored URL as the "imageUrl"
        // extra; building the browse screen from the same intent checks that it starts with it.
        assertEquals(img1, browse.getStringExtra("imageUrl"));
        assertNotNull(Robolectric.buildActivity(BrowseImageViewActivity.class, browse).setup().get()
                .findViewById(R.id.imageView_browseImageView));

        // Idles so the browse start has settled before the replace click.
        idle();
        screen.findViewById(R.id.textView_certificate_2_repalce).performClick();
        pickPicture(screen);
        idle();
        screen.findViewById(R.id.textView_determine).performClick();
        // Confirming uploads only the replaced slot and closes the screen after the backend
        // answers, hence the wait.
        waitUntil(screen::isFinishing);
        State.BuyerPapers after = papers(1);
        assertNotEquals(img2, after.img2);
        // The stored URL of the new picture starts with the backend's base followed by "pic/".
        assertTrue(after.img2.startsWith(backend.state().base + "pic/"));
        assertEquals(img1, after.img1);
        assertEquals(img3, after.img3);
        assertEquals(img4, after.img4);
    }

    @Test
    public void aLicenceIsOnlyReplacedWithItsPairAndNothingPickedSendsNothing() {
        // Replacing only slot 3 of the licence pair must be refused with a toast, with the screen
        // left open; once slot 4 is also picked, confirming uploads and slot 3's URL changes.
        MyCertificateActivity screen = Robolectric.buildActivity(MyCertificateActivity.class).setup().get();
        waitUntil(() -> "天河一号餐厅".equals(text(screen, R.id.textView_my_companyName_show)));
        String img3 = papers(1).img3;
        screen.findViewById(R.id.textView_certificate_3_repalce).performClick();
        pickPicture(screen);
        idle();
        screen.findViewById(R.id.textView_determine).performClick();
        assertEquals("请保证执照和卫生许可证都添加", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        idle();
        screen.findViewById(R.id.textView_certificate_4_repalce).performClick();
        pickPicture(screen);
        idle();
        screen.findViewById(R.id.textView_determine).performClick();
        waitUntil(screen::isFinishing);
        assertNotEquals(img3, papers(1).img3);

        // a buyer with the licence pair: no slots 3 and 4; confirming with nothing picked just closes
        TestSupport.storeSession("7", "13800000007", "123456", 1, "");
        // Read before the screen opens so the end can check that nothing was uploaded.
        String img1 = papers(7).img1;
        MyCertificateActivity other = Robolectric.buildActivity(MyCertificateActivity.class).setup().get();
        waitUntil(() -> "办园许可证".equals(text(other, R.id.textView_my_certificate_1)));
        assertEquals("幼儿园", text(other, R.id.textView_my_companyCategory_show));
        assertFalse(other.findViewById(R.id.relativeLayout_my_certificate_another).isShown());
        other.findViewById(R.id.textView_determine).performClick();
        // Asserted without waiting: with nothing picked, confirming closes the screen straight
        // away, and img1 stays as it was.
        assertTrue(other.isFinishing());
        assertEquals(img1, papers(7).img1);
    }

    @Test
    public void signUpUploadMakesTheUserABuyerAndOpensTheBuyerHome() {
        // User 6 starts with role 0, so this screen turns a signed-up user into a buyer.
        TestSupport.storeSession("6", "13800000006", "123456", 0, "");
        BuyerUploadCertificateActivity screen = Robolectric.buildActivity(BuyerUploadCertificateActivity.class).setup().get();
        assertEquals("办园许可证", text(screen, R.id.button_check_certificate_1));
        // Validation runs in order: an empty company name is refused first, then a missing
        // certificate once the name is set; each click shows one toast.
        screen.findViewById(R.id.textView_determine).performClick();
        assertEquals("公司名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.editText_input_companyName)).setText("越秀小厨");
        idle();
        screen.findViewById(R.id.textView_determine).performClick();
        assertEquals("请选择证件", ShadowToast.getTextOfLatestToast());

        // Choosing the restaurant category relabels slot 1; the entrance click then switches to
        // the ID-card prompt and labels.
        screen.findViewById(R.id.text_restaurant).performClick();
        assertEquals("营业执照", text(screen, R.id.button_check_certificate_1));
        screen.findViewById(R.id.textView_certificate_entrace).performClick();
        assertEquals("请上传法人身份证", text(screen, R.id.textView_select_show_certificate));
        assertEquals("身份证正面", text(screen, R.id.button_check_certificate_1));
        screen.findViewById(R.id.button_check_certificate_1).performClick();
        pickPicture(screen);
        screen.findViewById(R.id.button_check_certificate_2).performClick();
        pickPicture(screen);
        // After the second pick, the right-hand image of slot 2 is shown.
        assertTrue(screen.findViewById(R.id.imageView_certificate_2_right).isShown());
        idle();
        screen.findViewById(R.id.textView_determine).performClick();
        waitUntil(screen::isFinishing);

        // On success the screen starts the buyer home, the encrypted session role becomes "1", and
        // the backend records role 1 for user 6.
        assertEquals(HomeBuyerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", UserManager.getInstance().decrypt(SpUtil.getString("role")));
        assertEquals(1, backend.state().user(6).role);
        State.BuyerPapers papers = papers(6);
        assertEquals("越秀小厨", papers.name);
        // Type 2 is what the restaurant path records here; img1 is stored under the backend's
        // "pic/" path.
        assertEquals(2, papers.type);
        assertFalse(papers.papers);
        assertTrue(papers.img1.startsWith(backend.state().base + "pic/"));
    }
}
