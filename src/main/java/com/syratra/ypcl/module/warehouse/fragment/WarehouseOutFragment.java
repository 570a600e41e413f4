/*
 * Shows a paged list of outbound warehouse records, with pull-to-refresh, load-more paging, search
 * by phone number and three actions per item: call logistics, confirm outbound and expand. Every
 * request goes through WarehouseOutListPresenter, which answers through showOutList,
 * showOutListByTel, showConfirmResult or showError. The adapter renders the same dataList instance
 * the fragment mutates, so every change is followed by notifyDataSetChanged. pageIndex, totalPages
 * and loadingMore together decide whether a showOutList response replaces the list as page 1 or
 * appends the next page. Clearing the search text, a pull to refresh, a successful confirm and
 * initData each reload page 1.
 */
package com.syratra.ypcl.module.warehouse.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.bean.CommonIdRequestBean;
import com.syratra.ypcl.module.supplyer.decoration.VerticalSpaceDecoration;
import com.syratra.ypcl.module.warehouse.adapter.WarehouseOutActionAdapter;
import com.syratra.ypcl.module.warehouse.bean.CommonPagerRequestBean;
import com.syratra.ypcl.module.warehouse.bean.CommonTelRequestBean;
import com.syratra.ypcl.module.warehouse.bean.WarehouseOutListBean;
import com.syratra.ypcl.module.warehouse.bean.WarehouseOutResultBean;
import com.syratra.ypcl.module.warehouse.presenter.WarehouseOutListPresenter;
import com.syratra.ypcl.module.warehouse.view.WarehouseOutListView;
import com.syratra.ypcl.mvp.base.BaseFragment;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.KeyboardUtil;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

import java.util.ArrayList;
import java.util.List;

//出库信息
public class WarehouseOutFragment extends BaseFragment
    implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.RequestLoadMoreListener, WarehouseOutListView {

  @BindView(R.id.recyclerView_warehouse_list_out)
  RecyclerView recyclerView_warehouse_list_out;
  @BindView(R.id.linearLayout_empty_tip)
  LinearLayout linearLayout_empty_tip;
  @BindView(R.id.swipeRefreshLayout_warehouse_list_out)
  SwipeRefreshLayout swipeRefreshLayout_warehouse_list_out;
  @BindView(R.id.textView_warehouse_search)
  EditText editText_search;

  /**
   * Replaced on each showContactDialog call; its click listeners dismiss whichever dialog is
   * current.
   */
  private Dialog contactDialog;
  private WarehouseOutActionAdapter adapter;
  /**
   * Handed to the adapter by reference, so it must be changed in place (clear/addAll) and never
   * reassigned.
   */
  private List<WarehouseOutResultBean> dataList = new ArrayList<>();
  /**
   * Total page count taken from getPager of a non-empty first-page or phone-search response; reset
   * to 1 before each such response is read.
   */
  private int totalPages;
  /**
   * Number of the last page already in dataList; it only advances when an appended page actually
   * arrives.
   */
  private int pageIndex = 1;
  /**
   * Set only by onLoadMoreRequested and cleared by showOutList or showError; while true, the next
   * showOutList response is appended instead of replacing the list.
   */
  private boolean loadingMore = false;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_warehouse_list_out;
  }

  @Override
  protected BasePresenter createPresenter() {
    return newPresenter();
  }

  /**
   * Every cast of presenter to WarehouseOutListPresenter in this class depends on the presenter
   * being of this type.
   */
  protected WarehouseOutListPresenter newPresenter() {
    return new WarehouseOutListPresenter(this);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  protected void initView() {
    recyclerView_warehouse_list_out.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView_warehouse_list_out.addItemDecoration(
        new VerticalSpaceDecoration(YUtils.dp2px(5.0F)));
    adapter =
        new WarehouseOutActionAdapter(getActivity(), R.layout.item_warehouse_out, dataList);
    recyclerView_warehouse_list_out.setAdapter(adapter);
    adapter.setOnItemChildClickListener(this);
    swipeRefreshLayout_warehouse_list_out.setOnRefreshListener(this);
    // Binding to the RecyclerView lets the adapter detect scrolling near the end and call
    // onLoadMoreRequested.
    adapter.setOnLoadMoreListener(this, recyclerView_warehouse_list_out);
    adapter.setPreLoadNumber(1);

    //编辑内容变化监听
    editText_search.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {

          }

          @Override
          public void afterTextChanged(Editable s) {
            // Triggers whenever the box becomes empty, whether by typing or through the clear
            // icon, and brings back the unfiltered first page; showOutList resets pageIndex to 1
            // itself.
            if (editText_search.getText().length() == 0) {
              // 当edittext里内容清空的时候你要做的动作
              LogUtil.i("afterTextChanged");
              CommonPagerRequestBean bean = new CommonPagerRequestBean();
              bean.setP(1);
              ((WarehouseOutListPresenter) presenter).loadOutList(bean);
            }
          }
        });

    editText_search.setOnTouchListener(
        new View.OnTouchListener() {
          @Override
          public boolean onTouch(View view, MotionEvent motionEvent) {
            // drawableRight
            Drawable drawable = null;

            // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right-hand
            // (clear) icon; without one, touches are ignored here.
            drawable = editText_search.getCompoundDrawables()[2];

            if (drawable == null) {
              return false;
            }
            if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
              return false;
            }
            // Touch x is relative to the view, so the icon occupies the last paddingRight +
            // iconWidth pixels; for example, with width 600, paddingRight 20 and icon 40, any x
            // above 540 counts as a tap on the icon.
            if (motionEvent.getX()
                > editText_search.getWidth()
                - editText_search.getPaddingRight()
                - drawable.getIntrinsicWidth()) {
              // Emptying the text fires afterTextChanged, which reloads page 1; dropping
              // focusability keeps the keyboard from popping back up, and the next tap outside the
              // icon restores it.
              editText_search.setText("");
              KeyboardUtil.hideKeyboard(getActivity());
              LogUtil.i("hideAfter");
              editText_search.setFocusable(false);
              editText_search.setFocusableInTouchMode(false);
            } else {
              editText_search.setFocusable(true);
              editText_search.setFocusableInTouchMode(true);
            }
            // Returning false lets the EditText still handle the touch itself (cursor, focus).
            return false;
          }
        });

    //通过电话搜索
    editText_search.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action runs a search; phone text is trimmed first, so
            // input of only spaces is rejected as empty.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
              String tel = editText_search.getText().toString().trim();
              if (TextUtils.isEmpty(tel)) {
                ToastUtil.showToast("输入不能为空");
                return false;
              }
              KeyboardUtil.hideKeyboard(getActivity());
              CommonTelRequestBean bean = new CommonTelRequestBean();
              bean.setTel(tel);
              ((WarehouseOutListPresenter) presenter).loadOutListByTel(bean);
              return false;
            }
            return false;
          }
        });
  }

  @Override
  protected void initData() {
    CommonPagerRequestBean bean = new CommonPagerRequestBean();
    bean.setP(1);
    // Reset here as well as in showOutList, so a load-more cannot build on a stale page number
    // before the response arrives.
    pageIndex = 1;
    ((WarehouseOutListPresenter) presenter).loadOutList(bean);
  }

  @Override
  public void onRefresh() {
    // Drops any phone filter so the refresh shows the full list.
    editText_search.setText("");
    KeyboardUtil.hideKeyboard(getActivity());
    CommonPagerRequestBean bean = new CommonPagerRequestBean();
    bean.setP(1);
    pageIndex = 1;
    ((WarehouseOutListPresenter) presenter).loadOutList(bean);
  }

  @Override
  public void onLoadMoreRequested() {
    // Example: with pageIndex 2 and totalPages 3, page 3 is requested; once pageIndex reaches 3,
    // the adapter is told no more pages exist. Because pageIndex only rises on success, a failed
    // request asks for the same page again.
    if (pageIndex < totalPages) {
      loadingMore = true;
      CommonPagerRequestBean bean = new CommonPagerRequestBean();
      bean.setP(pageIndex + 1);
      ((WarehouseOutListPresenter) presenter).loadOutList(bean);
    } else {
      adapter.loadMoreEnd();
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    switch (view.getId()) {
      case R.id.textView_warehouse_callLogistics:
        // position is used directly as an index into dataList, the list the adapter displays.
        showContactDialog(dataList.get(position).getLogisticsTel());
        break;
      case R.id.textView_warehouse_determine_out:
        CommonIdRequestBean bean = new CommonIdRequestBean();
        // Sends the item's id to confirmOut. A successful result reloads from page 1.
        bean.setId(dataList.get(position).getId());
        ((WarehouseOutListPresenter) presenter).confirmOut(bean);
        break;
      case R.id.textView_warehouse_showMore:
        // Only marks the position in the adapter; no request is made.
        this.adapter.setSelectedPosition(position);
        break;
    }
  }

  public void showContactDialog(final String tel) {
    // A new dialog is built on every call; setCancelable(false) below means only the call button
    // or the close icon can dismiss it.
    contactDialog = new Dialog(getActivity(), R.style.DialogTheme);
    @SuppressLint("InflateParams")
    View view = View.inflate(getActivity(), R.layout.dialog_center_contact_logistics, null);
    TextView textView_determine_call = view.findViewById(R.id.textView_determine_call);
    ((TextView) view.findViewById(R.id.textView_call_infoshow)).setText("联系物流人员");
    ImageView imageView_close = view.findViewById(R.id.imageView_close);
    textView_determine_call.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The DIAL action opens the dialer with the number filled in; it does not place the
            // call.
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + tel));
            startActivity(intent);
            contactDialog.dismiss();
          }
        });

    imageView_close.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            contactDialog.dismiss();
          }
        });

    contactDialog.setContentView(view);
    contactDialog.setCancelable(false);
    Window window = contactDialog.getWindow();
    window.setGravity(Gravity.CENTER);
    WindowManager.LayoutParams lp = window.getAttributes();
    // Full-width, content-height window centred on the screen.
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lp);
    contactDialog.show();
  }

  @Override
  public void showOutList(BaseBean<WarehouseOutListBean> bean) {
    // Stops the refresh spinner for every response, whether it is a first page or an appended
    // page.
    swipeRefreshLayout_warehouse_list_out.setRefreshing(false);
    if (bean.result) {
      if (loadingMore) {
        // 加载更多
        LogUtil.i("loadMore");
        loadingMore = false;

        // An empty appended page leaves pageIndex unchanged and marks the load as failed, so the
        // same page can be asked for again.
        if (bean.data == null
            || bean.data.getList() == null
            || bean.data.getList().size() == 0) {
          // 没有更多数据
          adapter.notifyDataSetChanged();
          adapter.loadMoreFail();
        } else {
          pageIndex++;
          // 封装成一页的数据
          dataList.addAll(bean.data.getList());
          adapter.notifyDataSetChanged();
          // 判断是否还有下一页
          if (pageIndex < totalPages) {
            LogUtil.i("loadMoreComplete");
            adapter.loadMoreComplete();
          } else {
            LogUtil.i("loadMoreEnd");
            adapter.loadMoreEnd();
          }
        }
      } else {
        // 第一页
        pageIndex = 1;
        totalPages = 1;
        dataList.clear();
        LogUtil.i("loadFirst");
        if (bean.data == null
            || bean.data.getList() == null
            || bean.data.getList().size() == 0) {
          linearLayout_empty_tip.setVisibility(View.VISIBLE);
          recyclerView_warehouse_list_out.setVisibility(View.GONE);
        } else {
          linearLayout_empty_tip.setVisibility(View.GONE);
          recyclerView_warehouse_list_out.setVisibility(View.VISIBLE);
          // getPager is treated as the total number of pages, which onLoadMoreRequested compares
          // against pageIndex.
          totalPages = bean.data.getPager();
          // 封装数据
          dataList.addAll(bean.data.getList());
          adapter.notifyDataSetChanged();
          // Re-enables load-more after a reload that may follow an earlier loadMoreEnd.
          adapter.loadMoreComplete();
          LogUtil.i("loadMoreFirst");
        }
      }
    } else {
      // On a failed response the list is emptied and hidden behind the empty tip, and the server's
      // error message is shown.
      dataList.clear();
      linearLayout_empty_tip.setVisibility(View.VISIBLE);
      recyclerView_warehouse_list_out.setVisibility(View.GONE);
      ToastUtil.showToast(bean.errorMessage);
    }
  }

  @Override
  public void showOutListByTel(BaseBean<WarehouseOutListBean> bean) {
    // Phone-search results are shown as one unpaged list: loadMoreEnd below switches paging off
    // until a page-1 reload runs.
    if (bean.result) {
      //加载重新加载
      pageIndex = 1;
      totalPages = 1;
      dataList.clear();
      LogUtil.i("loadFirst");
      if (bean.data == null || bean.data.getList() == null || bean.data.getList().size() == 0) {
        linearLayout_empty_tip.setVisibility(View.VISIBLE);
        recyclerView_warehouse_list_out.setVisibility(View.GONE);
      } else {
        linearLayout_empty_tip.setVisibility(View.GONE);
        recyclerView_warehouse_list_out.setVisibility(View.VISIBLE);
        totalPages = bean.data.getPager();
        // 封装数据
        dataList.addAll(bean.data.getList());
        adapter.notifyDataSetChanged();
        adapter.loadMoreEnd();
        LogUtil.i("loadMoreFirst");
      }
    } else {
      dataList.clear();
      linearLayout_empty_tip.setVisibility(View.VISIBLE);
      recyclerView_warehouse_list_out.setVisibility(View.GONE);
      ToastUtil.showToast(bean.errorMessage);
    }
  }

  @Override
  public void showConfirmResult(BaseBean bean) {
    // On success the list is reloaded from page 1, so the confirmed item's new state comes from
    // the server.
    if (bean.result) {
      CommonPagerRequestBean bean1 = new CommonPagerRequestBean();
      bean1.setP(1);
      pageIndex = 1;
      ((WarehouseOutListPresenter) presenter).loadOutList(bean1);

    } else {
      ToastUtil.showToast(bean.errorMessage);
    }
  }

  @Override
  public void showError(String error) {
    swipeRefreshLayout_warehouse_list_out.setRefreshing(false);
    // A failed load-more clears the flag so the next response is read as page 1, and marks the
    // adapter's footer as failed.
    if (loadingMore) {
      loadingMore = false;
      adapter.loadMoreFail();
    }
    ToastUtil.showToast(error);
  }
}
