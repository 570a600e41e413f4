/*
 * Shows the user's coupons under three tabs that share one container, with one fragment per tab.
 * initView marks tab 1 as selected and shows it. Each tab click sets the three selected states and
 * calls showTab. showTab builds one transaction that hides every fragment created so far and then
 * shows the requested one, creating and adding it on first use. Each fragment instance is reused
 * on later visits to its tab.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.fragment.CouponInvalidFragment;
import com.syratra.ypcl.module.buyer.fragment.CouponUseableFragment;
import com.syratra.ypcl.module.buyer.fragment.CouponUsedFragment;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;

public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.textView_coupon_tab_1)
    TextView textView_tab_1;
    @BindView(R.id.textView_coupon_tab_2)
    TextView textView_tab_2;
    @BindView(R.id.textView_coupon_tab_3)
    TextView textView_tab_3;

    @BindView(R.id.relativeLayout_coupon)
    RelativeLayout relativeLayout_coupon;

    /**
     * Set in initView. showTab uses it, so showTab must not run before initView.
     */
    private FragmentManager fragmentManager;
    /**
     * Each fragment stays null until its tab is first shown. Null means the fragment has not been
     * added to the container yet.
     */
    private CouponUseableFragment useableFragment;
    private CouponUsedFragment usedFragment;
    private CouponInvalidFragment invalidFragment;

    @OnClick(R.id.textView_coupon_tab_1)
    public void tab1() {
        textView_tab_1.setSelected(true);
        textView_tab_2.setSelected(false);
        textView_tab_3.setSelected(false);
        showTab(1);

    }

    @OnClick(R.id.textView_coupon_tab_2)
    public void tab2() {
        textView_tab_1.setSelected(false);
        textView_tab_2.setSelected(true);
        textView_tab_3.setSelected(false);
        showTab(2);

    }

    @OnClick(R.id.textView_coupon_tab_3)
    public void tab3() {
        textView_tab_1.setSelected(false);
        textView_tab_2.setSelected(false);
        textView_tab_3.setSelected(true);
        showTab(3);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen loads nothing itself, and the fragments do any loading.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mainTitle.setText(getResources().getString(R.string.coupon));

        textView_tab_1.setSelected(true);
        textView_tab_2.setSelected(false);
        textView_tab_3.setSelected(false);

        fragmentManager = getSupportFragmentManager();
        // Tab 1 is the first tab shown, matching the selected states set above.
        showTab(1);

    }

    private void showTab(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding first leaves only the requested fragment visible after commit. For example, going
        // from tab 2 to tab 3 hides usedFragment and adds invalidFragment, while an existing
        // useableFragment stays hidden.
        hideFragments(transaction);
        // An index outside 1-3 matches no case, so only the hideFragments calls run before
        // transaction.commit().
        switch (index) {
            case 1:
                if (useableFragment != null) {
                    transaction.show(useableFragment);
                } else {
                    // On the first visit the fragment is created and added to
                    // relativeLayout_coupon. An added fragment is visible, so it needs no separate
                    // show.
                    useableFragment = new CouponUseableFragment();
                    transaction.add(R.id.relativeLayout_coupon, useableFragment);
                }
                break;

            case 2:
                if (usedFragment != null) {
                    transaction.show(usedFragment);
                } else {
                    usedFragment = new CouponUsedFragment();
                    transaction.add(R.id.relativeLayout_coupon, usedFragment);
                }
                break;

            case 3:
                if (invalidFragment != null) {
                    transaction.show(invalidFragment);
                } else {
                    invalidFragment = new CouponInvalidFragment();
                    transaction.add(R.id.relativeLayout_coupon, invalidFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Skips fragments that do not exist yet, so on the first call, when all three are null, it
     * adds nothing to the transaction.
     */
    public void hideFragments(FragmentTransaction transaction) {
        if (useableFragment != null) {
            transaction.hide(useableFragment);
        }
        if (usedFragment != null) {
            transaction.hide(usedFragment);
        }
        if (invalidFragment != null) {
            transaction.hide(invalidFragment);
        }
    }


    /**
     * Opens the coupon screen with no extras.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,MyCouponActivity.class));
    }

}
