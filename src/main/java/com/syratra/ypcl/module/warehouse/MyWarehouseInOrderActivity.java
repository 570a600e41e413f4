/*
 * Lists the user's warehouse-in orders page by page in a RecyclerView, with pull-to-refresh,
 * load-more paging and a search box that looks up orders by phone number. Requests go through
 * WarehouseInFilterPresenter, and results come back to showInList or showError. Those methods use
 * the loadingMore flag to decide whether a reply is a first page, which replaces the list, or a
 * next page, which is appended. Together, currentPage and totalPages decide whether another page
 * may be requested. Emptying the search box, a swipe refresh and initData each request page 1
 * again.
 */
package com.syratra.ypcl.module.warehouse;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.decoration.VerticalSpaceDecoration;
import com.syratra.ypcl.module.warehouse.adapter.WarehouseInAdapter;
import com.syratra.ypcl.module.warehouse.bean.CommonPagerRequestBean;
import com.syratra.ypcl.module.warehouse.bean.CommonTelRequestBean;
import com.syratra.ypcl.module.warehouse.bean.WarehouseInListBean;
import com.syratra.ypcl.module.warehouse.bean.WarehouseInResultBean;
import com.syratra.ypcl.module.warehouse.presenter.WarehouseInFilterPresenter;
import com.syratra.ypcl.module.warehouse.view.WarehouseInFilterView;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.KeyboardUtil;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

import java.util.ArrayList;
import java.util.List;

public class MyWarehouseInOrderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener, WarehouseInFilterView {
    @BindView(R.id.recyclerView_warehouse_myorder)
    RecyclerView recyclerView_warehouse_myorder;
    @BindView(R.id.linearLayout_empty_tip)
    LinearLayout linearLayout_empty_tip;
    @BindView(R.id.swipeRefreshLayout_warehouse_myorder)
    SwipeRefreshLayout swipeRefreshLayout_warehouse_myorder;
    @BindView(R.id.textView_warehouse_search)
    EditText editText_search;

    private WarehouseInAdapter adapter;
    /**
     * The adapter was given this same list, so it must be changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<WarehouseInResultBean> orderList = new ArrayList<WarehouseInResultBean>();

    /**
     * currentPage is the last page merged into orderList. totalPages is the pager count from the
     * last non-empty first-page reply.
     */
    private int totalPages, currentPage=1;
    /**
     * True only between a load-more request and its reply; it tells showInList and showError which
     * kind of reply arrived.
     */
    private boolean loadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mywarehouseinorder;
    }

    @OnClick(R.id.textView_back)
    public void onback(){
        LogUtil.i("onback");
        onBackPressed();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter returns this, so the inherited presenter field can be cast to
     * WarehouseInFilterPresenter throughout the class.
     */
    protected WarehouseInFilterPresenter newPresenter() {
        return new WarehouseInFilterPresenter(this);
    }

    @Override
    protected void initView() {
        toolbarLayout.setVisibility(View.GONE);

        recyclerView_warehouse_myorder.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_warehouse_myorder.addItemDecoration(new VerticalSpaceDecoration(YUtils.dp2px(5.0F)));
        adapter = new WarehouseInAdapter(R.layout.item_mywarehouse_in,orderList);
        recyclerView_warehouse_myorder.setAdapter(adapter);
        swipeRefreshLayout_warehouse_myorder.setOnRefreshListener(this);
        // Registers this activity for load-more on this RecyclerView. setPreLoadNumber(1) then
        // asks for the next page once the list is one item from its end.
        adapter.setOnLoadMoreListener(this, recyclerView_warehouse_myorder);
        adapter.setPreLoadNumber(1);
        editText_search.addTextChangedListener(
                new TextWatcher() {
                    @Override public void beforeTextChanged(CharSequence ch, int start, int before, int after) { }

                    @Override public void onTextChanged(CharSequence ch, int start, int before, int count) { }

                    @Override
                    public void afterTextChanged(Editable text) {
                        // Fires whenever the box becomes empty, whether by typing, by the clear
                        // icon or by setText("") in onRefresh, and reloads page 1 so the full list
                        // returns after a search.
                        if (editText_search.getText().length() == 0) {
                            CommonPagerRequestBean bean = new CommonPagerRequestBean();
                            bean.setP(1);
                            ((WarehouseInFilterPresenter) presenter).loadInList(bean);
                        }
                    }
                });
        editText_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right-hand drawable, used here as the clear icon; compound
                // drawables are ordered left, top, right, bottom.
                Drawable drawable = editText_search.getCompoundDrawables()[2];
                // 如果右边没有图片，不再处理
                if (drawable == null) {
                    return false;
                }
                // 不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Hit test for the icon. For example, with a width of 600, right padding of 20 and
                // a 40 px icon, a release at any x above 540 clears the box.
                if (event.getX() > editText_search.getWidth()
                        - editText_search.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    editText_search.setText("");
                    KeyboardUtil.hideKeyboard(MyWarehouseInOrderActivity.this);
                    LogUtil.i("hideAfter");
                    // Turning off focusability keeps the keyboard from returning after the clear;
                    // a touch elsewhere in the box turns it back on.
                    editText_search.setFocusable(false);
                    editText_search.setFocusableInTouchMode(false);
                }else{
                    editText_search.setFocusable(true);
                    editText_search.setFocusableInTouchMode(true);
                }
                // Always returns false, so the EditText still handles every touch itself,
                // including placing the cursor.
                return false;
            }
        });
//按手机号搜索
        editText_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled. The content is trimmed, so input
                // of spaces alone counts as empty.
                if(i== EditorInfo.IME_ACTION_SEARCH){
                    String content = editText_search.getText().toString().trim();
                    if(TextUtils.isEmpty(content)){
                        ToastUtil.showToast("输入不能为空");
                        return false;
                    }else{
                        KeyboardUtil.hideKeyboard(MyWarehouseInOrderActivity.this);
                        // Sends the trimmed text as the phone number; no page is set on this
                        // request, unlike the list loads.
                        CommonTelRequestBean bean = new CommonTelRequestBean();
                        bean.setTel(content);
                        ((WarehouseInFilterPresenter) presenter).loadInListByTel(bean);
                        return false;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        CommonPagerRequestBean bean =new CommonPagerRequestBean();
        bean.setP(1);
        ((WarehouseInFilterPresenter) presenter).loadInList(bean);
    }

    @Override
    public void showInList(BaseBean<WarehouseInListBean> warehouseInListBeanBaseBean) {
        // The refresh spinner is stopped on every reply, whichever load started it.
        swipeRefreshLayout_warehouse_myorder.setRefreshing(false);
        if (warehouseInListBeanBaseBean.result) {
            //loadMore
            if (loadingMore) {
                LogUtil.i("loadMore");
                loadingMore = false;
                // An empty or missing page during load-more is reported as a failure, and
                // currentPage stays unchanged, so a retry asks for the same page.
                if(warehouseInListBeanBaseBean.data==null || null==warehouseInListBeanBaseBean.data.getList()
                        || warehouseInListBeanBaseBean.data.getList().size()==0){
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreFail();
                }else {
                    // Example: the first page reports pager 3. Load-more asks for p=2, and a
                    // non-empty reply makes currentPage 2; since 2 is less than 3, loading
                    // continues. The p=3 reply makes currentPage 3, which ends loading.
                    currentPage++;
                    orderList.addAll(warehouseInListBeanBaseBean.data.getList());
                    adapter.notifyDataSetChanged();
                    if (currentPage < totalPages) {
                        LogUtil.i("loadMoreComplete");
                        adapter.loadMoreComplete();
                    } else {
                        LogUtil.i("loadMoreEnd");
                        adapter.loadMoreEnd();
                    }
                }
            } else {
                //loadFirst
                currentPage = 1;
                // totalPages falls back to 1, so an empty first page leaves onLoadMoreRequested
                // nothing more to request.
                totalPages = 1;
                orderList.clear();
                LogUtil.i("loadFirst");
                if(warehouseInListBeanBaseBean.data==null || null==warehouseInListBeanBaseBean.data.getList()
                        || warehouseInListBeanBaseBean.data.getList().size()==0){
                    linearLayout_empty_tip.setVisibility(View.VISIBLE);
                    recyclerView_warehouse_myorder.setVisibility(View.GONE);
                }else {
                    linearLayout_empty_tip.setVisibility(View.GONE);
                    recyclerView_warehouse_myorder.setVisibility(View.VISIBLE);
                    totalPages = warehouseInListBeanBaseBean.data.getPager();
                    orderList.addAll(warehouseInListBeanBaseBean.data.getList());
                    adapter.notifyDataSetChanged();
                    // loadMoreComplete re-arms load-more after an earlier loadMoreEnd or
                    // loadMoreFail, so page 2 can be requested.
                    adapter.loadMoreComplete();
                    LogUtil.i("loadMoreFirst");
                }
            }
        }else {
            // A failed result is handled the same way for first and next pages: the list is
            // emptied, the empty tip is shown and the server message is toasted.
            loadingMore = false;
            orderList.clear();
            linearLayout_empty_tip.setVisibility(View.VISIBLE);
            recyclerView_warehouse_myorder.setVisibility(View.GONE);
            ToastUtil.showToast(warehouseInListBeanBaseBean.errorMessage);
        }
    }

    @Override
    public void showError(String errorMsg) {
        swipeRefreshLayout_warehouse_myorder.setRefreshing(false);
        // Only a pending load-more is marked as failed; after a failed first-page request, the
        // existing list stays on screen.
        if (loadingMore) {
            loadingMore = false;
            adapter.loadMoreFail();
        }
        ToastUtil.showToast(errorMsg);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyWarehouseInOrderActivity.class));
    }

    @Override
    public void onRefresh() {
        // Clearing the search first means a refresh lists all orders rather than the last phone
        // search.
        editText_search.setText("");
        KeyboardUtil.hideKeyboard(MyWarehouseInOrderActivity.this);
        CommonPagerRequestBean bean = new CommonPagerRequestBean();
        bean.setP(1);
        // The reply path sets currentPage to 1 again; setting it here as well means a load-more
        // requested before that reply asks for page 2.
        currentPage = 1;
        ((WarehouseInFilterPresenter) presenter).loadInList(bean);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with totalPages 3 and currentPage 3, no request is sent and the adapter shows
        // its end state.
        if (currentPage < totalPages) {
            loadingMore = true;
            CommonPagerRequestBean bean =new CommonPagerRequestBean();
            bean.setP(currentPage+1);
            ((WarehouseInFilterPresenter) presenter).loadInList(bean);
        }else {
            adapter.loadMoreEnd();
        }
    }
}
