// Stand-in for YUtils 2.x (com.yechaoa.yutils, not served): YUtils, the holder of the Application and a few small helpers.
package com.yechaoa.yutils;

import android.app.Application;
import android.content.pm.PackageManager;

public class YUtils {

    private static Application application;

    /** Must be called once (BaseApplication.onCreate) before SpUtil, ToastUtil or dp2px are used. */
    public static void initialize(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    /** A mainland China mobile number: 11 digits, starting with 1 and then 3 to 9. */
    public static boolean checkPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static int dp2px(float dp) {
        float density = application.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /** The app's versionCode from its manifest. */
    public static int getVersionCode() {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
