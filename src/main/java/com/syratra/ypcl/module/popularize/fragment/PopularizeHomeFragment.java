/*
 * Shows two role images that open the buyer or supplier home screen, and asks VersionPresenter for
 * the latest version on the first data load. showVersion compares the server version with the
 * installed version code. If the server's is newer and comes with an APK URL, it stores the URL in
 * AppConstants.apkUrl and offers an update dialog. Confirming runs checkInstallPermission, which
 * may detour through a settings screen and onActivityResult, then requestStoragePermission, and
 * finally startDownloadService, which hands AppConstants.apkUrl to DownloadService. The check is
 * skipped entirely while AppConstants.versionChecked is true.
 */
package com.syratra.ypcl.module.popularize.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.syratra.ypcl.R;
import com.syratra.ypcl.bean.VersionBean;
import com.syratra.ypcl.config.AppConstants;
import com.syratra.ypcl.module.buyer.activity.HomeBuyerActivity;
import com.syratra.ypcl.module.popularize.presenter.VersionPresenter;
import com.syratra.ypcl.module.popularize.view.VersionView;
import com.syratra.ypcl.module.supplyer.activity.HomeSupplyerActivity;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.syratra.ypcl.mvp.base.BaseFragment;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.service.DownloadService;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

import rx.functions.Action1;

public class PopularizeHomeFragment extends BaseFragment implements VersionView {
    @BindView(R.id.imageView_roleSelect_buyer)
    ImageView imageView_roleSelect_buyer;
    @BindView(R.id.imageView_roleSelect_supplier)
    ImageView imageView_roleSelect_supplier;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_popularize_home;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createVersionPresenter();
    }

    protected VersionPresenter createVersionPresenter() {
        return new VersionPresenter(this);
    }

    @Override
    protected void initView() {
        // Each click marks only the clicked image as selected before launching its home screen.
        imageView_roleSelect_buyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageView_roleSelect_buyer.setSelected(true);
                imageView_roleSelect_supplier.setSelected(false);
                HomeBuyerActivity.start(getActivity());
            }
        });
        imageView_roleSelect_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageView_roleSelect_buyer.setSelected(false);
                imageView_roleSelect_supplier.setSelected(true);
                HomeSupplyerActivity.start(getActivity());
            }
        });

    }

    @Override
    protected void initData() {
        if (!AppConstants.versionChecked) {
            ((VersionPresenter) presenter).checkVersion();
        }

    }

    //WHAT: 8.0及以上apk安装权限
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4114 is the request code passed to startActivityForResult in checkInstallPermission.
        // Only RESULT_OK continues to the download; any other result stops here silently.
        if (requestCode == 4114) {
            LogUtil.i("GlobalConstant.REQUEST_CODE_UNKNOW_APP_RESOUS");
            if (resultCode == Activity.RESULT_OK) {
                startDownloadService();
            }
        }
    }


    //WHAT: 检查安装权限，只在8.0以后检查
    public void checkInstallPermission() {
        //判断版本号
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // canRequestPackageInstalls exists only from API 26, hence the O check around it.
            boolean canRequestPackageInstalls = getActivity().getPackageManager().canRequestPackageInstalls();
            if (canRequestPackageInstalls) {
                //有安装应用权限的判断 下载apk的逻辑
                requestStoragePermission();
            } else {
                // 跳转至“安装未知应用”权限界面，引导用户开启权限
                Uri selfPackageUri = Uri.parse("package:" + getActivity().getPackageName());
                // Opens the install-unknown-apps settings page for this package. The outcome comes
                // back through onActivityResult.
                Intent i = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, selfPackageUri);
                startActivityForResult(i, 4114);
            }
        } else {
            //有安装应用权限的判断 下载apk的逻辑
            requestStoragePermission();
        }
    }

    //WHAT: 申请内存卡读写权限并执行后续操作
    private void requestStoragePermission() {
        //检测当前系统是否为M以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permissions exist from M on. RxPermissions emits a single Boolean that is
            // true only if every requested permission is granted.
            RxPermissions permissionRequester = new RxPermissions(getActivity());
            permissionRequester.request(AppConstants.storagePermission)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                startDownloadService();
                                LogUtil.i("granted=true");
                            } else {
                                // On denial nothing is downloaded and the user is asked to grant
                                // the permission in settings.
                                Toast.makeText(BaseApplication.getInstance(), "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            LogUtil.i("Build.VERSION.SDK_INT <23");
            //执行后续操作
            startDownloadService();
        }
    }

    //WHAT: 开启下载service
    private void startDownloadService() {
        LogUtil.i("startService");
        // The url extra comes from AppConstants.apkUrl, so showVersion must have set it before
        // this runs.
        Intent intent = new Intent(getActivity(), DownloadService.class);
        //apk 下载连接
        intent.putExtra("url", AppConstants.apkUrl);
        getActivity().startService(intent);

    }

    //WHAT: 更新弹框
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("发现最新版本，是否下载更新?");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkInstallPermission();
            }
        });


        // The close button does nothing extra. The dialog dismisses itself and no download starts.
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.show();
    }

    @Override
    public void showVersion(BaseBean<VersionBean> versionBeanBaseBean) {
        if (versionBeanBaseBean.result) {
            if (versionBeanBaseBean.data != null) {
                LogUtil.i("versioncode=" + versionBeanBaseBean.data.getVersion() + ";" + versionBeanBaseBean.data.getApkUrl() + ";" + YUtils.getVersionCode());
                // Example: server version 12 against installed code 10 shows the dialog. Equal or
                // lower versions do nothing.
                if (versionBeanBaseBean.data.getVersion() > YUtils.getVersionCode()) {
                    AppConstants.apkUrl = versionBeanBaseBean.data.getApkUrl();
                    // AppConstants.apkUrl is overwritten even when empty. An empty URL only shows
                    // a toast and no dialog.
                    if (TextUtils.isEmpty(AppConstants.apkUrl)) {
                        ToastUtil.showToast("暂不能更新");
                        return;
                    }
                    showUpdateDialog();
                }
            }
        } else {
            ToastUtil.showToast(versionBeanBaseBean.errorMessage);
        }
    }

    /**
     * Presenter errors are ignored, so a failed version check shows nothing to the user.
     */
    @Override
    public void showError(String message) {

    }


}
