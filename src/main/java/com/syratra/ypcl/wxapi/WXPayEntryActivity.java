/*
 * Receives the payment SDK's callback intent and lets the shared IWXAPI from BaseApplication parse
 * it and call back onResp. onResp logs the code, posts a PayResultEvent on the default EventBus
 * and finishes the screen. onNewIntent repeats the dispatch for an intent that reaches a running
 * instance, and incoming requests (onReq) are ignored.
 */
package com.syratra.ypcl.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syratra.ypcl.mvp.base.BaseApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.yechaoa.yutils.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat delivers the result of a payment to this screen. It hands the result on as a
 * PayResultEvent to the screen that started the payment and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest result intent.
        setIntent(intent);
        BaseApplication.getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.i("wxPayResult errCode=" + resp.errCode);
        EventBus.getDefault().post(new PayResultEvent(resp.errCode));
        finish();
    }
}
