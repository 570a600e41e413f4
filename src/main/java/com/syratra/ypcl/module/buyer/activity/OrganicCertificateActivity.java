/*
 * Shows one certificate image, loaded with Glide from the URL passed in the "organic" extra.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syratra.ypcl.R;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;

public class OrganicCertificateActivity extends BaseActivity {


    @BindView(R.id.imageView_organic_certificate)
    ImageView imageView_organic_certificate;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organic_certificate;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mainTitle.setText("有机证书");

        // start stores the URL under this key. If the extra is absent, getStringExtra returns
        // null.
        String url = getIntent().getStringExtra( "organic");
        Glide.with(this)
                .load(url)
                .thumbnail(0.1f)
                .into(imageView_organic_certificate);
    }

    /**
     * Sets the "organic" extra that initView reads.
     */
    public static void start(Context context,String url){
        Intent intent = new Intent(context,OrganicCertificateActivity.class);
        intent.putExtra("organic",url);
        context.startActivity(intent);
    }
}
