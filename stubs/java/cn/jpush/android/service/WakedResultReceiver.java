// Stand-in for the JPush Android SDK (cn.jpush.android.service, not served; push needs JPush's servers):
// WakedResultReceiver, a BroadcastReceiver that does nothing with what it receives.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WakedResultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
