/*
 * Declares the app's HTTP API as one Retrofit service interface, ApiService, where each abstract
 * method binds a relative endpoint path to a request bean and a typed response. Retrofit builds
 * the implementation at runtime from the annotations, so none of these methods has a body here.
 * Most calls are POST with a single @Body object serialized by whatever converter the Retrofit
 * instance registers; getDeliveryCities, getBanners and getVersion are GET calls with no body.
 * Every method returns an RxJava Observable of BaseBean, so an RxJava2 call adapter must be
 * installed on the Retrofit instance. With that adapter, the request runs only when the Observable
 * is subscribed, and each new subscription sends a new request.
 */
package com.syratra.ypcl.crypto;

import io.reactivex.Observable;

import com.syratra.ypcl.alipay.bean.AlipayQueryResult;
import com.syratra.ypcl.alipay.bean.PaymentSignResult;
import com.syratra.ypcl.bean.VersionBean;
import com.syratra.ypcl.module.buyer.bean.AddCartRequestBean;
import com.syratra.ypcl.module.buyer.bean.AddCartResultBean;
import com.syratra.ypcl.module.buyer.bean.AlipaySignRequestBean;
import com.syratra.ypcl.module.buyer.bean.AllOrderListResultBean;
import com.syratra.ypcl.module.buyer.bean.AllOrderResqustBean;
import com.syratra.ypcl.module.buyer.bean.AllOrderSearchRequestBean;
import com.syratra.ypcl.module.buyer.bean.AnxinRequestBean;
import com.syratra.ypcl.module.buyer.bean.AnxinResultBean;
import com.syratra.ypcl.module.buyer.bean.BannerResultBean;
import com.syratra.ypcl.module.buyer.bean.BuyerClassifyListBean;
import com.syratra.ypcl.module.buyer.bean.BuyerHomeLikeBean;
import com.syratra.ypcl.module.buyer.bean.BuyerHomePagesBean;
import com.syratra.ypcl.module.buyer.bean.BuyerHomePagesListResult;
import com.syratra.ypcl.module.buyer.bean.BuyerUploadCertificateBean;
import com.syratra.ypcl.module.buyer.bean.CartCountResultBean;
import com.syratra.ypcl.module.buyer.bean.CartDeleteRequestBean;
import com.syratra.ypcl.module.buyer.bean.CartListResultBean;
import com.syratra.ypcl.module.buyer.bean.CartSelectStatusRequestBean;
import com.syratra.ypcl.module.buyer.bean.CartUpdateSpeRequestBean;
import com.syratra.ypcl.module.buyer.bean.CommodityDetailRequestBean;
import com.syratra.ypcl.module.buyer.bean.CommodityDetailResultBean;
import com.syratra.ypcl.module.buyer.bean.CommoditySearchRequestBean;
import com.syratra.ypcl.module.buyer.bean.ContactResultBean;
import com.syratra.ypcl.module.buyer.bean.CouponInvalidListResultBean;
import com.syratra.ypcl.module.buyer.bean.CouponUseableResultBean;
import com.syratra.ypcl.module.buyer.bean.CouponUsedListResultBean;
import com.syratra.ypcl.module.buyer.bean.DetailAddCartResultBean;
import com.syratra.ypcl.module.buyer.bean.DistributedCityRequestBean;
import com.syratra.ypcl.module.buyer.bean.DistributedCitysResultBean;
import com.syratra.ypcl.module.buyer.bean.EvaluateRequestBean;
import com.syratra.ypcl.module.buyer.bean.GetCartCountResultBean;
import com.syratra.ypcl.module.buyer.bean.GetCouponNowRequestBean;
import com.syratra.ypcl.module.buyer.bean.GetCouponRequestBean;
import com.syratra.ypcl.module.buyer.bean.GetCouponResultBean;
import com.syratra.ypcl.module.buyer.bean.HomeShowCouponResultBean;
import com.syratra.ypcl.module.buyer.bean.InvoiceBean;
import com.syratra.ypcl.module.buyer.bean.IsDistributedCityResultBean;
import com.syratra.ypcl.module.buyer.bean.MyCertificateResultBean;
import com.syratra.ypcl.module.buyer.bean.MyCertificateUpdateRequestBean;
import com.syratra.ypcl.module.buyer.bean.OneMoreRequestBean;
import com.syratra.ypcl.module.buyer.bean.OneMoreResultBean;
import com.syratra.ypcl.module.buyer.bean.OrderIdRequestBean;
import com.syratra.ypcl.module.buyer.bean.PaiedOrderDetailResultBean;
import com.syratra.ypcl.module.buyer.bean.PaiedOrdersListResultBean;
import com.syratra.ypcl.module.buyer.bean.PaiedOrdersRequestBean;
import com.syratra.ypcl.module.buyer.bean.PopularSearchResultBean;
import com.syratra.ypcl.module.buyer.bean.SubmitOrdersRequestBean;
import com.syratra.ypcl.module.buyer.bean.SubmitOrdersResultBean;
import com.syratra.ypcl.module.buyer.bean.UpdateHeadRequestBean;
import com.syratra.ypcl.module.common.bean.FeedbackRequest;
import com.syratra.ypcl.module.login.bean.LoginResultBean;
import com.syratra.ypcl.module.logistics.bean.LogisticsConfirmDeliveryRequest;
import com.syratra.ypcl.module.logistics.bean.LogisticsMouthOrderRequest;
import com.syratra.ypcl.module.logistics.bean.LogisticsMouthOrderResult;
import com.syratra.ypcl.module.logistics.bean.LogisticsOrdersResult;
import com.syratra.ypcl.module.logistics.bean.LogisticsRegisterRequestBean;
import com.syratra.ypcl.module.logistics.bean.MyCertifiLogisticsUpdateBean;
import com.syratra.ypcl.module.logistics.bean.MyCertificateResultLogisticsBean;
import com.syratra.ypcl.module.popularize.bean.InvitationCodeUrlResultBean;
import com.syratra.ypcl.module.popularize.bean.PerformanceDetailListBean;
import com.syratra.ypcl.module.popularize.bean.PerformanceListBean;
import com.syratra.ypcl.module.popularize.bean.PerformanceListRequestBean;
import com.syratra.ypcl.module.popularize.bean.PerformanceResultBean;
import com.syratra.ypcl.module.popularize.bean.PopularizeInfoShowBean;
import com.syratra.ypcl.module.popularize.bean.PopularizeListBean;
import com.syratra.ypcl.module.popularize.bean.PopularizeListRequestBean;
import com.syratra.ypcl.module.popularize.bean.PopularizeResultBean;
import com.syratra.ypcl.module.popularize.bean.SearchPerformanceRequestBean;
import com.syratra.ypcl.module.popularize.bean.SearchPopularizeRequestBean;
import com.syratra.ypcl.module.register.bean.EmployeeRegisterBean;
import com.syratra.ypcl.module.register.bean.EmployeeRegisterResultBean;
import com.syratra.ypcl.module.register.bean.GetCaptchaBean;
import com.syratra.ypcl.module.register.bean.RegisterBean;
import com.syratra.ypcl.module.register.bean.RegisterResultBean;
import com.syratra.ypcl.module.register.bean.UpdatePasswordBean;
import com.syratra.ypcl.module.supplyer.bean.AddAddressRequestBean;
import com.syratra.ypcl.module.supplyer.bean.AddressListResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityAddCategoriesBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL1ResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2RequestBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2ResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityGetAttributesBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityGetAttributesResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommonIdRequestBean;
import com.syratra.ypcl.module.supplyer.bean.CommonUidIdRequestBean;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.module.supplyer.bean.GetDeliverResultBean;
import com.syratra.ypcl.module.supplyer.bean.GetReviewResultBean;
import com.syratra.ypcl.module.supplyer.bean.MyCertificateResultSupplyBean;
import com.syratra.ypcl.module.supplyer.bean.MyCertificateUpdateSupplyerBean;
import com.syratra.ypcl.module.supplyer.bean.ReleaseSupplyRequestBean;
import com.syratra.ypcl.module.supplyer.bean.SupplyListResultBean;
import com.syratra.ypcl.module.supplyer.bean.SupplyerUploadCertificateBean;
import com.syratra.ypcl.module.supplyer.bean.UpdateAddressRequestBean;
import com.syratra.ypcl.module.supplyer.bean.UpdateSupplyRequestBean;
import com.syratra.ypcl.module.warehouse.bean.CommonPagerRequestBean;
import com.syratra.ypcl.module.warehouse.bean.CommonTelRequestBean;
import com.syratra.ypcl.module.warehouse.bean.WarehouseInListBean;
import com.syratra.ypcl.module.warehouse.bean.WarehouseOutListBean;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.wxapi.bean.WxPayQueryRequest;
import com.syratra.ypcl.wxapi.bean.WxPayQueryResult;
import com.syratra.ypcl.wxapi.bean.WxpayInfo;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The outer class has no fields or methods of its own; it only holds the nested ApiService
 * interface, which callers pass to Retrofit's create. Endpoints are grouped by role: login, buyer,
 * supplier, warehouse, logistics, promoter and common. Paths have no leading slash, so they
 * resolve under the base URL's path, and that base URL must end with a slash. Methods that return
 * a raw BaseBean carry no typed payload. updateCartSelectStatus and deliverSupplies take a List,
 * so their request body is serialized as an array.
 */
public class RetrofitApi {

    /**
     * 接口类
     */
    public interface ApiService {

    ///////////////////////////登录相关接口///////////////////////////////////
    //用户注册 api/user/register
    @POST("api/user/register")
    Observable<BaseBean<RegisterResultBean>> registerUser(@Body RegisterBean registerBean);

      //用户登录 api/user/login
    @POST("api/user/login")
    Observable<BaseBean<LoginResultBean>> loginUser(@Body RegisterBean registerBean);

    //忘记密码 api/user/ForgetPwd
    @POST("api/user/ForgetPwd")
    Observable<BaseBean<LoginResultBean>> forgetPassword(@Body RegisterBean registerBean);

    //根据手机号码获取验证码 api/user/code
    @POST("api/user/code")
    Observable<BaseBean> getCaptcha(@Body GetCaptchaBean getCaptchaBean);

    //忘记密码重新设置密码 api/user/UpdatePwd
    @POST("api/user/UpdatePwd")
    Observable<BaseBean> updatePassword(@Body UpdatePasswordBean updatePasswordBean);

    //员工身份登记 api/user/employee
    @POST("api/user/employee")
    Observable<BaseBean<EmployeeRegisterResultBean>> registerEmployee(@Body EmployeeRegisterBean employeeRegisterBean);

    ///////////////////////////////////////买家版接口////////////////////////////////////
    //首页推荐 api/customer/recommend
    @POST("api/customer/recommend")
    Observable<BaseBean<BuyerHomePagesListResult>>  getRecommendedProducts(@Body BuyerHomePagesBean buyerHomePagesBean);

    //首页正在抢购 /api/customer/buying
    @POST("api/customer/buying")
    Observable<BaseBean<BuyerHomePagesListResult>> getBuyingProducts(@Body BuyerHomePagesBean buyerHomePagesBean);

    //猜你喜欢 api/customer/guess
    @POST("api/customer/guess")
    Observable<BaseBean<BuyerHomePagesListResult>> getGuessLikeProducts(@Body BuyerHomeLikeBean buyerHomeLikeBean);

    //分类列表 api/customer/category_list
    @POST("api/customer/category_list")
    Observable<BaseBean<BuyerHomePagesListResult>> getBuyerCategoryList(@Body BuyerClassifyListBean buyerClassifyListBean);

    //商品搜索 api/customer/searchList
    @POST("api/customer/searchList")
    Observable<BaseBean<BuyerHomePagesListResult>> searchCommodities(@Body CommoditySearchRequestBean commoditySearchRequestBean);

    //获取商品详情 api/customer/detail
    @POST("api/customer/detail")
    Observable<BaseBean<CommodityDetailResultBean>> getCommodityDetail(@Body CommodityDetailRequestBean commodityDetailRequestBean);

    //加入购物车 api/customer/add_cart
    @POST("api/customer/add_cart")
    Observable<BaseBean<DetailAddCartResultBean>> addToCart(@Body AddCartRequestBean addCartRequestBean);

    //获取购物车数量 api/customer/count
    @POST("api/customer/count")
    Observable<BaseBean<GetCartCountResultBean>>  getCartCount(@Body CommonUidResqustBean getCartCountRequestBean);

    //获取购物车列表 api/customer/cart
    @POST("api/customer/cart")
    Observable<BaseBean<List<CartListResultBean>>> getCartList(@Body CommonUidResqustBean getCartCountRequestBean);

    //购物车商品规格 api/customer/updSpe
    @POST("api/customer/updSpe")
    Observable<BaseBean> updateCartSpecification(@Body CartUpdateSpeRequestBean cartUpdateSpeRequestBean);

    //购物车商品加数量 api/customer/updAdd
    @POST("api/customer/updAdd")
    Observable<BaseBean<AddCartResultBean>> addCartQuantity(@Body CommonUidIdRequestBean commonUidIdRequestBean);

    //购物车商品减数量 api/customer/updReduce
    @POST("api/customer/updReduce")
    Observable<BaseBean<AddCartResultBean>> reduceCartQuantity(@Body CommonUidIdRequestBean commonUidIdRequestBean);

    //删除购物车
    @POST("api/customer/del")
    Observable<BaseBean<CartCountResultBean>> deleteCartItems(@Body CartDeleteRequestBean cartDeleteRequestBean);

    //购物车选择框改变状态 api/customer/updStatus
    @POST("api/customer/updStatus")
    Observable<BaseBean> updateCartSelectStatus(@Body List<CartSelectStatusRequestBean> cartSelectStatusRequestBean);

    //获取默认地址（订单用） api/customer/default_addr
    @POST("api/customer/default_addr")
    Observable<BaseBean<AddressListResultBean>> getDefaultAddress(@Body CommonUidResqustBean commonUidResqustBean);

    //是否配送 api/customer/distribution
    @POST("api/customer/distribution")
    Observable<BaseBean<IsDistributedCityResultBean>> checkDistribution(@Body DistributedCityRequestBean distributedCityRequestBean);

    //待付款 api/customer/pending
    @POST("api/customer/pending")
    Observable<BaseBean<PaiedOrdersListResultBean>> getPendingOrders(@Body PaiedOrdersRequestBean paiedOrdersRequestBean);

    //待发货 api/customer/shipped
    @POST("api/customer/shipped")
    Observable<BaseBean<PaiedOrdersListResultBean>> getShippedOrders(@Body PaiedOrdersRequestBean paiedOrdersRequestBean);

    //提交订单 api/customer/order
    @POST("api/customer/order")
    Observable<BaseBean<SubmitOrdersResultBean>> submitOrders(@Body SubmitOrdersRequestBean submitOrdersRequestBean);

    //订单详情 api/customer/order_detail
    @POST("api/customer/order_detail")
    Observable<BaseBean<PaiedOrderDetailResultBean>> getOrderDetail(@Body OrderIdRequestBean orderIdRequestBean);

    //我的发票详情 api/customer/invoice
    @POST("api/customer/invoice")
    Observable<BaseBean<InvoiceBean>> getInvoice(@Body CommonUidResqustBean commonUidResqustBean);

    //提交发票详情 api/customer/add_invoice
    @POST("api/customer/add_invoice")
    Observable<BaseBean<CommonIdRequestBean>> addInvoice(@Body InvoiceBean invoiceBean);

    //支付宝支付，获取签名串 /api/customer/alipay
    @POST("api/customer/alipay")
    Observable<BaseBean<PaymentSignResult>> requestAlipaySign(@Body AlipaySignRequestBean alipaySignRequestBean);

    //微信支付，获取签名串 /api/customer/wx_pay
    @POST("api/customer/wx_pay")
    Observable<BaseBean<WxpayInfo>> requestWxPay(@Body AlipaySignRequestBean alipaySignRequestBean);

    //支付宝支付查询 /api/customer/aliquery
    @POST("api/customer/aliquery")
    Observable<BaseBean<AlipayQueryResult>> queryAlipayPayment(@Body WxPayQueryRequest wxPayQueryRequest);

    //微信支付查询 /api/customer/wx_query
    @POST("api/customer/wx_query")
    Observable<BaseBean<WxPayQueryResult>> queryWxPayment(@Body WxPayQueryRequest wxPayQueryRequest);

    //全部订单 api/customer/allOrder
    @POST(" api/customer/allOrder")
    Observable<BaseBean<AllOrderListResultBean>> getAllOrders(@Body AllOrderResqustBean allOrderResqustBean);

    //搜索页 常用搜索api/customer/search
    @POST("api/customer/search")
    Observable<BaseBean<List<PopularSearchResultBean>>> getPopularSearches();

    //全部订单搜索 api/customer/orderSearch
    @POST("api/customer/orderSearch")
    Observable<BaseBean<AllOrderListResultBean>> searchOrders(@Body AllOrderSearchRequestBean allOrderSearchRequestBean);

    //删除订单 api/customer/delOrder
    @POST("api/customer/delOrder")
    Observable<BaseBean> deleteOrder(@Body OrderIdRequestBean orderIdRequestBean);

    //取消订单 api/customer/cancel
    @POST("api/customer/cancel")
    Observable<BaseBean> cancelOrder(@Body OrderIdRequestBean orderIdRequestBean);

    //确认收货 api/customer/confirm
    @POST("api/customer/confirm")
    Observable<BaseBean> confirmReceipt(@Body OrderIdRequestBean orderIdRequestBean);

    //保存评价 api/customer/evaluate
    @POST("api/customer/evaluate")
    Observable<BaseBean> submitEvaluation(@Body EvaluateRequestBean evaluateRequestBean);

    //再次购买 api/customer/another
    @POST("api/customer/another")
    Observable<BaseBean<OneMoreResultBean>> buyAgain(@Body OneMoreRequestBean oneMoreRequestBean);

    //联系客服/配送人员  联系配送人员 api/customer/contact
    @POST("api/customer/contact")
    Observable<BaseBean<ContactResultBean>> getContact(@Body OrderIdRequestBean orderIdRequestBean);

    //更新买家认证 api/customer/upd_papers
    @POST("api/customer/upd_papers")
    Observable<BaseBean> updateBuyerCertificate(@Body MyCertificateUpdateRequestBean myCertificateUpdateRequestBean);

    //我的买家认证 api/customer/papers
    @POST("api/customer/papers")
    Observable<BaseBean<MyCertificateResultBean>> getBuyerCertificate(@Body CommonUidResqustBean commonUidResqustBean);

    //配送城市列表 api/customer/delivery
    @GET("api/customer/delivery")
    Observable<BaseBean<List<DistributedCitysResultBean>>> getDeliveryCities();

    //获取优惠券详情 api/customer/discountList
    @POST("api/customer/discountList")
    Observable<BaseBean<List<GetCouponResultBean>>> getCouponList(@Body GetCouponRequestBean getCouponRequestBean);

    //获取优惠券 api/customer/discount
    @POST("api/customer/discount")
    Observable<BaseBean<CouponInvalidListResultBean>> getDiscountCoupons(@Body GetCouponNowRequestBean getCouponNowRequestBean);

    //更新 用户类型 买家选择用 api/user/type
    @POST("api/user/type")
    Observable<BaseBean> updateUserType(@Body BuyerUploadCertificateBean buyerUploadCertificateBean);

     //获取优惠券 未使用 api/customer/not_used
    @POST("api/customer/not_used")
    Observable<BaseBean<CouponUseableResultBean>> getUnusedCoupons(@Body CommonUidResqustBean commonUidResqustBean);

    //获取优惠券 已使用 api/customer/used
    @POST("api/customer/used")
    Observable<BaseBean<CouponUsedListResultBean>> getUsedCoupons(@Body AllOrderResqustBean allOrderResqustBean);

    //获取优惠券 已失效 api/customer/invalid
    @POST("api/customer/invalid")
    Observable<BaseBean<CouponInvalidListResultBean>>  getInvalidCoupons(@Body AllOrderResqustBean allOrderResqustBean);

    //获取首页优惠券 api/customer/frame
    @POST("api/customer/frame")
    Observable<BaseBean<HomeShowCouponResultBean>> getHomeCoupons(@Body CommonUidResqustBean commonUidResqustBean);

    //获取首页Banner图 api/customer/banner
    @GET("api/customer/banner")
    Observable<BaseBean<List<BannerResultBean>>> getBanners();

    //买家获取自己版本 api/customer/version
    @GET("api/customer/version")
    Observable<BaseBean<VersionBean>> getVersion();

    //安信食品安全 api/customer/Anxin
    @POST("api/customer/Anxin")
    Observable<BaseBean<List<AnxinResultBean>>> getAnxinList(@Body AnxinRequestBean anxinRequestBean);


    ///////////////////////////////////////卖家版接口////////////////////////////////////
    //获取分类
    //获取1级分类api/supply/first
    @POST("api/supply/first")
    Observable<BaseBean<List<CommodityCategoriesL1ResultBean>>> getFirstCategories();
    //获取2级分类api/supply/second
    @POST("api/supply/second")
    Observable<BaseBean<List<CommodityCategoriesL2ResultBean>>> getSecondCategories(@Body CommodityCategoriesL2RequestBean commodityCategoriesL2RequestBean);
    //获取3级分类api/supply/third
    @POST("api/supply/third")
    Observable<BaseBean<List<CommodityCategoriesL2ResultBean>>> getThirdCategories(@Body CommodityCategoriesL2RequestBean commodityCategoriesL2RequestBean);
    //获取4级分类api/supply/fourth
    @POST("api/supply/fourth")
    Observable<BaseBean<List<CommodityCategoriesL2ResultBean>>> getFourthCategories(@Body CommodityCategoriesL2RequestBean commodityCategoriesL2RequestBean);
    //添加分类提交分类api/supply/add_category
    @POST("api/supply/add_category")
    Observable<BaseBean> addCategory(@Body CommodityAddCategoriesBean commodityAddCategoriesBean);
    //获取属性api/supply/attribute
    @POST("api/supply/attribute")
    Observable<BaseBean<CommodityGetAttributesResultBean>> getCommodityAttributes(@Body CommodityGetAttributesBean commodityGetAttributesBean);
    //发布供应信息 api/supply/published
    @POST("api/supply/published")
    Observable<BaseBean> publishSupply(@Body ReleaseSupplyRequestBean releaseSupplyRequestBean);
    //更新供应信息 api/supply/update
    @POST("api/supply/update")
    Observable<BaseBean> updateSupply(@Body UpdateSupplyRequestBean updateSupplyRequestBean);
    //获取供货列表api/supply/list
    @POST("api/supply/list")
    Observable<BaseBean<List<SupplyListResultBean>>> getSupplyList(@Body CommonUidResqustBean commodityGetAttributesBean);
    //删除供货 api/supply/del
    @POST("api/supply/del")
    Observable<BaseBean> deleteSupply(@Body CommonIdRequestBean commonIdRequestBean);
    //供应管理相关
    //供应管理待审核 api/supply/audited
    @POST("api/supply/audited")
    Observable<BaseBean<List<GetReviewResultBean>>> getAuditedReviews(@Body CommonUidResqustBean commodityGetAttributesBean);
    //供应管理待发货 api/supply/Toshipped
    @POST("api/supply/Toshipped")
    Observable<BaseBean<List<GetDeliverResultBean>>> getToBeShipped(@Body CommonUidResqustBean commodityGetAttributesBean);
    //供应管理已发货 api/supply/shipped
    @POST("api/supply/shipped")
    Observable<BaseBean<List<GetDeliverResultBean>>> getShippedSupplies(@Body CommonUidResqustBean commodityGetAttributesBean);
    //供应管理确认发货 api/supply/deliver
    @POST("api/supply/deliver")
    Observable<BaseBean> deliverSupplies(@Body List<CommonIdRequestBean> commonIdRequestBeans);
    //地址相关
    //获取地址列表api/supply/address_list
    @POST("api/supply/address_list")
    Observable<BaseBean<List<AddressListResultBean>>> getAddressList(@Body CommonUidResqustBean commodityGetAttributesBean);
    //添加地址 api/supply/add_address
    @POST("api/supply/add_address")
    Observable<BaseBean<CommonIdRequestBean>> addAddress(@Body AddAddressRequestBean addAddressRequestBean);
    //修改地址 api/supply/upd_address
    @POST("api/supply/upd_address")
    Observable<BaseBean> updateAddress(@Body UpdateAddressRequestBean updateAddressRequestBean);
    //删除地址 api/supply/del_address
    @POST("api/supply/del_address")
    Observable<BaseBean> deleteAddress(@Body CommonIdRequestBean commonIdRequestBean);

    //更新 用户类型 卖家选择用 api/user/role
    @POST("api/user/role")
    Observable<BaseBean> updateUserRole(@Body SupplyerUploadCertificateBean supplyerUploadCertificateBean);

    //获取供应商认证 api/supply/papers
    @POST("api/supply/papers")
    Observable<BaseBean<MyCertificateResultSupplyBean>>  getSupplierCertificate(@Body CommonUidResqustBean commonUidResqustBean);

    //更新供应认证 /api/supply/upd_papers
    @POST("api/supply/upd_papers")
    Observable<BaseBean> updateSupplierCertificate(@Body MyCertificateUpdateSupplyerBean myCertificateUpdateSupplyerBean);


    ////////////////////////////////////////////////////仓管版接口///////////////////////////////////////////////////////////////////////////////

    //入库相关
    //列表 api/employee/warehousing
    @POST("api/employee/warehousing")
    Observable<BaseBean<WarehouseInListBean>> getWarehousingList(@Body CommonPagerRequestBean commonPagerRequestBean);
    //搜索 api/employee/depot_search
    @POST("api/employee/depot_search")
    Observable<BaseBean<WarehouseInListBean>> searchDepot(@Body CommonTelRequestBean commonTelRequestBean);
    //确认收货 api/employee/depot_receive
    @POST("api/employee/depot_receive")
    Observable<BaseBean> receiveDepot(@Body CommonIdRequestBean commonIdRequestBean);
    //入驻查询 api/employee/receipt_order
    @POST("api/employee/receipt_order")
    Observable<BaseBean<WarehouseInListBean>> getReceiptOrders(@Body CommonPagerRequestBean commonPagerRequestBean);
    //入驻搜索 api/employee/receipt_search
    @POST("api/employee/receipt_search")
    Observable<BaseBean<WarehouseInListBean>> searchReceiptOrders(@Body CommonTelRequestBean commonTelRequestBean);

    //出库相关
    //待配送 api/employee/issue_order
    @POST("api/employee/issue_order")
    Observable<BaseBean<WarehouseOutListBean>> getIssueOrders(@Body CommonPagerRequestBean commonPagerRequestBean);
    //待配送搜索 api/employee/issue_search
    @POST("api/employee/issue_search")
    Observable<BaseBean<WarehouseOutListBean>> searchIssueOrders(@Body CommonTelRequestBean commonTelRequestBean);
    //配送搜索 api/employee/delivery_search
    @POST("api/employee/delivery_search")
    Observable<BaseBean<WarehouseOutListBean>> searchDeliveryOrders(@Body CommonTelRequestBean commonTelRequestBean);
    //确认配送 api/employee/confirm_delivery
    @POST("api/employee/confirm_delivery")
    Observable<BaseBean> confirmDelivery(@Body CommonIdRequestBean commonIdRequestBean);
    //配送查询 api/employee/Ex_warehouse
    @POST("api/employee/Ex_warehouse")
    Observable<BaseBean<WarehouseOutListBean>> getWarehouseOutList(@Body CommonPagerRequestBean commonPagerRequestBean);




    ////////////////////////////////////////////////////仓管版接口结束////////////////////////////////////////////////////////////////

    ////////////////////////////////////////////////////物流版接口///////////////////////////////////////////////////////////////////////////////

    //物流更新认证信息 /api/employee/courier_upd
    @POST("api/employee/courier_upd")
    Observable<BaseBean> updateCourierCertificate(@Body MyCertifiLogisticsUpdateBean myCertifiLogisticsUpdateBean);

    //物流注册 /api/user/logistics
    @POST("api/user/logistics")
    Observable<BaseBean<LoginResultBean>> registerLogistics(@Body LogisticsRegisterRequestBean logisticsRegisterRequestBean);

    //物流 快递员主页 /api/employee/courier_index
    @POST("api/employee/courier_index")
    Observable<BaseBean<List<LogisticsOrdersResult>>> getCourierIndex(@Body CommonUidResqustBean commonUidResqustBean);

    //物流模块 快递员获取认证信息 api/employee/courier_papers
    @POST("api/employee/courier_papers")
    Observable<BaseBean<MyCertificateResultLogisticsBean>> getCourierCertificate(@Body CommonUidResqustBean commonUidResqustBean);

    //物流模块 快递员确认配送 api/employee/courier_service
    @POST("api/employee/courier_service")
    Observable<BaseBean> confirmCourierService(@Body LogisticsConfirmDeliveryRequest logisticsConfirmDeliveryRequest);


    //物流模块 快递员即将配送订单查询 api/employee/courier_mlist
    @POST("api/employee/courier_mlist")
    Observable<BaseBean<LogisticsMouthOrderResult>> getMonthlyCourierOrders(@Body LogisticsMouthOrderRequest logisticsMouthOrderRequest);



    ///////////////////////////////////////物流版接口结束///////////////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////推手版接口   start  /////////////////////////////////////////////////////////////////////////////
    //推手主页推广信息 api/employee/achievement
    @POST("api/employee/achievement")
    Observable<BaseBean<PopularizeInfoShowBean>> getAchievement(@Body CommonUidResqustBean commonUidResqustBean);

    //推手邀请码 api/employee/invitation
    @POST("api/employee/invitation")
    Observable<BaseBean<InvitationCodeUrlResultBean>> getInvitationCode(@Body CommonUidResqustBean commonUidResqustBean);

    //推手推广列表 api/employee/pusher_popularize
    @POST("api/employee/pusher_popularize")
    Observable<BaseBean<PopularizeListBean>> getPusherPopularize(@Body PopularizeListRequestBean popularizeListRequestBean);

    //推手业绩列表 api/employee/pusher_performance
    @POST("api/employee/pusher_performance")
    Observable<BaseBean<PerformanceListBean>> getPusherPerformance(@Body PerformanceListRequestBean performanceListRequestBean);

    //推手业绩搜索 api/employee/pusher_performance_search
    @POST("api/employee/pusher_performance_search")
    Observable<BaseBean<List<PerformanceResultBean>>> searchPusherPerformance(@Body SearchPerformanceRequestBean searchPerformanceRequestBean);

    //推手推广搜索 api/employee/pusher_popularize_search
    @POST("api/employee/pusher_popularize_search")
    Observable<BaseBean<List<PopularizeResultBean>>> searchPusherPopularize(@Body SearchPopularizeRequestBean searchPopularizeRequestBean);

    //推手业绩详情列表 api/employee/pusher_detail
    @POST("api/employee/pusher_detail")
    Observable<BaseBean<PerformanceDetailListBean>> getPusherPerformanceDetail(@Body PerformanceListRequestBean performanceListRequestBean);

    ///////////////////////////////////////推手版接口   end  /////////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////common版接口  start /////////////////////////////////////////////////////////////////////////
    //提交反馈意见 api/user/feedback
    @POST("api/user/feedback")
    Observable<BaseBean> submitFeedback(@Body FeedbackRequest feedbackRequest);

    //修改用户头像 api/user/head_portrait
    @POST("api/user/head_portrait")
    Observable<BaseBean> updateHeadPortrait(@Body UpdateHeadRequestBean updateHeadRequestBean);
    ///////////////////////////////////common版接口  end   ////////////////////////////////////////////////////////////////////////


    }
}
