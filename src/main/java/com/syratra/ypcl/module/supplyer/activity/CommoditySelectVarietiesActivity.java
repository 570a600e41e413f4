/*
 * Lists the child categories of a parent category passed in by start, in a three-column grid, and
 * returns the one the user picks to the caller. start puts the parent in the intent and onCreate
 * reads it back. Every onResume asks the presenter for the children whose pid is the parent id,
 * and showCategoriesL2 rebuilds the adapter and resets the pick to the first item. Taps move
 * selectedPosition and the adapter highlight together, and the select button sends the chosen bean
 * back under result code 8197 before finishing.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.adapter.CommodityCategoriesRightListAdapter;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2RequestBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2ResultBean;
import com.syratra.ypcl.module.supplyer.contract.CategoryL2View;
import com.syratra.ypcl.module.supplyer.presenter.CommodityCategoriesL2Presenter;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CommoditySelectVarietiesActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, CategoryL2View {

    @BindView(R.id.recyclerView_commodity_select_varieties)
    RecyclerView recyclerView;
    /**
     * Replaced in onCreate by the parent from the intent; its id is the pid for every load and the
     * target of the add action.
     */
    private CommodityCategoriesL2ResultBean parentCategory = new CommodityCategoriesL2ResultBean();
    private List<CommodityCategoriesL2ResultBean> categories = new ArrayList<>();
    private CommodityCategoriesRightListAdapter adapter;
    /**
     * Kept equal to the adapter's highlighted position and reset to zero after each non-empty
     * load, so the first item is returned if the user never taps.
     */
    private int selectedPosition = 0;

    @Override
    protected BasePresenter createPresenter() {
        return createL2Presenter();
    }

    @OnClick(R.id.textView_addVarieties)
    public void addVarieties() {
        // Because loadCategories runs in onResume, the grid is reloaded when the user comes back
        // from the add screen.
        AddVarietiesActivity.start(this, parentCategory.getId());
    }

    @OnClick(R.id.textView_selected)
    public void selected() {
        // nothing to return while no variety is listed
        if (categories == null || selectedPosition >= categories.size()) {
            return;
        }
        CommodityCategoriesL2ResultBean commodity = categories.get(selectedPosition);
        LogUtil.i("commodity=" + commodity.getName());
        Intent intent = new Intent();
        // The caller must read the bean under this exact key after checking for result code 8197.
        intent.putExtra("selectedVariesty", commodity);
        setResult(8197, intent);
        finish();
    }

    protected CommodityCategoriesL2Presenter createL2Presenter() {
        return new CommodityCategoriesL2Presenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_select_varieties;
    }

    @Override
    protected void initView() {
        mainTitle.setText(getResources().getString(R.string.select_varieties));
        leftTitle.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        this.adapter.setSelectedPosition(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same key that start writes; a missing extra leaves this null, and loadCategories then
        // fails, so start must be given a parent.
        parentCategory = (CommodityCategoriesL2ResultBean) getIntent().getSerializableExtra("commodityCategoriesL2ResultBeanList");
        //1.1 设置layoutManage
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadCategories();
    }

    /**
     * context must be an Activity, because it is cast to start this screen for a result with
     * request code 4101; anything else throws ClassCastException.
     */
    public static void start(Context context, CommodityCategoriesL2ResultBean parent) {
        Intent intent = new Intent(context, CommoditySelectVarietiesActivity.class);
        intent.putExtra("commodityCategoriesL2ResultBeanList", parent);
        ((Activity) context).startActivityForResult(intent, 4101);
    }

    private void loadCategories() {
        CommodityCategoriesL2RequestBean requestBean = new CommodityCategoriesL2RequestBean();
        requestBean.setPid(parentCategory.getId());
        ((CommodityCategoriesL2Presenter) presenter).getCategoriesL2(requestBean);
    }

    @Override
    public void showCategoriesL2(BaseBean<List<CommodityCategoriesL2ResultBean>> data) {
        if (data.result) {
            // A null data field is stored as is; selected() checks for null and for a position
            // past the end before indexing.
            categories = data.data;
            if (categories != null && categories.size() > 0) {
                adapter = new CommodityCategoriesRightListAdapter(R.layout.item_commodity_categories_right, categories);
                // Resets the highlight and selectedPosition together, so a pick from an earlier,
                // longer list cannot point past the new one.
                adapter.setSelectedPosition(0);
                selectedPosition = 0;
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(this);
            }
        } else {
            // Concatenating with "" turns a null message into the text "null" instead of passing
            // null to the toast.
            ToastUtil.showToast("" + data.errorMessage);
        }
    }

    @Override
    public void showError(String errorMsg) {

    }
}
