/*
 * Shows two tabs of performance data, this month and last month, each a fragment held in a
 * ViewPager whose tab labels come from tabTitles. The fragments list is shared by the pager
 * adapter and the search box listeners: a keyboard search goes to the fragment of the selected
 * tab, and emptying the box refreshes both fragments. Tapping the clear icon at the right edge of
 * the box empties it, which triggers that refresh, and hides the keyboard.
 */
package com.syratra.ypcl.module.popularize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.popularize.fragment.PerformanceInstFragment;
import com.syratra.ypcl.module.popularize.fragment.PerformanceLastFragment;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.utils.KeyboardUtil;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPerformanceActivity extends BaseActivity {

    @BindView(R.id.viewPager_performance)
    ViewPager viewPager_performance;
    @BindView(R.id.tablayout_performance)
    TabLayout tablayout_performance;
    @BindView(R.id.textView_myperformance_search)
    EditText editText_myperformance_search;

    /**
     * Index 0 must hold a PerformanceInstFragment and index 1 a PerformanceLastFragment, because
     * the listeners cast by position; the adapter replaces entries with restored instances.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * The order matches the fragments list, and getPageTitle reads it by pager position.
     */
    private String[] tabTitles = {"本月", "上月"};

    @OnClick(R.id.textView_back)
    public void onBack() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myperformance;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // The layout has its own back control bound to onBack, so the base toolbar is hidden.
        toolbarLayout.setVisibility(View.GONE);

        toolbarLayout.setVisibility(View.GONE);

        fragments.add(new PerformanceInstFragment());
        fragments.add(new PerformanceLastFragment());


        PerformancePagerAdapter adapter = new PerformancePagerAdapter(getSupportFragmentManager());

        viewPager_performance.setAdapter(adapter);

        // setupWithViewPager builds one tab per page from getPageTitle and keeps the selected tab
        // and the page in step.
        tablayout_performance.setupWithViewPager(viewPager_performance);

        //搜索框清空时刷新列表
        editText_myperformance_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both fragments are refreshed, not only the selected one, so neither keeps
                // showing filtered results once the box is empty.
                if (editText_myperformance_search.getText().length() == 0) {

                    LogUtil.i("" + tablayout_performance.getSelectedTabPosition());

                    ((PerformanceInstFragment) fragments.get(0)).refreshData();

                    ((PerformanceLastFragment) fragments.get(1)).refreshData();


                }
            }
        });

        //关闭搜索
        editText_myperformance_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 of getCompoundDrawables is the right-hand drawable; with none set, the
                // touch is left to the EditText.
                Drawable drawable = editText_myperformance_search.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // The hit area is the icon's width inside the right padding: with width 600,
                // padding 20 and a 40-pixel icon, a release at any x above 540 counts as a tap on
                // it.
                if (motionEvent.getX() > editText_myperformance_search.getWidth()
                        - editText_myperformance_search.getPaddingRight()
                        - drawable.getIntrinsicWidth()){
                    // Clearing the text fires afterTextChanged with empty text, which refreshes
                    // both lists.
                    editText_myperformance_search.setText("");
                    KeyboardUtil.hideKeyboard(MyPerformanceActivity.this);
                    // Making the box unfocusable drops its focus so the keyboard stays hidden; a
                    // tap elsewhere in the box makes it focusable again.
                    editText_myperformance_search.setFocusable(false);
                    editText_myperformance_search.setFocusableInTouchMode(false);
                }else {
                    editText_myperformance_search.setFocusable(true);
                    editText_myperformance_search.setFocusableInTouchMode(true);
                }
                // Returning false lets the EditText go on to handle the touch as usual.
                return false;
            }
        });
        editText_myperformance_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search; other actions fall through to
                // return false.
                if (i == EditorInfo.IME_ACTION_SEARCH) {

                    String keyword = editText_myperformance_search.getText().toString().trim();

                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtil.showToast("输入不能为空");
                        return false;
                    }

                    KeyboardUtil.hideKeyboard(MyPerformanceActivity.this);

                    // Position 0 searches the first fragment; any other position, including -1
                    // when no tab is selected, goes to the second.
                    if (tablayout_performance.getSelectedTabPosition() == 0) {
                        ((PerformanceInstFragment) fragments.get(0)).searchPerformance(keyword);
                    } else {
                        ((PerformanceLastFragment) fragments.get(1)).searchPerformance(keyword);

                    }
                }


                return false;
            }
        });







    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyPerformanceActivity.class);
        context.startActivity(intent);
    }

    /**
     * An inner class rather than a static one, so it can read the activity's fragments list and
     * tabTitles.
     */
    public class PerformancePagerAdapter extends FragmentPagerAdapter {


        public PerformancePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter asks for an item here only when the manager has no fragment
            // attached for this position yet.
            return fragments.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the manager hands back the restored fragment, so keep the list
            // pointing at the instance that is actually attached.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Fixed at 2, which must match the sizes of fragments and tabTitles.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }


    }
}
