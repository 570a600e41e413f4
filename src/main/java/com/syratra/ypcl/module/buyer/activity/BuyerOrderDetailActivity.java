/*
 * Shows one buyer order, fetched by the id passed in the starting Intent, and offers the actions
 * allowed for its status code. initData asks OrderDetailPresenter for the order.
 * onPaidOrderDetailLoaded fills the goods list and the fields, and shows only the action buttons
 * that match the status. Each button builds a request with orderId and hands it to the presenter,
 * whose answers come back through the PaymentView callbacks below. Payment goes through either the
 * Alipay SDK on a worker thread or the WeChat SDK. startPay stores the request in signRequest, and
 * the later payment callbacks read from it.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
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
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.syratra.ypcl.R;
import com.syratra.ypcl.alipay.bean.PayResponse;
import com.syratra.ypcl.alipay.bean.PayResult;
import com.syratra.ypcl.alipay.bean.PaymentSignResult;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.event.CartCountEvent;
import com.syratra.ypcl.event.ItemClickEvent;
import com.syratra.ypcl.module.buyer.adapter.OrderDetailAdapter2;
import com.syratra.ypcl.module.buyer.bean.AlipaySignRequestBean;
import com.syratra.ypcl.module.buyer.bean.AnxinBean;
import com.syratra.ypcl.module.buyer.bean.ContactResultBean;
import com.syratra.ypcl.module.buyer.bean.OneMoreRequestBean;
import com.syratra.ypcl.module.buyer.bean.OneMoreResultBean;
import com.syratra.ypcl.module.buyer.bean.OrderIdRequestBean;
import com.syratra.ypcl.module.buyer.bean.PaiedOrderCommodityDetailBean;
import com.syratra.ypcl.module.buyer.bean.PaiedOrderDetailResultBean;
import com.syratra.ypcl.module.buyer.presenter.OrderDetailPresenter;
import com.syratra.ypcl.module.buyer.view.PaymentView;
import com.syratra.ypcl.module.supplyer.decoration.DividerItemDecoration;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.AppManager;
import com.syratra.ypcl.utils.DateUtil;
import com.syratra.ypcl.wxapi.PayResultEvent;
import com.syratra.ypcl.wxapi.bean.WxPayQueryRequest;
import com.syratra.ypcl.wxapi.bean.WxPayQueryResult;
import com.syratra.ypcl.wxapi.bean.WxpayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.yechaoa.yutils.GsonUtil;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyerOrderDetailActivity extends BaseActivity implements PaymentView {

    @BindView(R.id.recyclerView_paiedOrder_details)
    RecyclerView recyclerView_orderDetails;

    @BindView(R.id.textView_orderdetail_showMore)
    TextView textView_showMore;

    @BindView(R.id.textView_all_order_button_1)
    TextView textView_all_order_button_1;

    @BindView(R.id.textView_all_order_button_2)
    TextView textView_all_order_button_2;

    @BindView(R.id.textView_all_order_button_3)
    TextView textView_all_order_button_3;

    @BindView(R.id.textView_all_order_button_4)
    TextView textView_all_order_button_4;

    @BindView(R.id.textView_all_order_button_5)
    TextView textView_all_order_button_5;

    @BindView(R.id.textView_all_order_button_6)
    TextView textView_all_order_button_6;

    @BindView(R.id.textView_all_order_button_7)
    TextView textView_all_order_button_7;

    @BindView(R.id.textView_all_order_button_8)
    TextView textView_all_order_button_8;

    @BindView(R.id.textView_paiedOrder_invoice)
    TextView textView_invoice;

    @BindView(R.id.relativeLayout_paiedOrder_close)
    RelativeLayout relativeLayout_paiedOrder_close;

    @BindView(R.id.relativeLayout_paiedOrder_open)
    RelativeLayout relativeLayout_paiedOrder_open;

    @BindView(R.id.relativeLayout_alipay_order_number)
    RelativeLayout relativeLayout_alipay_order_number;

    @BindView(R.id.textView_paiedOrder_close_1)
    TextView textView_paiedOrder_close_1;

    @BindView(R.id.textView_paiedOrder_countdown)
    TextView textView_countdown;

    @BindView(R.id.textView_paiedOrder_address_name)
    TextView textView_address_name;

    @BindView(R.id.textView_paiedOrder_address_phone)
    TextView textView_address_phone;

    @BindView(R.id.textView_paiedOrder_address)
    TextView textView_address;

    @BindView(R.id.textView_paiedOrder_cost)
    TextView textView_cost;

    @BindView(R.id.textView_paiedOrder_actual_cost)
    TextView textView_actulaCost;

    @BindView(R.id.textView_paiedOrder_alipay_order_number)
    TextView textView_alipayOrderNumber;

    @BindView(R.id.textView_paiedOrder_alipay_order_number_show)
    TextView textView_alipayOrderNumberShow;

    //订单时间
    @BindView(R.id.textView_paiedOrder_order_time_show)
    TextView textView_orderTime;

    //交易流水号
    @BindView(R.id.textView_paiedOrder_transaction_serial_number_show)
    TextView textView_transaction_serialNumber;

    /**
     * Built in onPaidOrderDetailLoaded, so it stays null until the first successful load; showMore
     * relies on its button only being visible after that.
     */
    private OrderDetailAdapter2 orderDetailAdapter;

    /**
     * Null until a successful load; onRestart checks it before rebuilding the countdown, and
     * startPay reads pay type, amount and order number from it.
     */
    private PaiedOrderDetailResultBean orderDetail;

    //商品列表
    private List<PaiedOrderCommodityDetailBean> commodityList;

    //订单状态
    private int orderStatus;

    /**
     * Exists only for status 1 while the page is visible; onStop cancels it and clears it, and
     * onRestart or fillOrderDetail creates a new one.
     */
    private BuyerOrderDetailActivity.OrderCountdownTimer countdownTimer;

    //订单id
    private int orderId;

    //联系物流对话框
    private Dialog contactDialog;

    //支付签名请求包
    AlipaySignRequestBean signRequest;

    /**
     * The presenter is later cast to OrderDetailPresenter in every request, so newPresenter must
     * keep returning that type.
     */
    @Override
    protected BasePresenter createPresenter() {
        //Presenter
        return newPresenter();
    }
    @OnClick(R.id.textView_paiedOrder_address_edit)
    public void addressEdit(){
    }
    /**
     * The first two items were given to the adapter as a subList view; handing it the full list
     * brings back the hidden items and removes the button, so this runs at most once per load.
     */
    @OnClick(R.id.textView_orderdetail_showMore)
    public void showMore(){

        textView_showMore.setVisibility(View.GONE);
        orderDetailAdapter.setNewData(commodityList);
        orderDetailAdapter.notifyDataSetChanged();

    }
    //质量检测
    @OnClick(R.id.relativeLayout_quality_inspection)
    public void qualityInspection(){
        // Before the order has loaded there is nothing to inspect, so a tap does nothing.
        if (commodityList == null) {
            return;
        }
        // Each goods item becomes one AnxinBean carrying its cid as text and its image, in list
        // order; an empty order passes an empty list.
        List<AnxinBean> productList = new ArrayList<>();
        for(int i = 0; i<commodityList.size(); i++){
            AnxinBean itemAnxinBean = new AnxinBean();
            itemAnxinBean.setCid(""+commodityList.get(i).getCid());
            itemAnxinBean.setImg(commodityList.get(i).getImg());
            productList.add(itemAnxinBean);
        }
        AnxinActivity.start(this, productList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdetail_paied;
    }

    /**
     * Which of the eight buttons can be tapped at all is set by fillOrderDetail and the result
     * callbacks, which switch their visibility per status.
     */
    @OnClick({R.id.textView_all_order_button_1, R.id.textView_all_order_button_2, R.id.textView_all_order_button_3, R.id.textView_all_order_button_4,
            R.id.textView_all_order_button_5, R.id.textView_all_order_button_6, R.id.textView_all_order_button_7, R.id.textView_all_order_button_8})
    public void onOrderButtonClick(View view){
        switch (view.getId()){

            //立即支付
            case R.id.textView_all_order_button_1:
                startPay(orderDetail);
                break;
            //取消订单
            case R.id.textView_all_order_button_2:
                OrderIdRequestBean requestBody2 = new OrderIdRequestBean();
                requestBody2.setOid(orderId);
                ((OrderDetailPresenter) presenter).cancelOrder(requestBody2);
                break;
            //再来一单
            case R.id.textView_all_order_button_3:
                OneMoreRequestBean requestBody3 = new OneMoreRequestBean();
                // The uid is read from preferences and decrypted before it is sent.
                requestBody3.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
                requestBody3.setOid(orderId);
                ((OrderDetailPresenter) presenter).reorder(requestBody3);
                break;
            case R.id.textView_all_order_button_5:
                OrderIdRequestBean requestBody4 = new OrderIdRequestBean();
                requestBody4.setOid(orderId);
                ((OrderDetailPresenter) presenter).confirmReceipt(requestBody4);
                break;
            case R.id.textView_all_order_button_4:
                OrderIdRequestBean requestBody5 = new OrderIdRequestBean();
                requestBody5.setOid(orderId);
                ((OrderDetailPresenter) presenter).deleteOrder(requestBody5);
                break;
            //联系物流
            case R.id.textView_all_order_button_6:
                OrderIdRequestBean requestBody6 = new OrderIdRequestBean();
                requestBody6.setOid(orderId);
                ((OrderDetailPresenter) presenter).loadContactDetail(requestBody6);
                break;
            case R.id.textView_all_order_button_7:
                OrderIdRequestBean requestBody7 = new OrderIdRequestBean();
                requestBody7.setOid(orderId);
                ((OrderDetailPresenter) presenter).loadContactInfo(requestBody7);
                break;
            //评价订单
            case R.id.textView_all_order_button_8:
                EvaluationActivity.start(this, (int)orderId);
                break;
            default:
                break;
        }
    }

    /**
     * The extras "oid" and "status" are the keys initData reads back, each with 0 as the default
     * when missing.
     */
    public static void start3(Context context, int orderId, int orderStatus) {
        Intent starter = new Intent(context, BuyerOrderDetailActivity.class);
        starter.putExtra("oid", orderId);
        starter.putExtra("status", orderStatus);
        context.startActivity(starter);
    }

    protected OrderDetailPresenter newPresenter() {
        return new OrderDetailPresenter(this);
    }

    /**
     * Registering on EventBus here pairs with the unregister in onDestroy; onMessageEvent only
     * receives WeChat payment results while the page exists.
     */
    @Override
    protected void initView() {

        // 在需要订阅的地方注册事件
        EventBus.getDefault().register(this);

        mainTitle.setText(getResources().getString(R.string.order_detail));
        //商品列表
        recyclerView_orderDetails.setLayoutManager(new LinearLayoutManager(this));
        // Draws a 1 px (converted from 1 dp) divider in the f5 colour between goods rows.
        recyclerView_orderDetails.addItemDecoration(new DividerItemDecoration(
                1, YUtils.dp2px(1), getResources().getColor(R.color.f5)));
    }



    @Override
    protected void onStop() {
        super.onStop();
        // The timer is created in fillOrderDetail. It is cancelled here and started again in
        // onRestart, so the countdown goes on when the page comes back.
        if (null != countdownTimer) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (orderStatus == 1 && orderDetail != null) {
            // Remaining time is recomputed from the order's creation time, so time spent away from
            // the page still counts; if it is already past, CountDownTimer calls onFinish at once
            // and the order is cancelled.
            countdownTimer = new BuyerOrderDetailActivity.OrderCountdownTimer(orderDetail.getCreated() * 1000L + 15 * 60 * 1000 - System.currentTimeMillis(), 1000);
            countdownTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 在需要取消订阅事件的地方反注册
        EventBus.getDefault().unregister(this);
        // Drops any Alipay result still queued for payHandler, so it is not handled after the page
        // is gone.
        payHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Both extras default to 0 when missing, and the status is read before the request so
     * fillOrderDetail can use it when the answer arrives.
     */
    @Override
    protected void initData() {

        //获取从上个页面传过来的订单状态
        orderStatus = getIntent().getIntExtra("status", 0);
        //获取从上个页面传过来的订单id
        orderId = getIntent().getIntExtra("oid", 0);
        //订单详情
        OrderIdRequestBean requestBody = new OrderIdRequestBean();
        requestBody.setOid(orderId);
        ((OrderDetailPresenter) presenter).loadPaidOrderDetail(requestBody);
    }

    @Override
    public void onPaidOrderDetailLoaded(BaseBean<PaiedOrderDetailResultBean> resultBean) {

        if(resultBean.result){
            orderDetail = resultBean.data;
            if(orderDetail!= null){
                commodityList = orderDetail.getProduct();
                // With more than two goods items only the first two are shown and the show-more
                // button reveals the rest; with two or fewer the whole list is shown. For example,
                // five items show items 0 and 1 until showMore is tapped.
                if(commodityList.size()>2){
                    //显示更多商品
                    textView_showMore.setVisibility(View.VISIBLE);
                    orderDetailAdapter = new OrderDetailAdapter2(R.layout.item_order_detail, commodityList.subList(0,2));
                }else {
                    //隐藏更多商品
                    textView_showMore.setVisibility(View.GONE);
                    orderDetailAdapter = new OrderDetailAdapter2(R.layout.item_order_detail, commodityList);
                }
                //设置列表适配器
                recyclerView_orderDetails.setAdapter(orderDetailAdapter);
                //填充订单详情
                fillOrderDetail(orderDetail);
            }

        }else{
            ToastUtil.showToast(resultBean.errorMessage);
        }

    }

    /**
     * The status drives the layout here, and it comes from the Intent, not from the loaded order.
     * Statuses without a case keep the visibilities set in the layout file.
     */
    private void fillOrderDetail(PaiedOrderDetailResultBean orderDetail){

        //公司名称，收货人，手机号码，地址
        textView_address_name.setText(orderDetail.getName());
        textView_address_phone.setText(orderDetail.getTel());
        textView_address.setText(orderDetail.getAddr());
        //商品数量
        textView_cost.setText(""+orderDetail.getOrder_count());
        //实付款
        textView_actulaCost.setText(""+orderDetail.getAmount());
        //下单时间
        textView_orderTime.setText(DateUtil.formatDateTime(orderDetail.getCreated()*1000L));
        //交易流水号
        textView_transaction_serialNumber.setText(orderDetail.getOrder_num());

        // For statuses 1 and 3 the payment-number row is hidden; every other status shows it,
        // labelled Alipay when pay_type is 1 and WeChat for any other value.
        if(orderStatus==1||orderStatus==3){
            //隐藏支付订单号
            relativeLayout_alipay_order_number.setVisibility(View.GONE);
        }else {
            //支付订单号
            if(orderDetail.getPay_type()==1){
                textView_alipayOrderNumber.setText("支付宝订单编号：");
            }else {
                textView_alipayOrderNumber.setText("微信订单编号：");
            }
            textView_alipayOrderNumberShow.setText(orderDetail.getPay_num());

        }


        //发票类型
        if(orderDetail.getInid()!=0) {
            // Only when inid is not 0 is the invoice text set: type 1 reads personal and any other
            // type reads company; otherwise the layout's own text stays.
            if (orderDetail.getType() == 1) {
                textView_invoice.setText("已开（个人）");
            } else {
                textView_invoice.setText("已开（公司）");
            }
        }

        switch (orderStatus){
            //待付款
            case 1:
                //启动倒计时，下单后15分钟内有效
                countdownTimer = new BuyerOrderDetailActivity.OrderCountdownTimer(orderDetail.getCreated() * 1000L + 15 * 60 * 1000 - System.currentTimeMillis(), 1000);
                // The order expires 15 minutes after creation. Example: created = 1,000,000 s
                // gives 1,000,000,000 + 900,000 ms; at now = 1,000,300,000 ms the timer runs
                // 600,000 ms, ticking every 1,000 ms.
                countdownTimer.start();
                textView_all_order_button_1.setVisibility(View.VISIBLE);
                textView_all_order_button_2.setVisibility(View.VISIBLE);
                break;
            case 2:
                relativeLayout_paiedOrder_close.setVisibility(View.VISIBLE);
                relativeLayout_paiedOrder_open.setVisibility(View.GONE);
                textView_paiedOrder_close_1.setText("待收货");
                textView_all_order_button_5.setVisibility(View.VISIBLE);
                textView_all_order_button_6.setVisibility(View.VISIBLE);
                textView_all_order_button_7.setVisibility(View.VISIBLE);
                break;
            case 3:
                relativeLayout_paiedOrder_close.setVisibility(View.VISIBLE);
                relativeLayout_paiedOrder_open.setVisibility(View.GONE);
                textView_all_order_button_3.setVisibility(View.VISIBLE);
                textView_all_order_button_4.setVisibility(View.VISIBLE);
                textView_all_order_button_1.setVisibility(View.GONE);
                textView_all_order_button_2.setVisibility(View.GONE);
                break;
            //已收货,待评价
            case 4:
                relativeLayout_paiedOrder_close.setVisibility(View.VISIBLE);
                relativeLayout_paiedOrder_open.setVisibility(View.GONE);
                textView_paiedOrder_close_1.setText("待评价");
                textView_all_order_button_3.setVisibility(View.VISIBLE);
                textView_all_order_button_8.setVisibility(View.VISIBLE);
                break;
            //已完成
            case 5:
                relativeLayout_paiedOrder_close.setVisibility(View.VISIBLE);
                relativeLayout_paiedOrder_open.setVisibility(View.GONE);
                textView_paiedOrder_close_1.setText("已完成");
                textView_all_order_button_3.setVisibility(View.VISIBLE);
                textView_all_order_button_4.setVisibility(View.VISIBLE);
                break;
            default:break;
        }
    }

    /**
     * Only the views change here; orderStatus and orderDetail keep their earlier values.
     */
    @Override
    public void onOrderDeleted(BaseBean resultBean) {

        if(resultBean.result){
            // After a successful delete, the page switches to the same layout that fillOrderDetail
            // uses for status 3.
            relativeLayout_paiedOrder_close.setVisibility(View.VISIBLE);
            relativeLayout_paiedOrder_open.setVisibility(View.GONE);
            textView_all_order_button_3.setVisibility(View.VISIBLE);
            textView_all_order_button_4.setVisibility(View.VISIBLE);
            textView_all_order_button_1.setVisibility(View.GONE);
            textView_all_order_button_2.setVisibility(View.GONE);
        }else{
            ToastUtil.showToast(resultBean.errorMessage);
        }

    }

    @Override
    public void onOneMoreLoaded(BaseBean<OneMoreResultBean> resultBean) {

        if(resultBean.result){
            //更新购物车页面的数量
            CartCountEvent event = new CartCountEvent(resultBean.data.getCount());
            // The event carries the count returned by the server, so other pages can update their
            // cart badge without their own request.
            EventBus.getDefault().post(event);

            //结束当前页面
            finish();

            //清理弹出页面
            AppManager.getInstance().finishActivity(AllOrderActivity.class);
            // These order-list pages are closed through AppManager, so going back does not return
            // to them after switching to the cart.
            AppManager.getInstance().finishActivity(AllOrderSearchResultActivity.class);
            AppManager.getInstance().finishActivity(BuyerPaiedOrderActivity.class);

            //跳转至购物车
            ItemClickEvent itemClickEvent = new ItemClickEvent(3, 0);
            EventBus.getDefault().post(itemClickEvent);
        }else{
            ToastUtil.showToast(resultBean.errorMessage);
        }

    }

    /**
     * Shows the same closed layout and buttons as status 5 in fillOrderDetail, without reloading
     * the order.
     */
    @Override
    public void onOrderReceived(BaseBean receivedResult) {

        if(receivedResult.result){
            relativeLayout_paiedOrder_close.setVisibility(View.VISIBLE);
            relativeLayout_paiedOrder_open.setVisibility(View.GONE);
            textView_paiedOrder_close_1.setText("已完成");
            textView_all_order_button_3.setVisibility(View.VISIBLE);
            textView_all_order_button_4.setVisibility(View.VISIBLE);
        }else{
            ToastUtil.showToast(receivedResult.errorMessage);
        }

    }

    /**
     * The data status picks the reaction: 1, 2 and 4 show a fixed toast, 3 opens the call dialog
     * when a phone number is present, and any other value does nothing. A null data with result
     * true also does nothing.
     */
    @Override
    public void onContactLoaded(BaseBean<ContactResultBean> resultBean) {

        if(resultBean.result){

            if(resultBean.data!=null){
                switch (resultBean.data.getStatus()){
                    case 1:
                       ToastUtil.showToast("物流人员正在加急取货");
                       break;
                    case 2:
                        ToastUtil.showToast("商家正在加急派发");
                        break;
                    case 3:
                        if(resultBean.data.getTel()!=null){
                            showCallDialog(resultBean.data.getTel());
                        }
                        break;
                    case 4:
                        ToastUtil.showToast("订单物流已完成");
                        break;
                        default:
                            break;
                }
            }

        }else {
            ToastUtil.showToast(resultBean.errorMessage);
        }


    }


    @Override
    public void onContactSaved(BaseBean<ContactResultBean> resultBean) {

        if(resultBean.result){

            if(resultBean.data!=null){
                switch (resultBean.data.getStatus()){
                    case 1:
                        ToastUtil.showToast("物流人员正在加急取货");
                        break;
                    case 2:
                        ToastUtil.showToast("商家正在加急派发");
                        break;
                    case 3:
                        // Same status handling as onContactLoaded, except that status 3 opens
                        // CheckLogisticsActivity with the phone number instead of the call dialog.
                        if(resultBean.data.getTel()!=null){
                            CheckLogisticsActivity.start(this, resultBean.data.getTel());
                        }
                        break;
                    case 4:
                        ToastUtil.showToast("订单物流已完成");
                        break;
                    default:
                        break;
                }
            }

        }else {
            ToastUtil.showToast(resultBean.errorMessage);
        }


    }

    /**
     * Used both for the cancel button and for the countdown's onFinish; on success the page
     * closes.
     */
    @Override
    public void onOrderCancelled(BaseBean resultBean) {
        if(resultBean.result){
            finish();
        }else{
            ToastUtil.showToast(resultBean.errorMessage);
        }

    }

    /**
     * Payment starts only when the request succeeded and a sign string is present; a failed
     * request shows no toast here.
     */
    @Override
    public void onAlipaySignLoaded(BaseBean<PaymentSignResult> resultBean) {

        // The ternary lets the log line be written even when data is null.
        LogUtil.i("signSuccess"+(resultBean.data!=null ? resultBean.data.getSignResult() : null));
        if(resultBean.result&& resultBean.data!=null&& resultBean.data.getSignResult()!=null){
            payWithAlipay(resultBean.data.getSignResult());
        }

    }

    /**
     * The WeChat parameters are passed straight to payWithWechat; the outcome later arrives as a
     * PayResultEvent in onMessageEvent.
     */
    @Override
    public void onWxPayInfoLoaded(BaseBean<WxpayInfo> resultBean) {

        if(resultBean.result&& resultBean.data!=null){
            payWithWechat(resultBean.data);
        }


    }

    /**
     * Called after a WeChat success event, to confirm the payment on the server. Only SUCCESS,
     * NOTPAY and PAYERROR change what the user sees; any other status is just logged.
     */
    @Override
    public void onWxPayQueried(BaseBean<WxPayQueryResult> resultBean) {

        if(resultBean.result){
            if(resultBean.data!=null){
                if(resultBean.data.getPay_status()!=null){
                    String  status = resultBean.data.getPay_status();
                    if(status.equals("SUCCESS")){
                        //支付成功
                        finish();
                        // Type 2 marks a WeChat payment here, and the amount comes from the
                        // request kept by startPay, because this query result is not read for an
                        // amount.
                        PaySuccessActivity.start(this, 2, signRequest.getAmount()+"");
                    }else if(status.equals("NOTPAY")){
                        //支付已取消
                        LogUtil.i("支付已取消");
                        ToastUtil.showToast("支付取消");
                    }else if(status.equals("PAYERROR")){
                        //支付失败
                        ToastUtil.showToast("支付失败");
                        LogUtil.i("支付失败");
                    }else{
                        LogUtil.i("WXResult="+status);
                    }
                }
            }
        }else{
            ToastUtil.showToast(resultBean.errorMessage);
        }


    }

    /**
     * 待付款订单的支付倒计时，结束后取消订单
     */
    class OrderCountdownTimer extends CountDownTimer {
        /**
         * @param millisInFuture  总时长
         * @param countDownInterval 时间间隔
         */
        public OrderCountdownTimer(long millisInFuture, long countDownInterval) {
            // millisInFuture may be zero or negative for an expired order; CountDownTimer then
            // skips the ticks and calls onFinish on start.
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick, every 1,000 ms, shows the remaining time formatted by DateUtil.
            textView_countdown.setText(DateUtil.formatCountdown(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the order is cancelled through the same request as the cancel
            // button.
            OrderIdRequestBean requestBody2 = new OrderIdRequestBean();
            requestBody2.setOid(orderId);
            ((OrderDetailPresenter) presenter).cancelOrder(requestBody2);
        }

    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result
     * goes to payHandler, which handles it on the main thread.
     */
    public void payWithAlipay(final String orderInfo) {

        LogUtil.i("alipayOrderInfo="+orderInfo);

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                //构造PayTask 对象
                PayTask alipay = new PayTask(com.syratra.ypcl.module.buyer.activity.BuyerOrderDetailActivity.this);
                //调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The raw result map is logged before being handed over; the map itself travels as
                // msg.obj.
                Log.i("msp", result.toString());

                // what = 1 is the only case payHandler handles; any other value is ignored.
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
     * Created in a field initializer, so it binds to the looper of the thread that builds the
     * activity, the main thread, where views and toasts may be used.
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The map from payV2 is wrapped in PayResult. The resultStatus string is checked
            // first, then the code inside the JSON from getResult, and both must match for the
            // success path.
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtil.i("payResult="+payResult);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //该笔订单是否真实支付成功，需要依赖于对支付宝返回的resultInfo报文中result_code、trade_state字段进行正确的业务逻辑判断
                        PayResponse bean = GsonUtil.GsonToBean(resultInfo, PayResponse.class);
                        //对返回的支付结果json进行解析
                        if (TextUtils.equals(bean.getAlipay_trade_app_pay_response().getCode(), "10000")){
                            //该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            finish();
                            // Type 1 marks an Alipay payment here, and the amount shown is
                            // total_amount parsed from Alipay's response, not the order's stored
                            // amount.
                            PaySuccessActivity.start(com.syratra.ypcl.module.buyer.activity.BuyerOrderDetailActivity.this, 1, bean.getAlipay_trade_app_pay_response().getTotal_amount());

                        }else{
                            //该笔订单真实的支付结果为失败，需要依赖服务端的异步通知。
                            ToastUtil.showToast("支付失败");
                            LogUtil.i("支付失败");

                        }

                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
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
     * Each field of the server's WeChat payment info is copied into a PayReq; sendReq hands it to
     * the WeChat client, and the result comes back later as a PayResultEvent.
     */
    public void payWithWechat(WxpayInfo data) {

        LogUtil.i("data="+data);

        PayReq payReq = new PayReq();
        payReq.appId =data.getAppid();
        payReq.partnerId = data.getPartnerid();
        payReq.prepayId = data.getPrepayid();
        payReq.packageValue = data.getPackageX();
        payReq.nonceStr = data.getNoncestr();
        payReq.timeStamp =data.getTimestamp();
        payReq.sign = data.getSign();

        BaseApplication.getWxApi().sendReq(payReq);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayResultEvent event){

        // On success the order is looked up on the server by the order number kept in signRequest,
        // which startPay sets; without it the event is another screen's. An error code of -2 is the
        // user cancelling, and any other failure a payment error.
        if (event == null || signRequest == null) {
            return;
        }
        if (event.getSuccess()) {
            //微信支付成功后查询支付结果
            WxPayQueryRequest  requestBody = new WxPayQueryRequest();
            requestBody.setOrder_num(signRequest.getOrder_num());
            ((OrderDetailPresenter) presenter).queryWxPayResult(requestBody);
        } else if (event.getErrCode() == -2) {
            ToastUtil.showToast("支付取消");
        } else {
            ToastUtil.showToast("支付失败");
        }

    }
    @Override
    public void showError(String errorMsg) {

        ToastUtil.showToast(errorMsg);

    }

    /**
     * Stores the amount and order number in signRequest before any request, since onWxPayQueried
     * reads the amount and onMessageEvent the order number. pay_type 1 goes to Alipay; any other
     * value uses WeChat, and only when the WeChat app is installed.
     */
    private void startPay(PaiedOrderDetailResultBean orderDetail){

        signRequest = new AlipaySignRequestBean();
        signRequest.setAmount(orderDetail.getAmount());
        //订单号
        signRequest.setOrder_num(orderDetail.getOrder_num());
        //判断用户选择的付款方式
        if(orderDetail.getPay_type()==1){
            //调用支付宝支付接口，获取签名字符串
            signRequest.setPay_type(1);
            ((OrderDetailPresenter) presenter).requestAlipaySign(signRequest);

        }else{
            //判断手机上是否有微信客户端
            if(!BaseApplication.getWxApi().isWXAppInstalled()){
                // With no WeChat client no request is sent, though signRequest has already been
                // replaced.
                ToastUtil.showToast("请您先安装微信客户端！");
            }else {
                signRequest.setPay_type(2);
                ((OrderDetailPresenter) presenter).requestWxpaySign(signRequest);
            }

        }

    }

    /**
     * Each call builds a new Dialog and stores it in contactDialog, which both click listeners use
     * to dismiss it.
     */
    public void showCallDialog(String telNumber){
        contactDialog = new Dialog(this,R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_center_contact_logistics, null);
        TextView textView_call = view.findViewById(R.id.textView_determine_call);
        ImageView imageView_close = view.findViewById(R.id.imageView_close);
        textView_call.setOnClickListener(new View.OnClickListener() {
            // The number is copied into a listener field when the listener is created, and the
            // tel: URI is built from that copy.
            private String phoneNumber = telNumber;
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + this.phoneNumber);
                intent.setData(data);
                startActivity(intent);
                contactDialog.dismiss();
            }
        });
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactDialog.dismiss();
            }
        });

        contactDialog.setContentView(view);
        // Not cancelable, so back and outside taps do not close it; only the close icon or the
        // call button dismiss it.
        contactDialog.setCancelable(false);
        Window window = contactDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        //获取对话框当前的参数值
        WindowManager.LayoutParams p = window.getAttributes();
        // The window is made full width with its height fitting its content, and it is centred;
        // the width is set after setContentView, on the window's current attributes.
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
        contactDialog.show();


    }


}
