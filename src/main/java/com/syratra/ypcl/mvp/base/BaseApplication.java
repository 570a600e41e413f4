package com.syratra.ypcl.mvp.base;

import android.app.Application;
import android.content.Context;

import com.yechaoa.yutils.YUtils;

/**
 * The application: initialises YUtils and gives the app context to the code that has no other.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        YUtils.initialize(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
