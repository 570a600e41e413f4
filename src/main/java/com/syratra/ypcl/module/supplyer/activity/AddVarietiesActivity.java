/*
 * Lets the user add a named category under the parent id passed in as "pid". A text watcher
 * enables the add button only while the trimmed input is non-empty. Clicking it builds a
 * CommodityAddCategoriesBean and hands it to CommodityAddCategoriesPresenter. The presenter
 * answers through showResult, which closes the screen on success, or through showError. The right
 * title link opens AddCommodityGuideActivity.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.bean.CommodityAddCategoriesBean;
import com.syratra.ypcl.module.supplyer.contract.GenericResultView;
import com.syratra.ypcl.module.supplyer.presenter.CommodityAddCategoriesPresenter;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.ToastUtil;

public class AddVarietiesActivity extends BaseActivity implements GenericResultView {

    @BindView(R.id.editText_addVarieties)
    EditText editText_addVarieties;

    @BindView(R.id.textView_add)
    TextView textView_add;

    /**
     * Parent id from the "pid" extra, 0 when absent, sent with every new category.
     */
    private int pid;

    @Override
    protected BasePresenter createPresenter() {
        // submitVariety casts presenter to CommodityAddCategoriesPresenter, so newPresenter must
        // keep returning that type.
        return newPresenter();
    }

    protected CommodityAddCategoriesPresenter newPresenter() {
        return new CommodityAddCategoriesPresenter(this);
    }

    @Override
    protected void initView() {


        editText_addVarieties.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Runs on every edit. For example, input "  " trims to length 0, which disables
                // the button and turns it gray, while "a" enables it and turns it white.
                if (editText_addVarieties.getText().toString().trim().length() > 0) {
                    textView_add.setEnabled(true);
                    textView_add.setTextColor(Color.WHITE);
                } else {
                    textView_add.setEnabled(false);
                    textView_add.setTextColor(getResources().getColor(R.color.common_gray));

                }


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mainTitle.setText(getResources().getString(R.string.add_varieties));
        // The right title is reused as a link to the add-commodity guide.
        rightTitle.setText(getResources().getString(R.string.add_commodity_guide));
        rightTitle.setVisibility(View.VISIBLE);
        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddCommodityGuideActivity.start(AddVarietiesActivity.this);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addvarieties;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after the base setup; it is only needed later, when a category is submitted.
        pid = getIntent().getIntExtra("pid", 0);

    }

    /**
     * Each caller passes the parent id the new category belongs to.
     */
    public static void start(Context context, int pid) {
        Intent intent = new Intent(context, AddVarietiesActivity.class);
        intent.putExtra("pid", pid);
        context.startActivity(intent);
    }

    @OnClick(R.id.textView_add)
    public void addVarieties() {
        String varieties = editText_addVarieties.getText().toString().trim();
        // Checks for empty input again, independent of the button's enabled state.
        if (TextUtils.isEmpty(varieties)) {
            ToastUtil.showToast("输入不能为空");
        } else {
            submitVariety(varieties);
        }
    }

    /**
     * Pairs the parent id with the trimmed name and passes both to the presenter, whose answer
     * comes back through showResult or showError.
     */
    private void submitVariety(String varieties) {
        CommodityAddCategoriesBean commodityAddCategories = new CommodityAddCategoriesBean();
        commodityAddCategories.setPid(pid);
        commodityAddCategories.setName(varieties);
        ((CommodityAddCategoriesPresenter) presenter).addCategories(commodityAddCategories);
    }

    @Override
    public void showResult(BaseBean result) {
        // Success closes the screen without setting a result, so the caller learns of the new
        // category only by reloading.
        if (result.result) {
            finish();
        } else {
            // The empty-string prefix shows a null error message as "null".
            ToastUtil.showToast("" + result.errorMessage);
        }
    }

    @Override
    public void showError(String msg) {
        LogUtil.e(msg);
        ToastUtil.showToast(msg);
    }
}
