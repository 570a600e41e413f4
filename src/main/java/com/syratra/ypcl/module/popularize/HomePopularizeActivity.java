/*
 * Hosts a screen where a row of radio buttons switches one content container between two
 * fragments, selected by the first and third buttons. The check handler calls showFragment, which
 * hides whichever fragments exist and then shows or adds the chosen one in a single transaction.
 * Each fragment is built on first use and kept in its field afterwards, so switching back does not
 * rebuild it. A back press is consumed and answered with a toast unless it comes within two
 * seconds of the last toast, in which case the app is exited through AppManager.
 */
package com.syratra.ypcl.module.popularize;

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
import com.syratra.ypcl.module.popularize.fragment.PopularizeHomeFragment;
import com.syratra.ypcl.module.popularize.fragment.PopularizeMyFragment;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.utils.AppManager;
import com.yechaoa.yutils.LogUtil;

/**
 * 推广中心首页
 */
public class HomePopularizeActivity extends BaseActivity {
    @BindView(R.id.rb_1)
    RadioButton radioButton1;
    @BindView(R.id.rb_2)
    RadioButton radioButton2;
    @BindView(R.id.rb_3)
    RadioButton radioButton3;
    /**
     * Created on first selection by showFragment and reused afterwards; it is null until then, and
     * hideFragments relies on that.
     */
    private PopularizeHomeFragment homeFragment;
    private PopularizeMyFragment myFragment;
    private FragmentManager fragmentManager;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private long lastBackPressTime;

    @OnCheckedChanged({R.id.rb_1, R.id.rb_2, R.id.rb_3})
    public void OnCheckedChangeListener(CompoundButton compoundButton, boolean checked) {
        switch (compoundButton.getId()) {
            case R.id.rb_1:
                // Unchecking the other buttons below calls back into this method with checked
                // false, and this guard makes those calls do nothing.
                if (checked) {
                    LogUtil.i("checked=" + 1);
                    showFragment(1);
                    setRadioButtonsChecked(true, false, false);
                }
                break;
            case R.id.rb_3:
                if (checked) {
                    LogUtil.i("checked=" + 3);
                    showFragment(3);
                    setRadioButtonsChecked(false, false, true);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_popularize;
    }

    @Override
    protected void initView() {
        toolbarLayout.setVisibility(View.GONE);

        fragmentManager = getSupportFragmentManager();

        showFragment(1);
        radioButton1.setChecked(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void showFragment(int type) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // 隐藏所有Fragment
        hideFragments(transaction);

        // A type other than 1 or 3 leaves every fragment hidden once the transaction runs.
        switch (type) {
            case 1:
                if (homeFragment != null) {
                    transaction.show(homeFragment);
                } else {
                    // The field is set before commit, so a later call finds this instance and
                    // shows it instead of adding a second one.
                    homeFragment = new PopularizeHomeFragment();
                    transaction.add(R.id.fl_content_main, homeFragment);
                }
                break;
            case 3:

                if (myFragment != null) {
                    transaction.show(myFragment);
                } else {
                    myFragment = new PopularizeMyFragment();
                    transaction.add(R.id.fl_content_main, myFragment);
                }
                break;


        }
        // commit schedules the hide, show and add steps to run together on the main thread rather
        // than at once.
        transaction.commit();

    }

    // 隐藏所有的Fragment
    public void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }

        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    // 设置RadioButton的选中状态
    private void setRadioButtonsChecked(boolean rb1, boolean rb2, boolean rb3) {
        radioButton1.setChecked(rb1);
        radioButton2.setChecked(rb2);
        radioButton3.setChecked(rb3);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // For example, lastBackPressTime 5000 and a press at 6500 gives 1500, not over 2000,
            // so the app exits; a press at 8000 gives 3000 and shows the toast again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
                // Returning true consumes the key, so the default back handling does not finish
                // the activity.
                return true;
            }

            AppManager.getInstance().exitApp(this);

            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HomePopularizeActivity.class);
        context.startActivity(intent);
    }

}
