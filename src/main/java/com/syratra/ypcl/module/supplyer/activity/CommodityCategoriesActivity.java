/*
 * Shows a three-level category picker: a horizontal top row, a left list and a three-column right
 * grid. initData requests the first level. Each level's callback picks its first entry and
 * requests the level below, so one top-level answer fills all three lists in turn. onItemClick
 * tells the three adapters apart and either loads the next level or opens the variety screen for a
 * third-level entry. When that screen returns result code 8197, the chosen "selectedVariesty" is
 * sent on to this screen's caller with result code 8194, and this screen finishes.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.adapter.CommodityCategoriesLeftAdapter;
import com.syratra.ypcl.module.supplyer.adapter.CommodityCategoriesL1Adapter;
import com.syratra.ypcl.module.supplyer.adapter.CommodityCategoriesRightAdapter;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL1ResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2RequestBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2ResultBean;
import com.syratra.ypcl.module.supplyer.contract.CommodityCategoryView;
import com.syratra.ypcl.module.supplyer.decoration.HorizontalSpaceDecoration;
import com.syratra.ypcl.module.supplyer.presenter.CommodityCategoriesPresenter;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the click listener for all three adapters, and it receives the presenter's
 * category results.
 */
public class CommodityCategoriesActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, CommodityCategoryView {

    @BindView(R.id.recyclerView_commodity_categories_top)
    RecyclerView recyclerView_top;
    @BindView(R.id.recyclerView_commodity_categories_left)
    RecyclerView recyclerView_left;
    @BindView(R.id.recyclerView_commodity_categories_right)
    RecyclerView recyclerView_right;

    private CommodityCategoriesL1Adapter topAdapter;

    private CommodityCategoriesLeftAdapter leftAdapter;
    private CommodityCategoriesRightAdapter rightAdapter;

    /**
     * Each list is replaced by the list from the latest answer, and click positions index into it.
     */
    private List<CommodityCategoriesL1ResultBean> topCategories = new ArrayList<>();
    private List<CommodityCategoriesL2ResultBean> leftCategories = new ArrayList<>();
    private List<CommodityCategoriesL2ResultBean> rightCategories = new ArrayList<>();
    private List<CommodityCategoriesL2ResultBean> noCategories = new ArrayList<>();
    private List<CommodityCategoriesBean> categoryBeans = new ArrayList<CommodityCategoriesBean>();
    private List<CommodityCategoriesBean> noCategoryBeans1 = new ArrayList<CommodityCategoriesBean>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_categories;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initData() {
        // Only the top level is requested here; the lower levels load from the answer callbacks.
        loadTopCategories();
    }

    protected CommodityCategoriesPresenter newPresenter() {
        return new CommodityCategoriesPresenter(this);
    }

    /**
     * The suppression covers passing LinearLayoutManager.HORIZONTAL to setOrientation.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        // searchView, leftTitle and presenter are used here but not declared in this class.
        searchView.setVisibility(View.VISIBLE);
        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        LinearLayoutManager topLayoutManager = new LinearLayoutManager(this);
        topLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_top.setLayoutManager(topLayoutManager);
        recyclerView_top.addItemDecoration(new HorizontalSpaceDecoration((int) getResources().getDimension(R.dimen.dp_7_5)));
        recyclerView_left.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_right.setLayoutManager(new GridLayoutManager(this,3));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter.equals(topAdapter)){
            loadLeftCategories(topCategories.get(position).getId());
            topAdapter.setSelectedPosition(position);
        }else if (adapter.equals(leftAdapter)){
            loadRightCategories(leftCategories.get(position).getId());
            leftAdapter.setSelectedPosition(position);
        }else {
            rightAdapter.setSelectedPosition(position);
            // Only third-level taps leave this screen; the result from the variety screen comes
            // back in onActivityResult.
            CommoditySelectVarietiesActivity.start(CommodityCategoriesActivity.this,rightCategories.get(position));
        }
    }

    /**
     * The context must be an Activity so the result can come back under request code 4098.
     */
    public static void start(Context _activity){
        Intent intent = new Intent(_activity, CommodityCategoriesActivity.class);
        ((Activity)_activity).startActivityForResult(intent,4098);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code is ignored and this screen stays open; for 8197, data is expected
        // to be non-null.
        if (resultCode==8197){
            Intent intent = new Intent();
            intent.putExtra("selectedVariesty",data.getSerializableExtra("selectedVariesty"));
            setResult(8194,intent);
            finish();
        }
    }

    /**
     * The answer arrives through showCategoriesL1.
     */
    private void loadTopCategories(){
        ((CommodityCategoriesPresenter) presenter).getL1Categories();
    }

    /**
     * pid is the id of the chosen top-level entry, and the answer arrives through
     * showCategoriesL2.
     */
    private void loadLeftCategories(int pid) {
        CommodityCategoriesL2RequestBean bean = new CommodityCategoriesL2RequestBean();
        bean.setPid(pid);
        ((CommodityCategoriesPresenter) presenter).getL2Categories(bean);
    }

    /**
     * This uses the same request bean as the second level, with the chosen left entry's id as pid;
     * the answer arrives through showCategoriesL3.
     */
    private void loadRightCategories(int pid){
        CommodityCategoriesL2RequestBean bean = new CommodityCategoriesL2RequestBean();
        bean.setPid(pid);
        ((CommodityCategoriesPresenter) presenter).getL3Categories(bean);
    }


    @Override
    public void showCategoriesL1(BaseBean<List<CommodityCategoriesL1ResultBean>> bean) {
        if (bean.result){
            topCategories = bean.data;
            // An empty top level shows nothing and sends no further requests.
            if (topCategories.size()>0){
                topAdapter = new CommodityCategoriesL1Adapter(R.layout.item_commodity_categories_top,topCategories);
                recyclerView_top.setAdapter(topAdapter);
                topAdapter.setOnItemClickListener(this);
                // The first top entry is marked and its second level is requested, as if the user
                // had tapped it.
                topAdapter.setSelectedPosition(0);
                loadLeftCategories(topCategories.get(0).getId());
            }
        }else {
            ToastUtil.showCenterToast(bean.errorMessage+"");
        }
    }

    @Override
    public void showCategoriesL2(BaseBean<List<CommodityCategoriesL2ResultBean>> bean) {
        if (bean.result){
            leftCategories = bean.data;
            if (leftCategories.size()>0){
                leftAdapter = new CommodityCategoriesLeftAdapter(R.layout.item_commodity_categories_left,leftCategories);
                recyclerView_left.setAdapter(leftAdapter);
                leftAdapter.setOnItemClickListener(this);
                leftAdapter.setSelectedPosition(0);
                loadRightCategories(leftCategories.get(0).getId());
            }else {
                recyclerView_left.setAdapter(null);
            }
        }else {
            ToastUtil.showCenterToast(bean.errorMessage+"");
        }
    }

    @Override
    public void showCategoriesL3(BaseBean<List<CommodityCategoriesL2ResultBean>> bean) {
        if (bean.result){
            rightCategories = bean.data;
            // The third level selects nothing automatically; an entry is marked only when the user
            // taps it.
            if (rightCategories.size()>0){
                rightAdapter = new CommodityCategoriesRightAdapter(R.layout.item_commodity_categories_right,rightCategories);
                recyclerView_right.setAdapter(rightAdapter);
                rightAdapter.setOnItemClickListener(this);
            }else {
                recyclerView_right.setAdapter(null);
            }
        }else {
            // Unlike the other two levels, a failure here shows a normal toast rather than a
            // centred one.
            ToastUtil.showToast(bean.errorMessage+"");
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }
}
