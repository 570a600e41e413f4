/*
 * Binds "awaiting payment" order rows. It shows the amount, the creation time, two action buttons
 * and a countdown to the automatic close 15 minutes after creation. Each row's timer is stored by
 * the hash code of its countdown TextView. A rebind first cancels the timer left from the order
 * previously shown in that view. When a countdown ends, or when an order is already past its
 * deadline at bind time, the order id is passed to the context, which must implement
 * OrderTimeoutListener. cancelAllTimers stops every stored timer.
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
import com.syratra.ypcl.module.buyer.bean.PaiedOrdersResultBean;
import com.syratra.ypcl.module.supplyer.decoration.UniformSpaceDecoration;
import com.syratra.ypcl.utils.DateUtil;
import com.yechaoa.yutils.YUtils;

import java.util.List;

/**
 * 待付款订单列表显示
 *
 */
public class UnpaidOrderAdapter extends BaseQuickAdapter<PaiedOrdersResultBean, BaseViewHolder> {
    private Context context;
    private OrderDetailAdapter productAdapter;

    /**
     * Taken from the constructor's context, so a context that does not implement
     * OrderTimeoutListener throws ClassCastException here.
     */
    private OrderTimeoutListener listener;
    /**
     * Key is the hash code of a row's close-countdown TextView, so there is at most one live timer
     * per recycled row view.
     */
    private SparseArray<CountDownTimer> countDownTimers;
    public UnpaidOrderAdapter(Context context, int layoutResId, List<PaiedOrdersResultBean> bean) {
        super(layoutResId, bean);
        this.context = context;
        listener = (OrderTimeoutListener) context;
        countDownTimers = new SparseArray<CountDownTimer>();
    }

    @Override
    protected void convert(BaseViewHolder helper, PaiedOrdersResultBean item) {
        helper.setText(R.id.textView_all_order_amount, item.getAmount() + "");
        helper.setText(R.id.textView_order_time, DateUtil.formatDate(item.getCreated() * 1000L));
        helper.setText(R.id.textView_order_status, "待付款");
        helper.getView(R.id.textView_all_order_button_1).setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.textView_all_order_button_1);
        helper.getView(R.id.textView_all_order_button_2).setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.textView_all_order_button_2);
        helper.getView(R.id.relativeLayout_textView_order_close_item).setVisibility(View.VISIBLE);
        // Runs on every bind, which restarts the countdown for the order now in this view.
        startCountdown(helper, item);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_all_order_detail);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new UniformSpaceDecoration(YUtils.dp2px(5f)));
        }
        productAdapter = new OrderDetailAdapter(R.layout.item_buyer_all_order_details, item.getProduct());
        recyclerView.setAdapter(productAdapter);

    }

    private void startCountdown(BaseViewHolder helper, PaiedOrdersResultBean item) {
        // A recycled view may still be counting down for the order it showed before, so that timer
        // is cancelled first.
        CountDownTimer timer = countDownTimers.get(helper.getView(R.id.textView_order_close).hashCode());
        if (timer != null){
            timer.cancel();
        }
        // unpaid orders close 15 minutes after creation
        long timeLimit = item.getCreated() * 1000L + 15 * 60 * 1000 - System.currentTimeMillis();
        // Example: created at 1,000 s gives a deadline of 1,000,000 + 900,000 = 1,900,000 ms. If
        // the time now is 1,300,000 ms, 600,000 ms remain and a tick fires every second.
        if (timeLimit > 0){
            CountDownTimer countDownTimer = new CountDownTimer(timeLimit,1000){
                @Override
                public void onTick(long millisUntilFinished) {
                    // The captured holder is updated each tick with the remaining time as
                    // formatted by formatCountdown.
                    helper.setText(R.id.textView_order_close, "剩" + DateUtil.formatCountdown(millisUntilFinished) + "订单自动关闭");
                }
                @Override
                public void onFinish() {
                    listener.onOrderTimeout(item.getId());
                }
            }.start();
            // Replaces the entry for this view, so the map keeps only the newest timer for each
            // view.
            countDownTimers.put(helper.getView(R.id.textView_order_close).hashCode(),countDownTimer);
        }else {
            // An expired order reports its timeout immediately, and it does so again on each later
            // bind while it stays in the list.
            listener.onOrderTimeout(item.getId());
        }
    }
    /**
     * Implemented by the context given to the constructor, which receives the id of each order
     * whose payment window ended.
     */
    public interface OrderTimeoutListener{
        void onOrderTimeout(int orderId);
    }

    /**
     * Cancels every stored timer, but the entries stay in the map. A later bind of a view cancels
     * its old entry again before starting a new timer.
     */
    public void cancelAllTimers() {
        if (countDownTimers == null){
            return;
        }
        for (int i = 0,length = countDownTimers.size(); i < length; i++) {
            CountDownTimer value = countDownTimers.get(countDownTimers.keyAt(i));
            if (value != null) {
                value.cancel();
            }
        }
    }
}
