/*
 * Lets the user fill in attributes for the product category passed in the launching intent, and
 * returns them to the caller. Each onResume asks the presenter for that category's attributes, and
 * the presenter answers through showAttributes. That callback fills two adapters: text fields
 * write back into inputTypes through inputTypeListener, and option taps update selectedTypes,
 * which runs index-parallel to selectTypes. Three toggle views set the storage text. save()
 * refuses to finish while any text input is empty; otherwise it packs inputs, choices and storage
 * into one bean and finishes with result code 8193.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.adapter.AttributeInputAdapter;
import com.syratra.ypcl.module.supplyer.adapter.SelectTypeAdapter;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2ResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityGetAttributesBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityGetAttributesChranslateBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityGetAttributesResultBean;
import com.syratra.ypcl.module.supplyer.bean.InputType;
import com.syratra.ypcl.module.supplyer.bean.SelectType;
import com.syratra.ypcl.module.supplyer.contract.CommodityAttributeView;
import com.syratra.ypcl.module.supplyer.decoration.VerticalSpaceDecoration;
import com.syratra.ypcl.module.supplyer.presenter.CommodityAttributesPresenter;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Its layout is set by getLayoutId, and createPresenter makes a CommodityAttributesPresenter whose
 * answers arrive through showAttributes and showError.
 */
public class CommodityAttributesActivity extends BaseActivity implements CommodityAttributeView {

    @BindView(R.id.recyclerView_attribute_inputType)
    RecyclerView recyclerView_attribute_inputType;
    @BindView(R.id.recyclerView_attribute_selectType)
    RecyclerView recyclerView_attribute_selectType;
    @BindView(R.id.radioButton_common)
    TextView radioButton_common;
    @BindView(R.id.radioButton_freezing)
    TextView radioButton_freezing;
    @BindView(R.id.radioButton_refrigeration)
    TextView radioButton_refrigeration;

    private SelectTypeAdapter selectTypeAdapter;
    private AttributeInputAdapter inputTypeAdapter;
    CommodityCategoriesL2ResultBean category;

    /**
     * This is the same list handed to AttributeInputAdapter, so the values written by
     * inputTypeListener are what save() checks and sends.
     */
    private List<InputType> inputTypes;
    /**
     * This holds every option of each select type as returned by the server; the option taps read
     * from it by row and option index.
     */
    private List<SelectType> selectTypes;
    /**
     * This is the storage label sent on save if the user never taps a storage view; after any tap
     * it holds the tapped view's trimmed text.
     */
    private String storage = "常温";
    /**
     * It holds one entry per select type at the same index, and each entry's option list holds
     * only the currently chosen option.
     */
    private List<SelectType> selectedTypes = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodityattributes;
    }


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


    @OnClick({R.id.radioButton_common, R.id.radioButton_freezing, R.id.radioButton_refrigeration})
    public void storageType(View view){
        switch (view.getId()){
            case R.id.radioButton_common:
                radioButton_common.setSelected(true);
                radioButton_freezing.setSelected(false);
                radioButton_refrigeration.setSelected(false);
                break;
            case R.id.radioButton_freezing:
                radioButton_common.setSelected(false);
                radioButton_freezing.setSelected(true);
                radioButton_refrigeration.setSelected(false);
                break;
            case R.id.radioButton_refrigeration:
                radioButton_common.setSelected(false);
                radioButton_freezing.setSelected(false);
                radioButton_refrigeration.setSelected(true);
                break;
        }
        // The stored value is the view's visible text rather than its id, so renaming a label in
        // the layout changes what save() sends.
        storage = ((TextView)view).getText().toString().trim();
    }

    @OnClick(R.id.textView_save)
    public void save(){
        LogUtil.i("inputType="+inputTypes+";;;"+selectedTypes+";;;"+storage);
        CommodityGetAttributesChranslateBean bean = new CommodityGetAttributesChranslateBean();
        if (inputTypes!=null&&inputTypes.size()>0){
            for (int i = 0;i<inputTypes.size();i++){
                if (TextUtils.isEmpty(inputTypes.get(i).getValue())){
                    ToastUtil.showToast("输入不能为空");
                    return;
                }
            }
        }
        bean.setInputType(inputTypes);
        bean.setSelectType(selectedTypes);
        bean.setStorage(storage);
        Intent intent = new Intent();
        intent.putExtra("attribute",bean);
        // The caller that used start() gets this result code together with the "attribute" extra.
        setResult(8193,intent);
        finish();
    }

    @Override
    protected void initData() {

    }

    protected CommodityAttributesPresenter newPresenter() {
        return new CommodityAttributesPresenter(this);
    }

    @Override
    protected void initView() {
        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mainTitle.setText(getResources().getString(R.string.commodity_attributes));

        recyclerView_attribute_inputType.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_attribute_inputType.addItemDecoration(new VerticalSpaceDecoration((int) getResources().getDimension(R.dimen.dp_10)));
        recyclerView_attribute_selectType.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_attribute_selectType.addItemDecoration(new VerticalSpaceDecoration((int) getResources().getDimension(R.dimen.dp_10)));
        // The common storage view starts out selected, while storage keeps its default text until
        // a view is tapped.
        radioButton_common.setSelected(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAttributes();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The category must be read here because onResume runs after onCreate and loadAttributes
        // calls category.getId(); the extra must be present or that call fails.
        category = (CommodityCategoriesL2ResultBean) getIntent().getSerializableExtra("selectCategory");
    }

    /**
     * The context is cast to Activity so the result can come back under request code 4097; a
     * context that is not an Activity throws ClassCastException.
     */
    public static void start(Context _activity,CommodityCategoriesL2ResultBean category){
        Intent intent = new Intent(_activity,CommodityAttributesActivity.class);
        intent.putExtra("selectCategory",category);
        ((Activity)_activity).startActivityForResult(intent,4097  );
    }

    /**
     * position indexes inputTypes directly, so it relies on the adapter showing that list in the
     * same order.
     */
    private AttributeInputAdapter.InputChangeListener inputTypeListener = new AttributeInputAdapter.InputChangeListener() {
        @Override
        public void onInputChanged(int position, String content,InputType inputType) {
            LogUtil.i("position="+position+";"+content+";;"+inputType);
            inputTypes.get(position).setValue(content);
        }
    };
    /**
     * The request is keyed only by the id of the category received in the intent.
     */
    private void loadAttributes() {
        CommodityGetAttributesBean getAttributesBean = new CommodityGetAttributesBean();
        getAttributesBean.setCid(category.getId());
        ((CommodityAttributesPresenter) presenter).getAttributes(getAttributesBean);
    }

    @Override
    public void showAttributes(BaseBean<CommodityGetAttributesResultBean> bean) {
        // When the call fails, the server's error message is shown and all lists and adapters keep
        // their current contents.
        if (bean.result){
            LogUtil.i("inputTypes1111="+inputTypes+";"+selectTypes);
            inputTypes = bean.data.getInputType();
            selectTypes = bean.data.getSelectType();
            // selectedTypes is cleared before refilling so that its indexes line up again with the
            // new selectTypes.
            selectedTypes.clear();
            // If no input types are returned, the previous input adapter is not replaced.
            if (inputTypes!=null&&inputTypes.size()>0){
                LogUtil.i("inputTypes="+inputTypes+";"+selectTypes);
                inputTypeAdapter = new AttributeInputAdapter(R.layout.item_commodity_attribute_inputtype,inputTypes,inputTypeListener);
                recyclerView_attribute_inputType.setAdapter(inputTypeAdapter);
            }
            if (selectTypes!=null&&selectTypes.size()>0){
                selectTypeAdapter = new SelectTypeAdapter(this,R.layout.item_commodity_attribute_selecttype,selectTypes);
                recyclerView_attribute_selectType.setAdapter(selectTypeAdapter);
                // each select type starts out with its first option chosen
                for (int i = 0;i<selectTypes.size();i++){
                    // Each entry is a new SelectType with the same id and type, so narrowing its
                    // options does not touch the full list in selectTypes.
                    List<String> list = new ArrayList<>();
                    list.addAll(selectTypes.get(i).getType_options());
                    SelectType selectType = new SelectType();
                    selectType.setType_options(list);
                    selectType.setId(selectTypes.get(i).getId());
                    selectType.setType(selectTypes.get(i).getType());
                    selectedTypes.add(selectType);
                    List<String> list1 = new ArrayList<>();
                    // get(0) needs at least one option per select type; for example, options [A,
                    // B, C] leave this entry holding [A].
                    list1.add(selectTypes.get(i).getType_options().get(0));
                    selectedTypes.get(i).setType_options(list1);
                }
                // Touching a row first registers an option listener that captures that row's
                // position; the next option tap in the adapter then uses that position.
                recyclerView_attribute_selectType.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, final int position) {
                        selectTypeAdapter.setOnOptionClickListener(new SelectTypeAdapter.OptionClickListener() {
                            @Override
                            public void onOptionClick(int index) {
                                LogUtil.i("index="+index+";"+position+";"+selectTypes.get(position).getType_options().size());
                                List<String> list = new ArrayList<>();
                                // For example, row 1 and index 2 set selectedTypes.get(1) to a
                                // one-item list holding option 2 of selectTypes.get(1), and
                                // selectOption updates the display.
                                list.add(selectTypes.get(position).getType_options().get(index));
                                selectedTypes.get(position).setType_options(list);
                                selectTypeAdapter.selectOption(position,index);
                            }
                        });
                    }
                });
            }
        }else {
            // Appending "" turns a null message into the text "null" rather than passing null to
            // the toast.
            ToastUtil.showCenterToast(bean.errorMessage+"");
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }
}
