/*
 * Binds the buyer's order list. Each row shows the amount, the creation time and a status label,
 * and the status (1 to 5) decides which of eight action buttons are visible. Status 1 rows also
 * show a close banner with a 15-minute countdown that starts at the creation time. Timers are
 * stored in a SparseArray keyed by the hash code of the row's countdown TextView, so a recycled
 * row can find and cancel the timer of the order it showed before. When a countdown ends, or has
 * already run out when the row is bound, the order id goes to the OrderActionListener. Each row
 * also holds a horizontal nested list of the order's products.
 */
package com.syratra.ypcl.module.buyer.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.bean.AllOrderResultBean;
import com.syratra.ypcl.module.supplyer.decoration.UniformSpaceDecoration;
import com.syratra.ypcl.utils.DateUtil;
import com.yechaoa.yutils.YUtils;

import java.util.List;

public class AllOrderAdapter extends BaseQuickAdapter<AllOrderResultBean, BaseViewHolder> {

    /**
     * Used only to build each row's nested LinearLayoutManager.
     */
    private Context context;
    /**
     * Holds just the nested adapter of the row bound most recently; each bind replaces it.
     */
    private OrderDetailAdapter detailAdapter;
    /**
     * Running countdown per row, keyed by the identity hash of that row's textView_order_close
     * view. An entry stays in the map after it is cancelled and is overwritten when a new
     * countdown starts on the same row.
     */
    private SparseArray<CountDownTimer> countdownTimers;
    private OrderActionListener listener;

    public AllOrderAdapter(Context context
            , int layoutResId
            , List<AllOrderResultBean> data) {
        super(layoutResId, data);
        this.context = context;
        // The Context is cast to the listener, so passing a Context that does not implement
        // OrderActionListener throws ClassCastException.
        this.listener = (OrderActionListener) context;
        countdownTimers = new SparseArray<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, AllOrderResultBean item) {

        helper.setText(R.id.textView_all_order_amount, item.getAmount() + "");
        // getCreated is treated as seconds. Multiplying by 1000L converts it to milliseconds using
        // long arithmetic, for example 600 becomes 600000.
        helper.setText(R.id.textView_order_time, DateUtil.formatDateTime(item.getCreated() * 1000L));
        // A recycled row drops the close banner and the countdown of the order it showed before;
        // status 1 below shows the banner again and starts its own countdown.
        helper.getView(R.id.relativeLayout_textView_order_close_item).setVisibility(View.GONE);
        // The lookup by the row's view hash finds the timer last started on this row, whichever
        // order it belonged to.
        CountDownTimer oldTimer = countdownTimers.get(helper.getView(R.id.textView_order_close).hashCode());
        if (oldTimer != null) {
            oldTimer.cancel();
        }

        // Buttons visible per status: 1 shows buttons 1 and 2 plus the countdown banner, 2 shows
        // 5, 6 and 7, 3 shows 3 and 4, 4 shows 3 and 8, and 5 shows 3 and 4. Each of the five
        // cases sets all eight buttons, so a recycled row keeps none of its previous order's
        // visibility.
        switch (item.getStatus()) {
            case 1://1、待付款
                helper.setText(R.id.textView_order_status, "待付款");
                helper.getView(R.id.textView_all_order_button_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.textView_all_order_button_2).setVisibility(View.VISIBLE);
                helper.getView(R.id.textView_all_order_button_3).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_4).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_5).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_6).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_7).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_8).setVisibility(View.GONE);
                // This is the only place the banner is shown again after it was hidden above for
                // every row.
                helper.getView(R.id.relativeLayout_textView_order_close_item).setVisibility(View.VISIBLE);
                startCountdown(helper, item);
                break;
            case 2://2、待收货
                helper.setText(R.id.textView_order_status, "待收货");
                helper.getView(R.id.textView_all_order_button_1).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_2).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_3).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_4).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_5).setVisibility(View.VISIBLE);
                helper.getView(R.id.textView_all_order_button_6).setVisibility(View.VISIBLE);
                helper.getView(R.id.textView_all_order_button_7).setVisibility(View.VISIBLE);
                helper.getView(R.id.textView_all_order_button_8).setVisibility(View.GONE);
                break;
            case 3://3、已取消
                helper.setText(R.id.textView_order_status, "已取消");
                helper.getView(R.id.textView_all_order_button_1).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_2).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_3).setVisibility(View.VISIBLE);
                helper.getView(R.id.textView_all_order_button_4).setVisibility(View.VISIBLE);
                helper.getView(R.id.textView_all_order_button_5).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_6).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_7).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_8).setVisibility(View.GONE);
                break;
            case 4://4、待评价
                helper.setText(R.id.textView_order_status, "待评价");
                helper.getView(R.id.textView_all_order_button_1).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_2).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_3).setVisibility(View.VISIBLE);
                helper.getView(R.id.textView_all_order_button_4).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_5).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_6).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_7).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_8).setVisibility(View.VISIBLE);
                break;
            case 5://5、已完成
                helper.setText(R.id.textView_order_status, "已完成");
                helper.getView(R.id.textView_all_order_button_1).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_2).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_3).setVisibility(View.VISIBLE);
                helper.getView(R.id.textView_all_order_button_4).setVisibility(View.VISIBLE);
                helper.getView(R.id.textView_all_order_button_5).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_6).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_7).setVisibility(View.GONE);
                helper.getView(R.id.textView_all_order_button_8).setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // All eight buttons are registered for child clicks whether they are visible or not, and a
        // listener tells them apart by view id. Hidden buttons cannot be tapped.
        helper.addOnClickListener(R.id.textView_all_order_button_1);
        helper.addOnClickListener(R.id.textView_all_order_button_2);
        helper.addOnClickListener(R.id.textView_all_order_button_3);
        helper.addOnClickListener(R.id.textView_all_order_button_4);
        helper.addOnClickListener(R.id.textView_all_order_button_5);
        helper.addOnClickListener(R.id.textView_all_order_button_6);
        helper.addOnClickListener(R.id.textView_all_order_button_7);
        helper.addOnClickListener(R.id.textView_all_order_button_8);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView_all_order_detail);

        // Each bind sets a new horizontal layout manager, replacing the one used for the previous
        // order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // This guard stops spacing from piling up. Without it, every rebind of a recycled row
        // would add another 5dp decoration.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new UniformSpaceDecoration(YUtils.dp2px(5)));
        }
        // The nested adapter is rebuilt on every bind from this order's product list.
        detailAdapter = new OrderDetailAdapter(R.layout.item_buyer_all_order_details, item.getProduct());
        recyclerView.setAdapter(detailAdapter);
    }

    private void startCountdown(BaseViewHolder helper, AllOrderResultBean item) {
        //开始计时后，在滚动屏幕时要处理计时的内容，防止数据错乱
        final CountDownTimer timer = countdownTimers.get(helper.getView(R.id.textView_order_close).hashCode());
        // This repeats the cancel that convert already performs. It only matters if this method is
        // reached without that earlier step.
        if (timer != null) {
            timer.cancel();
        }
        // Time left is the creation time in ms plus 15 minutes (900000 ms) minus now. For example,
        // created at 1000 s with now at 1300000 ms gives 1000000 + 900000 − 1300000 = 600000 ms, a
        // ten-minute countdown.
        final long countdown = (item.getCreated() * 1000L) + 1000 * 60 * 15 - System.currentTimeMillis();
        // A zero or negative remainder means the window has already passed, so the else branch
        // requests cancellation right away. This happens on each bind of such a row.
        if (countdown > 0) {
            CountDownTimer newTimer = new CountDownTimer(countdown, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // helper and item are captured from this bind. Only the key-based cancel on
                    // rebind stops this timer from writing into a row that now shows another
                    // order.
                    helper.setText(R.id.textView_order_close, "剩" + DateUtil.formatCountdown(millisUntilFinished) + "订单自动关闭");
                }

                @Override
                public void onFinish() {
                    // At expiry the listener receives the order id. This adapter does not remove
                    // the row or change its status itself.
                    listener.cancelOrder(item.getId());
                }
            };
            newTimer.start();
            // The timer is stored under the same view-hash key that convert looks up, replacing
            // any earlier timer for this row.
            countdownTimers.put(helper.getView(R.id.textView_order_close).hashCode(), newTimer);
        } else {
            listener.cancelOrder(item.getId());
        }
    }

    /**
     * Implemented by the Context given to the constructor. cancelOrder receives the id of an order
     * whose 15-minute window has run out.
     */
    public interface OrderActionListener {

        void cancelOrder(int id);
    }

    /**
     * Cancels every stored timer but leaves the map as it is. The null check only matters if the
     * field is never set, which the constructor prevents.
     */
    public void cancelAllCountdowns() {
        if (countdownTimers == null) {
            return;
        }
        int size = countdownTimers.size();
        for (int i = 0; i < size; i++) {
            // get(keyAt(i)) reads the value at index i. Reading size once before the loop holds
            // because nothing is added during it.
            CountDownTimer timer = countdownTimers.get(countdownTimers.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

}
