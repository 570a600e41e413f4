/*
 * Shows two tabs of promotion records, purchasers and suppliers, each a fragment held in a
 * ViewPager whose tab labels come from tabTitles. The fragments list is shared by the pager
 * adapter and the search box listeners: a keyboard search goes to the fragment of the selected
 * tab, and emptying the box reloads both fragments. Tapping the clear icon at the right edge of
 * the box empties it, which triggers that reload, and hides the keyboard.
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
import com.syratra.ypcl.module.popularize.fragment.PopularizeBuyerFragment;
import com.syratra.ypcl.module.popularize.fragment.PopularizeSupplyerFragment;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.utils.KeyboardUtil;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的推广
 */
public class MyPopularizeActivity extends BaseActivity {

    @BindView(R.id.viewPager_popularize)
    ViewPager viewPager_popularize;
    @BindView(R.id.tablayout_popularize)
    TabLayout tabLayout_popularize;
    @BindView(R.id.textView_mypopularize_search)
    EditText editText_popularize_search;//搜索内容

    /**
     * Index 0 must hold a PopularizeBuyerFragment and index 1 a PopularizeSupplyerFragment,
     * because the listeners cast by position.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * The order matches the fragments list, and getPageTitle reads it by pager position.
     */
    private String[] tabTitles = {"采购商", "供货商"};

    @OnClick(R.id.textView_back)
    public void onBack() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mypopularize;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // The layout has its own back control bound to onBack, so the base toolbar is hidden.
        toolbarLayout.setVisibility(View.GONE);

        fragments.add(new PopularizeBuyerFragment());
        fragments.add(new PopularizeSupplyerFragment());


        PopularizePagerAdapter adapter = new PopularizePagerAdapter(getSupportFragmentManager());

        viewPager_popularize.setAdapter(adapter);

        // setupWithViewPager builds one tab per page from getPageTitle and keeps the selected tab
        // and the page in step.
        tabLayout_popularize.setupWithViewPager(viewPager_popularize);

        //搜索框清空时刷新列表
        editText_popularize_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whichever tab is selected, the buyer fragment reloads its list and the supplier
                // fragment requests its first page, so neither keeps filtered results.
                if (editText_popularize_search.getText().length() == 0) {

                    LogUtil.i("" + tabLayout_popularize.getSelectedTabPosition());

                    ((PopularizeBuyerFragment) fragments.get(0)).reloadList();

                    ((PopularizeSupplyerFragment) fragments.get(1)).requestFirstPage();


                }
            }
        });

        //关闭搜索
        editText_popularize_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 of getCompoundDrawables is the right-hand drawable; with none set, the
                // touch is left to the EditText.
                Drawable drawable = editText_popularize_search.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // The hit area is the icon's width inside the right padding: with width 500,
                // padding 16 and a 32-pixel icon, a release at any x above 452 counts as a tap on
                // it.
                if (motionEvent.getX() > editText_popularize_search.getWidth()
                        - editText_popularize_search.getPaddingRight()
                        - drawable.getIntrinsicWidth()){
                    // Clearing the text fires afterTextChanged with empty text, which reloads both
                    // lists.
                    editText_popularize_search.setText("");
                    KeyboardUtil.hideKeyboard(MyPopularizeActivity.this);
                    // Making the box unfocusable drops its focus so the keyboard stays hidden; a
                    // tap elsewhere in the box makes it focusable again.
                    editText_popularize_search.setFocusable(false);
                    editText_popularize_search.setFocusableInTouchMode(false);
                }else {
                    editText_popularize_search.setFocusable(true);
                    editText_popularize_search.setFocusableInTouchMode(true);
                }
                return false;
            }
        });
        editText_popularize_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search, and a trimmed empty keyword
                // shows a toast instead.
                if (i == EditorInfo.IME_ACTION_SEARCH) {

                    String keyword = editText_popularize_search.getText().toString().trim();

                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtil.showToast("输入不能为空");
                        return false;
                    }

                    KeyboardUtil.hideKeyboard(MyPopularizeActivity.this);

                    // Position 0 searches the buyer fragment; any other position, including -1
                    // when no tab is selected, goes to the supplier fragment.
                    if (tabLayout_popularize.getSelectedTabPosition() == 0) {
                        ((PopularizeBuyerFragment) fragments.get(0)).searchPopularize(keyword);
                    } else {
                        ((PopularizeSupplyerFragment) fragments.get(1)).searchPopularize(keyword);

                    }
                }


                // Returning false leaves the action to the default editor handling as well.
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
        Intent intent = new Intent(context, MyPopularizeActivity.class);
        context.startActivity(intent);
    }

    /**
     * An inner class rather than a static one, so it can read the activity's fragments list and
     * tabTitles.
     */
    public class PopularizePagerAdapter extends FragmentPagerAdapter {
        public PopularizePagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the manager returns the restored fragment rather than calling
            // getItem, so the list is updated to point at the instance that is attached.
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
