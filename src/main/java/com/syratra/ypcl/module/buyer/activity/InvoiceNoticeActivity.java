/*
 * Shows a fixed invoice notice page titled with the invoice_notice string; it has no presenter and
 * loads no data.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.content.Context;
import android.content.Intent;

import com.syratra.ypcl.R;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;

/**
 * 发票须知
 */
public class InvoiceNoticeActivity extends BaseActivity {

    /**
     * Opened from InvoiceActivity's right title button with a plain startActivity and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InvoiceNoticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_notice;
    }

    @Override
    protected void initView() {
        mainTitle.setText(getResources().getString(R.string.invoice_notice));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
