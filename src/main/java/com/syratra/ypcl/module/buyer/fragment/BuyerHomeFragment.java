/*
 * Runs the buyer home screen and ties its data loads, child tabs, location lookup and app update
 * prompt together. initData asks HomePresenter for categories, popular searches, banners, home
 * coupons and, unless already checked, the app version. Each result comes back through a HomeView
 * callback that fills the views. Two rows of three labels, an inline row and a sticky copy, pick
 * which of three child fragments is shown, and their selected flags are the only record of the
 * current tab. Location runs as a chain: permission, a one-shot AMap fix, a reverse geocode, then
 * a distributed-city check that shows or hides the change-address row.
 */
package com.syratra.ypcl.module.buyer.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.bean.VersionBean;
import com.syratra.ypcl.config.AppConstants;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.event.CartCountEvent;
import com.syratra.ypcl.event.ItemClickEvent;
import com.syratra.ypcl.event.TabSwitchEvent;
import com.syratra.ypcl.module.banner.BannerImageAdapter;
import com.syratra.ypcl.module.buyer.adapter.HomeCenterAdapter;
import com.syratra.ypcl.module.buyer.activity.SearchActivity;
import com.syratra.ypcl.module.buyer.activity.SelectAddressActivity;
import com.syratra.ypcl.module.buyer.presenter.HomePresenter;
import com.syratra.ypcl.module.buyer.bean.BannerResultBean;
import com.syratra.ypcl.module.buyer.bean.DistributedCityRequestBean;
import com.syratra.ypcl.module.buyer.bean.GetCartCountResultBean;
import com.syratra.ypcl.module.buyer.bean.GetCouponNowRequestBean;
import com.syratra.ypcl.module.buyer.bean.HomeShowCouponResultBean;
import com.syratra.ypcl.module.buyer.bean.IsDistributedCityResultBean;
import com.syratra.ypcl.module.buyer.bean.PopularSearchResultBean;
import com.syratra.ypcl.module.buyer.view.HomeView;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL1ResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.module.supplyer.decoration.GridSpaceDecoration;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.syratra.ypcl.mvp.base.BaseFragment;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.service.DownloadService;
import com.syratra.ypcl.utils.ViewUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class BuyerHomeFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener, BaseQuickAdapter.OnItemChildClickListener, HomeView {

    @BindView(R.id.banner_buyer_home)
    Banner banner_buyer_home;
    //本季新品 猜你喜欢 抢购热销
    @BindView(R.id.textView_season)
    TextView textView_season;
    @BindView(R.id.textView_like)
    TextView textView_like;
    @BindView(R.id.textView_people_buy)
    TextView textView_people_buy;
    /**
     * Sticky copies of the three labels, inside the floating row that the scroll listener shows
     * once the inline row scrolls past the top; every tab handler sets both copies so they agree.
     */
    @BindView(R.id.textView_season_top)
    TextView textView_season_top;
    @BindView(R.id.textView_like_top)
    TextView textView_like_top;
    @BindView(R.id.textView_people_buy_top)
    TextView textView_people_buy_top;
    @BindView(R.id.recyclerView_buyer_home_center)
    RecyclerView recyclerView_buyer_home_center;//首页菜品列表
    @BindView(R.id.toolbar_searchview)
    TextView textView_searchView;//搜索框 热门搜索
    /**
     * Besides being shown to the user, this row's visibility is read as state: addressLocation
     * passes true to SelectAddressActivity when it is hidden, and showDistributedCity and
     * onActivityResult are what set it.
     */
    @BindView(R.id.ll_change_addreess)
    LinearLayout linearLayout_changeAddress;//切换地址控件
    @BindView(R.id.textView_address_location)
    TextView textView_address_location;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.linearLayout_my_top)
    LinearLayout linearLayout_my_top;
    @BindView(R.id.linearLayout_buyer_home_center)
    LinearLayout linearLayout_buyer_home_center;
    @BindView(R.id.linearLayout_buyer_home_center_top)
    LinearLayout linearLayout_buyer_home_center_top;
    @BindView(R.id.relativeLayout_buyer_home_center)
    RelativeLayout relativeLayout_home_center;

    private FragmentManager fragmentManager;
    private HomeRecommentFragment recommendFragment;
    private HomePopularityFragment popularityFragment;
    private HomeLikeFragment likeFragment;
    private HomeCenterAdapter adapter;
    /**
     * Holds only the coupon dialog, but showUpdateDialog also reads it and skips the update prompt
     * while the coupon dialog is open.
     */
    private Dialog dialog;
    /**
     * A new client is made on each startLocation call, and onDestroyView stops and destroys only
     * the one stored here.
     */
    AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;
    //声明地理编码
    GeocodeSearch geocodeSearch;
    int tabIndex = 0;
    private List<CommodityCategoriesL1ResultBean> categoryList = new ArrayList<>();
    AlertDialog.Builder dialogBuilder;

    @OnClick(R.id.textView_address_location)
    public void addressLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Marshmallow and above the address picker opens only after location permission is
            // granted; a refusal shows a toast and nothing opens.
            new RxPermissions(getActivity())
                    .request(AppConstants.locationPermission)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                // Both branches pass the negation of the change-address row's
                                // visibility, the same value the pre-M branch computes inline:
                                // false while the row is visible, true while it is hidden.
                                if (linearLayout_changeAddress.getVisibility() == View.VISIBLE) {
                                    SelectAddressActivity.start(BuyerHomeFragment.this, textView_address_location.getText().toString().trim(), false);
                                } else {
                                    SelectAddressActivity.start(BuyerHomeFragment.this, textView_address_location.getText().toString().trim(), true);
                                }
                            } else {
                                ToastUtil.showToast("请授予定位权限");
                            }
                        }
                    });
        } else {
            SelectAddressActivity.start(BuyerHomeFragment.this, textView_address_location.getText().toString().trim(), linearLayout_changeAddress.getVisibility() != View.VISIBLE);
        }
    }

    @OnClick(R.id.textView_change_address)
    public void changeAddress() {
        // Unlike addressLocation this always passes false and asks for no permission first.
        SelectAddressActivity.start(this, textView_address_location.getText().toString().trim(), false);
    }

    @OnClick(R.id.toolbar_searchview)
    public void toSearchActivity() {
        SearchActivity.start(getActivity());
    }

    /**
     * Each of the six tab handlers selects one label in both rows and clears the others. The
     * season pair shows tab 2 (the fragment tagged "like"), the like pair tab 1 ("recommend") and
     * the people-buy pair tab 3 ("popularity").
     */
    @OnClick(R.id.linearLayout_buyer_home_select_season)
    public void season() {
        textView_season.setSelected(true);
        textView_like.setSelected(false);
        textView_people_buy.setSelected(false);

        textView_season_top.setSelected(true);
        textView_like_top.setSelected(false);
        textView_people_buy_top.setSelected(false);
        selectTab(2);
    }

    @OnClick(R.id.linearLayout_buyer_home_select_like)
    public void like() {
        textView_season.setSelected(false);
        textView_like.setSelected(true);
        textView_people_buy.setSelected(false);

        textView_season_top.setSelected(false);
        textView_like_top.setSelected(true);
        textView_people_buy_top.setSelected(false);
        selectTab(1);
    }

    @OnClick(R.id.linearLayout_buyer_home_select_people_buy)
    public void peopleBuy() {
        textView_season.setSelected(false);
        textView_like.setSelected(false);
        textView_people_buy.setSelected(true);

        textView_season_top.setSelected(false);
        textView_like_top.setSelected(false);
        textView_people_buy_top.setSelected(true);
        selectTab(3);
    }

    @OnClick(R.id.linearLayout_buyer_home_select_season_top)
    public void seasonTop() {
        textView_season.setSelected(true);
        textView_like.setSelected(false);
        textView_people_buy.setSelected(false);

        textView_season_top.setSelected(true);
        textView_like_top.setSelected(false);
        textView_people_buy_top.setSelected(false);
        selectTab(2);
    }

    @OnClick(R.id.linearLayout_buyer_home_select_like_top)
    public void likeTop() {
        textView_season.setSelected(false);
        textView_like.setSelected(true);
        textView_people_buy.setSelected(false);

        textView_season_top.setSelected(false);
        textView_like_top.setSelected(true);
        textView_people_buy_top.setSelected(false);
        selectTab(1);
    }

    @OnClick(R.id.linearLayout_buyer_home_select_people_buy_top)
    public void peopleBuyTop() {
        textView_season.setSelected(false);
        textView_like.setSelected(false);
        textView_people_buy.setSelected(true);

        textView_season_top.setSelected(false);
        textView_like_top.setSelected(false);
        textView_people_buy_top.setSelected(true);
        selectTab(3);
    }

    @Override
    protected BasePresenter createPresenter(){
        // The rest of the class casts the presenter field to HomePresenter, so an override must
        // return one; createHomePresenter's return type ensures that.
        return createHomePresenter();
    }
    protected HomePresenter createHomePresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        //各个尺寸
        int topMyHeight = ViewUtils.getViewHeight(linearLayout_my_top);
        int topCenterHeight = ViewUtils.getViewHeight(linearLayout_buyer_home_center);
        // These four values are captured by the scroll listener below, so they are read once here
        // and never refreshed if the layout changes size later.
        int topFloatMargin = ((ViewGroup.MarginLayoutParams) linearLayout_buyer_home_center_top.getLayoutParams()).topMargin;
        int topFloatPadding = linearLayout_buyer_home_center_top.getPaddingTop();
        // The like labels start selected to match selectTab(1) below, so the first bottom-reached
        // event reports tab 1.
        textView_season.setSelected(false);
        textView_like.setSelected(true);
        textView_people_buy.setSelected(false);
        textView_season_top.setSelected(false);
        textView_like_top.setSelected(true);
        textView_people_buy_top.setSelected(false);
        recyclerView_buyer_home_center.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        CommonUidResqustBean bean = new CommonUidResqustBean();
        // The uid is stored encrypted in SharedPreferences and is decrypted before every request
        // that needs it, here and in onResume and the coupon dialog.
        bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        ((HomePresenter) presenter).loadCategories();
        ((HomePresenter) presenter).loadPopularSearch();
        ((HomePresenter) presenter).loadBanners();
        ((HomePresenter) presenter).loadHomeCoupons(bean);
        // versionChecked is a shared static flag, so the version request is skipped when it is
        // already true; nothing in this class sets it.
        if (!AppConstants.versionChecked) {
            ((HomePresenter) presenter).loadVersion();
        }
        fragmentManager = getChildFragmentManager();
        // Looking the children up by the same tags selectTab uses lets fragments the child manager
        // already holds be reused instead of being added a second time.
        recommendFragment = (HomeRecommentFragment) fragmentManager.findFragmentByTag("recommend");
        likeFragment = (HomeLikeFragment) fragmentManager.findFragmentByTag("like");
        popularityFragment = (HomePopularityFragment) fragmentManager.findFragmentByTag("popularity");
        selectTab(1);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location = new int[2];
                linearLayout_buyer_home_center.getLocationOnScreen(location);
                // The floating row appears once the inline row's top on screen reaches a
                // threshold. For example, topMyHeight 200, margin 10, center height 80 and padding
                // 5 give 200 - 10 - 80 - 5 = 105, so a screen y of 100 shows the row and 120 hides
                // it.
                if (location[1] <= topMyHeight - topFloatMargin - topCenterHeight - topFloatPadding) {
                    linearLayout_buyer_home_center_top.setVisibility(View.VISIBLE);
                } else {
                    linearLayout_buyer_home_center_top.setVisibility(View.GONE);
                }
                // An exact equality of scroll offset and content height minus viewport height
                // means the bottom has been reached. The posted number matches the one the
                // selected label passes to selectTab, for example season gives 2.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (textView_season.isSelected() || textView_season_top.isSelected()) {
                        EventBus.getDefault().post(new TabSwitchEvent(2));
                    } else if (textView_like.isSelected() || textView_like_top.isSelected()) {
                        EventBus.getDefault().post(new TabSwitchEvent(1));
                    } else if (textView_people_buy.isSelected() || textView_people_buy_top.isSelected()) {
                        EventBus.getDefault().post(new TabSwitchEvent(3));
                    }

                }
            }
        });
        // Location starts only after the fragments and listener are set up, and only if permission
        // is granted; a refusal here is silent.
        requestLocationPermission();
    }

    /**
     * 请求定位权限
     */
    private void requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new RxPermissions(getActivity())
                    .request(AppConstants.locationPermission)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                // Granting permission goes straight to a location fix; the address
                                // text changes only later, when reverse geocoding succeeds.
                                startLocation();
                            }
                        }
                    });
        } else {
            startLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUidResqustBean bean = new CommonUidResqustBean();
        // The cart count is requested on every resume so it stays current after returning from
        // other screens; showCartCount publishes it over EventBus.
        bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        ((HomePresenter) presenter).loadCartCount(bean);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner plays only while the fragment is started and is stopped in onStop.
        banner_buyer_home.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner_buyer_home.stop();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Only taps on the item's root layout post an event; the first argument is always 2,
        // followed by the grid position.
        if (view.getId() == R.id.linearLayout_buyer_home_center_item) {
            ItemClickEvent event = new ItemClickEvent(2, position);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void showBanners(BaseBean<List<BannerResultBean>> baseBean) {
        if (baseBean.result) {
            // A null or empty list still gets an adapter with one placeholder entry, so the banner
            // is never left without one.
            if (baseBean.data != null && baseBean.data.size() > 0) {
                banner_buyer_home.setAdapter(new BannerImageAdapter(baseBean.data));
            } else {
                List<BannerResultBean> list = new ArrayList<>();
                BannerResultBean bean = new BannerResultBean();
                bean.setImg("http://123465");
                list.add(bean);
                banner_buyer_home.setAdapter(new BannerImageAdapter(list));
            }
        } else {
            ToastUtil.showToast(baseBean.errorMessage);
        }
    }

    @Override
    public void showCategories(BaseBean<List<CommodityCategoriesL1ResultBean>> baseBean) {
        // Nothing here checks result or a null list; the new list replaces the old one and a new
        // adapter is built each time.
        categoryList = baseBean.data;
        adapter = new HomeCenterAdapter(R.layout.item_buyer_home_center, categoryList);
        // The spacing comes from dimension resources, converted to whole pixels by casting to int.
        recyclerView_buyer_home_center.addItemDecoration(new GridSpaceDecoration((int) getResources().getDimension(R.dimen.dp_7_5), (int) getResources().getDimension(R.dimen.dp_12_5)));//设置距离
        recyclerView_buyer_home_center.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void showCartCount(BaseBean<GetCartCountResultBean> baseBean) {
        if (baseBean.result) {
            // On success the count goes out over EventBus rather than being shown here.
            CartCountEvent cartCountEvent = new CartCountEvent(baseBean.data.getCount());
            EventBus.getDefault().post(cartCountEvent);
        } else {
            ToastUtil.showToast(baseBean.errorMessage);
        }
    }

    @Override
    public void showPopularSearch(BaseBean<List<PopularSearchResultBean>> baseBean) {
        if (baseBean.result) {
            List<PopularSearchResultBean> data = baseBean.data;
            if (data != null && data.size() > 0) {
                // Only the first entry's name is used, as the search box hint; an empty list keeps
                // the current hint.
                textView_searchView.setHint(data.get(0).getName());
            }
        } else {
            ToastUtil.showToast(baseBean.errorMessage);
        }
    }

    @Override
    public void showHomeCoupon(BaseBean<HomeShowCouponResultBean> baseBean) {
        // The dialog opens only when all three hold: result is true, data is non-null and its
        // status flag is true. Any other response is ignored without a toast.
        if(baseBean.result&&baseBean.data!=null&&baseBean.data.isStatus()) {
            showCouponDialog(baseBean.data);
        }
    }

    @Override
    public void showHomeRefresh(BaseBean baseBean) {
       // Only failure gives feedback; success is silent.
       if(!baseBean.result){
           ToastUtil.showToast("领取失败");
       }
    }

    @Override
    public void showError(String error) {
          ToastUtil.showToast(error);
    }

    private void selectTab(int i) {
        // Every existing child is hidden before the chosen one is shown or lazily added, so at
        // most one is visible after the commit. A number other than 1 to 3 leaves all hidden.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragments(fragmentTransaction);
        switch (i) {
            case 1:
                if (recommendFragment != null) {
                    fragmentTransaction.show(recommendFragment);
                } else {
                    recommendFragment = new HomeRecommentFragment();
                    // The tag passed here must match the one looked up in initData, or a recreated
                    // screen would add a second copy.
                    fragmentTransaction.add(R.id.relativeLayout_buyer_home_bottom, recommendFragment, "recommend");
                }
                break;
            case 2:
                if (likeFragment != null) {
                    fragmentTransaction.show(likeFragment);
                } else {
                    likeFragment = new HomeLikeFragment();
                    fragmentTransaction.add(R.id.relativeLayout_buyer_home_bottom, likeFragment, "like");
                }
                break;
            case 3:
                if (popularityFragment != null) {
                    fragmentTransaction.show(popularityFragment);
                } else {
                    popularityFragment = new HomePopularityFragment();
                    fragmentTransaction.add(R.id.relativeLayout_buyer_home_bottom, popularityFragment, "popularity");
                }
                break;
        }
        fragmentTransaction.commit();
    }

    private void hideAllFragments(FragmentTransaction fragmentTransaction) {
        if (recommendFragment != null)
            fragmentTransaction.hide(recommendFragment);
        if (likeFragment != null)
            fragmentTransaction.hide(likeFragment);
        if (popularityFragment != null)
            fragmentTransaction.hide(popularityFragment);
    }

    public void showCouponDialog(HomeShowCouponResultBean coupon) {
        dialog = new Dialog(getActivity(), R.style.DialogTheme);
        View view = View.inflate(getActivity(), R.layout.dialog_center_home_coupon, null);
        ImageView imageView_home_coupon_close = view.findViewById(R.id.imageView_home_coupon_close);
        TextView textView_home_coupon_amount = view.findViewById(R.id.textView_home_coupon_amount);
        TextView textView_home_coupon_getIt = view.findViewById(R.id.textView_home_coupon_getIt);
        // Concatenating with an empty string turns the amount into text for display.
        textView_home_coupon_amount.setText(""+coupon.getAmount());
        //确定
        textView_home_coupon_getIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The claim request reuses the coupon's id, end and amount along with the
                // decrypted uid, and the dialog closes before the request is sent.
                GetCouponNowRequestBean bean = new GetCouponNowRequestBean();
                bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
                bean.setId(coupon.getId());
                bean.setEnd(coupon.getEnd());
                bean.setAmount(coupon.getAmount());
                dialog.dismiss();
                ((HomePresenter) presenter).getCouponNow(bean);
            }
        });

        imageView_home_coupon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        // Because the dialog is not cancelable, back and outside taps do nothing; only the close
        // icon or the claim button dismiss it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4114 is the request code installApk uses for the unknown-sources settings screen. A
        // RESULT_OK return starts the download directly, without the storage permission step.
        if (requestCode == 4114) {
            LogUtil.i("GlobalConstant.REQUEST_CODE_UNKNOW_APP_RESOUS");
            if (resultCode == Activity.RESULT_OK)
                startDownloadService();
        }

        // This branch tests only the result code, not the request code. It shows the chosen
        // address and hides the change-address row.
        if (resultCode == 8212 && data != null) {
            String selectAddress = data.getStringExtra("selectAddress");
            textView_address_location.setText(selectAddress);
            linearLayout_changeAddress.setVisibility(View.GONE);
        }
    }


    public void installApk() {
        // On Oreo and above the app first needs the unknown-sources permission. If it already has
        // it, the flow moves on to the storage permission; if not, the settings screen opens and
        // onActivityResult resumes the flow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //是否有安装位置来源的权限
            boolean haveInstallPermission = getActivity().getPackageManager().canRequestPackageInstalls();
            if (haveInstallPermission) {
                requestInstallPermission();
            } else {
                //注意这个是8.0新API
                Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, 4114);
            }
        } else {
            requestInstallPermission();
        }
    }

    private void requestInstallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Marshmallow and above the download starts only after storage permission is
            // granted; below that it starts at once.
            new RxPermissions(getActivity())
                    .request(AppConstants.storagePermission)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                startDownloadService();
                                LogUtil.i("granted=true");
                            } else {
                                Toast.makeText(BaseApplication.getInstance(), "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            LogUtil.i("Build.VERSION.SDK_INT <23");
            startDownloadService();
        }
    }

    private void startDownloadService() {
        LogUtil.i("startService");
        Intent intent2 = new Intent(getActivity(), DownloadService.class);
        // The download URL is read from the static field that showVersion filled, so this must run
        // after an update was found.
        intent2.putExtra("url", AppConstants.apkUrl);
        getActivity().startService(intent2);
    }

    @Override
    public void showVersion(BaseBean<VersionBean> baseBean) {
        if (baseBean.result) {
            if (baseBean.data != null) {
                LogUtil.i("versioncode=" + baseBean.data.getVersion() + ";" + baseBean.data.getApkUrl() + ";" + YUtils.getVersionCode());
                int versionCode = YUtils.getVersionCode();
                // An update is offered only when the server version is strictly greater than the
                // installed version code. For example, server 12 against installed 11 prompts,
                // while 11 against 11 does nothing.
                if (baseBean.data.getVersion() > versionCode) {
                    // The URL is stored in a shared static field before the empty check, and
                    // startDownloadService later reads it from there.
                    AppConstants.apkUrl = baseBean.data.getApkUrl();
                    if (!TextUtils.isEmpty(AppConstants.apkUrl)) {
                        showUpdateDialog();
                    } else {
                        ToastUtil.showToast("暂不能更新");
                    }
                }
            }
        } else {
            ToastUtil.showToast(baseBean.errorMessage);
        }
    }

    @Override
    public void showDistributedCity(BaseBean<IsDistributedCityResultBean> baseBean) {
        LogUtil.e(baseBean.result + ";" + baseBean.errorMessage);
        if (baseBean.result) {
            // A distributed city hides the change-address row and any other city shows it; a
            // failed result leaves the row unchanged.
            if (baseBean.data.isDistributed()) {
                linearLayout_changeAddress.setVisibility(View.GONE);
            } else {
                linearLayout_changeAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showUpdateDialog() {
        // The update prompt is skipped while the coupon dialog is open; the builder's own dialog
        // is never stored in that field.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setMessage("发现最新版本，是否下载更新?");
        dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                installApk();
            }
        });
        dialogBuilder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialogBuilder.show();
    }

    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // The GPS provider is checked before the result is used, so with GPS off the toast
            // shows and even a valid network fix is dropped.
            if (!isGpsEnabled(BaseApplication.getInstance())) {
                Toast tos = Toast.makeText(BaseApplication.getInstance(), "未打开GPS", Toast.LENGTH_SHORT);
                tos.setGravity(Gravity.CENTER, 0, 0);
                tos.show();
                return;
            }
            if (location != null) {
                // Only error code 0 leads to reverse geocoding; other codes are logged with their
                // error info and the address text stays as it was.
                if (location.getErrorCode() == 0) {
                    location.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    double currentLat = location.getLatitude();
                    double currentLon = location.getLongitude();
                    //地址坐标
                    LatLonPoint latLonPoint = new LatLonPoint(currentLat, currentLon);
                    LogUtil.i("currentLocation", "currentLat : " + currentLat + " currentLon : " + currentLon);
                    location.getAccuracy();//获取精度信息，这里不使用
                    requestAddressByLocation(latLonPoint);
                } else {
                    LogUtil.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };

    /**
     * 启动定位
     */
    private void startLocation() {
        //初始化client
        locationClient = new AMapLocationClient(BaseApplication.getInstance());
        //设置定位监听
        locationClient.setLocationListener(locationListener);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式（这里使用高精度模式）
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //是否单次定位（这里设置为是）
        locationOption.setOnceLocation(true);
        //连续定位最小时间间隔（Interval > 1000 有效）
        locationOption.setInterval(3500);
        // The option set above asks for a single high-accuracy fix, so the listener is expected to
        // fire once per startLocation call.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 根据经纬度获取地址信息
     *
     * @param latLonPoint 地址坐标
     */
    private void requestAddressByLocation(LatLonPoint latLonPoint) {
        // A new GeocodeSearch is made on each call, with this fragment as its listener, so the
        // answer arrives in onRegeocodeSearched.
        geocodeSearch = new GeocodeSearch(BaseApplication.getInstance());
        geocodeSearch.setOnGeocodeSearchListener(this);

        //通过GeocodeQuery设置查询参数,调用getFromLocationAsyn(RegeocodeQuery regeocodeQuery) 方法
        //latLonPoint -- 地址的经纬度坐标
        //radius -- 范围，单位：米
        //latLonType -- 坐标类型。目前有高德坐标和国测局坐标系
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 25, GeocodeSearch.AMAP);
        // The query is asynchronous, and the AMap coordinate type matches the location client's
        // output.
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }

    /**
     * Only reverse geocoding is used, so forward results are ignored.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // The shown address is street plus house number only, while province, city and
            // district go to the distributed-city check, whose result reaches showDistributedCity.
            textView_address_location.setText(regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet() + regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber());
            String province = regeocodeResult.getRegeocodeAddress().getProvince();
            String city = regeocodeResult.getRegeocodeAddress().getCity();
            DistributedCityRequestBean bean = new DistributedCityRequestBean();
            bean.setProvince(province);
            bean.setCity(city);
            bean.setCounty(regeocodeResult.getRegeocodeAddress().getDistrict());
            ((HomePresenter) presenter).checkDistributedCity(bean);
        }
    }

    /**
     * 判断是否启用了GPS
     */
    private boolean isGpsEnabled(Context context) {
        LocationManager locationManager
                = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        // A null LocationManager counts as GPS off instead of throwing.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The location client is stopped before it is destroyed, and both calls are guarded
        // because it stays null when permission was refused.
        if (null != locationClient) {
            //停止定位
            locationClient.stopLocation();
        }
        //销毁定位客户端，同时销毁本地定位服务。
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buyer_home;
    }

}
