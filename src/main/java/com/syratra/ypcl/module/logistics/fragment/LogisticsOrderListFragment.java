/*
 * Shows the logged-in user's logistics orders in a pull-to-refresh list, collects a drawn
 * signature to confirm delivery, starts or stops background location tracking depending on whether
 * any order has status 2, and offers an app update. initView wires the list and refresh layout,
 * builds the track client and asks for runtime permissions; only when all of them are granted is
 * refresh enabled and the first order load sent to the presenter. The presenter answers through
 * showOrders, showResult, showVersion and showError. Tracking is a chain of asynchronous
 * callbacks: query or add a terminal, optionally add a track, start the track, then start
 * gathering. Stopping runs gather-stop first and then track-stop, with trackStarted and
 * gatherStarted guarding each step.
 */
package com.syratra.ypcl.module.logistics.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.amap.api.track.TrackParam;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.bean.VersionBean;
import com.syratra.ypcl.config.AppConstants;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.logistics.LogisticsAddresses;
import com.syratra.ypcl.module.logistics.adapter.LogisticsOrderAdapter;
import com.syratra.ypcl.module.logistics.bean.LogisticsAddress;
import com.syratra.ypcl.module.logistics.bean.LogisticsConfirmDeliveryRequest;
import com.syratra.ypcl.module.logistics.bean.LogisticsOrdersResult;
import com.syratra.ypcl.module.logistics.listener.EmptyTrackListener;
import com.syratra.ypcl.module.logistics.presenter.LogisticsOrdersPresenter;
import com.syratra.ypcl.module.logistics.view.LogisticsOrdersView;
import com.syratra.ypcl.module.supplyer.decoration.VerticalSpaceDecoration;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.syratra.ypcl.mvp.base.BaseFragment;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.service.DownloadService;
import com.syratra.ypcl.widget.SignView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class LogisticsOrderListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener, LogisticsOrdersView {

    /**
     * Delegates to newLogisticsPresenter so a subclass can swap the presenter; every call site
     * casts presenter to LogisticsOrdersPresenter, so an override must still return that type.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newLogisticsPresenter();
    }

    protected LogisticsOrdersPresenter newLogisticsPresenter() {
        return new LogisticsOrdersPresenter(this);
    }

    @BindView(R.id.recyclerView_logisticsOrderList)
    RecyclerView recyclerView_logisticsOrderList;
    @BindView(R.id.linearLayout_empty_tip)
    LinearLayout linearLayout_empty_tip;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    //确认送达签字窗口
    Dialog signDialog;

    private LogisticsOrderAdapter orderAdapter;
    /**
     * The adapter is given this same list instance, so it is only ever changed in place with clear
     * and addAll; assigning a new list would leave the adapter showing stale data.
     */
    private List<LogisticsOrdersResult> orderList = new ArrayList<>();

    private com.amap.api.track.AMapTrackClient trackClient;
    /**
     * Set from the add-track callback and applied in startGathering; on paths that skip addTrack
     * it keeps its previous value, 0 at first.
     */
    private long trackId;
    private long terminalId;
    /**
     * Both flags change only inside trackListener callbacks, so they turn true only after the SDK
     * reports success, not when a start is requested.
     */
    private boolean trackStarted;
    private boolean gatherStarted;
    /**
     * Never changed in the shown code, so an existing terminal always takes the add-track branch
     * in createTerminal.
     */
    private boolean trackIdEnabled = true;
    /**
     * Captured in onAttach and used as the target of the tracking notification's tap intent.
     */
    private Class<?> hostActivityClass;

    /**
     * The permission callbacks get a single Boolean that is true only when all five of these are
     * granted.
     */
    String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };//需要的5项权限

    @Override
    protected void initView() {
        recyclerView_logisticsOrderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView_logisticsOrderList.addItemDecoration(new VerticalSpaceDecoration(YUtils.dp2px(5)));
        orderAdapter = new LogisticsOrderAdapter(getActivity(), R.layout.item_logistics_orders, orderList);
        recyclerView_logisticsOrderList.setAdapter(orderAdapter);
        orderAdapter.setOnItemChildClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Refresh stays disabled until the permission callback succeeds, so no load can be pulled
        // before permissions are in place.
        swipeRefreshLayout.setEnabled(false);


        trackClient = new com.amap.api.track.AMapTrackClient(BaseApplication.getInstance());
        trackClient.setInterval(5, 15);

        // The terminal name is the decrypted stored phone number; it goes into a static field and
        // must be set before createTerminal queries or adds a terminal under that name.
        AppConstants.GAODE_TERMINAL_NAME = UserManager.getInstance().decrypt(SpUtil.getString("tel"));
        LogUtil.i("GAODE_TERMINAL_NAME=" + AppConstants.GAODE_TERMINAL_NAME);

        // The first order load happens inside this permission flow, not in initData.
        requestPermissions();//请求权限
    }

    @Override
    protected void initData() {
        LogUtil.i("initData-----------");
        // The version check runs only while the global dataLoaded flag is false; this class never
        // sets that flag.
        if (!AppConstants.dataLoaded){
            ((LogisticsOrdersPresenter) presenter).checkVersion();
        }
    }

    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //1. 构造权限请求
            RxPermissions request = new RxPermissions(getActivity());
            // If any permission is denied nothing happens: refresh stays disabled and the list is
            // never loaded until permissions are granted later.
            request.request(permissions).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean granted) {
                    //granted为true标识请求的所有权限皆都已被授予，false则表示至少有一项未被授予
                    if (granted) {
                        swipeRefreshLayout.setEnabled(true);
                        //请求权限返回成功后再执行相应业务
                        CommonUidResqustBean bean = new CommonUidResqustBean();
                        bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
                        ((LogisticsOrdersPresenter) presenter).loadOrders(bean);
                    }
                }
            });
        } else {
            // Below API 23 permissions are granted at install time, so refresh is enabled and the
            // orders load at once.
            swipeRefreshLayout.setEnabled(true);
            onRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            LogUtil.i("hidden=true");
        } else {
            LogUtil.i("hidden=false");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //1. 构造权限请求
                RxPermissions request = new RxPermissions(getActivity());
                // Showing the fragment again only re-enables refresh after permissions are
                // granted; it does not reload the orders.
                request.request(permissions).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        //granted为true标识请求的所有权限皆都已被授予，false则表示至少有一项未被授予
                        if (granted) {
                            swipeRefreshLayout.setEnabled(true);
                        }
                    }
                });
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logistics_list;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.textView_logistics_order_button:
                LogUtil.i("status=" + orderList.get(position).getStatus());
                // Only orders with status 2 open the signature dialog; for any other status the
                // button tap is only logged.
                if (orderList.get(position).getStatus() == 2)
                {
                    //弹出确认签字的窗口
                    showSignDialog(orderList.get(position).getId());
                }
                break;
            case R.id.textView_logistics_order_showMore:
                orderAdapter.expandItem(position);
                break;
        }
    }

    /**
     * orderId is final so the confirm listener can put it into the delivery request after the
     * dialog has opened.
     */
    private void showSignDialog(final int orderId) {
        signDialog = new Dialog(getActivity(), R.style.DialogTheme);
        // 填充对话框的布局
        View inflate = View.inflate(getActivity(), R.layout.dialog_sign, null);
        TextView signTitle = inflate.findViewById(R.id.textView_signTitle);
        signTitle.setText("确认商品已送达，请在下方签字");
        final SignView signView = inflate.findViewById(R.id.signView);
        TextView textView_signCancel = inflate.findViewById(R.id.textView_signCancel);
        TextView textView_signDetermine = inflate.findViewById(R.id.textView_signDetermine);

        signView.setBackColor(getResources().getColor(R.color.f5));
        signView.setPaintWidth(10);
        signView.setPenColor(0xFF000000);
        signView.init();//初始化

        textView_signCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signDialog.dismiss();
            }
        });
        textView_signDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getTouched blocks an empty signature; the dialog stays open until the user draws
                // something or cancels.
                if (signView.getTouched()) {
                    //确定
                    String signImage = Base64.encodeToString(signView.toBytes(), Base64.NO_WRAP);
                    LogisticsConfirmDeliveryRequest bean = new LogisticsConfirmDeliveryRequest();
                    bean.setOid(orderId);
                    bean.setImage(signImage);
                    ((LogisticsOrdersPresenter) presenter).confirmDelivery(bean);
                    // The dialog closes as soon as the request is sent; the outcome arrives later
                    // in showResult, which reloads the list on success.
                    signDialog.dismiss();
                } else {
                    //未签名，禁止提交
                    ToastUtil.showToast("您还没有签名");
                }
            }
        });

        signDialog.setContentView(inflate);
        Window dialogWindow = signDialog.getWindow();//Dialog的窗口
        dialogWindow.setGravity(Gravity.BOTTOM);//设置对话框在底部弹出
        dialogWindow.setWindowAnimations(R.style.dialog_bottom_animStyle);//添加动画
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);//设置Dialog占手机的1分之1宽
        signDialog.show();//调用show方法，显示签字窗
    }

    @Override
    public void showOrders(BaseBean<List<LogisticsOrdersResult>> baseBean) {
        // The spinner is stopped before the result check, so it ends on both success and failure.
        swipeRefreshLayout.setRefreshing(false);
        if (baseBean.result) {
            // The shared static address list is cleared together with orderList, so an empty
            // response leaves both empty.
            orderList.clear();
            LogisticsAddresses.addresses.clear();

            if (baseBean.data == null || baseBean.data.size() == 0) {
                linearLayout_empty_tip.setVisibility(View.VISIBLE);
                recyclerView_logisticsOrderList.setVisibility(View.GONE);
            } else {
                linearLayout_empty_tip.setVisibility(View.GONE);
                recyclerView_logisticsOrderList.setVisibility(View.VISIBLE);

                orderList.addAll(baseBean.data);
                // The expanded position is reset because it pointed into the old list; keeping it
                // could expand an unrelated row or one past the end.
                orderAdapter.setExpandedPosition(-1);
                orderAdapter.notifyDataSetChanged();

                // Copies the unit and address of each status-2 order into the shared
                // LogisticsAddresses list; for example, statuses 1, 2, 2 give two addresses, which
                // starts tracking below.
                for (int i = 0; i < (baseBean.data != null ? baseBean.data.size() : 0); i++) {
                    if (baseBean.data.get(i).getStatus()==2){
                        LogisticsAddress address = new LogisticsAddress();
                        address.setUnit(baseBean.data.get(i).getUnit());
                        address.setAddr(baseBean.data.get(i).getAddr());
                        LogisticsAddresses.addresses.add(address);
                    }
                }

                // Any status-2 order starts tracking if it is not already running; with none,
                // stopGathering begins the stop chain, and its callback then stops the track.
                if (LogisticsAddresses.addresses!=null&&LogisticsAddresses.addresses.size()>0){
                    startTrackIfNeeded();
                }else {
                    stopGathering();
                }

            }
        } else {
            ToastUtil.showToast("" + baseBean.errorMessage);
        }
    }

    //物流确认送达的结果
    @Override
    public void showResult(BaseBean baseBean) {
        // A successful confirmation reloads the orders, which rebuilds the address list and so may
        // stop tracking once no status-2 orders remain.
        if (baseBean.result) {//确认成功，刷新数据
            CommonUidResqustBean bean = new CommonUidResqustBean();
            bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            ((LogisticsOrdersPresenter) presenter).loadOrders(bean);
        } else {//确认失败，提示错误
            ToastUtil.showToast(baseBean.errorMessage);
        }
    }

    @Override
    public void showError(String e) {
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast(e);
    }

    @Override
    public void onRefresh() {
        CommonUidResqustBean bean = new CommonUidResqustBean();
        bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        ((LogisticsOrdersPresenter) presenter).loadOrders(bean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * trackStarted turns true only in onStartTrackCallback, so this repeats the whole terminal and
     * track chain on each load until that callback reports success.
     */
    private void startTrackIfNeeded() {
        if (!trackStarted) {
            createTerminal();
        }
    }

    private void stopTrack() {
        if (trackStarted) {
            // Stops the track with the same service id and terminal that were used to start it;
            // the result arrives in onStopTrackCallback.
            trackClient.stopTrack(new TrackParam(132972L, terminalId), trackListener);
        }
    }

    private void startGathering() {
        if (!gatherStarted) {
            // The track id must be set before startGather so gathered points go to the track made
            // by addTrack.
            trackClient.setTrackId(trackId);
            trackClient.startGather( trackListener);
        }
    }
    private void stopGathering() {
        if (gatherStarted) {
            // The stop chain runs only if gathering was confirmed; otherwise stopTrack is never
            // reached from here.
            trackClient.stopGather(trackListener);
        }
    }

    /**
     * A failed query ends the chain silently with trackStarted still false, so the next showOrders
     * with status-2 orders tries again.
     */
    private void createTerminal() {
        trackClient.queryTerminal(new QueryTerminalRequest(132972L, AppConstants.GAODE_TERMINAL_NAME), new EmptyTrackListener() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse result) {
                if (result.isSuccess()) {
                    if (result.isTerminalExist()) { //exist terminal
                        terminalId = result.getTid();
                        LogUtil.i("terminalId="+terminalId);
                        if (trackIdEnabled) {
                            // An existing terminal gets a new track through addTrack before
                            // tracking starts; if addTrack fails, tracking is not started.
                            trackClient.addTrack(new com.amap.api.track.query.model.AddTrackRequest(132972L,
                                    terminalId), new EmptyTrackListener() {
                                @Override
                                public void onAddTrackCallback(com.amap.api.track.query.model.AddTrackResponse result) {
                                    if (result.isSuccess()){
                                        trackId = result.getTrid();
                                        LogUtil.i("terminalIdGAODE_TERMINAL_NAME"+"trackId="+trackId);
                                        TrackParam trackParam = new TrackParam(132972L, terminalId);
                                        // From API 26 the track start is given a notification,
                                        // built by createNotification, to show while it runs.
                                        if (Build.VERSION.SDK_INT >= 26) {
                                            trackParam.setNotification(createNotification());
                                        }
                                        trackClient.startTrack(trackParam, trackListener);
                                    }
                                }
                            });
                        } else {
                            TrackParam trackParam = new TrackParam(132972L, terminalId);
                            if (Build.VERSION.SDK_INT >= 26) {
                                trackParam.setNotification(createNotification());
                            }
                            trackClient.startTrack(trackParam, trackListener);
                        }
                    } else { //no terminal
                        // With no terminal under this name one is created, and tracking starts on
                        // it at once without adding a track.
                        trackClient.addTerminal(new com.amap.api.track.query.model.AddTerminalRequest(AppConstants.GAODE_TERMINAL_NAME,
                                132972L), new EmptyTrackListener() {
                            @Override
                            public void onCreateTerminalCallback(com.amap.api.track.query.model.AddTerminalResponse result) {
                                if (result.isSuccess()) {
                                    terminalId = result.getTid();
                                    TrackParam trackParam = new TrackParam(132972L, terminalId);
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        trackParam.setNotification(createNotification());
                                    }
                                    trackClient.startTrack(trackParam, trackListener);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * One listener instance is passed to every start and stop call; it is the only place where
     * trackStarted and gatherStarted change.
     */
    private com.amap.api.track.OnTrackLifecycleListener trackListener = new com.amap.api.track.OnTrackLifecycleListener() {
        @Override
        public void onBindServiceCallback(int status, String msg) {
            LogUtil.i("onBindServiceCallback, status: " + status + ", msg: " + msg);
        }
        @Override
        public void onStartTrackCallback(int status, String msg) {
            // Any of these three statuses counts as started, and gathering begins next; any other
            // status is only logged and the flag stays false.
            if (status == 2005 ||
                    status == 2006 ||
                    status == 2007) {
                trackStarted = true;
                startGathering();
            } else {
                LogUtil.i("error onStartTrackCallback, status: " + status + ", msg: " + msg);
            }
        }
        @Override
        public void onStartGatherCallback(int status, String msg) {
            // Either status marks gathering as running, which later lets stopGathering act.
            if (status == 2010 ||
                    status == 2009) {
                gatherStarted = true;
            } else {
                LogUtil.i("error onStartGatherCallback, status: " + status + ", msg: " + msg);
            }
        }
        @Override
        public void onStopGatherCallback(int status, String msg) {
            // The track is stopped only after gathering has stopped, which keeps the stop order
            // gather first, then track.
            if (status == 2013) {
                gatherStarted = false;
                stopTrack();//停止查看位置
            } else {
                LogUtil.i("error onStopGatherCallback, status: " + status + ", msg: " + msg);
            }
        }
        @Override
        public void onStopTrackCallback(int status, String msg) {
            // Clearing both flags lets the next load with status-2 orders run the full start chain
            // again.
            if (status == 2014) {
                trackStarted = false;
                gatherStarted = false;
            } else {
                LogUtil.i("error onStopTrackCallback, status: " + status + ", msg: " + msg);
            }
        }
    };

    @TargetApi(16)
    private Notification createNotification() {
        Notification.Builder notificationBuilder;

        // On API 26 and later a builder needs a channel id, so the channel is created first;
        // creating it again with the same id keeps the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(
                    new NotificationChannel("CHANNEL_ID_SERVICE_RUNNING", "ypcl_track_service",
                            NotificationManager.IMPORTANCE_LOW));

            notificationBuilder = new Notification.Builder(BaseApplication.getInstance(), "CHANNEL_ID_SERVICE_RUNNING");
        } else {
            notificationBuilder = new Notification.Builder(BaseApplication.getInstance());
        }
        // CLEAR_TOP with SINGLE_TOP brings the existing host activity forward when the
        // notification is tapped, instead of stacking a new one.
        Intent nfIntent = new Intent(BaseApplication.getInstance(), hostActivityClass);
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationBuilder.setContentIntent(PendingIntent.getActivity(BaseApplication.getInstance(), 0, nfIntent, 0)) // 设置PendingIntent
                .setSmallIcon(R.mipmap.ic_launcher_logo) // 设置状态栏内的小图标
                .setContentTitle("鲜蔬优选") // 设置通知内容标题
                .setContentText("鲜蔬优选物流"); // 设置通知内容

        return notificationBuilder.build();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i("onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.i("onStop");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.i("onDestroyView");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Records the host activity class for the notification intent built in createNotification.
        hostActivityClass = context.getClass();
        LogUtil.i("onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.i("onDetach");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used by installApk when it opens the unknown-sources settings
        // screen.
        if (requestCode == 4114) {
            LogUtil.i("GlobalConstant.REQUEST_CODE_UNKNOW_APP_RESOUS");
            //8.0手机授予安装app权限成功，就开始下载apk
            if (resultCode == Activity.RESULT_OK) {
                startDownloadService();//开始下载
            }
        }
    }

    /**
     * On Android 8.0 and later the app must be allowed to install unknown apps; without that,
     * settings open and the flow resumes in onActivityResult. Otherwise it goes straight to the
     * storage permission check.
     */
    public void installApk() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0
            boolean b = getActivity().getPackageManager().canRequestPackageInstalls();
            if (b) {
                //有安装未知来源应用的权限,开始验证存取权限等
                requestInstallPermission();
            } else {//没有安装未知应用的权限，则需要用户授权
                Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                Intent intent2 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent2, 4114);
            }
        } else {
            requestInstallPermission();
        }
    }

    private void requestInstallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //1. 构造权限请求
            RxPermissions request = new RxPermissions(getActivity());
            // A denied storage permission only shows a toast; the download service is not started.
            request.request(AppConstants.storagePermission).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean granted) {
                    if (granted) {
                        startDownloadService();
                        LogUtil.i("granted=true");
                    } else {
                        Toast.makeText(BaseApplication.getInstance(), "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {//Android6.0之前的权限
            LogUtil.i("Build.VERSION.SDK_INT <23");
            startDownloadService();
        }
    }

    private void startDownloadService() {
        LogUtil.i("startService");
        Intent intent = new Intent(getActivity(), DownloadService.class);
        // apkUrl is the global value set by showVersion, so this must run only after a version
        // check has filled it.
        intent.putExtra("url", AppConstants.apkUrl);
        getActivity().startService(intent);
    }

    @Override
    public void showVersion(BaseBean<VersionBean> baseBean) {
        if (baseBean.result) {
            if (baseBean.data != null) {
                LogUtil.i("versioncode=" + baseBean.data.getVersion() + ";" + baseBean.data.getApkUrl() + ";" + YUtils.getVersionCode());
                // A dialog appears only when the server version is higher; for example, server 12
                // against installed 11 shows it, while 11 against 11 does nothing.
                if (baseBean.data.getVersion() > YUtils.getVersionCode()) {//版本号比当前大
                    AppConstants.apkUrl = baseBean.data.getApkUrl();
                    // An empty download URL stops the update with a toast, so startDownloadService
                    // never gets an empty URL.
                    if (TextUtils.isEmpty(AppConstants.apkUrl)) {
                        ToastUtil.showToast("暂不能更新");
                        return;
                    }
                    showUpdateDialog();
                }
            }
        } else {
            ToastUtil.showToast(baseBean.errorMessage);
        }
    }

    private void showUpdateDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setMessage("发现最新版本，是否下载更新?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                installApk();
            }
        });
        // The negative button has an empty handler, so tapping it only closes the dialog.
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }
}
