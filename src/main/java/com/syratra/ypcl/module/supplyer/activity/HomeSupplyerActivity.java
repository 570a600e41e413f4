/*
 * Hosts the supplier home screen: a radio group switches between two fragments that share one
 * container, and a release icon opens ReleaseSupplyActivity. initView gets the fragment manager,
 * shows the list fragment and checks rb_1. After that, onCheckedChanged sends each checked button
 * to showFragment, which hides every created fragment and then shows or lazily adds the chosen one
 * in a single transaction. The back key is intercepted: unless the decrypted role is "3", two
 * presses within two seconds exit the app through AppManager; for role "3" the activity just
 * finishes.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.supplyer.fragment.SupplyerListFragment;
import com.syratra.ypcl.module.supplyer.fragment.SupplyerMyFragment;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.utils.AppManager;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;

public class HomeSupplyerActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rb_1)
    RadioButton radioButton_1;
    @BindView(R.id.radioGroup_home_supplyer)
    RadioGroup radioGroup_home_supplyer;
    /**
     * showFragment uses this without a null check, so it must be set before the first showFragment
     * call, which initView does.
     */
    private FragmentManager fragmentManager;
    /**
     * Both fragment fields stay null until their tab is first shown. After that the same instance
     * is hidden and shown, never added again, so its state survives tab switches.
     */
    private SupplyerListFragment listFragment;
    private SupplyerMyFragment myFragment;
    private static String listFragmentTag = "supplyerListFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_supplyer;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.imageView_release})
    public void release(){
        ReleaseSupplyActivity.start(this);
    }

    @Override
    protected void initView() {
        toolbarLayout.setVisibility(View.GONE);

        radioGroup_home_supplyer.setOnCheckedChangeListener(this);

        fragmentManager = getSupportFragmentManager();

        showFragment(1);
        // If rb_1 is not already checked, this call fires onCheckedChanged, which runs
        // showFragment(1) again. Because listFragment is already assigned by then, that second
        // pass only hides it and shows it again instead of adding a duplicate.
        radioGroup_home_supplyer.check(R.id.rb_1);
        radioGroup_home_supplyer.setOnCheckedChangeListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {

        // rb_2 only logs, so selecting it leaves whichever fragment was last shown on screen. rb_3
        // maps to index 3 to match showFragment's cases.
        switch (radioButtonId) {
            case R.id.rb_1:
                LogUtil.i("onCheckChanged=1");
                showFragment(1);
                break;
            case R.id.rb_2:
                LogUtil.i("onCheckChanged=2");
                break;
            case R.id.rb_3:
                showFragment(3);
                LogUtil.i("onCheckChanged=3");
                break;
            default:
                break;
        }
    }

    /**
     * Only indexes 1 and 3 have cases; any other value commits a transaction that only hides the
     * created fragments.
     */
    private void showFragment(int index) {
        //开启一个事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Both fragments live in fl_content_main, so hiding everything first leaves exactly the
        // chosen one visible.
        hideFragments(transaction);

        switch (index) {
            case 1:
                //如果fragment1已经存在则将其显示出来
                if (listFragment != null)
                    transaction.show(listFragment);
                    //否则将其添加到界面上
                else {
                    listFragment = new SupplyerListFragment();
                    transaction.add(R.id.fl_content_main, listFragment);
                }
                break;

            case 3:
                //如果fragment3已经存在则将其显示出来
                if (myFragment != null)
                    transaction.show(myFragment);
                    //否则将其添加到界面上
                else {
                    myFragment = new SupplyerMyFragment();
                    transaction.add(R.id.fl_content_main, myFragment);
                }
                break;

        }
        //提交一个事务
        transaction.commit();
    }

    //将所有的Fragment都置为隐藏状态
    public void hideFragments(FragmentTransaction transaction) {

        // Fragments not yet created are skipped, since there is nothing to hide.
        if (listFragment != null) {
            transaction.hide(listFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HomeSupplyerActivity.class);
        context.startActivity(intent);
    }

    //记录用户首次点击返回键的时间,两次返回键退出app
    private long lastBackPressTime = 0l;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // The stored role is decrypted before the comparison; only the value "3" skips the
            // double-press rule.
            if (!UserManager.getInstance().decrypt(SpUtil.getString("role")).equals("3")){
                // Example: with lastBackPressTime still 0, the first press is far over 2000 ms, so
                // it toasts, records the time and consumes the key. A second press 1500 ms later
                // falls into the else branch and exits the app.
                if((System.currentTimeMillis() - lastBackPressTime)>2000){
                    //两秒中内没按下返回键
                    Toast.makeText(getApplicationContext(),"再按一次退出",Toast.LENGTH_SHORT).show();
                    lastBackPressTime = System.currentTimeMillis();
                    return true;
                }else {
                    //两次 间隔太短
                    AppManager.getInstance().exitApp((Context) this);
                    // Returning false skips super.onKeyDown for this press once exitApp has been
                    // called.
                    return false;
                }
            }else {
                // This path finishes the activity and then still falls through to super.onKeyDown
                // below.
                finish();
            }
        }

        // Keys other than back also reach the default handling here.
        return super.onKeyDown(keyCode, event);
    }
}
