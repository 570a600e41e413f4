/*
 * Shows the buyer's order list page by page and turns each row's action buttons into presenter
 * requests, whose results come back through the OrderPaymentView callbacks. Page 1 is requested on
 * resume, and after a cancel, delete or receive succeeds. Load-more asks for the next page, and
 * showAllOrders uses the loadingMore flag to tell an appended page from a fresh list. Paying first
 * fetches a signature from the server, then hands off to the Alipay or WeChat SDK. The Alipay
 * outcome returns through the handler; the WeChat outcome returns as a PayResultEvent and is then
 * confirmed by a server query. The paying flag and alipaySignRequest carry state across these
 * steps, and while paying is set the resume reload is skipped.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.alipay.bean.PayResponse;
import com.syratra.ypcl.alipay.bean.PayResult;
import com.syratra.ypcl.alipay.bean.PaymentSignResult;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.event.CartCountEvent;
import com.syratra.ypcl.event.ItemClickEvent;
import com.syratra.ypcl.module.buyer.adapter.AllOrderAdapter;
import com.syratra.ypcl.module.buyer.bean.AlipaySignRequestBean;
import com.syratra.ypcl.module.buyer.bean.AllOrderListResultBean;
import com.syratra.ypcl.module.buyer.bean.AllOrderResqustBean;
import com.syratra.ypcl.module.buyer.bean.AllOrderResultBean;
import com.syratra.ypcl.module.buyer.bean.ContactResultBean;
import com.syratra.ypcl.module.buyer.bean.OneMoreRequestBean;
import com.syratra.ypcl.module.buyer.bean.OneMoreResultBean;
import com.syratra.ypcl.module.buyer.bean.OrderIdRequestBean;
import com.syratra.ypcl.module.buyer.presenter.OrderPresenter;
import com.syratra.ypcl.module.buyer.view.OrderPaymentView;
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

/**
 * Serves as its own listener for row child clicks, load-more and the adapter's order actions, and
 * as the view the presenter reports to.
 */
public class AllOrderActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, AllOrderAdapter.OrderActionListener, OrderPaymentView {

    @BindView(R.id.recyclerView_all_order)
    RecyclerView recyclerView_all_order;

    @BindView(R.id.layout_empty)
    RelativeLayout relativeLayout_empty;

    private Dialog contactDialog;
    private AllOrderAdapter adapter;
    /**
     * Given to the adapter at construction and only changed in place with clear and addAll, each
     * followed by notifyDataSetChanged. Click handlers index into it by adapter position, so it
     * must stay in step with what the adapter shows.
     */
    private List<AllOrderResultBean> orderList = new ArrayList<>();
    /**
     * The 1-based number of the last page merged into orderList; the next load-more asks for
     * currentPage + 1.
     */
    private int currentPage = 1;
    /**
     * The total page count from the server's getPager on a first load. Load-more continues only
     * while currentPage is below it, so with a pager of 3 pages 2 and 3 are fetched and then the
     * list ends.
     */
    private int pageCount = 1;
    /**
     * Set only when a next page is requested and cleared when that response arrives. It decides
     * whether showAllOrders appends rows or replaces them.
     */
    private boolean loadingMore = false;

    /**
     * Set in startPay and cleared on every failure, cancel or final query result. While it is
     * true, onResume does not reload, and onMessageEvent accepts WeChat results.
     */
    private boolean paying;
    /**
     * Holds the amount and order number of the order being paid, for both channels. It is read
     * again later for the WeChat status query and for the amount on the success screen.
     */
    AlipaySignRequestBean alipaySignRequest;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter delegates here. The stored presenter is cast back to OrderPresenter at every
     * call site, so this must keep returning that type.
     */
    protected OrderPresenter newPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; the registration lets onMessageEvent receive
        // WeChat PayResultEvents.
        EventBus.getDefault().register(this);

        mainTitle.setVisibility(View.GONE);

        searchView.setVisibility(View.VISIBLE);
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AllOrderSearchActivity.start(AllOrderActivity.this);
            }
        });

        //列表相关
        recyclerView_all_order.setLayoutManager(new LinearLayoutManager(this));
        // Puts a uniform gap of 10 between order cards.
        recyclerView_all_order.addItemDecoration(new UniformSpaceDecoration(10));

        adapter = new AllOrderAdapter(this, R.layout.item_buyer_all_order, orderList);
        recyclerView_all_order.setAdapter(adapter);
        // Row buttons are routed to onItemChildClick by view id.
        adapter.setOnItemChildClickListener(this);
        //点击跳转详情
        recyclerView_all_order.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping anywhere else on a row opens the detail screen with that order's id and
                // current status.
                BuyerOrderDetailActivity.start3(AllOrderActivity.this, orderList.get(position).getId(),
                        orderList.get(position).getStatus());

            }
        });
        // Binds load-more to this list, so reaching the end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView_all_order);
        adapter.setPreLoadNumber(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first show and on every return to the screen, and always asks for page 1
        // with loadingMore false, so the list is replaced. It is skipped during a payment so that
        // returning from the payment app does not reset the list mid-flow.
        if (!paying) {
            AllOrderResqustBean bean = new AllOrderResqustBean();
            // The uid is kept encrypted in preferences and decrypted for each request.
            bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            bean.setP(1);

            ((OrderPresenter) presenter).loadAllOrders(bean);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each button builds a request keyed by the tapped order's id. None of the buttons changes
        // orderList directly; any visible change waits for the matching show callback.
        switch (view.getId()) {
            case R.id.textView_all_order_button_1:

                startPay(orderList.get(position));

                break;
            case R.id.textView_all_order_button_2: //取消
                // Cancel success reloads page 1 in showCancelResult rather than removing the row
                // locally.
                OrderIdRequestBean bean = new OrderIdRequestBean();
                bean.setOid(orderList.get(position).getId());
                ((OrderPresenter) presenter).cancelOrder(bean);
                break;
            case R.id.textView_all_order_button_3: //再来一单
                OneMoreRequestBean bean0 = new OneMoreRequestBean();
                bean0.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
                bean0.setOid(orderList.get(position).getId());
                ((OrderPresenter) presenter).addOneMore(bean0);
                break;
            case R.id.textView_all_order_button_4:
                OrderIdRequestBean bean1 = new OrderIdRequestBean();
                bean1.setOid(orderList.get(position).getId());
                ((OrderPresenter) presenter).deleteOrder(bean1);
                break;
            case R.id.textView_all_order_button_5:
                OrderIdRequestBean bean2 = new OrderIdRequestBean();
                bean2.setOid(orderList.get(position).getId());
                ((OrderPresenter) presenter).confirmOrder(bean2);
                break;
            case R.id.textView_all_order_button_6:
                OrderIdRequestBean bean3 = new OrderIdRequestBean();
                // Button 6 and button 7 send the same order id to two different contact requests.
                // Their results are handled by showContactResult and showContactUpdate.
                bean3.setOid(orderList.get(position).getId());
                ((OrderPresenter) presenter).loadContactDetail(bean3);
                break;
            case R.id.textView_all_order_button_7: //查看物流
                OrderIdRequestBean bean4 = new OrderIdRequestBean();
                bean4.setOid(orderList.get(position).getId());
                ((OrderPresenter) presenter).loadContact(bean4);
                break;
            case R.id.textView_all_order_button_8: //评价
                EvaluationActivity.start(this, orderList.get(position).getId());
                break;
        }
    }

    private void startPay(AllOrderResultBean bean) {
        // Set before either branch, so an early return must clear it again, as the
        // WeChat-not-installed case below does.
        paying = true;
        alipaySignRequest = new AlipaySignRequestBean();
        alipaySignRequest.setAmount(bean.getAmount());
        alipaySignRequest.setOrder_num(bean.getOrder_num());
        // Only pay type 1 goes to Alipay. Any other value, for example 0 or 2, takes the WeChat
        // path, and the request is then sent with pay type 2.
        if (bean.getPay_type() == 1) {
            alipaySignRequest.setPay_type(1);
            ((OrderPresenter) presenter).signAlipay(alipaySignRequest);
        } else {
            // Stops before any server call when WeChat is missing and clears paying, so resume
            // reloads work again.
            if (!BaseApplication.getWxApi().isWXAppInstalled()) {
                ToastUtil.showToast("请您先安装微信客户端！");
                paying = false;
                return;
            }
            alipaySignRequest.setPay_type(2);
            ((OrderPresenter) presenter).signWxPay(alipaySignRequest);
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AllOrderActivity.class));
    }

    @Override
    public void showAllOrders(BaseBean<AllOrderListResultBean> data) {
        // In a load-more response, a non-empty page advances currentPage and is appended. For
        // example, with pageCount 3 and currentPage 2, receiving page 3 sets currentPage to 3,
        // which calls loadMoreEnd. An empty page calls loadMoreFail and leaves currentPage
        // unchanged, so the next attempt asks for the same page again.
        if (data.result) {
            if (loadingMore) {
                LogUtil.i("loadMore");
                loadingMore = false;
                if (data.data != null && data.data.getList().size() != 0) {
                    currentPage++;
                    orderList.addAll(data.data.getList());
                    adapter.notifyDataSetChanged();
                    if (currentPage < pageCount) {
                        LogUtil.i("loadMoreComplete");
                        adapter.loadMoreComplete();
                    } else {
                        LogUtil.i("loadMoreEnd");
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreFail();
                }
            } else {
                // The counters are reset before the response is read, so an empty first page
                // leaves pageCount at 1 and the next load-more ends at once.
                currentPage = 1;
                pageCount = 1;
                orderList.clear();

                LogUtil.i("loadFirst");


                if (data.data == null || data.data.getList().size() == 0) {
                    relativeLayout_empty.setVisibility(View.VISIBLE);
                    recyclerView_all_order.setVisibility(View.GONE);
                } else {
                    relativeLayout_empty.setVisibility(View.GONE);
                    recyclerView_all_order.setVisibility(View.VISIBLE);
                    // pageCount is taken only from a non-empty first page.
                    pageCount = data.data.getPager();
                    orderList.addAll(data.data.getList());
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                    LogUtil.i("loadMoreFirst");
                }
            }
        } else {
            // A failed response clears every row already shown, including after a failed
            // load-more, and switches to the empty layout.
            orderList.clear();
            adapter.notifyDataSetChanged();
            if (loadingMore) {
                loadingMore = false;
                adapter.loadMoreFail();
            }
            relativeLayout_empty.setVisibility(View.VISIBLE);
            recyclerView_all_order.setVisibility(View.GONE);
            ToastUtil.showToast(data.errorMessage);
        }
    }

    @Override
    public void showCancelResult(BaseBean data) {
        if (data.result) {
            // The list is refreshed from page 1 after a successful cancel, so paging restarts.
            AllOrderResqustBean request = new AllOrderResqustBean();
            request.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            request.setP(1);

            ((OrderPresenter) presenter).loadAllOrders(request);
        } else {
            ToastUtil.showToast(data.errorMessage);
        }
    }

    @Override
    public void showOneMoreResult(BaseBean<OneMoreResultBean> data) {
        if (data.result) {
            // Posts the new cart count to other subscribers, then closes this screen.
            CartCountEvent cartEvent = new CartCountEvent(data.data.getCount());
            EventBus.getDefault().post(cartEvent);

            finish();

            // Posted after finish, so it is handled by other subscribers, not by this activity.
            ItemClickEvent event = new ItemClickEvent(3, 0);
            EventBus.getDefault().post(event);
        } else {
            ToastUtil.showToast(data.errorMessage);
        }
    }

    @Override
    public void showDeleteResult(BaseBean data) {
        if (data.result) {
            // A successful delete is shown by reloading page 1.
            AllOrderResqustBean request = new AllOrderResqustBean();
            request.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            request.setP(1);

            ((OrderPresenter) presenter).loadAllOrders(request);
        } else {
            ToastUtil.showToast(data.errorMessage);
        }
    }

    @Override
    public void showContactResult(BaseBean<ContactResultBean> data) {
        if (data.result) {
            if (data.data != null) {
                // Any status other than 1 to 4 is ignored silently, and so is status 3 without a
                // phone number.
                switch (data.data.getStatus()) {
                    case 1:
                        ToastUtil.showToast("物流人员正在加急取货");
                        break;
                    case 2:
                        ToastUtil.showToast("商家正在加急派发");
                        break;
                    case 3:
                        if (data.data.getTel() != null) {
                            // Status 3 here opens the call dialog with the returned number.
                            showCallDialog(data.data.getTel());
                        }
                        break;
                    case 4:
                        ToastUtil.showToast("订单物流已完成");
                        break;
                }
            }
        } else {
            ToastUtil.showToast(data.errorMessage);
        }
    }

    @Override
    public void showContactUpdate(BaseBean<ContactResultBean> data) {
        if (data.result) {
            if (data.data != null) {
                switch (data.data.getStatus()) {
                    case 1:
                        ToastUtil.showToast("物流人员正在加急取货");
                        break;
                    case 2:
                        ToastUtil.showToast("商家正在加急派发");
                        break;
                    case 3:
                        if (data.data.getTel() != null) {
                            // Status 3 in this callback opens the logistics screen with the tel
                            // value, instead of the call dialog.
                            CheckLogisticsActivity.start(this, data.data.getTel());
                        }
                        break;
                    case 4:
                        ToastUtil.showToast("订单物流已完成");
                        break;
                }
            }
        } else {
            ToastUtil.showToast(data.errorMessage);
        }
    }

    @Override
    public void showReceiveResult(BaseBean data) {
        if (data.result) {
            AllOrderResqustBean request = new AllOrderResqustBean();
            // A successful receive also reloads page 1.
            request.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            request.setP(1);

            ((OrderPresenter) presenter).loadAllOrders(request);
        } else {
            ToastUtil.showToast(data.errorMessage);
        }
    }

    @Override
    public void showPaymentSign(BaseBean<PaymentSignResult> data) {
        LogUtil.i("signSuccess" + (data.data != null ? data.data.getSignResult() : null));

        // Only a non-null sign string continues to Alipay. Every other outcome clears paying
        // without a toast, leaving the list free to refresh on the next resume.
        if (data.result) {
            if (data.data != null) {
                if (data.data.getSignResult() != null) {
                    payByAlipay(data.data.getSignResult());
                } else {
                    paying = false;
                }
            } else {
                paying = false;
            }
        } else {
            paying = false;
        }
    }

    @Override
    public void showWxPayInfo(BaseBean<WxpayInfo> data) {
        // A non-null WeChat payload moves on to payByWechat. paying stays set so that the later
        // PayResultEvent is accepted.
        if (data.result) {
            if (data.data != null) {
                payByWechat(data.data);
            } else {
                paying = false;
            }
        } else {
            paying = false;
        }

    }

    @Override
    public void showWxPayQuery(BaseBean<WxPayQueryResult> data) {
        if (data.result) {
            // Statuses are compared as exact strings; any status not listed is shown to the user
            // as it stands.
            if (data.data != null && data.data.getPay_status() != null) {

                String pay_status = data.data.getPay_status();
                if (pay_status.equals("SUCCESS")) {
                    finish();
                    // The screen finishes before the success screen opens, which gets channel 2
                    // and the amount from the order being paid.
                    PaySuccessActivity.start(this, 2, "" + alipaySignRequest.getAmount());
                } else if (pay_status.equals("NOTPAY")) {
                    LogUtil.i("支付已取消");
                    ToastUtil.showToast("支付取消");

                } else if (pay_status.equals("PAYERROR")) {
                    ToastUtil.showToast("支付失败");
                    LogUtil.i("支付失败");

                } else {
                    LogUtil.i("WXResult=" + pay_status);
                    ToastUtil.showToast(pay_status);
                }
            }
        } else {
            ToastUtil.showToast(data.errorMessage);
        }
        // Runs on every path, so each query result ends the payment attempt, whether it is a
        // success, a cancel, an error or a failed request.
        paying = false;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * handleMessage runs there. That is how the Alipay result from the worker thread reaches the
     * UI.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // A message with what 1 carries the raw result map from payByAlipay's worker
                    // thread.
                    PayResult payResult = new PayResult((Map) msg.obj);
                    LogUtil.i("payResult=" + payResult);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Per the note above, this synchronous status only marks the end of payment;
                    // the code still checks the status first and then the response code.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        PayResponse response = GsonUtil.GsonToBean(resultInfo, PayResponse.class);
                        // resultInfo is parsed as JSON into PayResponse, and the inner code must
                        // also equal "10000" before the success screen opens with channel 1 and
                        // the server-reported total.
                        if (TextUtils.equals(response.getAlipay_trade_app_pay_response().getCode(), "10000")) {
                            finish();
                            PaySuccessActivity.start(AllOrderActivity.this, 1,
                                    response.getAlipay_trade_app_pay_response().getTotal_amount());
                        } else {
                            paying = false;
                            LogUtil.i("支付失败");
                        }
                    } else {
                        paying = false;
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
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
     * 支付宝支付业务
     */
    public void payByAlipay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result is
        // passed back through the handler.
        LogUtil.i("alipayOrderInfo=" + orderInfo);

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(AllOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // what is set to 1 to match the only case handleMessage acts on; any other value
                // is ignored.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // The thread is not kept. A result that arrives after onDestroy is dropped because the
        // handler's queue was cleared there.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Copies each field of the server's prepay payload into a PayReq unchanged. Those fields come
     * from the server, and the request relies on them exactly as returned.
     */
    public void payByWechat(WxpayInfo data) {
        LogUtil.i("data=" + data);

        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = data.getPackageX();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();

        // Returns right after sending. paying remains true until onMessageEvent or a later
        // callback clears it.
        BaseApplication.getWxApi().sendReq(request);
    }

    /**
     * Delivered on the main thread, so it can touch views and paying directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayResultEvent event) {
        // Events are ignored when no payment started here is in progress, so a WeChat result meant
        // for another screen does not act on this one.
        if (event == null || !paying || alipaySignRequest == null) {
            return;
        }
        // A reported success is not shown directly. It triggers a server query by order number,
        // and showWxPayQuery then decides the outcome and clears paying.
        if (event.getSuccess()) {
            WxPayQueryRequest request = new WxPayQueryRequest();
            request.setOrder_num(alipaySignRequest.getOrder_num());

            ((OrderPresenter) presenter).queryWxPay(request);

        } else {
            // Both failure branches clear paying; they differ only in the toast shown.
            if (event.getErrCode() == -2) {   //用户取消
                paying = false;
                ToastUtil.showToast("支付取消");
            } else {
                paying = false;
                ToastUtil.showToast("支付失败");

            }
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_order;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Drops any pending Alipay result message so handleMessage does not run after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
        if (adapter != null) {
            // Stops the adapter's running countdowns. The null check covers a destroy that happens
            // before initView created the adapter.
            adapter.cancelAllCountdowns();
        }
    }

    /**
     * Called by the adapter through OrderActionListener with a bare order id. It sends the same
     * request as the cancel button, and the result comes back in showCancelResult.
     */
    @Override
    public void cancelOrder(int orderId) {
        LogUtil.i("cancelOrder");

        OrderIdRequestBean bean = new OrderIdRequestBean();
        bean.setOid(orderId);
        ((OrderPresenter) presenter).cancelOrder(bean);
    }

    /**
     * Builds a new dialog on each call and stores it in contactDialog, so both click listeners can
     * dismiss the one currently shown.
     */
    public void showCallDialog(final String phone) {
        contactDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_center_contact_logistics, null);
        TextView textView_call = view.findViewById(R.id.textView_determine_call);
        ImageView imageView_close = view.findViewById(R.id.imageView_close);

        //拨号
        textView_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                startActivity(intent);
                contactDialog.dismiss();
            }
        });
        //关闭
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactDialog.dismiss();
            }
        });

        contactDialog.setContentView(view);
        // Not cancelable, so back does not close it; only the call or close button dismisses it.
        contactDialog.setCancelable(false);
        //使得点击对话框外部不消失对话框

        //获取dialog布局
        Window window = contactDialog.getWindow();
        //获取window的LayoutParams
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog fills the screen width, wraps its content height and is centred.
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.width = width;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = height;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(attributes);

        contactDialog.show();
    }

    /**
     * Load-more is requested only while more pages remain. For example, with currentPage 1 and
     * pageCount 2, this asks for p = 2 and sets loadingMore.
     */
    @Override
    public void onLoadMoreRequested() {
        //currentPage从1开始
        if (currentPage < pageCount) {
            loadingMore = true;
            AllOrderResqustBean bean = new AllOrderResqustBean();
            bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            bean.setP(currentPage+1);

            ((OrderPresenter) presenter).loadAllOrders(bean);
        } else {
            // With no pages left, load-more is marked as ended, and no request or flag change
            // takes place.
            adapter.loadMoreEnd();
        }
    }
}
