/*
 * Shows the buyer's paid orders page by page and lets the buyer pay for or cancel an order from
 * the list, through a PaymentPresenter whose replies arrive in the PaidOrdersView methods.
 * onResume and the load-more listener request pages, and showPaidOrders either replaces or appends
 * to orders, the same list the adapter displays. A payment starts with a sign request whose
 * parameters stay in alipaySignRequest. The reply either runs the Alipay SDK on a worker thread,
 * with the result coming back through payHandler, or launches WeChat, whose outcome arrives as a
 * PayResultEvent and is then checked with a server query. The paying flag is set when a payment
 * starts and cleared on each failure path.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syratra.ypcl.R;
import com.syratra.ypcl.alipay.bean.PayResponse;
import com.syratra.ypcl.alipay.bean.PayResult;
import com.syratra.ypcl.alipay.bean.PaymentSignResult;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.buyer.adapter.UnpaidOrderAdapter;
import com.syratra.ypcl.module.buyer.bean.AlipaySignRequestBean;
import com.syratra.ypcl.module.buyer.bean.OrderIdRequestBean;
import com.syratra.ypcl.module.buyer.bean.PaiedOrdersListResultBean;
import com.syratra.ypcl.module.buyer.bean.PaiedOrdersRequestBean;
import com.syratra.ypcl.module.buyer.bean.PaiedOrdersResultBean;
import com.syratra.ypcl.module.buyer.presenter.PaymentPresenter;
import com.syratra.ypcl.module.buyer.view.PaidOrdersView;
import com.syratra.ypcl.module.supplyer.decoration.UniformSpaceDecoration;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.wxapi.PayResultEvent;
import com.syratra.ypcl.wxapi.bean.WxPayQueryRequest;
import com.syratra.ypcl.wxapi.bean.WxPayQueryResult;
import com.syratra.ypcl.wxapi.bean.WxpayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.yechaoa.yutils.GsonUtil;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyerPaiedOrderActivity extends BaseActivity
        implements
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        UnpaidOrderAdapter.OrderTimeoutListener, PaidOrdersView {

    /**
     * Built in initView over the orders list itself, so changes to orders appear after
     * notifyDataSetChanged. It also runs per-item countdown timers, which onDestroy cancels.
     */
    private UnpaidOrderAdapter orderAdapter;
    /**
     * Read by position in both click handlers, so its contents must match what the adapter is
     * showing.
     */
    private List<PaiedOrdersResultBean> orders = new ArrayList<PaiedOrdersResultBean>();

    /**
     * currentPage is the last page loaded; totalPages comes from a non-empty first page's
     * getPager(). Both start at 1, so load-more asks for nothing until a first page reports more
     * pages.
     */
    private int currentPage = 1;
    private int totalPages = 1;
    /**
     * Set just before a next-page request so showPaidOrders appends instead of replacing. Each
     * response that finds it set clears it.
     */
    private boolean loadingMore = false;

    @BindView(R.id.recyclerView_all_order)
    RecyclerView recyclerView_all_order;
    @BindView(R.id.layout_empty)
    RelativeLayout relativeLayout_empty;

    // 支付进行中时 onResume 不刷新列表
    private boolean paying;

    // 支付签名请求参数
    AlipaySignRequestBean alipaySignRequest;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {

        // The presenter is cast to PaymentPresenter throughout this class, which the return type
        // of createPaymentPresenter guarantees even when a subclass overrides it.
        return createPaymentPresenter();
    }

    protected PaymentPresenter createPaymentPresenter() {
        return new PaymentPresenter(this);
    }

    @Override
    protected void initView() {

        // Paired with unregister in onDestroy. Without this, onMessageEvent never receives WeChat
        // payment results.
        EventBus.getDefault().register(this);

        mainTitle.setText(getResources().getString(R.string.paied));
        recyclerView_all_order.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_all_order.addItemDecoration(new UniformSpaceDecoration(10));

        orderAdapter = new UnpaidOrderAdapter(this, R.layout.item_buyer_all_order, orders);
        recyclerView_all_order.setAdapter(orderAdapter);
        orderAdapter.setOnItemChildClickListener(this);

        // A tap on a whole row opens the detail screen for that order's id. Taps on the row's
        // child buttons go to onItemChildClick instead.
        recyclerView_all_order.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 查看明细
                BuyerOrderDetailActivity.start3(
                        BuyerPaiedOrderActivity.this,
                        orders.get(position).getId(),
                        1);
            }

        });

        orderAdapter.setOnLoadMoreListener(this, recyclerView_all_order);
        orderAdapter.setPreLoadNumber(1);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // 请求第一页订单
        if (!paying)
        {
            // Runs on every resume, including each return from the detail screen, so page 1
            // replaces the list each time. While a payment is running the reload is skipped,
            // leaving the list and the pending order untouched.
            PaiedOrdersRequestBean request = new PaiedOrdersRequestBean();
            request.setP(1);
            request.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            ((PaymentPresenter)presenter).loadPaidOrders(request);
        }

    }

    /**
     * 点击项目中的控件的回调函数
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the first two child buttons are handled; a click on any other child id does
        // nothing.
        switch (view.getId())
        {
            case R.id.textView_all_order_button_1:
                //立即支付
                startPay(orders.get(position));
                break;
            case R.id.textView_all_order_button_2:
                //取消订单
                OrderIdRequestBean requestBean = new OrderIdRequestBean();
                requestBean.setOid(orders.get(position).getId());
                ((PaymentPresenter)presenter).cancelOrder(requestBean);
                break;
        }
    }

    private void startPay(PaiedOrdersResultBean orderBean) {

        // An order pay_type of 1 picks Alipay and any other value picks WeChat. The sign request's
        // own pay_type is then set to 1 or 2 to match.
        paying = true;

        alipaySignRequest = new AlipaySignRequestBean();
        alipaySignRequest.setAmount(orderBean.getAmount());
        alipaySignRequest.setOrder_num(orderBean.getOrder_num());

        if (orderBean.getPay_type() == 1)//支付宝
        {
            alipaySignRequest.setPay_type(1);
            ((PaymentPresenter)presenter).requestAlipaySign(alipaySignRequest);
        }
        else//微信
        {
            //未安装微信客户端
            if (!BaseApplication.getWxApi().isWXAppInstalled()) {
                ToastUtil.showToast("请您先安装微信客户端！");
                // Nothing was requested, so paying is reset here; otherwise onResume would stop
                // refreshing the list.
                paying = false;
                return;
            }

            alipaySignRequest.setPay_type(2);
            ((PaymentPresenter)presenter).requestWxpaySign(alipaySignRequest);

        }


    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BuyerPaiedOrderActivity.class);
        context.startActivity(intent);

    }

    @Override
    public void showMessage(String text) {
        ToastUtil.showToast(text);
    }

    /**
     * 显示已支付订单数据
     */
    @Override
    public void showPaidOrders(BaseBean<PaiedOrdersListResultBean> data) {

        if (data.result)
        {
            if (loadingMore)
            {
                LogUtil.i("loadMore");
                loadingMore = false;
                // An empty next page counts as a failure. currentPage is not advanced, so the next
                // load-more asks for the same page number again.
                if (data.data == null || data.data.getList().size() == 0 )
                {
                    orderAdapter.notifyDataSetChanged();
                    orderAdapter.loadMoreFail();
                    return;
                }

                // Example with totalPages 3: page 1 sets currentPage to 1. Load-more requests p=2,
                // then currentPage becomes 2 and loadMoreComplete runs because 2 < 3. The next
                // request is p=3, currentPage becomes 3, and loadMoreEnd stops further requests.
                currentPage++;
                orders.addAll(data.data.getList());

                orderAdapter.notifyDataSetChanged();

                if (currentPage < totalPages)
                {
                    LogUtil.i("loadMoreComplete");
                    orderAdapter.loadMoreComplete();
                }
                else
                {
                    LogUtil.i("loadMoreEnd");
                    orderAdapter.loadMoreEnd();
                }

            }
            else
            {
                // A first-page load always starts over: the old list is dropped and currentPage is
                // reset, even if the response then turns out to be empty.
                orders.clear();
                currentPage = 1;

                LogUtil.i("loadFirst");
                if (data.data == null || data.data.getList().size() == 0 )
                {
                    relativeLayout_empty.setVisibility(View.VISIBLE);
                    recyclerView_all_order.setVisibility(View.GONE);
                    return;
                }

                relativeLayout_empty.setVisibility(View.GONE);
                recyclerView_all_order.setVisibility(View.VISIBLE);

                totalPages = data.data.getPager();
                orders.addAll(data.data.getList());

                orderAdapter.notifyDataSetChanged();
                orderAdapter.loadMoreComplete();

                LogUtil.i("loadMoreFirst");
            }

        }
        else
        {
            // On a failed response a pending load-more is marked failed, then in both cases the
            // list is emptied and the empty layout is shown.
            if (loadingMore)
            {
                loadingMore = false;
                orderAdapter.loadMoreFail();
            }
            orders.clear();
            relativeLayout_empty.setVisibility(View.VISIBLE);
            recyclerView_all_order.setVisibility(View.GONE);
            ToastUtil.showToast(data.errorMessage);

        }
    }

    /**
     * 取消订单结果，重新加载第一页
     */
    @Override
    public void showCancelResult(BaseBean data) {
        // Page 1 is reloaded whether or not data.result reports success, so the list shows the
        // server's state after every cancel attempt, including those from onOrderTimeout.
        PaiedOrdersRequestBean request = new PaiedOrdersRequestBean();
        request.setP(1);
        request.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        ((PaymentPresenter)presenter).loadPaidOrders(request);
    }

    @Override
    public void showPaymentSign(BaseBean<PaymentSignResult> data) {

        LogUtil.i("signSuccess" + (data.data != null ? data.data.getSignResult() : null));

        //支付宝请求成功
        if (data.result)
        {
            // Alipay starts only with a non-null sign string. Every other outcome clears paying.
            if (data.data != null)
            {
                if (data.data.getSignResult() != null)
                    startAlipay(data.data.getSignResult());
                else
                    paying = false;

            }
            else
            {
                paying = false;
            }

        }
        else//支付宝请求失败
        {
            paying = false;
        }
    }

    @Override
    public void showWxPayInfo(BaseBean<WxpayInfo> data) {

        //微信请求成功
        if (data.result)
        {
            if (data.data != null)
            {
                startWxPay(data.data);
            }
            else
            {
                paying = false;
            }

        }
        else
        {
            paying = false;
        }
    }

    @Override
    public void showWxPayQuery(BaseBean<WxPayQueryResult> data) {
        if (data.result)
        {
            // A non-null pay status selects success, not paid, pay error or any other value. Every
            // case except success clears paying.
            if (data.data == null || data.data.getPay_status() == null )
            {
                paying = false;

                return;
            }

            String  WXResult = data.data.getPay_status();
            //支付成功
            if (WXResult.equals("SUCCESS"))
            {
                // On success the activity finishes and opens the success screen with the amount
                // saved in alipaySignRequest when payment began. paying stays set because the
                // screen is closing.
                finish();
                PaySuccessActivity.start(this, 2, alipaySignRequest.getAmount() + "");
            }
            else if (WXResult.equals("NOTPAY"))//支付取消
            {
                LogUtil.i("支付已取消");
                paying = false;
                ToastUtil.showToast("支付取消");
            }
            else if (WXResult.equals("PAYERROR"))//支付错误
            {
                paying = false;
                ToastUtil.showToast("支付失败");
                LogUtil.i("支付失败");
            }
            else
            {
                paying = false;
                LogUtil.i("WXResult="+ WXResult);
            }
        }
        else
        {
            paying = false;
            ToastUtil.showToast(data.errorMessage);
        }
    }

    /**
     * 支付宝
     */
    public void startAlipay(final String alipayOrderInfo) {

        LogUtil.i("alipayOrderInfo=" + alipayOrderInfo);

        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread. Its
        // result map is passed back to the main thread through payHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyerPaiedOrderActivity.this);
                Map<String, String> result = alipay.payV2(alipayOrderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtil.i("payResult=" + payResult);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 判断resultCode 为10000则代表支付成功
                        PayResponse payResponse = GsonUtil.GsonToBean(resultInfo, PayResponse.class);
                        String resultCode = payResponse.getAlipay_trade_app_pay_response().getCode();
                        if (TextUtils.equals(resultCode, "10000")) {

                            finish();
                            // Here the amount for the success screen comes from Alipay's response,
                            // not from the saved sign request as in the WeChat path.
                            PaySuccessActivity.start(
                                    BuyerPaiedOrderActivity.this,
                                    1,
                                    payResponse.getAlipay_trade_app_pay_response().getTotal_amount());
                        } else {
                            paying = false;
                            ToastUtil.showToast("支付失败");
                            LogUtil.i("支付失败");
                        }
                    } else {
                        paying = false;
                        ToastUtil.showToast("支付失败");
                        LogUtil.i("支付失败");
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * 微信支付
     */
    public void startWxPay(WxpayInfo data) {
        LogUtil.i("data=" + data);
        // The fields are copied one for one from the server's WxpayInfo. sendReq only launches
        // WeChat; this activity learns the outcome only from a PayResultEvent in onMessageEvent.
        PayReq payReq = new PayReq();

        payReq.appId = data.getAppid();
        payReq.partnerId = data.getPartnerid();
        payReq.prepayId = data.getPrepayid();
        payReq.packageValue = data.getPackageX();
        payReq.nonceStr = data.getNoncestr();
        payReq.timeStamp = data.getTimestamp();
        payReq.sign = data.getSign();
        BaseApplication.getWxApi().sendReq(payReq);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayResultEvent event) {
        //最终状态 由后台返回校验
        if (event == null || !paying || alipaySignRequest == null)
        {
            return;
        }
        if (event.getSuccess())
        {
            // 请求查询微信支付结果
            WxPayQueryRequest request = new WxPayQueryRequest();
            request.setOrder_num(alipaySignRequest.getOrder_num());
            ((PaymentPresenter)presenter).queryWxPayResult(request);

        }else{
            paying = false;
            // -2 is the only error code shown as a cancel; all others are shown as failures.
            // paying is cleared in both cases.
            if (event.getErrCode() == -2)
            {
                ToastUtil.showToast("支付取消");
            }
            else
            {
                ToastUtil.showToast("支付失败");
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        // Removing queued messages stops an Alipay result that is still queued from calling
        // finish() or opening the success screen after destroy.
        payHandler.removeCallbacksAndMessages(null);

        if (orderAdapter != null)
        orderAdapter.cancelAllTimers();
    }

    @Override
    public void onOrderTimeout(int adapterIndex) {
        LogUtil.i("cancelOrder");
        OrderIdRequestBean requestBean = new OrderIdRequestBean();
        requestBean.setOid(adapterIndex);
        ((PaymentPresenter)presenter).cancelOrder(requestBean);
    }

    @Override
    public void onLoadMoreRequested() {

        // Example: with currentPage 2 and totalPages 3 this requests p=3. Once currentPage reaches
        // totalPages, it only tells the adapter that there is nothing more to load.
        if (currentPage < totalPages)
        {
            loadingMore = true;

            PaiedOrdersRequestBean request = new PaiedOrdersRequestBean();
            request.setP(currentPage + 1);
            request.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            ((PaymentPresenter)presenter).loadPaidOrders(request);
        }
        else
        {
                orderAdapter.loadMoreEnd();
        }

    }

}
