/*
 * Hosts the buyer's four-tab home screen, where each radio button shows one of four fragments
 * inside a single container. A tab check, or an EventBus ItemClickEvent that sets the checks,
 * leads to switchFragment. In one transaction it hides every fragment created so far, then shows
 * or lazily adds the chosen one. The four fragment fields are the only record of what has been
 * added, so they are refilled from the fragment manager on recreation before the first switch. A
 * CartCountEvent updates a shared cart count and its badge, and the back key behaves differently
 * depending on the stored role.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.syratra.ypcl.R;
import com.syratra.ypcl.config.AppConstants;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.event.CartCountEvent;
import com.syratra.ypcl.event.ItemClickEvent;
import com.syratra.ypcl.module.buyer.fragment.BuyerClassifyFragment;
import com.syratra.ypcl.module.buyer.fragment.BuyerHomeFragment;
import com.syratra.ypcl.module.buyer.fragment.BuyerMyFragment;
import com.syratra.ypcl.module.buyer.fragment.BuyerShoppingFragment;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.utils.AppManager;
import com.syratra.ypcl.widget.TipNumberView;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * BuyerActivity
 */

public class HomeBuyerActivity extends BaseActivity {

    @BindView(R.id.rb_1)
    RadioButton radioButton1;
    @BindView(R.id.rb_2)
    RadioButton radioButton2;
    @BindView(R.id.rb_3)
    RadioButton radioButton3;
    @BindView(R.id.rb_4)
    RadioButton radioButton4;
    @BindView(R.id.textView_home_buyer_cart_count)
    TipNumberView tipNumberView_cart_count;

    private FragmentManager fragmentManager;
    /**
     * One cached instance per tab; null means that tab has never been added to the container, so
     * switchFragment creates and adds it on first use.
     */
    private BuyerHomeFragment homeFragment;
    private BuyerClassifyFragment classifyFragment;
    private BuyerShoppingFragment shoppingFragment;
    private BuyerMyFragment myFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_buyer;
    }


    @Override
    protected void initView() {
        toolbarLayout.setVisibility(View.GONE);
        fragmentManager = getSupportFragmentManager();
        // 重建时取回已恢复的Fragment，避免重复添加
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof BuyerHomeFragment) {
                homeFragment = (BuyerHomeFragment) fragment;
            } else if (fragment instanceof BuyerClassifyFragment) {
                classifyFragment = (BuyerClassifyFragment) fragment;
            } else if (fragment instanceof BuyerShoppingFragment) {
                shoppingFragment = (BuyerShoppingFragment) fragment;
            } else if (fragment instanceof BuyerMyFragment) {
                myFragment = (BuyerMyFragment) fragment;
            }
        }
        // Shows the home tab directly. If the check on the next line fires the tab listener,
        // switchFragment(1) runs again, but homeFragment is set by then, so that pass only hides
        // and re-shows it instead of adding a duplicate.
        switchFragment(1);
        radioButton1.setChecked(true);
    }


    /**
     * Hiding first and then showing or adding the target in the same transaction leaves only the
     * chosen tab fragment visible. A position outside 1–4 matches no case, so every fragment is
     * hidden and the transaction is still committed. A new fragment is stored in its field before
     * commit, so callers can rely on the field right after this returns, even though the fragment
     * may not be attached yet.
     */
    private void switchFragment(int position) {
        //开启Fragment事务
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //隐藏所有Fragment
        hideFragments(fragmentTransaction);
        switch (position) {
            case 1:
                // 判断是否第一次加载首页，不是下面😁if就不执行
                if (null != homeFragment) {
                    // 让对应fragment现实出来，而不是new一个fragment，不覆盖
                    fragmentTransaction.show(homeFragment);
                } else {
                    // 因为第一次没有，所以new一个fragment
                    homeFragment = new BuyerHomeFragment();
                    // 在事务队列中添加一个事务
                    fragmentTransaction.add(R.id.fl_content_main, homeFragment);
                }
                break;
            case 2:
                if (null != classifyFragment) {
                    // 让对应fragment现实出来，而不是new一个fragment，不覆盖
                    fragmentTransaction.show(classifyFragment);
                } else {
                    // 因为第一次没有，所以new一个fragment
                    classifyFragment = new BuyerClassifyFragment();
                    // 在事务队列中添加一个事务
                    fragmentTransaction.add(R.id.fl_content_main, classifyFragment);
                }
                break;
            case 3:
                if (null != shoppingFragment) {
                    // 让对应fragment现实出来，而不是new一个fragment，不覆盖
                    fragmentTransaction.show(shoppingFragment);
                } else {
                    // 因为第一次没有，所以new一个fragment
                    shoppingFragment = new BuyerShoppingFragment();
                    // 在事务队列中添加一个事务
                    fragmentTransaction.add(R.id.fl_content_main, shoppingFragment);
                }
                break;
            case 4:
                if (null != myFragment) {
                    // 让对应fragment现实出来，而不是new一个fragment，不覆盖
                    fragmentTransaction.show(myFragment);
                } else {
                    // 因为第一次没有，所以new一个fragment
                    myFragment = new BuyerMyFragment();
                    // 在事务队列中添加一个事务
                    fragmentTransaction.add(R.id.fl_content_main, myFragment);
                }
                break;
            default:
                break;
        }
        //提交事务队列中的事务
        fragmentTransaction.commit();
    }


    /**
     * Queues a hide for every tab fragment created so far and skips the null ones, which were
     * never added; the caller must commit the transaction.
     */
    public void hideFragments(FragmentTransaction ftl) {
        if (homeFragment != null) {
            ftl.hide(homeFragment);
        }

        if (classifyFragment != null) {
            ftl.hide(classifyFragment);
        }
        if (shoppingFragment != null) {
            ftl.hide(shoppingFragment);
        }
        if (myFragment != null) {
            ftl.hide(myFragment);
        }
    }


    /**
     * Each tab reacts only to becoming checked; the unchecked callbacks produced when
     * setTabChecked clears the other buttons fall through. For example, checking rb_3 switches to
     * the shopping fragment, and the rb_1, rb_2 and rb_4 callbacks that follow arrive with checked
     * false and do nothing.
     */
    @OnCheckedChanged({R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4})
    public void OnCheckedChangeListener(CompoundButton view, boolean checked) {
        switch (view.getId()) {
            case R.id.rb_1:
                if (checked) {
                    LogUtil.i("checked=" + 1);
                    switchFragment(1);
                    setTabChecked(true, false, false, false);
                }
                break;
            case R.id.rb_2:
                if (checked) {
                    LogUtil.i("checked=" + 2);
                    switchFragment(2);
                    setTabChecked(false, true, false, false);
                }
                break;
            case R.id.rb_3:

                if (checked) {
                    LogUtil.i("checked=" + 3);

                    switchFragment(3);
                    setTabChecked(false, false, true, false);
                }

                break;
            case R.id.rb_4:
                if (checked) {
                    LogUtil.i("checked=" + 4);
                    switchFragment(4);
                    setTabChecked(false, false, false, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, HomeBuyerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two subscriber methods receive
        // events only while this activity exists; both run on the main thread because they change
        // views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Moves to a tab by setting the radio checks rather than calling switchFragment; the resulting
     * check change fires the tab listener, which does the switch. Tab 4 and any other value are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectFragment(ItemClickEvent event) {
        switch (event.getTab()) {
            case 1:
                setTabChecked(true, false, false, false);
                break;
            case 2:
                // This must come before selectL1Category: if the category tab was never opened,
                // checking it runs switchFragment(2), which assigns classifyFragment, so the field
                // is no longer null for the call below.
                setTabChecked(false, true, false, false);
                //切换分类
                classifyFragment.selectL1Category(event.getIndex());
                break;
            case 3:
                setTabChecked(false, false, true, false);
                break;
            default:
                break;
        }

    }


    /**
     * Stores the count in the shared AppConstants.cartCount and shows the badge only for a
     * positive value; a count of 5 shows "5", while 0 or a negative count hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCartCount(CartCountEvent event) {
        AppConstants.cartCount = event.getCount();
        if (AppConstants.cartCount > 0) {
            tipNumberView_cart_count.setVisibility(View.VISIBLE);
            tipNumberView_cart_count.setText("" + AppConstants.cartCount);
        } else {
            tipNumberView_cart_count.setVisibility(View.GONE);
        }

    }

    /**
     * Sets all four checks so only the button passed true stays checked; checking a button that
     * was not already checked fires OnCheckedChangeListener and so also switches the fragment.
     */
    private void setTabChecked(boolean checked1, boolean checked2, boolean checked3, boolean checked4) {
        radioButton1.setChecked(checked1);
        radioButton2.setChecked(checked2);
        radioButton3.setChecked(checked3);
        radioButton4.setChecked(checked4);
    }


    /**
     * For the back key, the stored "role" is decrypted and compared with "3". Any other role
     * consumes the press and only toasts, unless it comes soon after the previous toast, in which
     * case AppManager exits the app. Role "3" finishes this activity and still passes the key on
     * to default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!UserManager.getInstance().decrypt(SpUtil.getString("role")).equals("3")) {
                // 两次返回间隔超过2秒时只提示，不退出
                if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                    // lastBackPressTime starts at 0, so the first press always lands here. A press
                    // at time t toasts and records t; a second press at t+1500 ms gives 1500, not
                    // over 2000, so the app exits; a press at t+2500 toasts again and restarts the
                    // window.
                    Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                    lastBackPressTime = System.currentTimeMillis();
                    return true;
                }
                AppManager.getInstance().exitApp((Context) this);
                return false;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time in milliseconds of the last back press that showed the toast; 0 until the first such
     * press.
     */
    private long lastBackPressTime;

}
