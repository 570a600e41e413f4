/*
 * Collects the checkout choices for the cart items passed in through start: an address, an
 * invoice, a coupon and a payment channel. It submits them as an order, then runs either the
 * Alipay or the WeChat payment for the order number that comes back. initView registers with
 * EventBus, reads the intent extras and asks the presenter for the user's address; child screens
 * report back through onActivityResult. orderDetermine builds the request kept in the request
 * field, showSubmitResult turns the new order number into a sign request, and the sign callbacks
 * hand off to the payment SDKs. Each path ends in a server-side status query whose callback
 * finishes this screen and opens the next one.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.syratra.ypcl.R;
import com.syratra.ypcl.alipay.bean.AlipayQueryResult;
import com.syratra.ypcl.alipay.bean.PayResponse;
import com.syratra.ypcl.alipay.bean.PayResult;
import com.syratra.ypcl.alipay.bean.PaymentSignResult;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.buyer.adapter.OrderImageAdapter;
import com.syratra.ypcl.module.buyer.bean.AlipaySignRequestBean;
import com.syratra.ypcl.module.buyer.bean.CartListResultBean;
import com.syratra.ypcl.module.buyer.bean.GetCouponResultBean;
import com.syratra.ypcl.module.buyer.bean.SubmitOrdersDetail;
import com.syratra.ypcl.module.buyer.bean.SubmitOrdersRequestBean;
import com.syratra.ypcl.module.buyer.bean.SubmitOrdersResultBean;
import com.syratra.ypcl.module.buyer.presenter.BuyerOrderPresenter;
import com.syratra.ypcl.module.buyer.view.SubmitOrderView;
import com.syratra.ypcl.module.supplyer.activity.AddAddressActivity;
import com.syratra.ypcl.module.supplyer.activity.SupplyAddressActivity;
import com.syratra.ypcl.module.supplyer.bean.AddressListResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.module.supplyer.decoration.UniformSpaceDecoration;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.NumberUtils;
import com.syratra.ypcl.wxapi.PayResultEvent;
import com.syratra.ypcl.wxapi.bean.WxPayQueryRequest;
import com.syratra.ypcl.wxapi.bean.WxPayQueryResult;
import com.syratra.ypcl.wxapi.bean.WxpayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.yechaoa.yutils.GsonUtil;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提交订单
 */
public class SubmitOrdersActivity extends BaseActivity implements SubmitOrderView {

    /**
     * Shown when no address is known; showAddress and result code 8200 toggle it against
     * relativeLayout_orderAddress so that one of the two panels is visible.
     */
    @BindView(R.id.relativeLayout_submit_orders_empty_address)
    RelativeLayout relativeLayout_emptyAddress;//请选择订单地址
    @BindView(R.id.relativeLayout_submit_orders_address)
    RelativeLayout relativeLayout_orderAddress;//订单地址
    @BindView(R.id.textView_submit_orders_address_name)
    TextView textView_address_name;//收货人姓名
    @BindView(R.id.textView_submit_orders_address_phone)
    TextView textView_address_phone;//收货人手机号
    @BindView(R.id.textView_submit_orders_address)
    TextView textView_address;//详细地址

    @BindView(R.id.textView_invoice)
    TextView textView_invoice;//发票
    @BindView(R.id.textView_coupon)
    TextView textView_coupon;//优惠券
    /**
     * The payment choice is tracked with setSelected, not the checked state, and orderDetermine
     * reads isSelected on this button alone, so any state other than Alipay selected is sent as
     * WeChat.
     */
    @BindView(R.id.radioButton_submit_orders_alipay)
    RadioButton radioButton_aplipay;
    @BindView(R.id.radioButton_submit_orders_wechat)
    RadioButton radioButton_wechat;
    @BindView(R.id.recyclerView_submit_orders)
    RecyclerView recyclerView_orders;
    /**
     * Filled in initView with orders.size(), the number of cart entries, not the sum of their
     * quantities.
     */
    @BindView(R.id.textView_submit_orders_detail)
    TextView textView_orders_detail;//共几件，几种商品
    @BindView(R.id.textView_submitOrders_totalPrice)
    TextView textView_submitOrders_totalPrice;//总价
    /**
     * Amount payable after the coupon; it starts as totalPrice and is rewritten whenever a coupon
     * result arrives in onActivityResult.
     */
    @BindView(R.id.textView_submit_orders_amount)
    TextView textView_submit_orders_amount;
    /**
     * Invoice id from result code 8208; it stays 0 until one is chosen and is sent unchanged as
     * inid.
     */
    int invoiceId;
    /**
     * Cart entries from the launching intent, used for the count label, the image strip, the order
     * detail lines and the inventory screen.
     */
    private List<CartListResultBean> orders;
    /**
     * Pre-coupon total from the intent extra, 0 when the extra is absent; both the coupon
     * subtraction and order_count start from it.
     */
    private double totalPrice;
    private OrderImageAdapter adapter;

    /**
     * Rebuilt on each submit and kept, because showSubmitResult, showAlipayQuery and
     * showWxPayQuery later read its amount and pay type.
     */
    SubmitOrdersRequestBean request;
    /**
     * Set by showAddress or by result codes 8200 and 8196; orderDetermine refuses to submit while
     * it is null.
     */
    AddressListResultBean address;
    /**
     * Set from result code 8209; null means no coupon, which makes orderDetermine send the full
     * total with discount 0 and rid 0.
     */
    private GetCouponResultBean coupon;
    /**
     * onMessageEvent ignores every event while this is still null, that is, before any order has
     * been created.
     */
    private String orderNum;//需要保存下来，微信支付回调更新订单时使用

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_orders;
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds a fresh request from the current selections and hands it to the presenter; the reply
     * arrives in showSubmitResult. The address is checked first, then, for WeChat only, the
     * installed client, and either failure returns before anything is sent.
     */
    @OnClick(R.id.textView_submit_orders_determine)
    public void orderDetermine() {
        request = new SubmitOrdersRequestBean();
        if (address == null) {
            ToastUtil.showToast("请选择地址");
            return;
        }
        request.setAid(address.getId());
        // The uid is stored encrypted in shared preferences and decrypted for each request.
        request.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        request.setInid(invoiceId);
        // Pay type 1 means Alipay and 2 means WeChat; showSubmitResult branches on the same values
        // when it asks for a payment signature.
        if (radioButton_aplipay.isSelected()) {
            request.setPay_type(1);
        } else {
            request.setPay_type(2);
            //判断是否安装了微信
            if (!BaseApplication.getWxApi().isWXAppInstalled()) {
                ToastUtil.showToast("请您先安装微信客户端！");
                return;
            }
        }
        // With a coupon, the amount is totalPrice minus the coupon's reduce: a total of 100.0 with
        // reduce 15.0 sends amount 85.0, discount 15.0 and the coupon id as rid. Without one, the
        // amount equals the total and discount and rid are 0.
        if (coupon == null) {
            request.setAmount(NumberUtils.add(totalPrice, 0d));
            request.setDiscount(0);
            request.setRid(0);
        } else {
            request.setAmount(NumberUtils.subtract(totalPrice, coupon.getReduce()));
            request.setDiscount(NumberUtils.add(coupon.getReduce(), 0d));
            request.setRid(coupon.getId());
        }

        // order_count always carries the pre-coupon total, unlike amount, which already has the
        // discount taken off.
        request.setOrder_count(NumberUtils.add(totalPrice, 0d));
        List<SubmitOrdersDetail> list = new ArrayList<>();
        // One detail line per cart entry; the cart entry's sid is sent as spe.
        for (int i = 0; i < orders.size(); i++) {
            SubmitOrdersDetail ordersDetail = new SubmitOrdersDetail();
            ordersDetail.setCid(orders.get(i).getCid());
            ordersDetail.setGid(orders.get(i).getGid());
            ordersDetail.setNum(orders.get(i).getNum());
            ordersDetail.setSpe(orders.get(i).getSid());
            ordersDetail.setName(orders.get(i).getName());
            list.add(ordersDetail);
        }
        request.setDetail(list);
        ((BuyerOrderPresenter) presenter).submitOrders(request);

    }

    /**
     * Shown only when no address exists yet; the new address comes back through onActivityResult.
     */
    @OnClick(R.id.relativeLayout_submit_orders_empty_address)
    public void addAddress() {
        AddAddressActivity.startForResult(this,true,true);
    }

    /**
     * Opens the address list to switch addresses; the choice is read back in onActivityResult
     * under the key selectedVariesty.
     */
    @OnClick(R.id.relativeLayout_submit_orders_address)
    public void selectAddress() {
        SupplyAddressActivity.start(this,true,true);
    }

    @OnClick(R.id.linearLayout_submit_orders_commodity_info)
    public void commodityInventory() {
        CommodityInventoryActivity.start(this, orders);
    }

    @OnClick(R.id.textView_invoice)
    public void invoice() {
        InvoiceActivity.start(this);
    }

    /**
     * Passes the pre-coupon total and the current coupon to the picker; the choice, or none, comes
     * back in onActivityResult.
     */
    @OnClick(R.id.textView_coupon)
    public void selectCoupon() {
        SelectCouponActivity.start(this, totalPrice, coupon);
    }

    /**
     * These two handlers keep exactly one of the payment buttons selected, which orderDetermine
     * relies on when it reads only the Alipay button.
     */
    @OnClick(R.id.radioButton_submit_orders_alipay)
    public void alipay() {
        radioButton_aplipay.setSelected(true);
        radioButton_wechat.setSelected(false);
    }

    @OnClick(R.id.radioButton_submit_orders_wechat)
    public void wechat() {
        radioButton_aplipay.setSelected(false);
        radioButton_wechat.setSelected(true);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Each ((BuyerOrderPresenter) presenter) cast in this class relies on the presenter being
     * created here.
     */
    protected BuyerOrderPresenter newPresenter() {
        return new BuyerOrderPresenter(this);
    }

    /**
     * Registers with EventBus first so WeChat results can reach onMessageEvent; onDestroy undoes
     * it. Alipay is then preselected, the horizontal image strip is set up, the address load is
     * started and the intent extras are read and shown.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mainTitle.setText(getResources().getString(R.string.confirm_order));
        radioButton_aplipay.setSelected(true);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView_orders.setLayoutManager(manager);
        recyclerView_orders.addItemDecoration(new UniformSpaceDecoration(10));
        CommonUidResqustBean commonUidResqustBean = new CommonUidResqustBean();//请求体，uid
        commonUidResqustBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));

        ((BuyerOrderPresenter) presenter).loadAddresses(commonUidResqustBean);


        // start writes this extra; orders.size() below needs it to be present.
        orders = (List<CartListResultBean>) getIntent().getSerializableExtra("orders");

        totalPrice = getIntent().getDoubleExtra("totalPrice", 0d);

        textView_orders_detail.setText("共" + orders.size() + "件");
        // The raw double is shown as is, so a total of 12.5 appears as ¥12.5.
        textView_submitOrders_totalPrice.setText("¥" + totalPrice);
        textView_submit_orders_amount.setText(totalPrice + "");

        /**信息填充*/
        adapter = new OrderImageAdapter(R.layout.item_buyer_submit_orders, orders);
        recyclerView_orders.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The list is cast to Serializable for putExtra, so the instance passed in must be
     * serializable at run time; initView reads both extras back under the same keys.
     */
    public static void start(Context context, List<CartListResultBean> orders, double totalPrice) {
        Intent intent = new Intent(context, SubmitOrdersActivity.class);
        intent.putExtra("orders", (Serializable) orders);
        intent.putExtra("totalPrice", totalPrice);
        context.startActivity(intent);
    }

    /**
     * Child screens are told apart by resultCode alone: 8208 carries an invoice id and type label,
     * 8209 a coupon or none, and 8200 and 8196 an address. Only 8200 also swaps the empty-address
     * panel for the filled one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 8208:
                if (data != null) {
                    invoiceId = data.getIntExtra("invoiceId", 0);
                    String invoiceType = data.getStringExtra("type");
                    textView_invoice.setText(invoiceType);
                }
                break;
            case 8209:
                if (data != null) {
                    coupon = (GetCouponResultBean) data.getSerializableExtra("selectCoupon");
                    if (coupon!=null){
                        textView_coupon.setText("优惠" + coupon.getReduce());
                        // With a total of 100.0 and a reduce of 15.0 the amount label becomes
                        // 85.0.
                        textView_submit_orders_amount.setText(NumberUtils.subtract(Double.valueOf(totalPrice), Double.valueOf(coupon.getReduce())) + "");
                    }else{
                        textView_coupon.setText("不使用优惠券");
                        textView_submit_orders_amount.setText(totalPrice + "");
                    }
                }
                break;
            case 8200:
                if (data != null) {
                    address = (AddressListResultBean) data.getSerializableExtra("selectedVariesty");
                    textView_address_name.setText(address.getName());
                    textView_address_phone.setText(address.getTel());
                    textView_address.setText(address.getProvince()
                            + address.getCity()
                            + address.getCountry()
                            + address.getDetail_address());
                    relativeLayout_emptyAddress.setVisibility(View.GONE);
                    relativeLayout_orderAddress.setVisibility(View.VISIBLE);
                }
                break;
            case 8196:
                if (data != null) {
                    address = (AddressListResultBean) data.getSerializableExtra("selectedVariesty");
                    textView_address_name.setText(address.getName());
                    textView_address_phone.setText(address.getTel());
                    textView_address.setText(address.getProvince()
                            + address.getCity()
                            + address.getCountry()
                            + address.getDetail_address());
                }
                break;
        }
    }

    /**
     * 地址结果
     */
    @Override
    public void showAddress(BaseBean<AddressListResultBean> result) {
        // Callback for the loadAddresses call in initView. A successful reply with data fills
        // address so orderDetermine can go ahead; a successful reply without data, or a failed
        // one, shows the empty-address panel and leaves address as it was.
        if (result.result) {
            if (result.data == null) {
                LogUtil.i("address==null");
                //重新选择
                relativeLayout_emptyAddress.setVisibility(View.VISIBLE);
                relativeLayout_orderAddress.setVisibility(View.INVISIBLE);
            } else {
                LogUtil.i("address!=null");
                //隐藏没选择时的地址选择
                relativeLayout_emptyAddress.setVisibility(View.INVISIBLE);
                relativeLayout_orderAddress.setVisibility(View.VISIBLE);
                //展示地址
                address = result.data;
                textView_address_name.setText(address.getName());
                textView_address_phone.setText(address.getTel());
                textView_address.setText(address.getProvince()
                        + address.getCity()
                        + address.getCountry()
                        + address.getDetail_address());
            }
        } else {
            //重新选择
            relativeLayout_emptyAddress.setVisibility(View.VISIBLE);
            relativeLayout_orderAddress.setVisibility(View.INVISIBLE);
            ToastUtil.showToast(result.errorMessage);
        }
    }

    /**
     * 生成订单结果
     */
    @Override
    public void showSubmitResult(BaseBean<SubmitOrdersResultBean> orderResult) {
        // Second step after orderDetermine: the new order number is saved in orderNum for the
        // WeChat callback and sent, with the amount and pay type from request, to ask for payment
        // parameters. Pay type 1 goes to requestAlipaySign, any other to requestWxpaySign.
        if (orderResult.result) {
            LogUtil.i("orderResult=" + orderResult.data);
            if (orderResult.data != null) {
                AlipaySignRequestBean alipaySignRequestBean = new AlipaySignRequestBean();
                alipaySignRequestBean.setAmount(request.getAmount());
                alipaySignRequestBean.setOrder_num(orderResult.data.getOrder_num());
                orderNum = orderResult.data.getOrder_num();//保留下来供更新微信支付结果使用
                alipaySignRequestBean.setPay_type(request.getPay_type());

                if (request.getPay_type() == 1) {
                    //支付宝支付
                    ((BuyerOrderPresenter) presenter).requestAlipaySign(alipaySignRequestBean);
                } else {
                    ((BuyerOrderPresenter) presenter).requestWxpaySign(alipaySignRequestBean);
                }
            }
        } else {
            ToastUtil.showToast(orderResult.errorMessage);
        }
    }

    /**
     * 签名后的字符串
     */
    @Override
    public void showPaymentSign(BaseBean<PaymentSignResult> paymentSignResult) {
        // Only a successful reply with a non-null sign string starts the Alipay SDK; any other
        // reply is logged and nothing is shown to the user.
        LogUtil.i("signSuccess" + (paymentSignResult.data != null ? paymentSignResult.data.getSignResult() : null));
        if (paymentSignResult.result) {
            if (paymentSignResult.data != null) {
                if (paymentSignResult.data.getSignResult() != null) {
                    payAlipay(paymentSignResult.data.getSignResult());
                }
            }

        }
    }

    /**
     * 查询支付结果，这里确认此单已经支付成功
     */
    @Override
    public void showAlipayQuery(BaseBean<AlipayQueryResult> alipayQueryResult) {
        //此次支付是否成功
        if (alipayQueryResult.result) {
            // Final Alipay step, reached from handler after the SDK status and code checks pass.
            // Only a confirmed status finishes this screen and opens PaySuccessActivity with
            // channel 1 and the amount from request; an unconfirmed status leaves the screen as it
            // is.
            if (alipayQueryResult.data != null) {
                if (alipayQueryResult.data.isStatus()) {
                    //跳转页面
                    finish();
                    PaySuccessActivity.start(this,1,request.getAmount()+"");
                }
            }
        } else {
            ToastUtil.showToast(alipayQueryResult.errorMessage);
        }
    }

    /**
     * Hands the prepay parameters to payWechat when the reply succeeded with data; onMessageEvent
     * handles the PayResultEvent that follows.
     */
    @Override
    public void showWxPayInfo(BaseBean<WxpayInfo> data) {
        if (data.result) {
            if (data.data != null) {
                payWechat(data.data);
            }
        }
    }

    /**
     * Maps the server's pay_status. SUCCESS opens PaySuccessActivity with channel 2; NOTPAY and
     * PAYERROR show a toast and open BuyerPaiedOrderActivity; any other status is shown as it is.
     * Every non-null status finishes this screen, while a null one changes nothing.
     */
    @Override
    public void showWxPayQuery(BaseBean<WxPayQueryResult> wxPayQueryResult) {
        if (wxPayQueryResult.result) {
            if (wxPayQueryResult.data != null) {
                if (wxPayQueryResult.data.getPay_status() != null) {
                    String wxResults = wxPayQueryResult.data.getPay_status();
                    if (wxResults.equals("SUCCESS")) {//支付成功
                        finish();
                        PaySuccessActivity.start(this,2,request.getAmount()+"");
                    } else if (wxResults.equals("NOTPAY")) {
                        LogUtil.i("支付已取消");
                        ToastUtil.showToast("支付取消");
                        finish();
                        BuyerPaiedOrderActivity.start(this);
                    } else if (wxResults.equals("PAYERROR")) {
                        ToastUtil.showToast("支付失败");
                        LogUtil.i("支付失败");
                        finish();
                        BuyerPaiedOrderActivity.start(this);
                    } else {
                        LogUtil.i("WXResult=" + wxResults);
                        ToastUtil.showToast(wxResults);
                        finish();
                    }
                }
            }
        } else {
            ToastUtil.showToast(wxPayQueryResult.errorMessage);
        }
    }

    @Override
    public void showError(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    /**
     * 调起支付宝支付流程
     */
    public void payAlipay(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its
        // result map is posted to handler with what = 1 to be read on the main thread. The true
        // argument asks the SDK to show its loading screen.
        LogUtil.i("alipayOrderInfo=" + orderInfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(SubmitOrdersActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the server-supplied fields one for one into a PayReq and sends it through the shared
     * WXAPI from BaseApplication; no signing happens here.
     */
    public void payWechat(WxpayInfo wxpayInfo) {
        LogUtil.i("data=" + wxpayInfo);
        // This local PayReq shadows the request field; the order request is left unchanged.
        final PayReq request = new PayReq();
        request.appId = wxpayInfo.getAppid();
        request.partnerId = wxpayInfo.getPartnerid();
        request.prepayId = wxpayInfo.getPrepayid();
        request.packageValue = wxpayInfo.getPackageX();
        request.nonceStr = wxpayInfo.getNoncestr();
        request.timeStamp = wxpayInfo.getTimestamp();
        request.sign = wxpayInfo.getSign();
        BaseApplication.getWxApi().sendReq(request);
    }

    /**
     * Success here does not end the flow: it asks the server for the status through
     * queryWxpayResult with the saved orderNum, and showWxPayQuery acts on the reply. Any other
     * outcome closes this screen and opens BuyerPaiedOrderActivity, and error code -2 gets the
     * cancel message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayResultEvent event) {
        if (event == null || orderNum == null) {
            return;
        }
        if (event.getSuccess()) {//订单支付成功
            WxPayQueryRequest queryRequest = new WxPayQueryRequest();
            queryRequest.setOrder_num(orderNum);
            ((BuyerOrderPresenter) presenter).queryWxpayResult(queryRequest);
        } else if (event.getErrCode() == -2) {//用户点击取消并返回
            ToastUtil.showToast("支付取消");
            finish();
            BuyerPaiedOrderActivity.start(this);
        } else {
            ToastUtil.showToast("支付失败");
            finish();
            BuyerPaiedOrderActivity.start(this);
        }
    }

    /**
     * Main-thread receiver for the Alipay result posted by payAlipay. When status 9000 comes with
     * the embedded response code 10000, the response's out_trade_no is sent to queryAlipayResult,
     * reusing a WxPayQueryRequest as the body, so showAlipayQuery makes the final call. Any other
     * status or code closes this screen and opens BuyerPaiedOrderActivity.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**对于支付结果，请商户依赖服务端的异步通知结果。同步通知仅作为支付结束的通知。*/
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {//success
                    PayResponse payResponse = GsonUtil.GsonToBean(resultInfo, PayResponse.class);
                    if (TextUtils.equals(payResponse.getAlipay_trade_app_pay_response().getCode(), "10000")) {
                        WxPayQueryRequest wxPayQueryRequest = new WxPayQueryRequest();
                        wxPayQueryRequest.setOrder_num(payResponse.getAlipay_trade_app_pay_response().getOut_trade_no());
                        ((BuyerOrderPresenter) presenter).queryAlipayResult(wxPayQueryRequest);
                    } else {
                        LogUtil.i("支付失败");
                        finish();
                        BuyerPaiedOrderActivity.start(SubmitOrdersActivity.this);
                    }
                } else {
                    LogUtil.i("支付失败");
                    finish();
                    BuyerPaiedOrderActivity.start(SubmitOrdersActivity.this);
                }
            }
        }
    };

    /**
     * Unregisters from EventBus, matching initView, and drops pending handler messages so an
     * Alipay result posted after the screen is gone is not handled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }
}
