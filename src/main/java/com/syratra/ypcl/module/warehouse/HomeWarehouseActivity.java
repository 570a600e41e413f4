/*
 * Hosts three bottom tabs, each a RadioButton paired with one lazily created fragment in the
 * fl_content_main container. A checked change on a tab calls showFragment, which hides every
 * fragment made so far and then shows or adds the chosen one in a single transaction, so created
 * fragments are kept rather than replaced. initView must run first, because it fetches the
 * FragmentManager that showFragment uses and opens tab 1. A first back press shows a toast, and
 * the app exits through AppManager only when a second press follows within two seconds.
 */
package com.syratra.ypcl.module.warehouse;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.syratra.ypcl.R;
import com.syratra.ypcl.module.warehouse.fragment.WarehouseInFragment;
import com.syratra.ypcl.module.warehouse.fragment.WarehouseMyFragment;
import com.syratra.ypcl.module.warehouse.fragment.WarehouseOutFragment;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.utils.AppManager;
import com.yechaoa.yutils.LogUtil;

public class HomeWarehouseActivity extends BaseActivity {
    @BindView(R.id.rb_1)
    RadioButton radioButton1;
    @BindView(R.id.rb_2)
    RadioButton radioButton2;
    @BindView(R.id.rb_3)
    RadioButton radioButton3;

    private FragmentManager fragmentManager;

    /**
     * Each fragment stays null until its tab is first chosen, and is then reused for the life of
     * the activity.
     */
    private WarehouseInFragment inFragment;
    private WarehouseOutFragment outFragment;
    private WarehouseMyFragment myFragment;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always counts as a first press.
     */
    private long lastBackPressTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_warehouse;
    }

    @Override
    protected void initData() {

    }

    /**
     * 点击事件
     */
    @OnCheckedChanged({R.id.rb_1,R.id.rb_2,R.id.rb_3})
    public void OnCheckedChangeListener(CompoundButton compoundButton, boolean b){
        // One handler serves all three buttons, and only a button that became checked acts. Any
        // uncheck caused by setRadioChecked below reaches this handler with b false and is
        // ignored.
        switch (compoundButton.getId()){
            case R.id.rb_1:
                if(b) {
                    LogUtil.i("checked=1");
                    showFragment(1);
                    setRadioChecked(true, false, false);
                }
                break;
            case R.id.rb_2:
                if(b) {
                    LogUtil.i("checked=2");
                    showFragment(2);
                    setRadioChecked(false, true, false);
                }
                break;
            case R.id.rb_3:
                if(b) {
                    LogUtil.i("checked=3");
                    showFragment(3);
                    setRadioChecked(false, false, true);
                }
                break;
        }
    }

    @Override
    protected void initView() {
        toolbarLayout.setVisibility(View.GONE);

        fragmentManager = getSupportFragmentManager();

        showFragment(1);
        radioButton1.setChecked(true);
    }

    /**
     * 显示Fragment
     */
    private void showFragment(int index) {
        // A single transaction per switch, so hiding the old fragment and showing the new one are
        // committed together.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        hideFragments(fragmentTransaction);
        // An index other than 1 to 3 leaves every fragment hidden and still commits.
        switch (index) {
            case 1:
                //如果inFragment已经被创建过
                if (inFragment != null) {
                    //显示
                    fragmentTransaction.show(inFragment);
                    //否则直接添加
                } else {
                    inFragment = new WarehouseInFragment();
                    fragmentTransaction.add(R.id.fl_content_main, inFragment);
                }
                break;
            case 2:
                //如果outFragment已经被创建过
                if (outFragment != null) {
                    //显示
                    fragmentTransaction.show(outFragment);
                    //否则直接添加
                } else {
                    outFragment = new WarehouseOutFragment();
                    fragmentTransaction.add(R.id.fl_content_main, outFragment);
                }
                break;
            case 3:
                //如果myFragment已经被创建过
                if (myFragment != null) {
                    //显示
                    fragmentTransaction.show(myFragment);
                    //否则直接添加
                } else {
                    myFragment = new WarehouseMyFragment();
                    fragmentTransaction.add(R.id.fl_content_main, myFragment);
                }
                break;
        }
        fragmentTransaction.commit();

    }

    /**
     * 隐藏所有Fragment
     */
    public void hideFragments(FragmentTransaction transaction) {
        // The null checks skip tabs never opened. For example, if only tab 1 was opened, switching
        // to tab 2 hides inFragment and adds outFragment.
        if (inFragment != null) {
            transaction.hide(inFragment);
        }
        if (outFragment != null) {
            transaction.hide(outFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    /**
     * 设置底部按钮的选中状态
     */
    private void setRadioChecked(boolean the_1st, boolean the_2nd, boolean the_3rd) {
        radioButton1.setChecked(the_1st);
        radioButton2.setChecked(the_2nd);
        radioButton3.setChecked(the_3rd);
    }


    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {

        if (keyCode == android.view.KeyEvent.KEYCODE_BACK){
            // Example: presses at 10000 ms and 11500 ms differ by 1500, which is not more than
            // 2000, so the second press exits. A press at 13000 after 10000 only shows the toast
            // again and restarts the window.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000){
                Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
                // Returning true consumes the key, so the default back handling does not close the
                // activity.
                return true;
            }else{
                AppManager.getInstance().exitApp((Context) this);
                // After exitApp, this returns false, reporting the key as not handled here.
                return false;
            }
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * No presenter is created for this activity.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeWarehouseActivity.class));
    }

}
