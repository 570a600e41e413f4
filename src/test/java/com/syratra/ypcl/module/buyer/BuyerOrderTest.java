/*
 * Robolectric tests of the buyer's order flow: submitting from the cart, picking an address,
 * invoice and coupon, paying, the order lists and their per-status buttons, order detail, reviews,
 * tracking and calling the courier. loginAsBuyer starts the backend, keeps its State in `state`,
 * stores buyer 1's session and refreshes the seed's unpaid order so the lists do not cancel it.
 * Tests change `state` directly, locking it where the backend may be serving requests, then drive
 * screens with click/open/opened and wait on asynchronous answers with waitUntil. Screen results
 * are not delivered automatically, so returnTo passes a finished child's result back to its
 * caller. payNext sets a system property that stopBackend clears, so each test starts with
 * payments answered as unpaid.
 */
package com.syratra.ypcl.module.buyer;

import static com.syratra.ypcl.TestSupport.click;
import static com.syratra.ypcl.TestSupport.dialedNumber;
import static com.syratra.ypcl.TestSupport.idle;
import static com.syratra.ypcl.TestSupport.inRow;
import static com.syratra.ypcl.TestSupport.open;
import static com.syratra.ypcl.TestSupport.opened;
import static com.syratra.ypcl.TestSupport.rowText;
import static com.syratra.ypcl.TestSupport.rowWith;
import static com.syratra.ypcl.TestSupport.search;
import static com.syratra.ypcl.TestSupport.text;
import static com.syratra.ypcl.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.TextureMapView;
import com.amap.api.navi.AMapNavi;
import com.amap.api.maps.model.LatLng;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.google.gson.Gson;
import com.syratra.ypcl.R;
import com.syratra.ypcl.TestSupport;
import com.syratra.ypcl.module.buyer.activity.AllOrderActivity;
import com.syratra.ypcl.module.buyer.activity.AllOrderSearchActivity;
import com.syratra.ypcl.module.buyer.activity.AllOrderSearchResultActivity;
import com.syratra.ypcl.module.buyer.activity.AnxinActivity;
import com.syratra.ypcl.module.buyer.activity.BuyerOrderDetailActivity;
import com.syratra.ypcl.module.buyer.activity.BuyerPaiedOrderActivity;
import com.syratra.ypcl.module.buyer.activity.BuyerReceivedOrderActivity;
import com.syratra.ypcl.module.buyer.activity.BuyerShoppingActivity;
import com.syratra.ypcl.module.buyer.activity.CheckLogisticsActivity;
import com.syratra.ypcl.module.buyer.activity.CommodityInventoryActivity;
import com.syratra.ypcl.module.buyer.activity.EvaluationActivity;
import com.syratra.ypcl.module.buyer.activity.HomeBuyerActivity;
import com.syratra.ypcl.module.buyer.activity.InvoiceActivity;
import com.syratra.ypcl.module.buyer.activity.InvoiceNoticeActivity;
import com.syratra.ypcl.module.buyer.activity.PaySuccessActivity;
import com.syratra.ypcl.module.buyer.activity.SelectCouponActivity;
import com.syratra.ypcl.module.buyer.activity.SubmitOrdersActivity;
import com.syratra.ypcl.module.buyer.adapter.AllOrderAdapter;
import com.syratra.ypcl.module.buyer.bean.AllOrderResultBean;
import com.syratra.ypcl.module.logistics.activity.HomeLogisticsActivity;
import com.syratra.ypcl.module.supplyer.activity.AddAddressActivity;
import com.syratra.ypcl.module.supplyer.activity.SupplyAddressActivity;
import com.syratra.ypcl.module.supplyer.bean.AddressListResultBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.List;

import backend.Backend;
import backend.State;
import backend.State.Order;

/**
 * The buyer's orders and payment (O1-O14), after a buyer login as LoginActivity stores it. Seed buyer 1: default
 * address 张三, one cart row (娃娃菜 6.0), orders 1 (58.0, three goods) and 3 (14.0, out with courier 4) awaiting
 * receipt, order 4 (25.0) unpaid, invoice 天河一号餐厅 (company), coupon 满100减10. The billing stand-in answers
 * unpaid unless a test calls payNext(); no WeChat app is installed.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyerOrderTest {
    /**
     * Started per test in loginAsBuyer and stopped in stopBackend.
     */
    private Backend backend;
    /**
     * The same object the backend serves from; changing it here changes what the screens load.
     */
    private State state;

    @Before
    public void loginAsBuyer() {
        backend = TestSupport.startBackend();
        state = backend.state();
        // Arguments are user id, phone, password, role and avatar; role 1 is the buyer.
        TestSupport.storeSession("1", "13800000001", "123456", 1, "");
        // the lists cancel an unpaid order whose 15 minutes are over: the seed's unpaid one is made now
        state.order(4).created = state.now();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // System properties outlive the test, so leaving "alipay.pay" set would let the next
        // test's orders be paid.
        System.clearProperty("alipay.pay");
    }

    // ------------------------------------------------------------------------------------------ helpers

    /** The user pays the next order that the Alipay cashier (the billing stand-in) is given. */
    private static void payNext() {
        // A JVM-wide property that stays set until stopBackend clears it; the tests call it just
        // before the submit or pay click it is meant for.
        System.setProperty("alipay.pay", "next");
    }

    /** Hands the finished child's result back to the screen that started it. */
    private static void returnTo(Activity caller, Activity child) {
        // A result exists only once the child has finished, so the assertion guards against
        // handing back an empty result.
        assertTrue(child.isFinishing());
        // Calls the caller's onActivityResult with the child's start intent, result code and
        // result data, as the framework would.
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The list once it shows the number of rows (-1: any). */
    private static RecyclerView loaded(Activity activity, int listId, int rows) {
        // The list is looked up on every poll, and a missing adapter counts as 0 rows, so the wait
        // works before the adapter is attached. With rows -1 any non-empty list passes; otherwise
        // the count must match exactly, so waiting for 13 keeps polling while only the first page
        // of 10 is shown.
        waitUntil(() -> {
            RecyclerView list = activity.findViewById(listId);
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            return list.isShown() && (rows < 0 ? count > 0 : count == rows);
        });
        return activity.findViewById(listId);
    }

    /** A finger tap on a row (the order lists open the detail through a touch listener). */
    private static void tapRow(RecyclerView list, int row) {
        // Asking inRow for a view of the row first makes sure the row is bound, so the view holder
        // lookup below is not null.
        inRow(list, row, R.id.textView_order_status);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 5 px inside the item's top-left corner and 50 ms
        // apart, form a tap for the list's touch listener; performClick on the item would bypass
        // that listener.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, item.getLeft() + 5, item.getTop() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, item.getLeft() + 5, item.getTop() + 5, 0));
    }

    /** The visible buttons 1-8 of an order row, e.g. "128". */
    private static String buttons(RecyclerView list, int row) {
        int[] ids = {R.id.textView_all_order_button_1, R.id.textView_all_order_button_2, R.id.textView_all_order_button_3,
                R.id.textView_all_order_button_4, R.id.textView_all_order_button_5, R.id.textView_all_order_button_6,
                R.id.textView_all_order_button_7, R.id.textView_all_order_button_8};
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            // Button i contributes the digit i + 1 only when VISIBLE, so buttons 5, 6 and 7 shown
            // give "567".
            shown.append(inRow(list, row, ids[i]).getVisibility() == View.VISIBLE ? String.valueOf(i + 1) : "");
        }
        return shown.toString();
    }

    /** Confirms the order as the cart's settle button opens it, with the cart's chosen rows. */
    private static SubmitOrdersActivity submitScreen() {
        // The order screen is reached through the cart so it gets the cart's settle extras; settle
        // is clicked only once at least one cart row has loaded.
        BuyerShoppingActivity cart = open(BuyerShoppingActivity.class, new Intent());
        loaded(cart, R.id.recyclerView_shopping_chart, -1);
        click(cart, R.id.textView_cart_settle);
        return opened(cart, SubmitOrdersActivity.class);
    }

    private static SubmitOrdersActivity submitScreenWithAddress() {
        SubmitOrdersActivity submit = submitScreen();
        // The default address loads asynchronously; waiting for its name means the screen can
        // submit.
        waitUntil(() -> "张三".equals(text(submit, R.id.textView_submit_orders_address_name)));
        return submit;
    }

    /** Submits and waits until the billing side has answered (the screen closes). */
    private static void determine(SubmitOrdersActivity submit) {
        click(submit, R.id.textView_submit_orders_determine);
        // The screen closes only after the payment answer, so the wait also covers order creation.
        waitUntil(submit::isFinishing);
    }

    private Order newest() {
        // Relies on new orders being appended to the end of state.orders.
        return state.orders.get(state.orders.size() - 1);
    }

    /** A copy of the seed's order 4 (one 麒麟瓜) in another status, amount and age (seconds). */
    private Order addOrder(int status, double amount, long age) {
        // Locked because the backend reads state on other threads while the test adds to it.
        synchronized (state) {
            // The Gson round trip makes a deep copy, so changing the copy leaves order 4 and its
            // item list untouched.
            Order o = new Gson().fromJson(new Gson().toJson(state.order(4)), Order.class);
            o.id = state.nextId();
            o.order_num = "YP20991231" + o.id;
            o.status = status;
            o.amount = amount;
            o.created = state.now() - age;
            // Unpaid and cancelled orders get paid 0 and every other status is paid at creation;
            // outState and courier follow from paid. addOrder(DONE, 33, 30) gives created = now -
            // 30, paid equal to it, OUT_DELIVERED and courier 4, while addOrder(UNPAID, 26, 60)
            // gives paid 0, OUT_NONE and courier 0.
            o.paid = status == Order.UNPAID || status == Order.CANCELLED ? 0 : o.created;
            o.outState = o.paid > 0 ? Order.OUT_DELIVERED : Order.OUT_NONE;
            o.courier = o.paid > 0 ? 4 : 0;
            state.orders.add(o);
            return o;
        }
    }

    private static AllOrderActivity allOrders() {
        return open(AllOrderActivity.class, new Intent());
    }

    private static HomeBuyerActivity home() {
        return Robolectric.buildActivity(HomeBuyerActivity.class).setup().get();
    }

    // ------------------------------------------------------------------------------------------ O1-O5

    @Test
    public void orderFromTheCartStaysUnpaidWhenTheBillingSideAnswersUnpaid() {
        // The cart's single row costs 6.0, so the total and the payable amount both show it.
        SubmitOrdersActivity submit = submitScreenWithAddress();
        assertEquals("13900000001", text(submit, R.id.textView_submit_orders_address_phone));
        assertEquals("广东省广州市天河区天河路1号", text(submit, R.id.textView_submit_orders_address));
        assertEquals("¥6.0", text(submit, R.id.textView_submitOrders_totalPrice));
        assertEquals("6.0", text(submit, R.id.textView_submit_orders_amount));
        int orders = state.orders.size();
        // WeChat is not installed: nothing is sent
        click(submit, R.id.radioButton_submit_orders_wechat);
        click(submit, R.id.textView_submit_orders_determine);
        assertEquals("请您先安装微信客户端！", ShadowToast.getTextOfLatestToast());
        // The unchanged order count proves the WeChat refusal happened before anything reached the
        // backend.
        assertEquals(orders, state.orders.size());
        click(submit, R.id.radioButton_submit_orders_alipay);
        // Without payNext the payment is answered as unpaid: an UNPAID order of 6.0 is still
        // created, the buyer's cart rows are removed, and the unpaid list opens.
        determine(submit);
        Order order = newest();
        assertEquals(Order.UNPAID, order.status);
        assertEquals(6.0, order.amount, 0);
        assertEquals("娃娃菜", order.items.get(0).name);
        assertTrue("the ordered rows leave the cart", state.carts.stream().noneMatch(row -> row.uid == 1));
        BuyerPaiedOrderActivity unpaid = opened(submit, BuyerPaiedOrderActivity.class);
        // Two rows: the new order and the seed's unpaid order 4.
        RecyclerView list = loaded(unpaid, R.id.recyclerView_all_order, 2);
        int row = rowWith(list, R.id.textView_all_order_amount, "6.0");
        assertEquals("待付款", rowText(list, row, R.id.textView_order_status));
        // outState 0 means the unpaid order was never handed to the warehouse.
        assertEquals(0, order.outState);
    }

    @Test
    public void anotherAddressIsPickedFromTheAddressBook() {
        // A deep copy of the first address with id 50 and is_default 2, so the book lists two
        // addresses and only the seed one is the default.
        State.Address office = new Gson().fromJson(new Gson().toJson(state.addresses.get(0)), State.Address.class);
        office.id = 50;
        office.name = "李雷";
        office.is_default = 2;
        state.addresses.add(office);
        SubmitOrdersActivity submit = submitScreenWithAddress();
        click(submit, R.id.relativeLayout_submit_orders_address);
        SupplyAddressActivity book = opened(submit, SupplyAddressActivity.class);
        RecyclerView rows = loaded(book, R.id.recyclerView_address, 2);
        // Selecting the row's radio button, then saving, makes the book finish with that address
        // as its result; returnTo hands it to the order screen.
        inRow(rows, rowWith(rows, R.id.textView_address_name, "李雷"), R.id.item_radioButton_addres_select).performClick();
        idle();
        click(book, R.id.textView_save);
        returnTo(submit, book);
        assertEquals("李雷", text(submit, R.id.textView_submit_orders_address_name));
        determine(submit);
        // The created order must reference the picked address by id and carry its name.
        assertEquals(50, newest().aid);
        assertEquals("李雷", newest().name);
    }

    @Test
    public void withoutAnAddressTheOrderWaitsForOneToBeAdded() {
        // Removing the only address makes the order screen show its empty-address panel and refuse
        // to submit.
        State.Address home = state.addresses.remove(0);
        SubmitOrdersActivity submit = submitScreen();
        waitUntil(() -> submit.findViewById(R.id.relativeLayout_submit_orders_empty_address).isShown());
        click(submit, R.id.textView_submit_orders_determine);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        click(submit, R.id.relativeLayout_submit_orders_empty_address);
        Intent add = shadowOf(submit).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), add.getComponent().getClassName());
        // the address book screen adds it and hands it back
        synchronized (state) {
            // Put back into state so the order created below references an address the backend
            // knows.
            state.addresses.add(home);
        }
        // Result code 8200 with the "selectedVariesty" extra is the address-added answer this
        // screen handles; the bean is built from the state address through Gson so its fields
        // match.
        shadowOf(submit).receiveResult(add, 8200, new Intent().putExtra("selectedVariesty",
                new Gson().fromJson(new Gson().toJson(home), AddressListResultBean.class)));
        assertTrue(submit.findViewById(R.id.relativeLayout_submit_orders_address).isShown());
        assertFalse(submit.findViewById(R.id.relativeLayout_submit_orders_empty_address).isShown());
        determine(submit);
        assertEquals("张三", newest().name);
    }

    @Test
    public void inventoryListsTheOrderedGoods() {
        // With quantity 3 the inventory shows one row with count 3, and the count text contains 3.
        state.carts.get(0).num = 3;
        SubmitOrdersActivity submit = submitScreenWithAddress();
        click(submit, R.id.linearLayout_submit_orders_commodity_info);
        CommodityInventoryActivity inventory = opened(submit, CommodityInventoryActivity.class);
        RecyclerView rows = loaded(inventory, R.id.recyclerView_commodityList, 1);
        assertTrue(text(inventory, R.id.textView_commodity_count).contains("3"));
        assertEquals("娃娃菜", rowText(rows, 0, R.id.item_textView_order_inventory_name));
        assertEquals("3", rowText(rows, 0, R.id.item_textView_order_inventory_count));
    }

    @Test
    public void invoiceIsRefusedEmptyThenSavedAndOrderedWith() {
        SubmitOrdersActivity submit = submitScreenWithAddress();
        click(submit, R.id.textView_invoice);
        InvoiceActivity invoice = opened(submit, InvoiceActivity.class);
        // The seed invoice is the company type, so its title is filled in, the company button is
        // selected and the tax-id row is shown.
        waitUntil(() -> "天河一号餐厅".equals(text(invoice, R.id.editText_invoice_title)));
        assertTrue(invoice.findViewById(R.id.radioButton_invoice_company).isSelected());
        assertTrue(invoice.findViewById(R.id.relativeLayout_invoice_tax_id).isShown());
        click(invoice, R.id.right_title);
        assertEquals(InvoiceNoticeActivity.class.getName(), shadowOf(invoice).getNextStartedActivity().getComponent().getClassName());
        ((EditText) invoice.findViewById(R.id.editText_invoice_tax_id)).setText("");
        click(invoice, R.id.textView_submit);
        assertEquals("输入信息不能为空", ShadowToast.getTextOfLatestToast());
        // The personal type hides the tax-id row, so a title alone is enough to save.
        click(invoice, R.id.radioButton_invoice_personal);
        assertFalse(invoice.findViewById(R.id.relativeLayout_invoice_tax_id).isShown());
        ((EditText) invoice.findViewById(R.id.editText_invoice_title)).setText("张三");
        click(invoice, R.id.textView_submit);
        waitUntil(invoice::isFinishing);
        returnTo(submit, invoice);
        assertEquals("个人", text(submit, R.id.textView_invoice));
        State.Invoice saved = state.invoices.get(state.invoices.size() - 1);
        assertEquals("张三", saved.name);
        // The saved invoice is appended to state.invoices with type 1 for personal; the order
        // created afterwards must reference its id in inid.
        assertEquals(1, saved.type);
        determine(submit);
        assertEquals(saved.id, newest().inid);
    }

    @Test
    public void couponTakesItsReduceOffTheAmountAndIsUsedUpWhenPaid() {
        State.CartItem row = state.carts.get(0);
        row.gid = 4;
        row.spe = 6;
        // Goods 4, spec 6 and quantity 4 make the total 100.0, enough for the seed coupon that
        // takes 10 off 100.
        row.num = 4;
        SubmitOrdersActivity submit = submitScreenWithAddress();
        assertEquals("¥100.0", text(submit, R.id.textView_submitOrders_totalPrice));
        click(submit, R.id.textView_coupon);
        SelectCouponActivity coupons = opened(submit, SelectCouponActivity.class);
        RecyclerView list = loaded(coupons, R.id.recyclerView_selectCoupon, 1);
        inRow(list, 0, R.id.item_radioButton_coupon_select).performClick();
        idle();
        click(coupons, R.id.textView_selectCoupon_determine);
        returnTo(submit, coupons);
        assertEquals("优惠10.0", text(submit, R.id.textView_coupon));
        // 100.0 minus the reduce of 10 leaves 90.0 to pay.
        assertEquals("90.0", text(submit, R.id.textView_submit_orders_amount));
        payNext();
        determine(submit);
        Order order = newest();
        assertEquals(90.0, order.amount, 0);
        assertEquals(10.0, order.discount, 0);
        // Once paid, the user coupon is linked to the new order and marked used with status 1.
        assertEquals(order.id, state.userCoupons.get(0).oid);
        assertEquals(1, state.userCoupons.get(0).status);
        assertEquals("90.0", text(opened(submit, PaySuccessActivity.class), R.id.textView_paysuccess_amount1));
        // used up: the next order of 100 has none left
        SelectCouponActivity again = open(SelectCouponActivity.class, new Intent().putExtra("totalPrice", 100.0));
        waitUntil(() -> "无优惠券可用".equals(text(again, R.id.textView_selectCoupon_title)));
    }

    @Test
    public void paidOrderShowsTheSuccessPageAndGoesToTheWarehouseAndCourier() {
        // Home is built first so that the success page's add-to-cart and home button act on a live
        // home screen.
        HomeBuyerActivity home = home();
        SubmitOrdersActivity submit = submitScreenWithAddress();
        payNext();
        determine(submit);
        Order order = newest();
        // A paid order goes straight to awaiting receipt, waits in the warehouse for courier 4,
        // and gets a payment number.
        assertEquals(Order.TO_RECEIVE, order.status);
        assertEquals(Order.OUT_WAITING, order.outState);
        assertEquals(4, order.courier);
        assertFalse(order.pay_num.isEmpty());
        PaySuccessActivity success = opened(submit, PaySuccessActivity.class);
        assertEquals("6.0", text(success, R.id.textView_paysuccess_amount2));
        assertEquals("支付宝支付", text(success, R.id.textView_paysuccess_payType));
        RecyclerView grid = loaded(success, R.id.recyclerView_paysuccess_like, -1);
        inRow(grid, 0, R.id.imageView_buyer_home_bottom_item_cart).performClick();
        // The order emptied the cart, so adding one good from the success page's grid brings the
        // home cart count to 1.
        waitUntil(() -> "1".equals(text(home, R.id.textView_home_buyer_cart_count)));
        // Switching home to the third tab first makes the home button's switch back to the first
        // tab observable.
        home.findViewById(R.id.rb_3).performClick();
        click(success, R.id.textView_paysuccess_home);
        assertTrue(success.isFinishing());
        assertTrue(((RadioButton) home.findViewById(R.id.rb_1)).isChecked());
    }

    // ------------------------------------------------------------------------------------------ O6-O9

    @Test
    public void allOrdersLoadPageByPageWithTheUnpaidCountdown() {
        // an unpaid order past its 15 minutes is cancelled when shown
        state.order(4).created = state.now() - 16 * 60;
        // The first load holds the seed's orders 1, 3 and 4; order 4, now 16 minutes old, is
        // cancelled by the list once shown.
        RecyclerView list = loaded(allOrders(), R.id.recyclerView_all_order, 3);
        inRow(list, 0, R.id.textView_order_status);
        // The adapter's data beans are polled directly, since the cancellation updates them
        // asynchronously.
        List<AllOrderResultBean> rows = ((AllOrderAdapter) list.getAdapter()).getData();
        waitUntil(() -> rows.stream().anyMatch(row -> row.getAmount() == 25 && row.getStatus() == Order.CANCELLED));
        assertEquals("已取消", rowText(list, rowWith(list, R.id.textView_all_order_amount, "25.0"), R.id.textView_order_status));
        // Nine finished orders aged two hours or more plus one unpaid order make 13 orders, more
        // than the ten-row first page.
        for (int i = 0; i < 9; i++) {
            addOrder(Order.DONE, 30 + i, 7200 + i);
        }
        addOrder(Order.UNPAID, 26, 60);
        AllOrderActivity activity = allOrders();
        list = loaded(activity, R.id.recyclerView_all_order, 10);
        // Binding row 9, the last of the first page, comes before the wait for all 13 rows.
        inRow(list, 9, R.id.textView_order_status);
        list = loaded(activity, R.id.recyclerView_all_order, 13);
        int unpaid = rowWith(list, R.id.textView_all_order_amount, "26.0");
        assertTrue(inRow(list, unpaid, R.id.textView_order_close).isShown());
        // Only the unpaid order shows the close countdown, whose text starts with 剩 and ends with
        // the auto-close phrase.
        assertTrue(rowText(list, unpaid, R.id.textView_order_close).matches("剩.*订单自动关闭"));
    }

    @Test
    public void eachStatusShowsItsButtons() {
        addOrder(Order.CANCELLED, 31, 10);
        addOrder(Order.TO_EVALUATE, 32, 20);
        addOrder(Order.DONE, 33, 30);
        // The three seed orders plus the three added make six rows.
        RecyclerView list = loaded(allOrders(), R.id.recyclerView_all_order, 6);
        // Each entry is amount, status text and the visible button digits from buttons(); order 3
        // shares order 1's status and buttons, so it is not listed.
        String[][] expected = {{"25.0", "待付款", "12"}, {"58.0", "待收货", "567"}, {"31.0", "已取消", "34"},
                {"32.0", "待评价", "38"}, {"33.0", "已完成", "34"}};
        for (String[] row : expected) {
            int at = rowWith(list, R.id.textView_all_order_amount, row[0]);
            assertEquals(row[1], rowText(list, at, R.id.textView_order_status));
            // The amount is the assertion message, naming the row that failed.
            assertEquals(row[0], row[2], buttons(list, at));
            // The countdown is shown only on the unpaid row.
            assertEquals(row[0], row[1].equals("待付款"), inRow(list, at, R.id.textView_order_close).isShown());
        }
    }

    @Test
    public void buyAgainRefillsTheCartAndDeleteHidesTheOrder() {
        HomeBuyerActivity home = home();
        Order done = addOrder(Order.DONE, 33, 30);
        AllOrderActivity activity = allOrders();
        RecyclerView list = loaded(activity, R.id.recyclerView_all_order, 4);
        // Button 4 on a finished order deletes it: the list shrinks to 3 and the backend only
        // flags the order as deleted.
        inRow(list, rowWith(list, R.id.textView_all_order_amount, "33.0"), R.id.textView_all_order_button_4).performClick();
        list = loaded(activity, R.id.recyclerView_all_order, 3);
        assertEquals(-1, rowWith(list, R.id.textView_all_order_amount, "33.0"));
        assertTrue(done.deleted);
        // Locked because the backend may be reading the order on another thread.
        synchronized (state) {
            state.order(1).status = Order.DONE;
        }
        AllOrderActivity fresh = allOrders();
        list = loaded(fresh, R.id.recyclerView_all_order, 3);
        // Button 3 on finished order 1 buys again: the list closes and home switches to its cart
        // tab with the order's goods added.
        inRow(list, rowWith(list, R.id.textView_all_order_amount, "58.0"), R.id.textView_all_order_button_3).performClick();
        waitUntil(fresh::isFinishing);
        // the cart had 娃娃菜 x1; order 1 brings 大白菜 x2, 黄心土豆 x1, 麒麟瓜 x1
        assertEquals("5", text(home, R.id.textView_home_buyer_cart_count));
        assertTrue(((RadioButton) home.findViewById(R.id.rb_3)).isChecked());
    }

    @Test
    public void searchFindsOrdersByTheirGoodsAndConfirmsReceipt() {
        AllOrderActivity activity = allOrders();
        loaded(activity, R.id.recyclerView_all_order, 3);
        // Searching by a good's name finds orders 1 and 4, which contain it; order 3 does not, so
        // the results hold two rows.
        click(activity, R.id.search_view);
        AllOrderSearchActivity search = opened(activity, AllOrderSearchActivity.class);
        search(search.getWindow().getDecorView(), R.id.editText_searchview, "麒麟瓜");
        // The search screen closes once it has opened the results.
        assertTrue(search.isFinishing());
        AllOrderSearchResultActivity found = opened(search, AllOrderSearchResultActivity.class);
        RecyclerView list = loaded(found, R.id.recyclerView_all_order, 2);
        int awaiting = rowWith(list, R.id.textView_all_order_amount, "58.0");
        assertNotEquals(-1, rowWith(list, R.id.textView_all_order_amount, "25.0"));
        // Button 5 on the awaiting order confirms receipt, moving it to TO_EVALUATE without
        // deleting it.
        inRow(list, awaiting, R.id.textView_all_order_button_5).performClick();
        waitUntil(() -> state.order(1).status == Order.TO_EVALUATE);
        assertFalse(state.order(1).deleted);
    }

    @Test
    public void unpaidStaysUnpaidUntilTheBillingSideIsSetToPay() {
        BuyerPaiedOrderActivity activity = open(BuyerPaiedOrderActivity.class, new Intent());
        // Only seed order 4 is unpaid.
        RecyclerView list = loaded(activity, R.id.recyclerView_all_order, 1);
        assertEquals("25.0", rowText(list, 0, R.id.textView_all_order_amount));
        inRow(list, 0, R.id.textView_all_order_button_1).performClick();
        // Without payNext the payment answer is unpaid: a failure toast, the status and outState
        // unchanged, and the list stays open.
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Order.UNPAID, state.order(4).status);
        assertEquals(0, state.order(4).outState);
        assertFalse(activity.isFinishing());
        payNext();
        // Idles so the failed attempt settles before the second click.
        idle();
        inRow(list, 0, R.id.textView_all_order_button_1).performClick();
        waitUntil(activity::isFinishing);
        assertEquals(Order.TO_RECEIVE, state.order(4).status);
        assertEquals(Order.OUT_WAITING, state.order(4).outState);
        // After payment this success page shows the amount with two decimals, unlike the "90.0"
        // shown after submitting from the cart.
        assertEquals("25.00", text(opened(activity, PaySuccessActivity.class), R.id.textView_paysuccess_amount1));
        BuyerPaiedOrderActivity none = open(BuyerPaiedOrderActivity.class, new Intent());
        // A fresh unpaid list now has nothing to show, so the empty layout appears.
        waitUntil(() -> none.findViewById(R.id.layout_empty).isShown());
    }

    @Test
    public void cancelAndConfirmMoveOrdersBetweenTheLists() {
        BuyerPaiedOrderActivity unpaid = open(BuyerPaiedOrderActivity.class, new Intent());
        RecyclerView list = loaded(unpaid, R.id.recyclerView_all_order, 1);
        // Button 2 cancels the unpaid order, leaving the unpaid list empty.
        inRow(list, 0, R.id.textView_all_order_button_2).performClick();
        waitUntil(() -> unpaid.findViewById(R.id.layout_empty).isShown());
        BuyerReceivedOrderActivity awaiting = open(BuyerReceivedOrderActivity.class, new Intent());
        // Orders 1 and 3 await receipt; confirming 14.0 with button 5 leaves only 58.0.
        list = loaded(awaiting, R.id.recyclerView_all_order, 2);
        assertEquals("567", buttons(list, 0));
        inRow(list, rowWith(list, R.id.textView_all_order_amount, "14.0"), R.id.textView_all_order_button_5).performClick();
        list = loaded(awaiting, R.id.recyclerView_all_order, 1);
        assertEquals("58.0", rowText(list, 0, R.id.textView_all_order_amount));
        RecyclerView all = loaded(allOrders(), R.id.recyclerView_all_order, 3);
        // All orders then show 25.0 as cancelled and 14.0 as awaiting review.
        assertEquals("已取消", rowText(all, rowWith(all, R.id.textView_all_order_amount, "25.0"), R.id.textView_order_status));
        assertEquals("待评价", rowText(all, rowWith(all, R.id.textView_all_order_amount, "14.0"), R.id.textView_order_status));
    }

    // ------------------------------------------------------------------------------------------ O10-O14

    private BuyerOrderDetailActivity detailOfOrder1() {
        AllOrderActivity activity = allOrders();
        RecyclerView list = loaded(activity, R.id.recyclerView_all_order, 3);
        // Rows open their detail through the touch listener, so tapRow is used instead of a click.
        tapRow(list, rowWith(list, R.id.textView_all_order_amount, "58.0"));
        BuyerOrderDetailActivity detail = opened(activity, BuyerOrderDetailActivity.class);
        waitUntil(() -> "张三".equals(text(detail, R.id.textView_paiedOrder_address_name)));
        return detail;
    }

    @Test
    public void orderDetailShowsTheOrderAndConfirmsReceipt() {
        BuyerOrderDetailActivity detail = detailOfOrder1();
        assertEquals("广东省广州市天河区天河路1号", text(detail, R.id.textView_paiedOrder_address));
        assertEquals("58.0", text(detail, R.id.textView_paiedOrder_actual_cost));
        assertEquals("YP2024010100001", text(detail, R.id.textView_paiedOrder_transaction_serial_number_show));
        assertEquals("待收货", text(detail, R.id.textView_paiedOrder_close_1));
        RecyclerView goods = detail.findViewById(R.id.recyclerView_paiedOrder_details);
        // The detail lists two of order 1's three goods until "show more" is clicked.
        assertEquals(2, goods.getAdapter().getItemCount());
        click(detail, R.id.textView_orderdetail_showMore);
        assertEquals(3, goods.getAdapter().getItemCount());
        assertEquals("麒麟瓜", rowText(goods, 2, R.id.item_textView_order_detail_name));
        assertTrue(detail.findViewById(R.id.textView_all_order_button_5).isShown());
        // Confirming receipt from the detail updates its status text and moves the backend order
        // to TO_EVALUATE.
        click(detail, R.id.textView_all_order_button_5);
        waitUntil(() -> "已完成".equals(text(detail, R.id.textView_paiedOrder_close_1)));
        assertEquals(Order.TO_EVALUATE, state.order(1).status);
    }

    @Test
    public void foodSafetyReportsOfTheOrdersGoods() {
        BuyerOrderDetailActivity detail = detailOfOrder1();
        click(detail, R.id.relativeLayout_quality_inspection);
        AnxinActivity reports = opened(detail, AnxinActivity.class);
        // The reports screen opens on the first good's report; the second good has none, so
        // tapping its row shows the empty panel.
        waitUntil(() -> "AX20240101001".equals(text(reports, R.id.textView_id)));
        assertEquals("大白菜", text(reports, R.id.textView_name));
        RecyclerView goods = reports.findViewById(R.id.recyclerView_anxin);
        inRow(goods, 1, R.id.linearLayout_item_anxin).performClick();
        assertTrue(reports.findViewById(R.id.relativeLayout_anxin_empty).isShown());
    }

    @Test
    public void reviewIsRefusedEmptyThenFinishesTheOrder() {
        // A review is only offered on an order awaiting review, through button 8 of its row.
        Order received = addOrder(Order.TO_EVALUATE, 32, 20);
        AllOrderActivity activity = allOrders();
        RecyclerView list = loaded(activity, R.id.recyclerView_all_order, 4);
        inRow(list, rowWith(list, R.id.textView_all_order_amount, "32.0"), R.id.textView_all_order_button_8).performClick();
        EvaluationActivity review = opened(activity, EvaluationActivity.class);
        click(review, R.id.textView_submit);
        // An empty review is refused with a toast; a filled one closes the screen and the order
        // becomes DONE with the text saved.
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) review.findViewById(R.id.editText_evaluation)).setText("菜很新鲜");
        click(review, R.id.textView_submit);
        waitUntil(review::isFinishing);
        assertEquals(Order.DONE, received.status);
        assertEquals("菜很新鲜", received.evaluation);
    }

    @Test
    public void trackingShowsTheCouriersLatestPoint() {
        // the courier's app reports its track while order 3 is out with it
        TestSupport.storeSession("4", "13800000004", "123456", 4, "");
        // The courier home needs location, phone-state and storage permissions before it starts
        // reporting its track.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(HomeLogisticsActivity.class).setup();
        // Waits until the track client reports that it has gathered a point.
        waitUntil(AMapTrackClient::gatherNow);
        // Stops track reporting with a no-op listener built as a dynamic proxy, then destroys
        // navigation, before switching back to the buyer.
        new AMapTrackClient(RuntimeEnvironment.getApplication()).stopTrack(null, (OnTrackLifecycleListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{OnTrackLifecycleListener.class}, (proxy, method, args) -> null));
        AMapNavi.getInstance(RuntimeEnvironment.getApplication()).destroy();
        TestSupport.storeSession("1", "13800000001", "123456", 1, "");
        AllOrderActivity activity = allOrders();
        RecyclerView list = loaded(activity, R.id.recyclerView_all_order, 3);
        inRow(list, rowWith(list, R.id.textView_all_order_amount, "14.0"), R.id.textView_all_order_button_6).performClick();
        // Button 6 starts the map screen only after an asynchronous answer, hence the wait for a
        // started activity.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        CheckLogisticsActivity map = opened(activity, CheckLogisticsActivity.class);
        TextureMapView view = map.findViewById(R.id.searchMap_buyer_check_logistics);
        // One marker is drawn, at the device location the courier reported from.
        waitUntil(() -> view.getMap().getMapScreenMarkers().size() == 1);
        LatLng truck = view.getMap().getMapScreenMarkers().get(0).getPosition();
        assertEquals(AMapLocationClient.deviceLocation()[0], truck.latitude, 1e-6);
        assertEquals(AMapLocationClient.deviceLocation()[1], truck.longitude, 1e-6);
        // order 1 is still in the warehouse: no map, the courier is on the way to pick it up
        inRow(list, rowWith(list, R.id.textView_all_order_amount, "58.0"), R.id.textView_all_order_button_6).performClick();
        waitUntil(() -> "物流人员正在加急取货".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theCourierIsCalledFromTheOrder() {
        AllOrderActivity activity = allOrders();
        RecyclerView list = loaded(activity, R.id.recyclerView_all_order, 3);
        inRow(list, rowWith(list, R.id.textView_all_order_amount, "14.0"), R.id.textView_all_order_button_7).performClick();
        // Button 7 asks for confirmation in a dialog; confirming dials courier 4's phone number.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_determine_call).performClick();
        assertEquals("13800000004", dialedNumber(activity));
    }
}
