/*
 * Shows a paged list of warehouse outbound orders with pull-to-refresh, load-more and a search
 * box, and sends every request through a WarehouseOutPresenter that answers through showOutList or
 * showError. initData, onRefresh and clearing the search box ask for page 1, onLoadMoreRequested
 * asks for currentPage + 1 while pages remain, and an IME search sends the trimmed search text
 * through loadOutListByTel. The loadingMore flag tells showOutList whether a result is appended to
 * orderList or replaces it. currentPage advances only after a non-empty appended page. orderList
 * is the list the adapter was built with, so edits show up after notifyDataSetChanged.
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
import com.syratra.ypcl.module.warehouse.adapter.WarehouseOutAdapter;
import com.syratra.ypcl.module.warehouse.bean.CommonPagerRequestBean;
import com.syratra.ypcl.module.warehouse.bean.CommonTelRequestBean;
import com.syratra.ypcl.module.warehouse.bean.WarehouseOutListBean;
import com.syratra.ypcl.module.warehouse.bean.WarehouseOutResultBean;
import com.syratra.ypcl.module.warehouse.presenter.WarehouseOutPresenter;
import com.syratra.ypcl.module.warehouse.view.WarehouseOutView;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.KeyboardUtil;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

import java.util.ArrayList;
import java.util.List;

public class MyWarehouseOutOrderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, WarehouseOutView {

    @BindView(R.id.recyclerView_warehouse_myorder)
    RecyclerView recyclerView_warehouse_myorder;
    @BindView(R.id.linearLayout_empty_tip)
    LinearLayout linearLayout_empty_tip;
    @BindView(R.id.swipeRefreshLayout_warehouse_myorder)
    SwipeRefreshLayout swipeRefreshLayout_warehouse_myorder;
    @BindView(R.id.textView_warehouse_search)
    EditText editText_search;

    /**
     * Handed to the adapter in initView and only changed in place by the shown code, so the
     * adapter and this activity share one list.
     */
    private List<WarehouseOutResultBean> orderList = new ArrayList<>();
    private WarehouseOutAdapter adapter;

    private int currentPage = 1;//当前是第几页：刷新为第1页，加载更多成功后 + 1
    /**
     * Starts at 0, so load-more ends at once until a first page arrives. Each first-page result
     * resets it to 1, and a non-empty one then sets it to getPager().
     */
    private int totalPages;
    private boolean loadingMore = false;//是否正在加载更多：请求下一页时置为true，收到结果后置为false

    @Override
    protected void initView() {
        // toolbarLayout belongs to BaseActivity; this screen hides it and uses its own back view,
        // wired to onback.
        toolbarLayout.setVisibility(View.GONE);

        recyclerView_warehouse_myorder.setLayoutManager(new LinearLayoutManager(this));
        // 5 dp of vertical spacing between rows, converted to pixels for the decoration.
        recyclerView_warehouse_myorder.addItemDecoration(new VerticalSpaceDecoration(YUtils.dp2px(5.0F)));
        adapter = new WarehouseOutAdapter(MyWarehouseOutOrderActivity.this, R.layout.item_mywarehouse_out, orderList);
        recyclerView_warehouse_myorder.setAdapter(adapter);
        swipeRefreshLayout_warehouse_myorder.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView_warehouse_myorder);
        // Fires onLoadMoreRequested when the list is scrolled to within one item of its end,
        // rather than only at the very last item.
        adapter.setPreLoadNumber(1);

        editText_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the box is emptied, the unfiltered first page is loaded again, so leaving a
                // search brings the full list back.
                if (editText_search.getText().length() == 0) {
                    CommonPagerRequestBean pagerBean = new CommonPagerRequestBean();
                    pagerBean.setP(1);
                    ((WarehouseOutPresenter) presenter).loadOutList(pagerBean);
                }
            }
        });
        editText_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取EditText的DRAWABLE_RIGHT的图片
                Drawable drawable = editText_search.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                // Acting only on ACTION_UP handles a tap once instead of on both down and up.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                //事件坐标位置是否在删除图标范围里
                if (event.getX() > editText_search.getWidth() - editText_search.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    // Emptying the text also fires afterTextChanged above, which reloads page 1.
                    editText_search.setText("");
                    KeyboardUtil.hideKeyboard(MyWarehouseOutOrderActivity.this);
                    LogUtil.i("hideAfter");
                    // Dropping focusability keeps the cleared field from holding focus and
                    // bringing the keyboard back. A touch elsewhere in the field turns it back on
                    // in the else branch.
                    editText_search.setFocusable(false);
                    editText_search.setFocusableInTouchMode(false);
                } else {
                    editText_search.setFocusable(true);
                    editText_search.setFocusableInTouchMode(true);
                }
                // Returning false lets the EditText still handle the touch itself, for example
                // moving the cursor.
                return false;
            }
        });
        editText_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search. Blank or whitespace-only text shows
                // a toast and sends no request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String tel = editText_search.getText().toString().trim();
                    if (TextUtils.isEmpty(tel)) {
                        ToastUtil.showToast("输入不能为空");
                        return false;
                    } else {
                        KeyboardUtil.hideKeyboard(MyWarehouseOutOrderActivity.this);
                        CommonTelRequestBean telRequestBean = new CommonTelRequestBean();
                        telRequestBean.setTel(tel);
                        ((WarehouseOutPresenter) presenter).loadOutListByTel(telRequestBean);
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        CommonPagerRequestBean pagerRequestBean = new CommonPagerRequestBean();
        pagerRequestBean.setP(1);
        ((WarehouseOutPresenter) presenter).loadOutList(pagerRequestBean);//加载第1页
    }

    /**
     * The presenter field from BaseActivity is filled from here and is cast back to
     * WarehouseOutPresenter at each call site.
     */
    protected BasePresenter newPresenter() {
        return createPresenter();
    }

    protected WarehouseOutPresenter createPresenter() {
        return new WarehouseOutPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mywarehouseoutorder;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MyWarehouseOutOrderActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void showError(String msg) {
        swipeRefreshLayout_warehouse_myorder.setRefreshing(false);
        // A failed load-more clears the flag and shows the adapter's load-more failure state, so
        // the next page can be requested again. The refresh spinner is stopped in either case.
        if (loadingMore) {
            loadingMore = false;
            adapter.loadMoreFail();
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: currentPage 2 of 3 requests page 3, while 3 of 3, or totalPages still 0, marks
        // the end instead.
        if (currentPage < totalPages) {
            loadingMore = true;
            CommonPagerRequestBean pagerRequestBean = new CommonPagerRequestBean();
            pagerRequestBean.setP(currentPage + 1);
            ((WarehouseOutPresenter) presenter).loadOutList(pagerRequestBean);//加载第（currentPage + 1）页
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        editText_search.setText("");
        KeyboardUtil.hideKeyboard(MyWarehouseOutOrderActivity.this);
        CommonPagerRequestBean pagerRequestBean = new CommonPagerRequestBean();
        pagerRequestBean.setP(1);
        // loadingMore is cleared here, so the next result replaces the list instead of being
        // appended as a load-more page.
        loadingMore = false;
        // Resetting the page with the flag makes the coming result take the first-page branch of
        // showOutList.
        currentPage = 1;
        ((WarehouseOutPresenter) presenter).loadOutList(pagerRequestBean);//加载第1页
    }

    @Override
    public void showOutList(BaseBean<WarehouseOutListBean> baseBean) {
        // Stops the refresh spinner whichever branch runs, including the error branch.
        swipeRefreshLayout_warehouse_myorder.setRefreshing(false);
        if (baseBean.result) {
            if (loadingMore) {
                //加载更多数据
                LogUtil.i("loadMore");
                loadingMore = false;
                // An empty next page counts as a failed load-more. currentPage is not advanced, so
                // a retry asks for the same page.
                if (baseBean.data == null || baseBean.data.getList() == null || baseBean.data.getList().size() == 0) {
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreFail();
                } else {
                    // Example: on page 1 of 2, page 2 arrives, currentPage becomes 2, and because
                    // 2 is not below 2 the adapter is told loading has ended.
                    currentPage = currentPage + 1;
                    orderList.addAll(baseBean.data.getList());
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
                //加载第一页
                LogUtil.i("loadFirst");
                // A replacing result resets paging. totalPages of 1 with currentPage 1 makes
                // load-more end at once when the result is empty.
                currentPage = 1;
                totalPages = 1;
                orderList.clear();
                if (baseBean.data == null || baseBean.data.getList() == null || baseBean.data.getList().size() == 0) {
                    linearLayout_empty_tip.setVisibility(View.VISIBLE);
                    recyclerView_warehouse_myorder.setVisibility(View.GONE);
                } else {
                    linearLayout_empty_tip.setVisibility(View.GONE);
                    recyclerView_warehouse_myorder.setVisibility(View.VISIBLE);
                    totalPages = baseBean.data.getPager();
                    orderList.addAll(baseBean.data.getList());
                    adapter.notifyDataSetChanged();
                    // Re-arms load-more in case an earlier list had left it in the ended or failed
                    // state.
                    adapter.loadMoreComplete();
                    LogUtil.i("loadMoreFirst");
                }
            }
        } else {
            // A result flagged as failed empties the list and shows the empty tip along with the
            // server's error message.
            orderList.clear();
            linearLayout_empty_tip.setVisibility(View.VISIBLE);
            recyclerView_warehouse_myorder.setVisibility(View.GONE);
            ToastUtil.showToast(baseBean.errorMessage);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.textView_warehouse_showMore:
                // Only the showMore child reacts; it records the tapped row through the adapter's
                // setSelectedPosition.
                this.adapter.setSelectedPosition(position);
                break;
            default:
                break;
        }
    }

    /**
     * Bound to the back view together with onback in the companion binding class.
     */
    @OnClick(R.id.textView_back)
    public void onback() {
        LogUtil.i("onback");
        onBackPressed();
    }
}
