/*
 * Static helpers that change the activity window's status bar icon mode and colour, and check or
 * request the location permissions listed in AppConstants. Each status-bar method skips work on
 * Android versions that lack the API.
 */
package com.syratra.ypcl.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syratra.ypcl.config.AppConstants;

/**
 * Status bar look of the full-screen screens, and the location permission of the navigation.
 */
public class NaviUtil {

    /**
     * Dark (true) or light (false) status bar icons.
     *
     * @return false where the system cannot switch them (before API 23)
     */
    public static boolean setStatusBarLightMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        // The current flags are read first, so other system UI flags stay as they are.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            // LIGHT_STATUS_BAR means a light bar with dark icons, so dark set to true sets it and
            // false clears it.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
        return true;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // Below API 21 the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Without this flag the window does not draw the bar background, and the colour would
            // not show.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * @param request whether to ask for the location permission when it is missing
     * @return whether the location permission is granted
     */
    public static boolean checkPermission(Activity activity, boolean request) {
        // The method returns false at the first permission not granted. When asked, it requests
        // the whole array at once with request code 0; the answer arrives in the activity's
        // onRequestPermissionsResult.
        for (String permission : AppConstants.locationPermission) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                if (request) {
                    ActivityCompat.requestPermissions(activity, AppConstants.locationPermission, 0);
                }
                return false;
            }
        }
        return true;
    }
}
