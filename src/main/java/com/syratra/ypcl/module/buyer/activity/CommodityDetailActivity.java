/*
 * Shows one commodity's detail page and lets the buyer add it to the cart. onCreate reads the
 * "gid" extra, makes the window draw behind transparent system bars and asks the presenter for the
 * detail. The presenter answers through showDetail, which stores the result in detail, fills the
 * header views and builds banner pages from three detail pictures. The cart button opens a bottom
 * dialog whose quantity and spec choice live in the quantity and specId fields, so both carry over
 * between openings. Its confirm button sends an add-to-cart request, and showAddCartResult
 * refreshes the cart badge, posts a CartCountEvent and closes the dialog.
 */
package com.syratra.ypcl.module.buyer.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.event.CartCountEvent;
import com.syratra.ypcl.module.buyer.adapter.SpecAdapter;
import com.syratra.ypcl.module.buyer.bean.AddCartRequestBean;
import com.syratra.ypcl.module.buyer.bean.AnxinBean;
import com.syratra.ypcl.module.buyer.bean.CommodityDetailRequestBean;
import com.syratra.ypcl.module.buyer.bean.CommodityDetailResultBean;
import com.syratra.ypcl.module.buyer.bean.CommoditySpeBean;
import com.syratra.ypcl.module.buyer.bean.DetailAddCartResultBean;
import com.syratra.ypcl.module.buyer.presenter.CommodityDetailPresenter;
import com.syratra.ypcl.module.buyer.view.CommodityDetailView;
import com.syratra.ypcl.module.supplyer.decoration.VerticalSpaceDecoration;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.splash.GuidePagerAdapter;
import com.syratra.ypcl.utils.ImageLoader;
import com.syratra.ypcl.utils.NaviUtil;
import com.syratra.ypcl.utils.NumberUtils;
import com.syratra.ypcl.widget.TipNumberView;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the page-change listener to keep the banner's "n/total" caption current, and the view
 * interface through which the presenter delivers detail and add-to-cart results.
 */
public class CommodityDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, CommodityDetailView {
    /**
     * Only the length of this array (3) is read in this class; it supplies the total in the banner
     * caption, e.g. "2/3".
     */
    private static int[] bannerPics = {R.mipmap.commodity_detail_pic, R.mipmap.commodity_detail_pic, R.mipmap.commodity_detail_pic};
    @BindView(R.id.imageView_pledge)
    ImageView imageView_pledge;
    @BindView(R.id.imageView_piiic)
    ImageView imageView_piiic;
    @BindView(R.id.viewPager_commodity_detail)
    ViewPager viewPager2_commodity_detail;
    @BindView(R.id.textView_commodity_detail_banner_title)
    TextView textView_commodity_detail_banner_title;
    @BindView(R.id.textView_commodity_detail_name)
    TextView textView_commodity_detail_name;
    @BindView(R.id.textView_commodity_detail_info)
    TextView textView_commodity_detail_info;
    @BindView(R.id.textView_commodity_detail_amount)
    TextView textView_commodity_detail_amount;
    @BindView(R.id.textView_commodity_detail_unit)
    TextView textView_commodity_detail_unit;
    @BindView(R.id.textView_organic_certificate)
    TextView textView_organic_certificate;
    @BindView(R.id.textView_detail_type_show)
    TextView textView_detail_type_show;
    @BindView(R.id.textView_detail_storage_show)
    TextView textView_detail_storage_show;
    @BindView(R.id.imageView_quality_inspection)
    ImageView imageView_quality_inspection;
    /**
     * Cart badge, hidden when the count is 0 and otherwise showing the count.
     */
    @BindView(R.id.textView_commodity_detail_count)
    TipNumberView textView_commodity_detail_count;
    /**
     * Set by showDetail on a successful response and null before that; showCartDialog returns
     * early while it is null.
     */
    private CommodityDetailResultBean detail;
    /**
     * Count from the last successful add-to-cart response with data; the dialog's close button
     * uses it to refresh the badge.
     */
    private int cartCount;
    /**
     * Goods id from the "gid" extra, 0 if the extra is absent; it goes into both the detail
     * request and the add-to-cart request.
     */
    private int commodityId;
    /**
     * Banner picture URLs, appended by showDetail in the order detail1, detail2, detail3.
     */
    private List<String> detailPics = new ArrayList<>();
    /**
     * Quantity shown in the cart dialog. It starts at 1 and the minus button does not lower it
     * below 1. Because it is a field, it survives dismissal and reappears at the next opening.
     */
    private int quantity = 1;
    /**
     * Selected spec id; 0 means nothing is chosen yet, and showCartDialog then takes the first
     * spec in the list.
     */
    int specId = 0;
    /**
     * One ImageView per banner page; initBannerViews rebuilds it and the pager adapter is given
     * this list.
     */
    private ArrayList<ImageView> bannerViews;

    @Override
    protected CommodityDetailPresenter createPresenter() {
        // newPresenter only constructs the presenter.
        return newPresenter();
    }

    @OnClick(R.id.imageView_commodity_detail_back)
    public void back() {
        onBackPressed();
    }

    /**
     * Dialog from the latest showCartDialog call. Each call overwrites it, and the close button
     * and showAddCartResult dismiss whichever dialog is stored here.
     */
    private Dialog cartDialog;

    /**
     * 显示有机证书
     */
    @OnClick(R.id.textView_organic_certificate)
    public void showCertificate() {
        // A null or empty organic image URL leaves nothing to show, so a toast is shown instead of
        // opening the certificate screen.
        if (TextUtils.isEmpty(detail.getOrganic())) {
            ToastUtil.showToast("无有机图片");
        } else {
            OrganicCertificateActivity.start(this, detail.getOrganic());
        }
    }

    /**
     * 进入购物车
     */
    @OnClick(R.id.imageView_commodity_detail_cart)
    public void toShoppingCart() {
        BuyerShoppingActivity.start(this);
    }

    /**
     * 展示购物车
     */
    @OnClick(R.id.textView_commodity_detail_show_cart)
    public void showCart() {
        showCartDialog();
    }

    /**
     * 检测中心
     */
    @OnClick(R.id.imageView_quality_inspection)
    public void quality_inspection() {
        // The inspection screen receives a one-element list built from the commodity's cid and its
        // first detail picture.
        List<AnxinBean> list = new ArrayList<>();
        AnxinBean bean = new AnxinBean();
        bean.setCid(detail.getCid());
        bean.setImg(detail.getDetail1());
        list.add(bean);
        AnxinActivity.start(this, list);
    }

    protected CommodityDetailPresenter newPresenter() {
        return new CommodityDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("onResume()");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window bar colours need API 21. The flags let the layout extend under the status and
        // navigation bars, which are then made transparent.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // If NaviUtil reports that light status-bar mode could not be set, the status bar is
        // coloured black at alpha 0x55 instead.
        if (!NaviUtil.setStatusBarLightMode(this, true)) {
            NaviUtil.setStatusBarColor(this, Color.argb(0x55, 0, 0, 0));
        }
        //设置标题不显示
        toolbarLayout.setVisibility(View.GONE);
        // Without the extra this is 0, and 0 is still sent as the gid.
        commodityId = getIntent().getIntExtra("gid", 0);
        LogUtil.i("gid=" + commodityId);
        // The detail request is sent only here, once per activity creation; the response arrives
        // in showDetail or showError.
        CommodityDetailRequestBean mRequestBean = new CommodityDetailRequestBean();
        mRequestBean.setGid(commodityId);
        ((CommodityDetailPresenter) presenter).loadCommodityDetail(mRequestBean);
    }

    /**
     * Builds one FIT_XY ImageView per URL in detailPics, all sharing one layout params object, and
     * starts each image load. It must run after detailPics is filled. The caption is reset to page
     * 1 of bannerPics.length.
     */
    private void initBannerViews() {
        ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
        bannerViews = new ArrayList<>();
        for (int i = 0; i < detailPics.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(layoutParams);
            ImageLoader.load(this, detailPics.get(i), imageView);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            bannerViews.add(imageView);
        }
        textView_commodity_detail_banner_title.setText("1/" + bannerPics.length);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    /**
     * position is zero-based, hence the +1: selecting position 1 shows "2/3".
     */
    @Override
    public void onPageSelected(int position) {
        LogUtil.d(tag, "currentPosition=" + position + ";imageSize=" + bannerViews.size());
        textView_commodity_detail_banner_title.setText((position + 1) + "/" + bannerPics.length);
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    /**
     * 显示购物车信息
     */
    private void showCartDialog() {
        // The dialog needs the loaded detail for its name, price and specs, so a tap before
        // showDetail succeeds does nothing.
        if (detail == null) {
            return;
        }
        // A new dialog and a new view tree are created on every call; only quantity and specId
        // carry over from earlier openings.
        cartDialog = new Dialog(this, R.style.DialogTheme);
        View root;
        root = View.inflate(this, R.layout.dialog_bottom_commodity_detail_cart, null);
        ImageView cartImageView = root.findViewById(R.id.item_imageView_commodity_detail_cart);
        TextView cartName = root.findViewById(R.id.item_textView_commodity_detail_cart_name);
        TextView cartInfo = root.findViewById(R.id.item_textView_commodity_detail_cart_info);
        TextView cartAmount = root.findViewById(R.id.item_textView_commodity_detail_cart_amount);
        TextView cartUnit = root.findViewById(R.id.item_textView_commodity_detail_cart_unit);
        ImageView imageView_commodity_detail_cart_close = root.findViewById(R.id.imageView_commodity_detail_cart_close);
        RecyclerView recyclerview_dialog_bottom_commodity_detail_cart_specification = root.findViewById(R.id.recyclerview_dialog_bottom_commodity_detail_cart_specification);
        ImageView item_imageView_chart_minus = root.findViewById(R.id.item_imageView_chart_Minus);
        ImageView item_imageView_chart_plus = root.findViewById(R.id.item_imageView_chart_plus);
        TextView item_textView_chart_count = root.findViewById(R.id.item_textView_chart_count);
        // Shows the carried-over quantity, e.g. 3 if the buyer raised it to 3 last time.
        item_textView_chart_count.setText("" + quantity);
        ImageLoader.load(this, detail.getDetail1(), cartImageView);
        TextView imageView_commodity_detail_cart_add = root.findViewById(R.id.textView_determine);
        item_imageView_chart_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The floor is 1: a tap at 2 gives 1, and a tap at 1 changes nothing.
                if (quantity <= 1) {
                    return;
                }
                quantity--;
                item_textView_chart_count.setText("" + quantity);
            }
        });
        item_imageView_chart_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap raises the number sent as num when the buyer confirms.
                quantity++;
                item_textView_chart_count.setText("" + quantity);
            }
        });
        cartName.setText(detail.getName());
        cartInfo.setText(detail.getSubtitle());
        // Formats the price the same way showDetail formats the main price, so the dialog and the
        // page show the same text.
        cartAmount.setText("" + NumberUtils.add(detail.getPrice(), 0.0));
        cartUnit.setText(detail.getMeasure());
        imageView_commodity_detail_cart_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartDialog.dismiss();
                // On close the badge is refreshed from cartCount: hidden at 0, otherwise showing
                // the number.
                if (cartCount == 0) {
                    textView_commodity_detail_count.setVisibility(View.GONE);
                } else {
                    textView_commodity_detail_count.setVisibility(View.VISIBLE);
                    textView_commodity_detail_count.setText("" + cartCount);
                }
            }
        });
        imageView_commodity_detail_cart_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request combines the page's commodityId with the dialog's current quantity
                // and specId. The dialog stays open until showAddCartResult receives a successful
                // response that carries data.
                AddCartRequestBean bean = new AddCartRequestBean();
                bean.setGid(commodityId);
                // The uid read from SpUtil is passed through UserManager's decrypt before it goes
                // into the request.
                bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
                bean.setNum(quantity);
                bean.setSpe(specId);
                ((CommodityDetailPresenter) presenter).addToCart(bean);


            }
        });
        // The content is set before show(). The window is pinned to the bottom at full width and
        // wrap-content height, using the bottom animation style.
        cartDialog.setContentView(root);
        Window windowTemp = cartDialog.getWindow();
        windowTemp.setGravity(Gravity.BOTTOM);
        windowTemp.setWindowAnimations(R.style.dialog_bottom_animStyle);
        windowTemp.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cartDialog.show();
        // The spec grid is set up after show(), with four specs per row.
        recyclerview_dialog_bottom_commodity_detail_cart_specification.setLayoutManager(new GridLayoutManager(this, 4));
        List<CommoditySpeBean> _list = detail.getSpe();
        SpecAdapter _adapter = new SpecAdapter(R.layout.item_shopping_cart_bottom_specification, _list);
        // The RecyclerView is new on each opening, so this 5 dp spacing decoration is added once
        // per dialog and does not pile up.
        recyclerview_dialog_bottom_commodity_detail_cart_specification.addItemDecoration(new VerticalSpaceDecoration(YUtils.dp2px(5)));
        // On the first opening the first spec becomes the default; later openings keep the earlier
        // choice.
        if (specId == 0)
            specId = ((CommoditySpeBean) detail.getSpe().get(0)).getSpe();
        // Finds the list index whose spe equals specId so the adapter highlights it. If no entry
        // matches, no position is selected.
        for (int x = 0; x < _list.size(); x++) {
            if (_list.get(x).getSpe() == specId) {
                _adapter.setSelectedPosition(x);
                break;
            }
        }
        // Tapping a spec records its id for the next request and moves the highlight to that item.
        _adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.i("position=" + position);
                specId = _list.get(position).getSpe();
                _adapter.setSelectedPosition(position);
            }
        });
        recyclerview_dialog_bottom_commodity_detail_cart_specification.setAdapter(_adapter);
    }

    @Override
    public void showDetail(BaseBean<CommodityDetailResultBean> bean) {
        if (bean.result) {
            detail = bean.data;
            textView_commodity_detail_name.setText(detail.getName());
            textView_commodity_detail_info.setText(detail.getSubtitle());
            textView_commodity_detail_amount.setText(NumberUtils.add(detail.getPrice(), 0.0) + "");
            textView_commodity_detail_unit.setText(detail.getMeasure());
            // thumbnail(0.1f) makes Glide show a copy at 10% of the size while the full image
            // loads.
            Glide.with(this).load(detail.getPiiic()).thumbnail(0.1f).into(imageView_piiic);
            Glide.with(this).load(detail.getService()).thumbnail(0.1f).into(imageView_pledge);
            if (detail.isStatus()) {
                imageView_quality_inspection.setVisibility(View.VISIBLE);
            } else {
                imageView_quality_inspection.setVisibility(View.GONE);
            }
            if (detail.getType().equals("有机")) {
                textView_organic_certificate.setVisibility(View.VISIBLE);
            } else {
                textView_organic_certificate.setVisibility(View.GONE);
            }
            textView_detail_type_show.setText(detail.getType());
            textView_detail_storage_show.setText(detail.getStorage());
            // detail1 to detail3 become banner pages 1 to 3, in that order.
            detailPics.add(detail.getDetail1());
            detailPics.add(detail.getDetail2());
            detailPics.add(detail.getDetail3());
            initBannerViews();
            // Registers this activity so that onPageSelected updates the caption when the page
            // changes.
            viewPager2_commodity_detail.setOnPageChangeListener(this);
            viewPager2_commodity_detail.setAdapter(new GuidePagerAdapter(bannerViews));
        } else {
            ToastUtil.showToast(bean.errorMessage);
        }
    }

    @Override
    public void showAddCartResult(BaseBean<DetailAddCartResultBean> bean) {
        if (bean.result) {
            if (bean.data != null) {
                cartCount = bean.data.getCommodityCount();
                // quantity takes the server's commodityCount, so the next dialog opens at that
                // number, e.g. 5 when commodityCount is 5.
                quantity = bean.data.getCommodityCount();
                if (cartCount == 0) {
                    textView_commodity_detail_count.setVisibility(View.GONE);
                } else {
                    textView_commodity_detail_count.setVisibility(View.VISIBLE);
                    textView_commodity_detail_count.setText(cartCount + "");
                    // The event carries getCount(), a separate field from commodityCount, and is
                    // posted only when commodityCount is not 0.
                    CartCountEvent cartCountEvent = new CartCountEvent(bean.data.getCount());
                    EventBus.getDefault().post(cartCountEvent);
                }
                cartDialog.dismiss();
            }

        } else {
            ToastUtil.showToast(bean.errorMessage);
        }
    }

    @Override
    public void showError(String errorInfo) {
        ToastUtil.showToast(errorInfo);
    }

    /**
     * Opens the page for one goods id, stored under the "gid" key that onCreate reads back.
     */
    public static void start(Context context, int commodityid) {
        Intent intent = new Intent(context, CommodityDetailActivity.class);
        LogUtil.i("gid=" + commodityid);
        intent.putExtra("gid", commodityid);
        context.startActivity(intent);
    }
}
