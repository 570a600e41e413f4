/*
 * Shows a paged list of the buyer's orders that match a search keyword and runs the actions
 * offered on each order row. onResume asks the presenter for page 1 and onLoadMoreRequested asks
 * for the next page. showAllOrders receives both and uses loadingMore to decide whether to append
 * to or replace orderList, which the adapter shares. Row buttons send cancel, reorder, confirm,
 * remove, contact and pay requests, and successful cancel, remove and receipt results re-run the
 * page 1 search. Paying picks Alipay or WeChat from the order's pay type, and the paying flag and
 * signRequest carry the pending order into the asynchronous result handlers.
 */
package com.syratra.ypcl.module.buyer.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.syratra.ypcl.R;
import com.syratra.ypcl.alipay.bean.PayResponse;
import com.syratra.ypcl.alipay.bean.PayResult;
import com.syratra.ypcl.alipay.bean.PaymentSignResult;
import com.syratra.ypcl.event.CartCountEvent;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.buyer.adapter.AllOrderAdapter;
import com.syratra.ypcl.module.buyer.bean.AlipaySignRequestBean;
import com.syratra.ypcl.module.buyer.bean.AllOrderListResultBean;
import com.syratra.ypcl.module.buyer.bean.AllOrderResultBean;
import com.syratra.ypcl.module.buyer.bean.AllOrderSearchRequestBean;
import com.syratra.ypcl.module.buyer.bean.ContactResultBean;
import com.syratra.ypcl.module.buyer.bean.OneMoreRequestBean;
import com.syratra.ypcl.module.buyer.bean.OneMoreResultBean;
import com.syratra.ypcl.module.buyer.bean.OrderIdRequestBean;
import com.syratra.ypcl.module.buyer.presenter.AllOrdersPresenter;
import com.syratra.ypcl.module.buyer.view.AllOrderView;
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
 * Acts as its own adapter listener, load-more listener and presenter view, so every presenter
 * result arrives through the show* methods below.
 */
public class AllOrderSearchResultActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        AllOrderAdapter.OrderActionListener,
        AllOrderView {

    @BindView(R.id.recyclerView_all_order)
    RecyclerView recyclerView_all_order;
    private AllOrderAdapter adapter;
    /**
     * The adapter is built on this list, so it is only changed in place (clear, addAll) and then
     * notified, never reassigned.
     */
    private List<AllOrderResultBean> orderList = new ArrayList<>();
    /**
     * Pages start at 1; currentPage is the last page appended, and onLoadMoreRequested asks for
     * currentPage + 1.
     */
    private int currentPage = 1;
    /**
     * Total page count, taken from the pager value of the first page; it stays 1 until a first
     * page with rows arrives.
     */
    private int pageCount = 1;
    /**
     * Decides whether showAllOrders appends or replaces the list. Only onLoadMoreRequested sets it.
     */
    private boolean loadingMore = false;// 是否正在加载更多
    @BindView(R.id.layout_empty)
    RelativeLayout relativeLayout_empty;
    /**
     * Set by payOrder and cleared by the payment failure paths; while it is false onMessageEvent
     * ignores WeChat result events.
     */
    private boolean paying;
    /**
     * The request for the order being paid: its order number is reused for the WeChat query and
     * its amount for the success screen.
     */
    AlipaySignRequestBean signRequest;
    /**
     * Held in a field so the dialog's own click listeners can dismiss it.
     */
    private Dialog contactDialog;
    /**
     * Keyword from the launch intent's "search" extra; every search request here sends it as str.
     */
    private String searchKeyword;

    /**
     * Delegates to the protected newPresenter, which a subclass may override; the rest of the
     * class casts presenter to AllOrdersPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected AllOrdersPresenter newPresenter() {
        return new AllOrdersPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_order;
    }

    @Override
    protected void initView() {
        // Needed for onMessageEvent to receive PayResultEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Read once; launch is the method here that puts this extra.
        searchKeyword = getIntent().getStringExtra("search");
        mainTitle.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        // Tapping the search bar closes this screen and opens the search input screen in its
        // place.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                AllOrderSearchActivity.start(AllOrderSearchResultActivity.this);
            }
        });

        recyclerView_all_order.setLayoutManager(new LinearLayoutManager(AllOrderSearchResultActivity.this));
        recyclerView_all_order.addItemDecoration(new UniformSpaceDecoration(10));
        adapter = new AllOrderAdapter(this, R.layout.item_buyer_all_order, orderList);
        recyclerView_all_order.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // A row tap opens the order detail with that row's id and status; position indexes
        // orderList directly because the adapter shows that same list.
        recyclerView_all_order.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                BuyerOrderDetailActivity.start3(AllOrderSearchResultActivity.this, orderList.get(position).getId(), orderList.get(position).getStatus());
            }
        });
        // With a preload number of 1, load more fires when one item is left before the end of the
        // list.
        adapter.setOnLoadMoreListener(this, recyclerView_all_order);
        adapter.setPreLoadNumber(1);
    }

    /**
     * The first load is in onResume, which runs after initView and again on every return to this
     * screen, so the list is refetched from page 1 each time.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // loadingMore is not set here, so showAllOrders takes the replace path for this response.
        AllOrderSearchRequestBean allOrderSearchRequestBean = new AllOrderSearchRequestBean();
        allOrderSearchRequestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        allOrderSearchRequestBean.setP(1);
        allOrderSearchRequestBean.setStr(searchKeyword);
        ((AllOrdersPresenter) presenter).searchAllOrders(allOrderSearchRequestBean);
    }

    /**
     * i is the adapter position and indexes orderList. Each button builds a request with the row's
     * order id and hands it to the presenter; the answer comes back through the matching show*
     * callback.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        switch (view.getId()) {
            case R.id.textView_all_order_button_1:
                // Payment takes the whole row because it needs the amount, order number and pay
                // type.
                payOrder(orderList.get(i));
                break;
            case R.id.textView_all_order_button_2:
                OrderIdRequestBean cancelOrderRequestBean = new OrderIdRequestBean();
                cancelOrderRequestBean.setOid(orderList.get(i).getId());
                ((AllOrdersPresenter) presenter).cancelOrder(cancelOrderRequestBean);
                break;
            case R.id.textView_all_order_button_3:
                OneMoreRequestBean oneMoreRequestBean = new OneMoreRequestBean();
                // Unlike the other row requests, reorder also sends the stored uid, decrypted
                // first.
                oneMoreRequestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
                oneMoreRequestBean.setOid(orderList.get(i).getId());
                ((AllOrdersPresenter) presenter).reorder(oneMoreRequestBean);
                break;
            case R.id.textView_all_order_button_5:
                OrderIdRequestBean confirmOrderRequestBean = new OrderIdRequestBean();
                confirmOrderRequestBean.setOid(orderList.get(i).getId());
                ((AllOrdersPresenter) presenter).confirmReceipt(confirmOrderRequestBean);
                break;
            case R.id.textView_all_order_button_4:
                OrderIdRequestBean removeOrderBean = new OrderIdRequestBean();
                removeOrderBean.setOid(orderList.get(i).getId());
                ((AllOrdersPresenter) presenter).removeOrder(removeOrderBean);
                break;
            case R.id.textView_all_order_button_6:
                OrderIdRequestBean contactRequestBean = new OrderIdRequestBean();
                contactRequestBean.setOid(orderList.get(i).getId());
                ((AllOrdersPresenter) presenter).loadContactDetail(contactRequestBean);
                break;
            case R.id.textView_all_order_button_7:
                OrderIdRequestBean contactInfoRequestBean = new OrderIdRequestBean();
                contactInfoRequestBean.setOid(orderList.get(i).getId());
                ((AllOrdersPresenter) presenter).loadContactInfo(contactInfoRequestBean);
                break;
            case R.id.textView_all_order_button_8:
                // Evaluation opens directly, with no presenter call.
                EvaluationActivity.start(AllOrderSearchResultActivity.this, orderList.get(i).getId());
                break;
            default:
                break;
        }
    }

    /**
     * Marks a payment as pending before any request is sent. Pay type 1 goes to Alipay; any other
     * value goes to WeChat, which first requires the WeChat app.
     */
    private void payOrder(AllOrderResultBean allOrderResultBean) {
        paying = true;
        signRequest = new AlipaySignRequestBean();
        signRequest.setAmount(allOrderResultBean.getAmount());
        signRequest.setOrder_num(allOrderResultBean.getOrder_num());
        if (allOrderResultBean.getPay_type() == 1) {
            //支付宝支付
            signRequest.setPay_type(1);
            ((AllOrdersPresenter) presenter).requestAlipaySign(signRequest);
        } else {
            // Stops before a sign is requested when the WeChat app is missing.
            if (!BaseApplication.getWxApi().isWXAppInstalled()) {
                ToastUtil.showToast("请您先安装微信客户端！");
                return;
            }
            signRequest.setPay_type(2);
            ((AllOrdersPresenter) presenter).requestWxpaySign(signRequest);
        }
    }

    /**
     * Puts the keyword in the "search" extra that initView reads.
     */
    public static void launch(Context context, String search) {
        Intent intent = new Intent(context, AllOrderSearchResultActivity.class);
        intent.putExtra("search", search);
        context.startActivity(intent);
    }

    /**
     * Example: the first page reports pager 3, so pageCount = 3 and currentPage = 1. Loading page
     * 2 makes currentPage 2, which is below 3, so loadMoreComplete() runs. Loading page 3 makes
     * currentPage 3, so loadMoreEnd() runs.
     */
    @Override
    public void showAllOrders(BaseBean<AllOrderListResultBean> result) {
        if (result.result) {
            // Only a response to onLoadMoreRequested gets here; the flag is cleared first so the
            // next response takes the replace path.
            if (loadingMore) {
                LogUtil.i("loadMore");
                loadingMore = false;
                // An empty or missing page counts as a failed load; currentPage is not advanced,
                // so the adapter's retry asks for the same page again.
                if (result.data == null || result.data.getList().size() == 0) {
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreFail();
                } else {
                    // currentPage advances only after rows arrive, so it always matches the last
                    // page actually appended.
                    currentPage++;
                    orderList.addAll(result.data.getList());
                    adapter.notifyDataSetChanged();
                    if (currentPage < pageCount) {
                        LogUtil.i("loadMoreComplete");
                        adapter.loadMoreComplete();
                    } else {
                        LogUtil.i("loadMoreEnd");
                        adapter.loadMoreEnd();
                    }
                }
            } else {
                // Resets the paging state before reading the response, so a refresh after cancel,
                // remove or receipt starts again from page 1.
                currentPage = 1;
                pageCount = 1;
                orderList.clear();
                LogUtil.i("loadFirst");
                if (result.data == null || result.data.getList().size() == 0) {
                    relativeLayout_empty.setVisibility(View.VISIBLE);
                    recyclerView_all_order.setVisibility(View.GONE);
                } else {
                    relativeLayout_empty.setVisibility(View.GONE);
                    recyclerView_all_order.setVisibility(View.VISIBLE);
                    // pageCount is set only when the first page has rows. Otherwise it stays 1,
                    // and onLoadMoreRequested never requests another page.
                    pageCount = result.data.getPager();
                    orderList.addAll(result.data.getList());
                    adapter.notifyDataSetChanged();
                    // Re-enables load more for the freshly filled list.
                    adapter.loadMoreComplete();
                    LogUtil.i("loadMoreFirst");
                }
            }
        } else {
            // A failed search clears the list, shows the empty layout and toasts the server's
            // error message.
            orderList.clear();
            relativeLayout_empty.setVisibility(View.VISIBLE);
            recyclerView_all_order.setVisibility(View.GONE);
            ToastUtil.showToast(result.errorMessage);
        }
    }

    /**
     * A successful cancel refetches page 1 with the same keyword, so the row's new state is shown;
     * a failure only shows the message.
     */
    @Override
    public void showCancelResult(BaseBean result) {
        if (result.result) {
            AllOrderSearchRequestBean allOrderSearchRequestBean = new AllOrderSearchRequestBean();
            allOrderSearchRequestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            allOrderSearchRequestBean.setP(1);
            allOrderSearchRequestBean.setStr(searchKeyword);
            ((AllOrdersPresenter) presenter).searchAllOrders(allOrderSearchRequestBean);
        } else {
            ToastUtil.showToast(result.errorMessage);
        }
    }

    /**
     * Posts the new cart count from the reorder response over EventBus; this screen's list is left
     * unchanged.
     */
    @Override
    public void showOneMoreResult(BaseBean<OneMoreResultBean> result) {
        if (result.result) {
            CartCountEvent cartCountEvent = new CartCountEvent(result.data.getCount());
            EventBus.getDefault().post(cartCountEvent);
        } else {
            ToastUtil.showToast(result.errorMessage);
        }
    }

    /**
     * Same page 1 refresh as showCancelResult, after a removal.
     */
    @Override
    public void showDeleteResult(BaseBean result) {
        if (result.result) {
            AllOrderSearchRequestBean allOrderSearchRequestBean = new AllOrderSearchRequestBean();
            allOrderSearchRequestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            allOrderSearchRequestBean.setP(1);
            allOrderSearchRequestBean.setStr(searchKeyword);
            ((AllOrdersPresenter) presenter).searchAllOrders(allOrderSearchRequestBean);
        } else {
            ToastUtil.showToast(result.errorMessage);
        }
    }

    /**
     * Same page 1 refresh as showCancelResult, after receipt is confirmed.
     */
    @Override
    public void showReceiveResult(BaseBean result) {
        if (result.result) {
            AllOrderSearchRequestBean allOrderSearchRequestBean = new AllOrderSearchRequestBean();
            allOrderSearchRequestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            allOrderSearchRequestBean.setP(1);
            allOrderSearchRequestBean.setStr(searchKeyword);
            ((AllOrdersPresenter) presenter).searchAllOrders(allOrderSearchRequestBean);
        } else {
            ToastUtil.showToast(result.errorMessage);
        }
    }

    /**
     * Statuses 1, 2 and 4 only show a toast, and status 3 with a phone number opens the call
     * dialog. Other statuses and null data do nothing.
     */
    @Override
    public void showContactResult(BaseBean<ContactResultBean> result) {
        if (result.result) {
            if (result.data != null) {
                switch (result.data.getStatus()) {
                    case 1:
                        ToastUtil.showToast("物流人员正在加急取货");
                        break;
                    case 2:
                        ToastUtil.showToast("商家正在加急派发");
                        break;
                    case 3:
                        if (result.data.getTel() != null) {
                            showCallDialog(result.data.getTel());
                        }
                        break;
                    case 4:
                        ToastUtil.showToast("订单物流已完成");
                        break;
                    default:
                        break;
                }
            }
        } else {
            ToastUtil.showToast(result.errorMessage);
        }
    }

    /**
     * Handles statuses like showContactResult, except that status 3 opens CheckLogisticsActivity
     * with the returned tel value instead of the call dialog.
     */
    @Override
    public void showContactUpdate(BaseBean<ContactResultBean> result) {
        if (result.result) {
            if (result.data != null) {
                switch (result.data.getStatus()) {
                    case 1:
                        ToastUtil.showToast("物流人员正在加急取货");
                        break;
                    case 2:
                        ToastUtil.showToast("商家正在加急派发");
                        break;
                    case 3:
                        if (result.data.getTel() != null) {
                            CheckLogisticsActivity.start(this, result.data.getTel());
                        }
                        break;
                    case 4:
                        ToastUtil.showToast("订单物流已完成");
                        break;
                    default:
                        break;
                }
            }
        } else {
            ToastUtil.showToast(result.errorMessage);
        }
    }

    /**
     * A sign string starts the Alipay thread; a failed result or missing data clears paying.
     */
    @Override
    public void showPaymentSign(BaseBean<PaymentSignResult> result) {
        LogUtil.i("signSuccess" + (result.data != null ? result.data.getSignResult() : null));
        if (result.result) {
            if (result.data != null) {
                if (result.data.getSignResult() != null) {
                    startAlipay(result.data.getSignResult());
                }
            } else {
                paying = false;
            }
        } else {
            paying = false;
        }
    }

    /**
     * Passes the WeChat pay parameters to startWxPay; a failed result or missing data clears
     * paying, so a later PayResultEvent is ignored.
     */
    @Override
    public void showWxPayInfo(BaseBean<WxpayInfo> result) {
        if (result.result) {
            if (result.data != null) {
                startWxPay(result.data);
            } else {
                paying = false;
            }
        } else {
            paying = false;
        }
    }

    /**
     * Answers the query sent after the WeChat app reports success. SUCCESS closes this screen and
     * opens the success page with the stored amount. NOTPAY and PAYERROR show a toast and open
     * BuyerPaiedOrderActivity. Every other case only clears paying.
     */
    @Override
    public void showWxPayQuery(BaseBean<WxPayQueryResult> result) {
        if (result.result) {
            if (result.data != null) {
                if (result.data.getPay_status() != null) {
                    String wxResult = result.data.getPay_status();
                    if (wxResult.equals("SUCCESS")) {
                        finish();
                        PaySuccessActivity.start(this, 2, signRequest.getAmount() + "");
                    } else if (wxResult.equals("NOTPAY")) {
                        LogUtil.i("支付已取消");
                        ToastUtil.showToast("支付取消");
                        paying = false;
                        BuyerPaiedOrderActivity.start(this);
                    } else if (wxResult.equals("PAYERROR")) {
                        ToastUtil.showToast("支付失败");
                        LogUtil.i("支付失败");
                        paying = false;
                        BuyerPaiedOrderActivity.start(this);
                    } else {
                        paying = false;
                        LogUtil.i("WXResult=" + wxResult);
                    }
                } else {
                    paying = false;
                }
            } else {
                paying = false;
            }
        } else {
            paying = false;
            ToastUtil.showToast(result.errorMessage);
        }
    }

    /**
     * Brings the Alipay result from the payment thread back to the main thread, where finish and
     * starting activities run. what = 1 matches the message built in startAlipay.
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //标识为支付宝支付
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtil.i("payResult=" + payResult);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The result text is parsed as JSON; only an inner response code of
                        // "10000" closes this screen and opens the success page with the total
                        // amount from that response.
                        PayResponse payResponse = GsonUtil.GsonToBean(resultInfo, PayResponse.class);
                        if (TextUtils.equals(payResponse.getAlipay_trade_app_pay_response().getCode(), "10000")) {
                            finish();
                            PaySuccessActivity.start(AllOrderSearchResultActivity.this, 1,
                                    payResponse.getAlipay_trade_app_pay_response().getTotal_amount());
                        } else {
                            paying = false;
                            LogUtil.i("支付失败");
                        }
                    } else {
                        paying = false;
                        LogUtil.i("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the user leaves the Alipay screen, so it runs on a new thread and posts
     * the result map to payHandler with what = 1.
     */
    public void startAlipay(final String orderInfo) {
        LogUtil.i("alipayOrderInfo=" + orderInfo);

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AllOrderSearchResultActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies each field of the server's WxpayInfo into the SDK request unchanged; the outcome
     * arrives later as a PayResultEvent in onMessageEvent.
     */
    public void startWxPay(WxpayInfo data) {
        LogUtil.i("data=" + data);
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = data.getPackageX();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        BaseApplication.getWxApi().sendReq(request);
    }

    /**
     * Acts only while a payment started here is pending. On success it does not finish yet: it
     * asks the server for the payment state by order number, answered in showWxPayQuery. Error
     * code -2 shows the cancel message and other codes the failure message, and both close this
     * screen and open BuyerPaiedOrderActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayResultEvent event) {
        if (event == null || !paying || signRequest == null) {
            return;
        }
        if (event.getSuccess()) {
            WxPayQueryRequest wxPayQueryRequest = new WxPayQueryRequest();
            wxPayQueryRequest.setOrder_num(signRequest.getOrder_num());
            ((AllOrdersPresenter) presenter).queryWxPayResult(wxPayQueryRequest);
        } else {
            if (event.getErrCode() == -2) {
                ToastUtil.showToast("支付取消");
                finish();
                BuyerPaiedOrderActivity.start(AllOrderSearchResultActivity.this);
            } else {
                ToastUtil.showToast("支付失败");
                finish();
                BuyerPaiedOrderActivity.start(AllOrderSearchResultActivity.this);
            }

        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(message);
    }

    /**
     * Unregisters from EventBus and drops any pending Alipay message, so handleMessage cannot run
     * after destruction; it also stops the adapter's countdowns.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        payHandler.removeCallbacksAndMessages(null);
        if (adapter != null) {
            adapter.cancelAllCountdowns();
        }
    }

    /**
     * Called by the adapter through OrderActionListener with only an order id; it sends the same
     * cancel request as button 2.
     */
    @Override
    public void cancelOrder(int orderId) {
        LogUtil.i("cancelOrder");
        OrderIdRequestBean cancelOrderRequestBean = new OrderIdRequestBean();
        cancelOrderRequestBean.setOid(orderId);
        ((AllOrdersPresenter) presenter).cancelOrder(cancelOrderRequestBean);
    }

    /**
     * Builds a new dialog on each call and keeps it in contactDialog for its listeners. It is not
     * cancelable, so only the call or close button dismisses it.
     */
    public void showCallDialog(String tel) {
        contactDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_center_contact_logistics, null);
        TextView textView_determine_call = view.findViewById(R.id.textView_determine_call);
        ImageView imageView_close = view.findViewById(R.id.imageView_close);
        textView_determine_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + tel));
                startActivity(intent);
                contactDialog.dismiss();
            }
        });
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contactDialog.dismiss();
            }
        });
        //将布局设置给Dialog
        contactDialog.setContentView(view);
        contactDialog.setCancelable(false);
        Window dialogWindow = contactDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is full width, as tall as its content, and centred.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        contactDialog.show();
    }

    /**
     * Example: with pageCount 3 and currentPage 1 this asks for page 2; with currentPage 3 it ends
     * load more without sending a request.
     */
    @Override
    public void onLoadMoreRequested() {
        if (currentPage < pageCount) {
            loadingMore = true;
            AllOrderSearchRequestBean allOrderSearchRequestBean = new AllOrderSearchRequestBean();
            allOrderSearchRequestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            allOrderSearchRequestBean.setP(currentPage + 1);
            allOrderSearchRequestBean.setStr(searchKeyword);
            ((AllOrdersPresenter) presenter).searchAllOrders(allOrderSearchRequestBean);
        } else {
            adapter.loadMoreEnd();
        }
    }
}
