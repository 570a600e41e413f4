/*
 * Shows a swipeable introduction of three full-screen images with a row of indicator dots, then
 * leaves for the login screen. onCreate builds the ImageViews, then one dot per image, and hands
 * the same list to GuidePagerAdapter. onPageSelected keeps the dots and the start button in step
 * with the current page. Both the skip and start buttons finish this activity and start
 * LoginActivity.
 */
package com.syratra.ypcl.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.syratra.ypcl.R;
import com.syratra.ypcl.module.login.LoginActivity;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;

import java.util.ArrayList;

/**
 * <pre>
 *     desc:   引导页
 * </pre>
 */

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewPage_guide)
    ViewPager viewPager;
    //引导图片资源
    private static int[] bootPageImages = new int[]{R.mipmap.boot_page_1, R.mipmap.boot_page_2, R.mipmap.boot_page_3};
    /**
     * Built once in initPageViews and shared with the adapter, which adds and removes these same
     * views.
     */
    private ArrayList<ImageView> pageViews;//存放ImageView的数组
    /**
     * One dot per guide image, index-aligned with pageViews.
     */
    private ImageView[] dots;
    @BindView(R.id.dot_layout)
    LinearLayout dot_layout;//底部点的布局

    @OnClick(R.id.textview_start_now)
    public void starNow() {
        this.finish();
        LoginActivity.start(this);
    }

    @OnClick(R.id.textView_skip)
    public void skip() {
        this.finish();
        LoginActivity.start(this);
    }

    @Override
    protected void initView() {
        // The inherited toolbar layout is hidden so the guide images fill the screen.
        toolbarLayout.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 启动引导页
     */
    public static void start(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity.
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initPageViews must run first: initDots sizes its loop by pageViews and the adapter is
        // built from the same list.
        initPageViews();
        initDots();
        //监听页面切换
        viewPager.setOnPageChangeListener(this);
        //绑定适配器
        viewPager.setAdapter(new GuidePagerAdapter(pageViews));
    }


    /****
     * 设置引导页面资源
     */
    private void initPageViews() {
        // A single LayoutParams instance is shared by every page image.
        ViewPager.LayoutParams lp = new ViewPager.LayoutParams();

        pageViews = new ArrayList<>();
        for (int i = 0; i < bootPageImages.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(lp);

            iv.setImageResource(bootPageImages[i]);
            //将ImageView加入ioageViews
            pageViews.add(iv);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    /**
     * 初始化导航页底部的点
     */
    private void initDots() {
        // Each dot is a 10dp square with 10dp left and right margins, read from dimension
        // resources as pixels.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp_10),
                (int) getResources().getDimension(R.dimen.dp_10));
        layoutParams1.setMargins((int) getResources().getDimension(R.dimen.dp_10),
                (int) getResources().getDimension(R.dimen.dp_0),
                (int) getResources().getDimension(R.dimen.dp_10),
                (int) getResources().getDimension(R.dimen.dp_0));
        // Sized by bootPageImages while the loop runs over pageViews; both hold one entry per
        // image, so the indexes match.
        dots = new ImageView[bootPageImages.length];
        for (int i = 0; i < pageViews.size(); i++) {
            //设置点的布局参数
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(layoutParams1);
            // The selector drawable draws differently for enabled and disabled states, which is
            // how the current page is marked.
            imageView.setImageResource(R.drawable.selector_guide_dot);
            //并且默认第一个点被选中
            if (i == 0) {
                imageView.setEnabled(true);
            } else {
                imageView.setEnabled(false);
            }
            dots[i] = imageView;
            dot_layout.addView(dots[i]);
        }
    }

    @BindView(R.id.textview_start_now)
    TextView textView_start_now;//主页按钮

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Exactly one dot, the one at position, is left enabled.
        for (int i = 0; i < dots.length; i++) {
            if (position == i) {
                dots[i].setEnabled(true);
            } else {
                dots[i].setEnabled(false);
            }
        }
        // The start button appears only on the last page, index 2 of the three images; INVISIBLE
        // keeps its space so the layout does not shift.
        if (position == pageViews.size() - 1) {
            textView_start_now.setVisibility(View.VISIBLE);
        } else {
            textView_start_now.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
