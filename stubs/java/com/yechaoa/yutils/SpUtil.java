// Stand-in for YUtils 2.x (com.yechaoa.yutils, not served): SpUtil, key/value settings in the app's default
// SharedPreferences file (<package>_preferences) of YUtils.getApplication().
package com.yechaoa.yutils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {

    private static SharedPreferences sp() {
        Context app = YUtils.getApplication();
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when the key was never set. */
    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void setString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /** The stored value, or false when the key was never set. */
    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void setBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
