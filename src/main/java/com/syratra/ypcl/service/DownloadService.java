/*
 * Downloads an APK from the URL in the start intent, shows its progress as a notification and
 * opens the system installer when the file arrives. onStartCommand hands the URL to startDownload.
 * Its OkHttpUtils callback runs onBefore first, which posts the start notification and creates the
 * builder, then inProgress for each update. Finally onResponse or onError clears the notification
 * and resets the shared AppConstants.isDownloading flag. Every notification uses id 0 and channel
 * "app_update_id", so creation, update and removal must keep those values in step.
 */
package com.syratra.ypcl.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.syratra.ypcl.R;
import com.syratra.ypcl.config.AppConstants;
import com.syratra.ypcl.download.FileDownloadCallback;
import com.yechaoa.yutils.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

public class DownloadService extends Service {

    private String downloadUrl;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private static final CharSequence channelName = "app_update_channel";

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        LogUtil.i("onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts the service with no pending start, so
        // there is no URL to read and the service stops.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        LogUtil.i("intent=" + intent + ";" + intent.getStringExtra("url"));
        downloadUrl = intent.getStringExtra("url");
        startDownload(downloadUrl);
        // The base Service returns a sticky mode, which is what lets the system restart the
        // service with the null intent handled above.
        return super.onStartCommand(intent, flags, startId);
    }

    public void startDownload(String downloadUrl) {
        LogUtil.i("url" + downloadUrl);
        // FileDownloadCallback is given the external storage root and the fixed name ypcl.apk as
        // the target location.
        OkHttpUtils.get().url(downloadUrl).build().execute(new FileDownloadCallback(Environment.getExternalStorageDirectory().getAbsolutePath(), "ypcl.apk") {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e("onError" + e);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On Android O and later the whole channel is removed instead of cancelling id
                    // 0; showStartNotification creates it again before the next download.
                    notificationManager.deleteNotificationChannel("app_update_id");
                } else {
                    notificationManager.cancel(0);
                }
                AppConstants.isDownloading = false;
            }

            @Override
            public void onResponse(File response, int id) {
                AppConstants.isDownloading = false;
                LogUtil.i("onResponse");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.deleteNotificationChannel("app_update_id");
                } else {
                    notificationManager.cancel(0);
                }
                installApk(DownloadService.this, id, response);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                // The fraction is scaled to a whole percent for the 0–100 bar, e.g. a progress of
                // 0.456 rounds to 46.
                final int percent = Math.round(progress * 100);
                AppConstants.isDownloading = true;
                // The builder is only created in onBefore, so progress reported before that point
                // updates nothing.
                if (notificationBuilder != null) {
                    notificationBuilder.setContentTitle("正在下载：").setContentText(percent + "%").
                            setProgress(100, percent, false).setWhen(System.currentTimeMillis());
                    Notification notification = notificationBuilder.build();
                    // Assigning flags replaces whatever the builder set, keeping repeated updates
                    // silent and letting a tap dismiss the notification.
                    notification.flags = Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(0, notification);
                }
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                LogUtil.i("onBefore");
                showStartNotification();
            }
        });
    }


    private void showStartNotification() {
        //兼容8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("app_update_id", channelName, NotificationManager.IMPORTANCE_HIGH);
            // Vibration and lights are off so the frequent progress updates do not buzz or flash.
            channel.enableVibration(false);
            channel.enableLights(false);
            notificationManager.createNotificationChannel(channel);
        }
        notificationBuilder = new NotificationCompat.Builder(this, "app_update_id")
                .setContentTitle("开始下载").setContentText("正在连接服务器").setSmallIcon(R.mipmap.ic_launcher_logo)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        // Posting under id 0 lets inProgress and the cancel calls replace or remove this same
        // notification.
        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    public static void installApk(Context context, int id, File file) {
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".fileProvider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        // The read grant lets the installer open the content Uri, and NEW_TASK is required because
        // the context may be this Service rather than an Activity.
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        context.startActivity(installIntent);
    }

}
