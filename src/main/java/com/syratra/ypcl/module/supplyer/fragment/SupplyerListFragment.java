/*
 * Shows the supply list for the uid stored in preferences, and offers an app update when the
 * server reports a newer version. The list is requested through SupplyListPresenter on every
 * resume and on pull-to-refresh, and the answer comes back through showSupplyList or showError.
 * Each answer stops the refresh spinner, then either builds a new adapter or shows the empty tip.
 * The update path runs from initData's version request through showVersion, the confirmation
 * dialog, the unknown-sources permission, the storage permission and finally DownloadService.
 * AppConstants.apkUrl is the state shared along that path: showVersion writes it and
 * startDownloadService reads it.
 */
package com.syratra.ypcl.module.supplyer.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.bean.VersionBean;
import com.syratra.ypcl.config.AppConstants;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.supplyer.adapter.SupplyListAdapter;
import com.syratra.ypcl.module.supplyer.activity.ReleaseSupplyEditActivity;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.module.supplyer.bean.SupplyListResultBean;
import com.syratra.ypcl.module.supplyer.contract.SupplyListView;
import com.syratra.ypcl.module.supplyer.decoration.VerticalSpaceDecoration;
import com.syratra.ypcl.module.supplyer.presenter.SupplyListPresenter;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.syratra.ypcl.mvp.base.BaseFragment;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.service.DownloadService;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SupplyerListFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, SupplyListView {
    /**
     * Holds the rows the adapter shows. Each successful non-empty response replaces it, and
     * onItemChildClick indexes it by position, so it must stay the same list the current adapter
     * was built with.
     */
    private List<SupplyListResultBean> supplyList = new ArrayList<>();
    /**
     * Recreated on every non-empty response rather than updated in place.
     */
    private SupplyListAdapter adapter;
    @BindView(R.id.recyclerView_supplyerList)
    RecyclerView recyclerView_supplyerList;
    @BindView(R.id.linearLayout_empty_tip)
    LinearLayout linearLayout_empty_tip;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Delegates to createListPresenter, which a subclass may override. The casts to
     * SupplyListPresenter below require whatever it returns to be one.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createListPresenter();
    }

    protected SupplyListPresenter createListPresenter() {
        return new SupplyListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supplyer_list;
    }

    @Override
    protected void initView() {
        recyclerView_supplyerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView_supplyerList.addItemDecoration(new VerticalSpaceDecoration(10));
        // Pull-to-refresh calls onRefresh on this fragment, which reloads the list.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        LogUtil.i("initData-----------");
        // The version check runs only while AppConstants.isLoaded is false. This class never sets
        // the flag itself.
        if (!AppConstants.isLoaded) {
            ((SupplyListPresenter) presenter).getVersion();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from ReleaseSupplyEditActivity fetches the list
        // again.
        loadSupplyList();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Visibility changes are only logged. Unlike onResume, they do not trigger a reload.
        if (hidden) {
            LogUtil.i("hidden=true");
        } else {
            LogUtil.i("hidden=false");
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.textView_item_list_edit:
                // The position indexes supplyList, the same list the current adapter was built
                // from, so rows and data line up. Clicks on any other child view are ignored.
                ReleaseSupplyEditActivity.start(getActivity(), supplyList.get(position));
                break;
        }
    }


    private void loadSupplyList() {
        // The uid is kept encrypted in preferences and is decrypted before it is sent.
        CommonUidResqustBean bean1 = new CommonUidResqustBean();
        bean1.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        ((SupplyListPresenter) presenter).getSupplyList(bean1);
    }

    @Override
    public void showSupplyList(BaseBean<List<SupplyListResultBean>> bean) {
        LogUtil.i("getSupplyListSuccess" + bean);
        swipeRefreshLayout.setRefreshing(false);
        // On success, a null or empty list shows the empty tip and hides the RecyclerView;
        // supplyList and the old adapter keep their previous contents.
        if (bean.result) {
            if (bean.data == null || bean.data.size() == 0) {
                linearLayout_empty_tip.setVisibility(View.VISIBLE);
                recyclerView_supplyerList.setVisibility(View.GONE);
            } else {
                linearLayout_empty_tip.setVisibility(View.GONE);
                recyclerView_supplyerList.setVisibility(View.VISIBLE);
                // The response list becomes the adapter's data directly. For example, 3 items give
                // 3 rows, and tapping edit on the third row (position 2) opens the editor with
                // supplyList.get(2).
                supplyList = bean.data;
                adapter = new SupplyListAdapter(R.layout.item_supplyer_list, supplyList);
                recyclerView_supplyerList.setAdapter(adapter);
                // The click listener must be attached to each new adapter, because the previous
                // adapter and its listener are discarded.
                adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this::onItemChildClick);
            }
        } else {
            // A response with result false leaves the list as it was and only shows the server's
            // error message.
            ToastUtil.showToast("" + bean.errorMessage);
        }
    }

    @Override
    public void showError(String message) {
        // Stops the spinner so a failed pull-to-refresh does not keep spinning.
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast(message);
    }

    @Override
    public void showVersion(BaseBean<VersionBean> bean) {
        if (bean.result) {
            if (bean.data != null) {
                LogUtil.i("versioncode=" + bean.data.getVersion() + ";" + bean.data.getApkUrl() + ";" + YUtils.getVersionCode());
                // Only a strictly higher server version offers the update. For example, server 12
                // against installed 11 continues, while 11 against 11 does nothing.
                if (bean.data.getVersion() > YUtils.getVersionCode()) {
                    // Stored globally because the settings round trip and the download start read
                    // it later, after this method has returned.
                    AppConstants.apkUrl = bean.data.getApkUrl();
                    // An empty URL ends the flow with a toast, and no dialog is shown.
                    if (TextUtils.isEmpty(AppConstants.apkUrl)) {
                        ToastUtil.showToast("暂不能更新");
                        return;
                    }
                    showUpdateDialog();
                }
            }
        } else {
            ToastUtil.showToast(bean.errorMessage);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4114 is the request code that requestInstallPermission passes when it opens the
        // unknown-sources settings screen. A RESULT_OK answer starts the download directly.
        if (requestCode == 4114) {
            // 未知应用权限的页面回调
            LogUtil.i("GlobalConstant.REQUEST_CODE_UNKNOW_APP_RESOUS");
            if (resultCode == Activity.RESULT_OK) {
                startDownloadService();
            }
        }
    }

    /**
     * 版本更新
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("发现最新版本，是否下载更新?");
        // Confirming continues the update through the install-permission check.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestInstallPermission();
            }
        });
        // The negative button only closes the dialog, and the stored apkUrl stays as it is.
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * 动态申请8.0未知来源的权限
     */
    public void requestInstallPermission() {

        // From Android 8.0, installing an APK needs this app's permission to install unknown apps.
        // If it is granted the flow goes on to the storage check; otherwise the settings screen
        // opens and its answer returns through onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getActivity().getPackageManager().canRequestPackageInstalls();
            if (b) {
                checkStoragePermission();
            } else {
                // The package: URI opens the settings page for this app's own entry.
                Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, 4114);
            }
        } else {
            checkStoragePermission();
        }

    }

    /**
     * 申请所需权限后开始下载
     */
    private void checkStoragePermission() {
        // Runtime permission requests exist from API 23. Below that, the download starts at once.
        if (Build.VERSION.SDK_INT >= 23) {
            // RxPermissions requests every permission in AppConstants.storagePermission and emits
            // one combined Boolean, which is true only if all of them were granted.
            new RxPermissions(getActivity())
                    .request(AppConstants.storagePermission)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                startDownloadService();
                                LogUtil.i("granted=true");
                            } else {
                                // The toast uses the application instance as its context rather
                                // than the fragment's activity.
                                Toast.makeText(BaseApplication.getInstance(), "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            LogUtil.i("Build.VERSION.SDK_INT <23");
            startDownloadService();
        }
    }

    private void startDownloadService() {
        LogUtil.i("startService");
        // The service receives the URL under the "url" extra. Its value is whatever showVersion
        // last stored in AppConstants.apkUrl.
        Intent intent = new Intent(getActivity(), DownloadService.class);
        intent.putExtra("url",AppConstants.apkUrl);
        getActivity().startService(intent);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh uses the same request as onResume; showSupplyList or showError then
        // stops the spinner.
        loadSupplyList();
    }

}
