/*
 * Shows a paged list of in-warehouse orders and handles pull-to-refresh, load-more, search by
 * phone number, calling the seller and confirming an order in, plus an app version check with an
 * update download. initView wires every listener and initData asks the presenter for page 1; the
 * presenter answers through showInList, showInListByTel, showConfirmResult, showVersion and
 * showError. warehouseList, currentPage, pageCount and loadingMore are shared by the request
 * methods and the callbacks, and loadingMore decides whether a page reply is appended or replaces
 * the list. The update path runs showVersion, showUpdateDialog, checkInstallPermission, then
 * either the settings page and onActivityResult or requestDownloadPermission, and ends in
 * startDownloadService.
 */
package com.syratra.ypcl.module.warehouse.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import rx.functions.Action1;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.syratra.ypcl.bean.VersionBean;
import com.syratra.ypcl.config.AppConstants;
import com.syratra.ypcl.module.supplyer.bean.CommonIdRequestBean;
import com.syratra.ypcl.module.supplyer.decoration.VerticalSpaceDecoration;
import com.syratra.ypcl.module.warehouse.adapter.WarehouseInActionAdapter;
import com.syratra.ypcl.module.warehouse.bean.CommonPagerRequestBean;
import com.syratra.ypcl.module.warehouse.bean.CommonTelRequestBean;
import com.syratra.ypcl.module.warehouse.bean.WarehouseInListBean;
import com.syratra.ypcl.module.warehouse.bean.WarehouseInResultBean;
import com.syratra.ypcl.module.warehouse.presenter.WarehouseInPresenter;
import com.syratra.ypcl.module.warehouse.view.WarehouseInView;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.syratra.ypcl.mvp.base.BaseFragment;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.service.DownloadService;
import com.syratra.ypcl.utils.KeyboardUtil;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 仓库模块-在仓订单界面
 */
public class WarehouseInFragment extends BaseFragment<WarehouseInPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        WarehouseInView {

    @BindView(R.id.recyclerView_warehouse_list_in)
    RecyclerView recyclerView_warehouse_list_in;
    @BindView(R.id.linearLayout_empty_tip)
    LinearLayout linearLayout_empty_tip;
    @BindView(R.id.swipeRefreshLayout_warehouse_list_in)
    SwipeRefreshLayout swipeRefreshLayout_warehouse_list_in;
    @BindView(R.id.textView_warehouse_search)
    EditText editText_search;

    /**
     * The adapter is built on this same list instance, so it is only ever mutated in place and
     * followed by notifyDataSetChanged; assigning a new list would leave the adapter showing the
     * old one.
     */
    private List<WarehouseInResultBean> warehouseList = new ArrayList<>();
    /**
     * One-based number of the last page shown; it advances only in showInList after a load-more
     * reply that has items.
     */
    private int currentPage = 1;
    /**
     * Set by onLoadMoreRequested and cleared by showInList, telling the reply handler to append a
     * page instead of replacing the list.
     */
    private boolean loadingMore = false;
    private WarehouseInActionAdapter adapter;
    /**
     * Holds the most recent call dialog so that its own button listeners can dismiss it.
     */
    private Dialog contactDialog;
    /**
     * Total page count from the last first-page reply; it starts at 0, so onLoadMoreRequested ends
     * load-more until a first page has arrived.
     */
    private int pageCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_warehouse_list_in;
    }


    @Override
    protected WarehouseInPresenter createPresenter() {
        // Goes through buildPresenter, which a subclass can override to supply a different
        // presenter.
        return buildPresenter();
    }


    protected WarehouseInPresenter buildPresenter() {
        return new WarehouseInPresenter(this);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        //1、初始化RecyclerView
        recyclerView_warehouse_list_in.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Gap between rows is 5dp, converted to pixels for the decoration.
        recyclerView_warehouse_list_in.addItemDecoration(new VerticalSpaceDecoration(YUtils.dp2px(5f)));
        // The adapter shares warehouseList, which is why positions in item clicks index that list
        // directly.
        adapter = new WarehouseInActionAdapter(R.layout.item_warehouse_in, warehouseList);
        recyclerView_warehouse_list_in.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

        //2、添加下拉刷新监听
        swipeRefreshLayout_warehouse_list_in.setOnRefreshListener(this);
        //3、设置加载更多监听
        adapter.setOnLoadMoreListener(this, recyclerView_warehouse_list_in);
        //设置剩余几个item 时，开始调用上拉加载更多方法
        adapter.setPreLoadNumber(1);
        //4、添加搜索框文字变化监听(当内容为空时刷新数据)
        editText_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit but reloads page 1 only once the box is empty; the
                // setText("") calls in onRefresh and the clear icon handler reach here as well.
                if (editText_search.getText().length() == 0) {
                    CommonPagerRequestBean bean = new CommonPagerRequestBean();
                    bean.setP(1);
                    presenter.loadInList(bean);
                }
            }
        });
        //5、添加点击搜索框最右侧的图标删除
        editText_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Compound drawables come back as left, top, right, bottom, so index 2 is the
                // clear icon at the right edge.
                Drawable drawableRight = editText_search.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawableRight == null) {
                    return false;
                }
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // The touch counts as a hit on the icon when x lies inside its strip at the right
                // edge; for example, with width 600, right padding 20 and an icon 40 wide, any x
                // above 540 clears the box.
                if (event.getX() > editText_search.getWidth()
                        - editText_search.getPaddingRight()
                        - drawableRight.getIntrinsicWidth()) {
                    editText_search.setText("");
                    KeyboardUtil.hideKeyboard(getActivity());
                    LogUtil.i("hideAfter");
                    // Dropping focusability takes focus and the cursor away from the box after
                    // clearing; the next touch outside the icon turns it back on.
                    editText_search.setFocusable(false);
                    editText_search.setFocusableInTouchMode(false);
                } else {
                    //输入内容
                    editText_search.setFocusable(true);
                    editText_search.setFocusableInTouchMode(true);
                }
                // Never consumes the event, so the EditText still handles the touch normally.
                return false;
            }
        });
//        6、 搜索框的软键盘监听(当键盘上搜索按钮点击时搜索输入值)
        editText_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's Search action starts a search; every other action falls
                // through to return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKey = editText_search.getText().toString().trim();
                    if (TextUtils.isEmpty(searchKey)) {
                        ToastUtil.showToast("输入不能为空");
                        return false;
                    }
                    //隐藏键盘
                    KeyboardUtil.hideKeyboard(getActivity());
                    //发起网络请求搜索
                    CommonTelRequestBean bean = new CommonTelRequestBean();
                    bean.setTel(searchKey);
                    // The reply comes back through showInListByTel, which replaces the list and
                    // turns off load-more.
                    presenter.loadInListByTel(bean);
                    return false;
                }
                return false;
            }
        });

    }

    @Override
    protected void initData() {
        // The version check runs only while AppConstants.isInitialized is false; its reply goes to
        // showVersion.
        if (!AppConstants.isInitialized) presenter.checkVersion();
        //1、加载第一页的数据
        CommonPagerRequestBean bean = new CommonPagerRequestBean();
        bean.setP(1);
        presenter.loadInList(bean);
    }


    @Override
    public void onRefresh() {
        // Clearing the box also triggers the TextWatcher's empty-text branch.
        editText_search.setText("");
        //隐藏键盘
        KeyboardUtil.hideKeyboard(getActivity());
        //刷新第一页
        CommonPagerRequestBean bean = new CommonPagerRequestBean();
        bean.setP(1);
        // The page counter is reset before the reply arrives; loadingMore is left as it is.
        currentPage = 1;
        presenter.loadInList(bean);
    }

    /*
    3.加载更多监听
     */
    @Override
    public void onLoadMoreRequested() {
        // For example, with currentPage 2 and pageCount 3 this requests page 3; with currentPage 3
        // the footer shows the end state instead.
        if (currentPage < pageCount) {
            loadingMore = true;
            CommonPagerRequestBean bean = new CommonPagerRequestBean();
            // currentPage is not advanced here but only in showInList once the page actually has
            // items, so a failed page is requested again on the next attempt.
            bean.setP(currentPage + 1);
            presenter.loadInList(bean);
        } else {
            adapter.loadMoreEnd();
        }
    }

    /*
    5.  点击事件监听(二级item的点击事件)
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.textView_warehouse_callSupplyer:
                // The row's own order gives the phone number shown in the call dialog.
                showCallDialog(warehouseList.get(position).getTel());
                break;
            case R.id.textView_warehouse_determine_in:
                CommonIdRequestBean bean = new CommonIdRequestBean();
                bean.setId(warehouseList.get(position).getId());
                // A successful confirmation reloads page 1 through showConfirmResult.
                presenter.confirmIn(bean);
                break;
            default:
                break;
        }
    }

    /**
     * 打电话
     */
    public void showCallDialog(final String tel) {
        // A new dialog is built on every call; setCancelable(false) below means only the dial
        // button or the close icon dismisses it.
        contactDialog = new Dialog(getActivity(), R.style.DialogTheme);
        View inflate = View.inflate(getActivity(), R.layout.dialog_center_contact_logistics, null);
        TextView textView_determine_call = inflate.findViewById(R.id.textView_determine_call);
        TextView textView_call_infoshow = inflate.findViewById(R.id.textView_call_infoshow);
        textView_call_infoshow.setText("联系卖家");
        ImageView imageView_close = inflate.findViewById(R.id.imageView_close);
        textView_determine_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 给 拨打电话 按钮添加监听事件
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + tel);
                intent.setData(data);
                startActivity(intent);
                contactDialog.dismiss();
            }
        });

        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contactDialog.dismiss();
            }
        });
        contactDialog.setContentView(inflate);
        contactDialog.setCancelable(false);
        Window dialogWindow = contactDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog window fills the screen width, takes the height of its content and sits
        // centered.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        contactDialog.show();
    }

    /**
     * 显示在仓订单数据
     *
     * @param bean
     */
    @Override
    public void showInList(BaseBean<WarehouseInListBean> bean) {
        // Every reply stops the pull-to-refresh spinner, whichever branch follows.
        swipeRefreshLayout_warehouse_list_in.setRefreshing(false);
        if (bean.result) {
            if (loadingMore) {
                LogUtil.i("loadMore");
                loadingMore = false;
                // An empty load-more page keeps currentPage unchanged and marks the footer as
                // failed, so the user can try that page again.
                if (bean.data == null || bean.data.getList() == null || bean.data.getList().size() == 0) {
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreFail();
                    return;
                }
                // For example, with pageCount 3, receiving page 2 makes currentPage 2 and the
                // footer stays active; receiving page 3 makes it 3, which equals pageCount, so
                // loadMoreEnd is shown.
                currentPage++;
                warehouseList.addAll(bean.data.getList());
                adapter.notifyDataSetChanged();
                if (currentPage < pageCount) {
                    LogUtil.i("loadMoreComplete");
                    adapter.loadMoreComplete();
                } else {
                    LogUtil.i("loadMoreEnd");
                    adapter.loadMoreEnd();
                }
            } else {
                //重置所有的数据
                currentPage = 1;
                // pageCount falls back to 1 so that an empty reply leaves load-more ending at once
                // (1 < 1 is false).
                pageCount = 1;
                warehouseList.clear();
                LogUtil.i("loadFirst");
                // An empty first page shows the empty tip instead of the list.
                if (bean.data == null || bean.data.getList() == null || bean.data.getList().size() == 0) {
                    linearLayout_empty_tip.setVisibility(View.VISIBLE);
                    recyclerView_warehouse_list_in.setVisibility(View.GONE);
                    return;
                }
                linearLayout_empty_tip.setVisibility(View.GONE);
                recyclerView_warehouse_list_in.setVisibility(View.VISIBLE);
                // Page total comes from the server's pager field and is the upper bound
                // onLoadMoreRequested checks.
                pageCount = bean.data.getPager();
                warehouseList.addAll(bean.data.getList());
                adapter.notifyDataSetChanged();
                // Re-arms the load-more footer for the next page.
                adapter.loadMoreComplete();
                LogUtil.i("loadMoreFirst");
            }
        } else {
            // A failed reply hides the list and shows the server's error message.
            linearLayout_empty_tip.setVisibility(View.VISIBLE);
            recyclerView_warehouse_list_in.setVisibility(View.GONE);
            warehouseList.clear();
            ToastUtil.showToast(bean.errorMessage);
        }
    }

    /**
     * 显示根据手机号搜索后的在仓订单数据
     *
     * @param bean
     */
    @Override
    public void showInListByTel(BaseBean<WarehouseInListBean> bean) {
        // Replaces the list like a first-page load, but a search result is a single shot:
        // load-more is ended regardless of the pager value, and the refresh spinner is not
        // touched.
        if (bean.result) {
            //重置所有的数据
            currentPage = 1;
            pageCount = 1;
            warehouseList.clear();
            LogUtil.i("loadFirst");
            if (bean.data == null || bean.data.getList() == null || bean.data.getList().size() == 0) {
                linearLayout_empty_tip.setVisibility(View.VISIBLE);
                recyclerView_warehouse_list_in.setVisibility(View.GONE);
                return;
            }
            linearLayout_empty_tip.setVisibility(View.GONE);
            recyclerView_warehouse_list_in.setVisibility(View.VISIBLE);
            pageCount = bean.data.getPager();
            warehouseList.addAll(bean.data.getList());
            adapter.notifyDataSetChanged();
            adapter.loadMoreEnd();
            LogUtil.i("loadMoreFirst");
        } else {
            linearLayout_empty_tip.setVisibility(View.VISIBLE);
            recyclerView_warehouse_list_in.setVisibility(View.GONE);
            warehouseList.clear();
            ToastUtil.showToast(bean.errorMessage);
        }
    }

    @Override
    public void showConfirmResult(BaseBean bean) {
        // After a successful confirmation page 1 is fetched again, so the list reflects the
        // server's current state.
        if (bean.result) {
            CommonPagerRequestBean pagerBean = new CommonPagerRequestBean();
            pagerBean.setP(1);
            currentPage = 1;
            presenter.loadInList(pagerBean);
        } else {
            ToastUtil.showToast(bean.errorMessage);
        }
    }


    @Override
    public void showError(String errorMsg) {
        // Stops the spinner so a failed pull-to-refresh does not keep spinning.
        swipeRefreshLayout_warehouse_list_in.setRefreshing(false);
        ToastUtil.showToast(errorMsg);
    }

    /*
    从安装未知应用权限设置页返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4114 matches the request code passed to startActivityForResult in
        // checkInstallPermission.
        if (requestCode == 4114) {
            LogUtil.i("GlobalConstant.REQUEST_CODE_UNKNOW_APP_RESOUS");
            if (resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK return from the settings page starts the download, and it goes
                // straight to startDownloadService without the storage permission request.
                startDownloadService();
            }
        }
    }

    /**
     * 检查是否有安装更新权限
     */
    public void checkInstallPermission() {

        // From Android O on, installing an APK needs the per-app unknown-sources permission;
        // without it the settings page for this package is opened, and otherwise the flow moves on
        // to the storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getActivity().getPackageManager().canRequestPackageInstalls()) {
            Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
            startActivityForResult(intent, 4114);
        } else {
            requestDownloadPermission();
        }
    }

    /**
     * 请求下载权限
     */
    private void requestDownloadPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android M and later the storage permission is requested at runtime, and
            // RxPermissions emits one Boolean that is true only when all requested permissions are
            // granted.
            new RxPermissions(getActivity()).request(AppConstants.storagePermission).subscribe(new Action1() {
                @Override
                public void call(Object object) {
                    // The raw Action1 hands over an Object, so it is cast back to the Boolean that
                    // RxPermissions emits.
                    onResult((Boolean) object);
                }

                public void onResult(Boolean granted) {
                    if (granted) {
                        startDownloadService();
                        LogUtil.i("granted=true");
                    } else {
                        Toast.makeText(BaseApplication.getInstance(), "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            LogUtil.i("Build.VERSION.SDK_INT <23");
            startDownloadService();
        }
    }

    /**
     * 开启下载服务
     */
    private void startDownloadService() {
        LogUtil.i("startService");
        Intent intent = new Intent(getActivity(), DownloadService.class);
        // The download URL is read from AppConstants.apkUrl, which showVersion sets, so this has
        // to run after a version reply.
        intent.putExtra("url", AppConstants.apkUrl);
        getActivity().startService(intent);
    }

    @Override
    public void showVersion(BaseBean<VersionBean> bean) {
        if (bean.result) {
            if (bean.data == null) {
                return;
            }
            LogUtil.i("versioncode=" + bean.data.getVersion() + ";" + bean.data.getApkUrl() + ";" + YUtils.getVersionCode());
            // An update is offered only when the server's version is higher than the installed
            // version code; for example, 12 against 11 shows the dialog, while 11 against 11 does
            // nothing.
            if (bean.data.getVersion() > YUtils.getVersionCode()) {
                // The URL is stored in the shared constant before the emptiness check; an empty
                // URL stops the flow with a toast instead of a dialog.
                AppConstants.apkUrl = bean.data.getApkUrl();
                if (TextUtils.isEmpty(AppConstants.apkUrl)) {
                    ToastUtil.showToast("暂不能更新");
                    return;
                }
                showUpdateDialog();
            }
        } else {
            ToastUtil.showToast(bean.errorMessage);
        }
    }

    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("发现最新版本，是否下载更新?");
        // Confirming starts the permission chain that ends in the download service.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkInstallPermission();
            }
        });
        // The close button does nothing extra, since AlertDialog buttons dismiss the dialog
        // themselves.
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }
}
