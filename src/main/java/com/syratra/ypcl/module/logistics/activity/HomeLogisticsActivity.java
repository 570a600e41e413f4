/*
 * Runs a screen with three tabs, each a fragment in one container and switched by three radio
 * buttons. initView gets the fragment manager, then shows tab 1 and checks the first button. After
 * that, each check calls showFragment, which hides every fragment made so far and then shows or
 * creates the chosen one in a single transaction. Each fragment is created at most once and then
 * kept, so a tab keeps its state while hidden. The back key exits the app only on a second press
 * within 2000 ms.
 */
package com.syratra.ypcl.module.logistics.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.syratra.ypcl.R;
import com.syratra.ypcl.module.logistics.fragment.LogisticsMapFragment;
import com.syratra.ypcl.module.logistics.fragment.LogisticsMyFragment;
import com.syratra.ypcl.module.logistics.fragment.LogisticsOrderListFragment;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.utils.AppManager;
import com.yechaoa.yutils.LogUtil;

public class HomeLogisticsActivity extends BaseActivity {
    /**
     * The bound views are filled in by the generated binding class, so these fields must not be
     * private.
     */
    @BindView(R.id.rb_1)
    RadioButton radioButton1;
    @BindView(R.id.rb_2)
    RadioButton radioButton2;
    @BindView(R.id.rb_3)
    RadioButton radioButton3;

    /**
     * Stays 0 until the first back press, so the first press always sees a gap of more than 2000
     * ms.
     */
    private long lastBackPressTime;
    /**
     * Set in initView; showFragment uses it, so showFragment must not run before initView.
     */
    private FragmentManager fragmentManager;
    /**
     * Each tab fragment stays null until its first show; hideFragments skips the ones still null.
     */
    private LogisticsOrderListFragment orderListFragment;
    private LogisticsMapFragment tabFragment;
    private LogisticsMyFragment myFragment;

    /**
     * Runs when a button is checked and also when it is unchecked; only the checked case does
     * anything, so the unchecked callbacks caused by setRadioChecked are ignored.
     */
    @OnCheckedChanged({R.id.rb_1, R.id.rb_2, R.id.rb_3})
    public void OnCheckedChangeListener(CompoundButton compoundButton, boolean isCheck) {
        switch (compoundButton.getId()) {
            case R.id.rb_1:
                if (isCheck) {
                    LogUtil.i("checked=1");
                    showFragment(1);
                    // Clears the other two buttons so that only this one stays checked. This does
                    // not loop back: setChecked(true) on a button that is already checked does not
                    // fire the listener again.
                    setRadioChecked(true, false, false);
                }
                break;
            case R.id.rb_2:
                if (isCheck) {
                    LogUtil.i("checked=2");
                    showFragment(2);
                    setRadioChecked(false, true, false);
                }
                break;
            case R.id.rb_3:

                if (isCheck) {
                    LogUtil.i("checked=3");
                    showFragment(3);
                    setRadioChecked(false, false, true);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_logistics;
    }

    @Override
    protected void initView() {
        toolbarLayout.setVisibility(View.GONE);
        fragmentManager = getSupportFragmentManager();
        // If the check listener is already attached, the next line calls showFragment(1) a second
        // time. That call finds orderListFragment already set and only shows it, so no duplicate
        // is added.
        showFragment(1);
        radioButton1.setChecked(true);

    }

    /**
     * Indexes other than 1 to 3 hide every fragment and show none, but the transaction is still
     * committed.
     */
    private void showFragment(int fragmentIndex) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideFragments(ft);
        switch (fragmentIndex) {
            case 1:
                if (orderListFragment != null) {
                    ft.show(orderListFragment);
                } else {
                    orderListFragment = new LogisticsOrderListFragment();
                    ft.add(R.id.fl_content_main, orderListFragment);
                }
                break;
            case 2:
                if (tabFragment != null) {
                    ft.show(tabFragment);
                } else {
                    tabFragment = new LogisticsMapFragment();
                    ft.add(R.id.fl_content_main, tabFragment);
                }
                break;
            case 3:
                if (myFragment != null) {
                    ft.show(myFragment);
                } else {
                    myFragment = new LogisticsMyFragment();
                    ft.add(R.id.fl_content_main, myFragment);
                }
                break;
        }
        // commit() only schedules the transaction. The fragment fields are assigned before it
        // runs, so a quick repeat call reuses the same instance instead of adding another.
        ft.commit();
    }

    /**
     * Hides every fragment created so far inside the caller's transaction; the caller then shows
     * one of them in the same commit.
     */
    public void hideFragments(FragmentTransaction transaction) {
        if (orderListFragment != null) {
            transaction.hide(orderListFragment);
        }
        if (tabFragment != null) {
            transaction.hide(tabFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    private void setRadioChecked(boolean b1, boolean b2, boolean b3) {
        radioButton1.setChecked(b1);
        radioButton2.setChecked(b2);
        radioButton3.setChecked(b3);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HomeLogisticsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    /**
     * This screen has no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at t=10000 with the field at 0 shows the toast, records 10000 and
        // consumes the key. A press at 11500 (gap 1500) exits and returns false. A press at 12500
        // instead (gap 2500) would only show the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 两秒内连按两次返回键退出
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(getApplicationContext(), "\u518d\u6309\u4e00\u6b21\u9000\u51fa", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
                return true;
            } else {
                AppManager.getInstance().exitApp((Context) this);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
