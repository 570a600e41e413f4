// Stand-in for YUtils 2.x (com.yechaoa.yutils, not served): ToastUtil, shows a plain text android.widget.Toast.
package com.yechaoa.yutils;

import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(String text) {
        Toast.makeText(YUtils.getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showCenterToast(String text) {
        Toast toast = Toast.makeText(YUtils.getApplication(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
