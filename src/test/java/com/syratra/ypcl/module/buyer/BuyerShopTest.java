/*
 * Drives the buyer side of the app under Robolectric against a backend started for each test. The
 * tests read and change that backend's `State` directly, both to seed data and to check what the
 * screens sent back. Each test opens an activity, waits for views filled from the backend and
 * clicks through them. It then checks the shown texts, the cart rows and coupons held in `State`,
 * and the intents or services the activity started. The helpers below share `backend` and `state`,
 * which `loginAsBuyer` sets up before every test and `stopBackend` tears down after it.
 */
package com.syratra.ypcl.module.buyer;

import static com.syratra.ypcl.TestSupport.idle;
import static com.syratra.ypcl.TestSupport.inRow;
import static com.syratra.ypcl.TestSupport.loaded;
import static com.syratra.ypcl.TestSupport.open;
import static com.syratra.ypcl.TestSupport.rowText;
import static com.syratra.ypcl.TestSupport.rowWith;
import static com.syratra.ypcl.TestSupport.search;
import static com.syratra.ypcl.TestSupport.text;
import static com.syratra.ypcl.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syratra.ypcl.R;
import com.syratra.ypcl.TestSupport;
import com.syratra.ypcl.config.AppConstants;
import com.syratra.ypcl.db.HistorySearchStore;
import com.syratra.ypcl.module.buyer.activity.AnxinActivity;
import com.syratra.ypcl.module.buyer.activity.BuyerShoppingActivity;
import com.syratra.ypcl.module.buyer.activity.CommodityDetailActivity;
import com.syratra.ypcl.module.buyer.activity.HomeBuyerActivity;
import com.syratra.ypcl.module.buyer.activity.OrganicCertificateActivity;
import com.syratra.ypcl.module.buyer.activity.SearchActivity;
import com.syratra.ypcl.module.buyer.activity.SearchResultActivity;
import com.syratra.ypcl.module.buyer.activity.SelectAddressActivity;
import com.syratra.ypcl.module.buyer.activity.SubmitOrdersActivity;
import com.syratra.ypcl.module.buyer.bean.AnxinBean;
import com.syratra.ypcl.module.buyer.bean.CartListResultBean;
import com.syratra.ypcl.module.buyer.fragment.HomeLikeFragment;
import com.syratra.ypcl.module.buyer.fragment.HomePopularityFragment;
import com.syratra.ypcl.service.DownloadService;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;
import backend.State;

/**
 * The buyer's shop (B1-B13): home, categories, search, detail and cart, opened as the start opens
 * them after a buyer login (user 1, whose cart holds one 娃娃菜 of spec 3).
 */
@RunWith(RobolectricTestRunner.class)
public class BuyerShopTest {
    /**
     * Started fresh in `loginAsBuyer` and stopped in `stopBackend`, so no test sees another's
     * server.
     */
    private Backend backend;
    /**
     * The live data behind `backend`. Changes made here are what later requests read, and the
     * asserts on carts and coupons read the results of requests back from here.
     */
    private State state;

    /**
     * Runs before every test: it starts the backend, stores a buyer session for user 1 and empties
     * the search history. Every screen opened afterwards therefore acts as that logged-in buyer.
     */
    @Before
    public void loginAsBuyer() {
        backend = TestSupport.startBackend();
        state = backend.state();
        TestSupport.storeSession("1", "13800000001", "123456", 1, "");
        // The search history is cleared so the history assertions in the search tests start from
        // nothing, whatever an earlier test saved.
        HistorySearchStore.clearSearches();
    }

    /**
     * Runs after every test, even a failing one, so the next test starts its own backend.
     */
    @After
    public void stopBackend() {
        backend.stop();
        // `locationOutsideTheServedCountiesOffersAnotherAddress` sets this property; clearing it
        // keeps later location tests on the location they get when it is unset.
        System.clearProperty("amap.location");
    }

    /**
     * `setup()` takes the activity through create, start and resume, so its first requests have
     * been issued when this returns.
     */
    private static HomeBuyerActivity home() {
        return Robolectric.buildActivity(HomeBuyerActivity.class).setup().get();
    }

    /**
     * Opens the detail screen of one commodity; `gid` is the commodity id the screen loads, e.g. 1
     * for 大白菜 and 3 for 黄心土豆 in the tests below.
     */
    private static CommodityDetailActivity detail(int gid) {
        return open(CommodityDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CommodityDetailActivity.class).putExtra("gid", gid));
    }

    private static void clickRow(RecyclerView list, int position) {
        // Only makes sure the holder at `position` exists; the returned view is ignored and the
        // row's whole item view is clicked instead, because a spec row has no single inner button.
        inRow(list, position, View.NO_ID);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The view of the home tab's list fragment of the class, once added (the three lists share their ids). */
    private static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        // A one-element array, because the lambda below cannot assign a local variable but must
        // hand the found view back out.
        View[] view = new View[1];
        // Fragments are added asynchronously, so the search is repeated until a matching fragment
        // has created its view.
        waitUntil(() -> {
            // Each home tab fragment holds the list fragments in its child manager, so both levels
            // are walked; the last match with a view wins.
            for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    view[0] = type.isInstance(f) ? f.getView() : view[0];
                }
            }
            // A match whose view is still null counts as not found yet.
            return view[0] != null;
        });
        return view[0];
    }

    /** Lays the home page out and scrolls it to its top and then to its end, as a finger would. */
    private static void scrollToEnd(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Gives the window a fixed 480×800 size and lays it out, so the scroll view has a real
        // height and a bottom to scroll to.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        NestedScrollView scroll = activity.findViewById(R.id.nestedScrollView);
        // Going back to the top first makes the next call always a move from 0 to the end, even
        // when a previous call already left the view at its end.
        scroll.scrollTo(0, 0);
        // A value far beyond any content height; `NestedScrollView.scrollTo` clamps it to the last
        // reachable position.
        scroll.scrollTo(0, Integer.MAX_VALUE / 2);
        // Lets the scroll listener's page request and its response finish before the caller checks
        // the list.
        idle();
    }

    /** Puts count more goods on sale (西瓜 variety 麒麟瓜, one spec each). */
    private void addGoods(int count, String name) {
        // Each call numbers from 0, so ids run 500 to 499+count and spec ids 600 to 599+count; a
        // second call in one test would repeat those ids.
        for (int i = 0; i < count; i++) {
            State.Commodity c = new State.Commodity();
            c.id = 500 + i;
            c.name = name + i;
            c.subtitle = "新到";
            // Category 2111 puts the goods under the same leaf category as 麒麟瓜, so they join the
            // home lists and name searches.
            c.cid = 2111;
            c.img = state.base + "pic/4.jpg";
            c.type = "普通";
            c.storage = "常温";
            c.stock = 50;
            State.Spec spec = new State.Spec();
            spec.spe = 600 + i;
            // Prices rise by one per good: the first costs 10, the eighth 17.
            spec.price = 10 + i;
            spec.net_weight = 3;
            spec.net_measure = "kg";
            spec.measure = "个";
            // One spec per good, so adding it to the cart needs no spec choice.
            c.specs.add(spec);
            state.commodities.add(c);
        }
    }

    /**
     * Adds a cart row for user 1 straight into `State`; `status` 1 marks the row selected and 0
     * unselected, which decides whether it counts in the cart total.
     */
    private void addCartRow(int id, int gid, int spe, int num, int status) {
        State.CartItem row = new State.CartItem();
        row.id = id;
        row.uid = 1;
        row.gid = gid;
        row.spe = spe;
        row.num = num;
        row.status = status;
        state.carts.add(row);
    }

    /**
     * Returns the first row of user 1 for commodity `gid`, in insertion order, or null when none
     * is left. With two rows of one commodity, only the earlier one is seen.
     */
    private State.CartItem cartRow(int gid) {
        for (State.CartItem row : state.carts) {
            if (row.uid == 1 && row.gid == gid) {
                return row;
            }
        }
        return null;
    }

    /**
     * True once user 1 holds coupon `coupon` in `State`, however the row got there.
     */
    private boolean holdsCoupon(int coupon) {
        return state.userCoupons.stream().anyMatch(uc -> uc.uid == 1 && uc.coupon == coupon);
    }

    /**
     * `getLatestDialog` is the dialog most recently created; waiting until it shows skips any
     * dialog that was built but not shown yet.
     */
    private static Dialog shownDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    // ---------------------------------------------------------------------------------------
    // B1-B6: the tab shell and the home tab

    @Test
    public void tabsCartBadgeAndBackTwice() {
        // User 1's seeded cart holds one row, so the badge reads "1" once the cart count arrives.
        HomeBuyerActivity activity = home();
        waitUntil(() -> "1".equals(text(activity, R.id.textView_home_buyer_cart_count)));
        assertTrue(activity.findViewById(R.id.textView_home_buyer_cart_count).isShown());
        // `rb_2` is the category tab; waiting for its first list makes sure the tab really loaded
        // before switching on.
        activity.findViewById(R.id.rb_2).performClick();
        loaded(activity, R.id.recyclerView_classify_1);
        activity.findViewById(R.id.rb_3).performClick();
        RecyclerView cart = loaded(activity, R.id.recyclerView_shopping_chart);
        assertEquals("娃娃菜", rowText(cart, 0, R.id.item_textView_chart_name));
        // After switching to the cart tab the category list is hidden, so only one tab shows at a
        // time.
        assertFalse(activity.findViewById(R.id.recyclerView_classify_1).isShown());
        // A null event is passed because only the key code is used. The first back press only
        // shows the toast and keeps the activity open; a second press soon after finishes it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeHeaderShowsBannersCategoriesAndPopularSearch() {
        HomeBuyerActivity activity = home();
        // Waiting for the category tiles first means the home header has loaded before the banner
        // and hint are checked.
        RecyclerView tiles = loaded(activity, R.id.recyclerView_buyer_home_center);
        Banner banner = activity.findViewById(R.id.banner_buyer_home);
        waitUntil(() -> banner.getAdapter() != null);
        // `getRealCount` is the number of banner pictures without the extra pages a looping banner
        // adds; the backend serves 2.
        assertEquals(2, banner.getAdapter().getRealCount());
        // The search box hint becomes 白菜, the same first popular term the search screen uses for
        // an empty query.
        waitUntil(() -> "白菜".contentEquals(((TextView) activity.findViewById(R.id.toolbar_searchview)).getHint()));
        // a tile opens the classify tab at that category
        inRow(tiles, rowWith(tiles, R.id.textView_buyer_home_center_item, "水果"), R.id.linearLayout_buyer_home_center_item)
                .performClick();
        // A tile click switches to the category tab (`rb_2` checked) and shows that category's
        // goods, so the first row here is 麒麟瓜.
        RecyclerView goods = loaded(activity, R.id.recyclerView_classify_4);
        assertEquals("麒麟瓜", rowText(goods, 0, R.id.item_textView_classify_name));
        assertTrue(((CompoundButton) activity.findViewById(R.id.rb_2)).isChecked());
    }

    @Test
    public void homeListsPageAndAddToTheCart() {
        // Eight extra goods push the recommended list past one page.
        addGoods(8, "西瓜");
        HomeBuyerActivity activity = home();
        RecyclerView recommended = loaded(activity, R.id.recyclerView_buyer_home_bottom);
        // The first page holds 10 rows.
        assertEquals(10, recommended.getAdapter().getItemCount());
        scrollToEnd(activity);
        // Scrolling to the end loads the next page; with 8 added goods this comes to 13 rows in
        // all, 3 more than the first page.
        waitUntil(() -> recommended.getAdapter().getItemCount() == 13);
        scrollToEnd(activity);
        // A further scroll to the end finds no more rows and only shows the 没有更多了 toast.
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        int cabbage = rowWith(recommended, R.id.textView_buyer_home_bottom_item_1, "大白菜");
        assertEquals("5.0kg/箱", rowText(recommended, cabbage, R.id.textView_buyer_home_bottom_item_1_specification));
        inRow(recommended, cabbage, R.id.imageView_buyer_home_bottom_item_cart).performClick();
        // Adding 大白菜 creates a second cart row, so the badge goes from 1 to 2 and the new row has
        // quantity 1.
        waitUntil(() -> "2".equals(text(activity, R.id.textView_home_buyer_cart_count)));
        assertEquals(1, cartRow(1).num);
        // 抢购热销: most ordered first; 本季新品: what this buyer buys most
        activity.findViewById(R.id.linearLayout_buyer_home_select_people_buy).performClick();
        // The three home lists share the id `recyclerView_buyer_home_bottom`, so each is looked up
        // inside its own fragment's view rather than in the activity.
        RecyclerView selling = loaded(fragmentView(activity, HomePopularityFragment.class), R.id.recyclerView_buyer_home_bottom);
        assertEquals("大白菜", rowText(selling, 0, R.id.textView_buyer_home_bottom_item_1));
        // Lets the first switch finish before the next tab is chosen.
        idle();
        activity.findViewById(R.id.linearLayout_buyer_home_select_season).performClick();
        RecyclerView liked = loaded(fragmentView(activity, HomeLikeFragment.class), R.id.recyclerView_buyer_home_bottom);
        // Row 1 here is checked rather than row 0, which the next step clicks to check the started
        // detail intent.
        assertEquals("娃娃菜", rowText(liked, 1, R.id.textView_buyer_home_bottom_item_1));
        inRow(liked, 0, R.id.linearLayout_buyer_home_bottom_item).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), next.getComponent().getClassName());
        // The clicked row carries its commodity id into the detail screen as `gid`, here 1.
        assertEquals(1, next.getIntExtra("gid", 0));
    }

    @Test
    public void homeListShowsAgainAfterAnEmptyLoad() {
        // A copy is kept so the goods can be put back after the first, empty load.
        List<State.Commodity> goods = new java.util.ArrayList<>(state.commodities);
        state.commodities.clear();
        // Supplies are cleared too, so the recommended list starts with nothing at all.
        state.supplies.clear();
        HomeBuyerActivity activity = home();
        View recommended = fragmentView(activity, com.syratra.ypcl.module.buyer.fragment.HomeRecommentFragment.class);
        waitUntil(() -> recommended.findViewById(R.id.relativeLayout_empty).isShown());
        // The backend reads `state` while serving, so the change takes the same lock on `state` to
        // avoid clashing with a request in flight.
        synchronized (state) {
            state.commodities.addAll(goods);
        }
        // Switching to another list and back makes the recommended list load again, now with data.
        activity.findViewById(R.id.linearLayout_buyer_home_select_season).performClick();
        idle();
        activity.findViewById(R.id.linearLayout_buyer_home_select_like).performClick();
        // With supplies still cleared, the list holds the 4 restored commodities, and the empty
        // layout hides again.
        assertEquals(4, loaded(recommended, R.id.recyclerView_buyer_home_bottom).getAdapter().getItemCount());
        assertFalse(recommended.findViewById(R.id.relativeLayout_empty).isShown());
    }

    @Test
    public void homeCouponPopupClaimsTheCoupon() {
        home();
        // The home screen pops up the coupon offer by itself when it starts; the amount shown is
        // 5.0.
        Dialog popup = shownDialog();
        assertEquals("5.0", text(popup.findViewById(android.R.id.content), R.id.textView_home_coupon_amount));
        // Claiming closes the popup at once; the coupon lands in `State` later, when the request
        // returns.
        popup.findViewById(R.id.textView_home_coupon_getIt).performClick();
        assertFalse(popup.isShowing());
        waitUntil(() -> holdsCoupon(2));
    }

    @Test
    public void claimingACouponAlreadyHeldFails() {
        home();
        Dialog popup = shownDialog();
        // Gives the user coupon 2 after the popup shows but before claiming, so the claim hits a
        // coupon already held.
        State.UserCoupon held = new State.UserCoupon();
        held.id = 900;
        held.uid = 1;
        held.coupon = 2;
        synchronized (state) {
            state.userCoupons.add(held);
        }
        popup.findViewById(R.id.textView_home_coupon_getIt).performClick();
        waitUntil(() -> "领取失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed claim leaves exactly the one row added above, with no duplicate.
        assertEquals(1, state.userCoupons.stream().filter(uc -> uc.uid == 1 && uc.coupon == 2).count());
    }

    /**
     * Grants the location permission and sets the GPS provider on or off, so the home screen's
     * location check takes the branch each test wants.
     */
    private static void allowLocation(boolean gps) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(AppConstants.locationPermission);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
    }

    @Test
    public void locationOutsideTheServedCountiesOffersAnotherAddress() {
        allowLocation(true);
        // This location lies outside the served counties, so the address bar offering another
        // address appears.
        System.setProperty("amap.location", "23.1065,113.3245");
        HomeBuyerActivity activity = home();
        View bar = activity.findViewById(R.id.ll_change_addreess);
        waitUntil(bar::isShown);
        assertEquals("阅江西路222号", text(activity, R.id.textView_address_location));
        activity.findViewById(R.id.textView_change_address).performClick();
        // The change-address link starts `SelectAddressActivity` for a result, passing the located
        // address as `address`.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectAddressActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("阅江西路222号", pick.intent.getStringExtra("address"));
        // Hands back the address the user picked as `selectAddress`; the label takes it and the
        // offer bar hides.
        shadowOf(activity).receiveResult(pick.intent, 8212, new Intent().putExtra("selectAddress", "天河路1号"));
        assertEquals("天河路1号", text(activity, R.id.textView_address_location));
        assertFalse(bar.isShown());
    }

    @Test
    public void locationInAServedCountyNeedsNoOtherAddress() {
        allowLocation(true);
        HomeBuyerActivity activity = home();
        // Without the property the default location applies. The test waits for a `LogUtil` line
        // starting with "true;" as the sign that the county check has run, then checks that no bar
        // is offered.
        waitUntil(() -> ShadowLog.getLogsForTag("LogUtil").stream().anyMatch(log -> log.msg.startsWith("true;")));
        assertEquals("天河路299号", text(activity, R.id.textView_address_location));
        assertFalse(activity.findViewById(R.id.ll_change_addreess).isShown());
    }

    @Test
    public void locationWithTheGpsOffOnlyTellsSo() {
        allowLocation(false);
        HomeBuyerActivity activity = home();
        // With GPS off the screen only shows the toast; the label keeps its initial 定位中.
        waitUntil(() -> "未打开GPS".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("定位中", text(activity, R.id.textView_address_location));
    }

    @Test
    public void updateCheckStartsTheDownload() {
        // No coupons means no coupon popup, so the latest dialog is the update prompt.
        state.coupons.clear();
        // Raises the version the backend serves so the update check finds a newer one.
        state.version.version = 2;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The storage and install permissions are granted in advance, so accepting the prompt goes
        // straight to the download with no permission step between.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        home();
        AlertDialog update = (AlertDialog) shownDialog();
        assertEquals("发现最新版本，是否下载更新?", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Accepting starts `DownloadService` with the apk URL that `State` holds as its `url`
        // extra.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        assertEquals(state.version.apkUrl, service.getStringExtra("url"));
    }

    // ---------------------------------------------------------------------------------------
    // B7: categories

    @Test
    public void classifyBrowsesThreeLevelsAndAddsToTheCart() {
        HomeBuyerActivity activity = home();
        // The category tab fills three lists: second-level groups, third-level groups and the
        // goods of the chosen group.
        activity.findViewById(R.id.rb_2).performClick();
        RecyclerView goods = loaded(activity, R.id.recyclerView_classify_4);
        RecyclerView level2 = loaded(activity, R.id.recyclerView_classify_2);
        RecyclerView level3 = loaded(activity, R.id.recyclerView_classify_3);
        assertEquals("叶菜类", rowText(level2, 0, R.id.textView_buyer_classify_l2));
        assertEquals("白菜", rowText(level3, 0, R.id.textView_buyer_classify_l3));
        // The first third-level group, 白菜, holds 2 goods.
        assertEquals(2, goods.getAdapter().getItemCount());
        // 菠菜 holds only the 大叶菠菜 that a supplier's supply put on sale
        inRow(level3, 1, R.id.relativeLayout_buyer_classify_item_l3).performClick();
        // Choosing 菠菜 reloads the goods list; it shows one row, the good that only a supply put on
        // sale.
        waitUntil(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("大叶菠菜", rowText(goods, 0, R.id.item_textView_classify_name));
        inRow(level2, 1, R.id.relativeLayout_buyer_classify_item_l2).performClick();
        // A different second-level group picks its own first third-level group, whose first good
        // is 黄心土豆 at 8.0.
        waitUntil(() -> "黄心土豆".equals(rowText(goods, 0, R.id.item_textView_classify_name)));
        assertEquals("8.0", rowText(goods, 0, R.id.item_textView_classify_amount));
        inRow(goods, 0, R.id.imageView_buyer_classify_l4_chart).performClick();
        // The cart icon adds commodity 3 as a new row with quantity 1, so the badge rises from 1
        // to 2.
        waitUntil(() -> "2".equals(text(activity, R.id.textView_home_buyer_cart_count)));
        assertEquals(1, cartRow(3).num);
        inRow(goods, 0, R.id.relativeLayout_classify_l4).performClick();
        // Clicking the row instead opens the detail of the same commodity, id 3.
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("gid", 0));
    }

    // ---------------------------------------------------------------------------------------
    // B8, B9: search

    private static SearchActivity searchScreen() {
        // Opens the search screen on its own, without the home screen in front of it.
        return open(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
    }

    /**
     * A search starts `SearchResultActivity` and finishes the search screen; this checks both and
     * returns the searched text from the `search` extra.
     */
    private static String searchedFor(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return next.getStringExtra("search");
    }

    @Test
    public void searchScreenKeepsHistoryAndShowsPopularTags() {
        SearchActivity first = searchScreen();
        com.syratra.ypcl.widget.FlowView popular = first.findViewById(R.id.flowView_popular_searches);
        // Four popular tags come from the backend; waiting for them also means the screen's first
        // request has returned.
        waitUntil(() -> popular.getChildCount() == 4);
        assertEquals("白菜", ((EditText) first.findViewById(R.id.editText_searchview)).getHint().toString());
        // With no saved searches the history block is hidden.
        assertFalse(first.findViewById(R.id.relativeLayout_history_record).isShown());
        search(first.getWindow().getDecorView(), R.id.editText_searchview, "土豆");
        assertEquals("土豆", searchedFor(first));
        // A new screen reads the history saved by the first search, so 土豆 is listed once.
        SearchActivity second = searchScreen();
        com.syratra.ypcl.widget.FlowView history = second.findViewById(R.id.flowView_history_record);
        assertEquals(1, history.getChildCount());
        assertEquals("土豆", ((TextView) history.getChildAt(0)).getText().toString());
        // The delete icon empties both the shown history and `HistorySearchStore`, and hides the
        // block again.
        second.findViewById(R.id.imageView_delete_search_record).performClick();
        assertEquals(0, history.getChildCount());
        assertFalse(second.findViewById(R.id.relativeLayout_history_record).isShown());
        assertTrue(HistorySearchStore.listSearches().isEmpty());
    }

    @Test
    public void searchHistoryKeepsEachTextOnceNewestFirst() {
        SearchActivity screen = searchScreen();
        com.syratra.ypcl.widget.FlowView popular = screen.findViewById(R.id.flowView_popular_searches);
        waitUntil(() -> popular.getChildCount() == 4);
        // Tag 2 of the popular list is 西瓜; clicking it searches that text at once.
        popular.getChildAt(2).performClick();
        assertEquals("西瓜", searchedFor(screen));
        HistorySearchStore.saveSearch("土豆");
        // Saving 西瓜 again moves it to the front instead of adding a second entry, so the list
        // reads 西瓜, 土豆.
        HistorySearchStore.saveSearch("西瓜");
        // an empty box searches the first popular term and keeps no history of it
        SearchActivity empty = searchScreen();
        waitUntil(() -> ((com.syratra.ypcl.widget.FlowView) empty.findViewById(R.id.flowView_popular_searches)).getChildCount() == 4);
        // A blank query searches the first popular term, 白菜, and adds nothing to the history,
        // which stays at 2 entries.
        search(empty.getWindow().getDecorView(), R.id.editText_searchview, " ");
        assertEquals("白菜", searchedFor(empty));
        SearchActivity listed = searchScreen();
        com.syratra.ypcl.widget.FlowView history = listed.findViewById(R.id.flowView_history_record);
        assertEquals(2, history.getChildCount());
        assertEquals("西瓜", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("土豆", ((TextView) history.getChildAt(1)).getText().toString());
    }

    /**
     * Opens the result screen straight away with its search text in the `search` extra.
     */
    private static SearchResultActivity results(String text) {
        return open(SearchResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("search", text));
    }

    @Test
    public void searchResultsPageAndAddToTheCart() {
        // Twelve extra goods whose names contain 白菜 push the results past the first page of 10.
        addGoods(12, "白菜苗");
        SearchResultActivity activity = results("白菜");
        RecyclerView list = loaded(activity, R.id.recyclerView_searchResult);
        assertEquals(10, list.getAdapter().getItemCount());
        // Bringing the last row of the first page, position 9, into view is what loads the next
        // page; the list then holds 14 rows.
        inRow(list, 9, R.id.textView_buyer_home_bottom_item_1);
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        int cabbage = rowWith(list, R.id.textView_buyer_home_bottom_item_1, "娃娃菜");
        inRow(list, cabbage, R.id.imageView_buyer_home_bottom_item_cart).performClick();
        // 娃娃菜 is already in the cart with quantity 1, so adding it again raises that row to 2.
        waitUntil(() -> "2".equals(text(activity, R.id.textView_commodity_detail_count)));
        assertEquals(2, cartRow(2).num);
        // Tapping the search bar opens the editor with the current text in `searchInfo`, so the
        // query can be changed.
        activity.findViewById(R.id.textView_searchview).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals("白菜", edit.getStringExtra("searchInfo"));
        SearchResultActivity none = results("榴莲");
        // A search with no matches shows the empty layout and hides the list.
        waitUntil(() -> none.findViewById(R.id.layout_empty).isShown());
        assertFalse(none.findViewById(R.id.recyclerView_searchResult).isShown());
    }

    // ---------------------------------------------------------------------------------------
    // B10-B12: commodity detail, organic certificate, food-safety report

    private static Dialog openCartDialog(CommodityDetailActivity activity) {
        // The spec sheet needs the loaded commodity, so the test waits for its name before opening
        // the sheet.
        waitUntil(() -> !text(activity, R.id.textView_commodity_detail_name).isEmpty());
        activity.findViewById(R.id.textView_commodity_detail_show_cart).performClick();
        return shownDialog();
    }

    @Test
    public void detailChoosesSpecAndQuantityAndAddsToTheCart() {
        CommodityDetailActivity activity = detail(1);
        Dialog cart = openCartDialog(activity);
        assertEquals("大白菜", text(activity, R.id.textView_commodity_detail_name));
        assertEquals("12.5", text(activity, R.id.textView_commodity_detail_amount));
        assertEquals("箱", text(activity, R.id.textView_commodity_detail_unit));
        assertEquals("冷藏", text(activity, R.id.textView_detail_storage_show));
        // The banner title counts pictures as current/total, here the first of 3.
        assertEquals("1/3", text(activity, R.id.textView_commodity_detail_banner_title));
        View sheet = cart.findViewById(android.R.id.content);
        RecyclerView specs = loaded(sheet, R.id.recyclerview_dialog_bottom_commodity_detail_cart_specification);
        assertEquals("1.0kg/袋", rowText(specs, 1, R.id.text_shopping_cart_specification_item));
        // Spec row 1 is the 1.0kg/袋 spec; choosing it sets the spec that the add request sends.
        clickRow(specs, 1);
        sheet.findViewById(R.id.item_imageView_chart_plus).performClick();
        sheet.findViewById(R.id.item_imageView_chart_plus).performClick();
        // Two clicks on plus take the quantity from 1 to 3.
        assertEquals("3", text(sheet, R.id.item_textView_chart_count));
        sheet.findViewById(R.id.textView_determine).performClick();
        waitUntil(() -> !cart.isShowing());
        assertEquals("3", text(activity, R.id.textView_commodity_detail_count));
        State.CartItem row = cartRow(1);
        // The new cart row for commodity 1 holds spec 2 with quantity 3.
        assertEquals(2, row.spe);
        assertEquals(3, row.num);
    }

    @Test
    public void quantityNeverGoesBelowOne() {
        View sheet = openCartDialog(detail(3)).findViewById(android.R.id.content);
        // Minus at 1 leaves the count at 1, and so does minus after going up to 2 and back down.
        sheet.findViewById(R.id.item_imageView_chart_Minus).performClick();
        assertEquals("1", text(sheet, R.id.item_textView_chart_count));
        sheet.findViewById(R.id.item_imageView_chart_plus).performClick();
        sheet.findViewById(R.id.item_imageView_chart_Minus).performClick();
        sheet.findViewById(R.id.item_imageView_chart_Minus).performClick();
        assertEquals("1", text(sheet, R.id.item_textView_chart_count));
        // in the cart, minus at 1 asks nothing of the server
        BuyerShoppingActivity cart = open(BuyerShoppingActivity.class, new Intent());
        RecyclerView rows = loaded(cart, R.id.recyclerView_shopping_chart);
        inRow(rows, 0, R.id.item_imageView_chart_Minus).performClick();
        // Lets any request from the click finish, so an unchanged quantity is really unchanged and
        // not just late.
        idle();
        assertEquals("1", rowText(rows, 0, R.id.item_textView_chart_count));
        assertEquals(1, cartRow(2).num);
    }

    @Test
    public void organicCertificateOpensOrIsMissing() {
        // Commodity 2 is of type 有机, which shows the certificate link.
        CommodityDetailActivity organic = detail(2);
        waitUntil(() -> "有机".equals(text(organic, R.id.textView_detail_type_show)));
        assertTrue(organic.findViewById(R.id.textView_organic_certificate).isShown());
        organic.findViewById(R.id.textView_organic_certificate).performClick();
        Intent shown = shadowOf(organic).getNextStartedActivity();
        // The link passes the certificate picture's URL as `organic` to the certificate screen.
        assertEquals(state.base + "pic/9.jpg", shown.getStringExtra("organic"));
        OrganicCertificateActivity certificate = open(OrganicCertificateActivity.class, shown);
        assertEquals("有机证书", text(certificate, R.id.main_title));
        // no certificate picture: a toast instead
        state.commodities.get(1).organic = "";
        CommodityDetailActivity without = detail(2);
        waitUntil(() -> "有机".equals(text(without, R.id.textView_detail_type_show)));
        // Lets the detail screen finish loading before the link is clicked.
        idle();
        without.findViewById(R.id.textView_organic_certificate).performClick();
        assertEquals("无有机图片", ShadowToast.getTextOfLatestToast());
        // With no picture the link only shows the toast and starts nothing.
        assertNull(shadowOf(without).getNextStartedActivity());
    }

    @Test
    public void qualityReportShowsTheReportOfTheGoods() {
        CommodityDetailActivity activity = detail(1);
        waitUntil(() -> "大白菜".equals(text(activity, R.id.textView_commodity_detail_name)));
        // Commodity 1 has a report, so the report entry is visible.
        assertTrue(activity.findViewById(R.id.imageView_quality_inspection).isShown());
        activity.findViewById(R.id.imageView_quality_inspection).performClick();
        AnxinActivity report = open(AnxinActivity.class, shadowOf(activity).getNextStartedActivity());
        // The report screen shows the report's number, name and code once it loads.
        waitUntil(() -> "AX20240101001".equals(text(report, R.id.textView_id)));
        assertTrue(report.findViewById(R.id.relativeLayout_anxin_show).isShown());
        assertEquals("大白菜", text(report, R.id.textView_name));
        assertEquals("S1111-0101", text(report, R.id.textView_name_id));
        // an order's goods: one report each, in the order asked; none for 黄心土豆 (1211)
        List<AnxinBean> goods = new java.util.ArrayList<>();
        for (String cid : new String[]{"1112", "1211"}) {
            AnxinBean bean = new AnxinBean();
            bean.setCid(cid);
            goods.add(bean);
        }
        // An order's goods are passed as a serializable list of `AnxinBean`s, one per category id,
        // in the order given.
        AnxinActivity order = open(AnxinActivity.class, new Intent().putExtra("anxin", (java.io.Serializable) goods));
        // The report of the first good, 娃娃菜, shows first.
        waitUntil(() -> "娃娃菜".equals(text(order, R.id.textView_name)));
        inRow(order.findViewById(R.id.recyclerView_anxin), 1, R.id.linearLayout_item_anxin).performClick();
        // Row 1, 黄心土豆, has no report, so choosing it shows the empty layout.
        assertTrue(order.findViewById(R.id.relativeLayout_anxin_empty).isShown());
        // goods without a report hide the entry
        CommodityDetailActivity potato = detail(3);
        waitUntil(() -> "黄心土豆".equals(text(potato, R.id.textView_commodity_detail_name)));
        // Commodity 3 has no report, so its detail screen hides the entry.
        assertFalse(potato.findViewById(R.id.imageView_quality_inspection).isShown());
    }

    // ---------------------------------------------------------------------------------------
    // B13: the cart

    private BuyerShoppingActivity cartWithTwoRows() {
        // Adds an unselected row of 2 大白菜 in spec 1 beside the seeded, selected row of 1 娃娃菜.
        addCartRow(900, 1, 1, 2, 0);
        return open(BuyerShoppingActivity.class, new Intent());
    }

    @Test
    public void cartSettlesTheSelectedRows() {
        BuyerShoppingActivity activity = cartWithTwoRows();
        RecyclerView rows = loaded(activity, R.id.recyclerView_shopping_chart);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("5.00kg/箱", rowText(rows, 1, R.id.item_textView_chart_type));
        // Only selected rows count: the total is the 6.0 of 娃娃菜 alone.
        assertEquals("6.0", text(activity, R.id.textView_all_cart_amount));
        activity.findViewById(R.id.textView_cart_settle).performClick();
        Intent settle = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmitOrdersActivity.class.getName(), settle.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<CartListResultBean> orders = (List<CartListResultBean>) settle.getSerializableExtra("orders");
        assertEquals(1, orders.size());
        assertEquals("娃娃菜", orders.get(0).getName());
        assertEquals(6.0, settle.getDoubleExtra("totalPrice", 0), 0);
    }

    @Test
    public void cartSelectionDrivesTheTotal() {
        BuyerShoppingActivity activity = cartWithTwoRows();
        RecyclerView rows = loaded(activity, R.id.recyclerView_shopping_chart);
        View top = activity.findViewById(R.id.textView_all_cart_top);
        assertFalse(top.isSelected());
        inRow(rows, 1, R.id.item_radioButton_shopping_chart_select).performClick();
        // Selecting 大白菜 adds 2 × 12.5 = 25 to the 6.0 already counted, giving 31.0.
        waitUntil(() -> "31.0".equals(text(activity, R.id.textView_all_cart_amount)));
        // With every row now selected, both select-all controls show as selected, and the row's
        // status in `State` becomes 1.
        assertTrue(top.isSelected());
        assertTrue(activity.findViewById(R.id.textView_all_cart_bottom).isSelected());
        assertEquals(1, cartRow(1).status);
        // Each step waits for the previous request to finish before clicking again.
        idle();
        // The top select-all, clicked while all rows are selected, clears every row: the total
        // drops to 0.0, settling is disabled and both statuses go to 0.
        top.performClick();
        waitUntil(() -> "0.0".equals(text(activity, R.id.textView_all_cart_amount)));
        assertFalse(activity.findViewById(R.id.textView_cart_settle).isEnabled());
        assertEquals(0, cartRow(2).status + cartRow(1).status);
        idle();
        // The bottom select-all selects all rows again, bringing back 31.0 and enabling settle.
        activity.findViewById(R.id.textView_all_cart_bottom).performClick();
        waitUntil(() -> "31.0".equals(text(activity, R.id.textView_all_cart_amount)));
        assertTrue(activity.findViewById(R.id.textView_cart_settle).isEnabled());
    }

    @Test
    public void cartPlusAndMinusChangeTheQuantity() {
        BuyerShoppingActivity activity = cartWithTwoRows();
        RecyclerView rows = loaded(activity, R.id.recyclerView_shopping_chart);
        // Plus on 娃娃菜 takes it from 1 to 2, so the selected total doubles from 6.0 to 12.0.
        inRow(rows, 0, R.id.item_imageView_chart_plus).performClick();
        waitUntil(() -> "2".equals(rowText(rows, 0, R.id.item_textView_chart_count)));
        assertEquals("12.0", text(activity, R.id.textView_all_cart_amount));
        idle();
        // Minus on the unselected 大白菜 row takes it from 2 to 1 without changing the total.
        inRow(rows, 1, R.id.item_imageView_chart_Minus).performClick();
        waitUntil(() -> "1".equals(rowText(rows, 1, R.id.item_textView_chart_count)));
        assertEquals(2, cartRow(2).num);
        assertEquals(1, cartRow(1).num);
    }

    @Test
    public void cartSpecChangeJoinsARowOfThatSpec() {
        // Added first, so `cartRow(1)` would return this row; it holds commodity 1 in spec 2,
        // quantity 1, and is selected.
        addCartRow(901, 1, 2, 1, 1);
        BuyerShoppingActivity activity = cartWithTwoRows();
        RecyclerView rows = loaded(activity, R.id.recyclerView_shopping_chart);
        // The cart shows three rows: 娃娃菜 and the two 大白菜 rows, one per spec.
        assertEquals(3, rows.getAdapter().getItemCount());
        // Tapping the spec text of row 2 opens the spec sheet for that row.
        inRow(rows, 2, R.id.item_textView_chart_type).performClick();
        Dialog sheet = shownDialog();
        RecyclerView specs = loaded(sheet.findViewById(android.R.id.content),
                R.id.recyclerview_dialog_bottom_shopping_cart_specification);
        // Choosing spec row 1 (1.00kg/袋) gives this row the same spec as another row of the same
        // commodity.
        clickRow(specs, 1);
        sheet.findViewById(R.id.textView_determine).performClick();
        // The two rows of one commodity and spec are merged, so the list drops from 3 to 2 rows
        // and the quantities add up: 1 + 2 = 3.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertFalse(sheet.isShowing());
        assertEquals("1.00kg/袋", rowText(rows, 1, R.id.item_textView_chart_type));
        assertEquals("3", rowText(rows, 1, R.id.item_textView_chart_count));
        assertEquals("2.80", rowText(rows, 1, R.id.item_textView_chart_amount));
    }

    @Test
    public void cartDeletesTheSelectedRowsAfterConfirming() {
        BuyerShoppingActivity activity = cartWithTwoRows();
        RecyclerView rows = loaded(activity, R.id.recyclerView_shopping_chart);
        activity.findViewById(R.id.txt_right_title).performClick();
        Dialog confirm = shownDialog();
        assertEquals("确定要删除选择的商品吗？", text(confirm.findViewById(android.R.id.content), R.id.textView_delete_dialog));
        // Confirming deletes the selected rows only: the seeded 娃娃菜 goes and the unselected 大白菜
        // stays.
        confirm.findViewById(R.id.textView_determin_dialog).performClick();
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertNull(cartRow(2));
        assertEquals("大白菜", rowText(rows, 0, R.id.item_textView_chart_name));
        // nothing selected: nothing to delete
        idle();
        // With no row selected, delete shows the toast and opens no confirm dialog.
        activity.findViewById(R.id.txt_right_title).performClick();
        assertEquals("请先选择要删除的商品", ShadowToast.getTextOfLatestToast());
    }
}
