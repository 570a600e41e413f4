/*
 * Hosts BuyerShoppingFragment in a full-screen container with the base toolbar hidden and no
 * presenter; initData does nothing. initView looks for a fragment already attached to the
 * container, which the FragmentManager restores after the activity is recreated, and adds a new
 * one only when none is found.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.fragment.BuyerShoppingFragment;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;

public class BuyerShoppingActivity extends BaseActivity {

    private BuyerShoppingFragment shoppingFragment;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping;
    }

    @Override
    protected void initView() {
        toolbarLayout.setVisibility(View.GONE);

        FragmentManager fragmentManager = getSupportFragmentManager();

        shoppingFragment = (BuyerShoppingFragment) fragmentManager.findFragmentById(R.id.frameLayout_shopping);
        // Adding only when none is attached keeps a recreated activity from stacking a second
        // fragment on top of the restored one.
        if (shoppingFragment == null) {
            shoppingFragment = new BuyerShoppingFragment();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frameLayout_shopping, shoppingFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BuyerShoppingActivity.class);
        context.startActivity(intent);
    }
}
