/*
 * Shows a static guide screen with the page title and a back arrow, and has no presenter and no
 * data loading.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syratra.ypcl.R;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;

public class AddCommodityGuideActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        // The screen makes no data calls, so no presenter is created.
        return null;
    }

    @Override
    protected void initView() {
        mainTitle.setText(getResources().getString(R.string.add_commodity_guide));
        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addcommodity_guide;
    }

    @Override
    protected void initData() {

    }

    /**
     * Opens the guide with no extras; AddVarietiesActivity opens it from its right title.
     */
    public static void  start(Context context) {
        Intent intent=new Intent(context,AddCommodityGuideActivity.class);
        context.startActivity(intent);
    }

}
