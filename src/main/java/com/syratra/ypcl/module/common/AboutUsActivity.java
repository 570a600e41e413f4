/*
 * Shows the installed version code and, on a tap, asks VersionPresenter for the latest version.
 * The presenter answers through showVersion or showError. showVersion compares the two version
 * codes; when the returned one is higher, it stores the APK link in the shared static
 * AppConstants.apkUrl and offers a dialog whose confirm button starts DownloadService with that
 * link as the "url" extra. Callers open the screen with start.
 */
package com.syratra.ypcl.module.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.syratra.ypcl.R;
import com.syratra.ypcl.bean.VersionBean;
import com.syratra.ypcl.config.AppConstants;
import com.syratra.ypcl.module.common.presenter.VersionPresenter;
import com.syratra.ypcl.module.common.view.VersionView;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.service.DownloadService;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

/**
 * 关于我们: shows the installed version and checks the server for a newer one, which DownloadService
 * fetches.
 */
public class AboutUsActivity extends BaseActivity<VersionPresenter> implements VersionView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        mainTitle.setText("关于我们");
        leftTitle.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.textView_version)).setText("当前版本：" + YUtils.getVersionCode());
        findViewById(R.id.textView_check_version).setOnClickListener(v -> presenter.checkVersion());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected VersionPresenter createPresenter() {
        return new VersionPresenter(this);
    }

    @Override
    public void showVersion(BaseBean<VersionBean> bean) {
        // All three checks must hold: result true, data present, and a higher version. For
        // example, 5 against an installed 4 offers the update, while 4 against 4, missing data or
        // a false result all fall to the up-to-date toast.
        if (bean.result && bean.data != null && bean.data.getVersion() > YUtils.getVersionCode()) {
            // The confirm handler reads the link back from this static when the button is tapped,
            // not at the time the dialog is built.
            AppConstants.apkUrl = bean.data.getApkUrl();
            new AlertDialog.Builder(this)
                    .setTitle("发现新版本")
                    .setPositiveButton("确定", (DialogInterface dialog, int which) ->
                            startService(new Intent(this, DownloadService.class).putExtra("url", AppConstants.apkUrl)))
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            ToastUtil.showToast("已是最新版本");
        }
    }

    @Override
    public void showError(String error) {
        // Prefixing an empty string makes the argument a String even when error is null, which
        // then shows as the text null.
        ToastUtil.showToast("" + error);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }
}
