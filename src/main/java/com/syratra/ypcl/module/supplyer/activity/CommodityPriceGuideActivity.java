/*
 * Help screen with a title and a back action in its title bar; it loads
 * activity_commodityprice_guide and needs no data or presenter.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syratra.ypcl.R;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;

public class CommodityPriceGuideActivity extends BaseActivity {

    @Override
    protected void initView() {
        mainTitle.setText(getResources().getString(R.string.operation_guide));
        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodityprice_guide;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Opened with a plain startActivity, so it returns no result to the caller.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,CommodityPriceGuideActivity.class);
        context.startActivity(intent);
    }
}
