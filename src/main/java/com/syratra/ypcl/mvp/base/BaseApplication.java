/*
 * A process-wide singleton, set in onCreate. It stores itself in a static field so that
 * getInstance and getContext work anywhere after startup. It also initialises YUtils and creates
 * one WeChat IWXAPI, registered with the app id from resources.
 */
package com.syratra.ypcl.mvp.base;

import android.app.Application;
import android.content.Context;

import com.syratra.ypcl.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yechaoa.yutils.YUtils;

/**
 * The application: initialises YUtils, registers the app with WeChat and gives the app context to the
 * code that has no other.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    private static IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is assigned first so code reached during the later set-up already sees it. Before
        // onCreate, both getters return null.
        instance = this;
        YUtils.initialize(this);
        // The true argument asks the WeChat SDK to check the app signature; the same app id string
        // is then registered.
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
        wxApi.registerApp(getString(R.string.wx_app_id));
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static IWXAPI getWxApi() {
        return wxApi;
    }
}
