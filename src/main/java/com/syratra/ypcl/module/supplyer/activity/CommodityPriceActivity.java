/*
 * Screen where a supplier sets a flat price and one to five wholesale tiers, each a price with a
 * starting quantity, plus a measure unit and, for some units, a net weight and its unit. The + and
 * − buttons move priceLevel between 1 and 5, showPriceRows shows that many tier rows, and save()
 * reads that same number of rows. Unit choices come from a bottom dialog filled from
 * unitOfMeasureList or unitWeightList. Picking a measure unit rewrites unitWeightList, the weight
 * row's label and netWeightUnit. On a valid save the values go into a CommodityPriceBean1 returned
 * with result code 0X2003 to the caller, which start() launches for a result with request code
 * 0X1003.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.adapter.UnitOfMeasureAdapter;
import com.syratra.ypcl.module.supplyer.bean.CommodityPriceBean1;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @dec 一口价 批发
 */
public class CommodityPriceActivity extends BaseActivity {
    /**
     * Five tier rows, bound in order, so index k is tier k+1. The same holds for editTexts and
     * editTexts_volume, and save() and showPriceRows() rely on that order.
     */
    @BindViews({R.id.liearLayout_intpu_1,R.id.liearLayout_intpu_2,R.id.liearLayout_intpu_3,R.id.liearLayout_intpu_4,R.id.liearLayout_intpu_5})
    List<LinearLayout> linearLayouts;
    @BindViews({R.id.editText_price_1,R.id.editText_price_2,R.id.editText_price_3,R.id.editText_price_4,R.id.editText_price_5})
    List<EditText> editTexts;
    @BindViews({R.id.editText_starting_volume_1,R.id.editText_starting_volume_2,R.id.editText_starting_volume_3,R.id.editText_starting_volume_4,R.id.editText_starting_volume_5})
    List<EditText> editTexts_volume;
    @BindView(R.id.editText_all_priec)
    EditText editText_all_price;
    @BindView(R.id.editText_netWeight)
    EditText editText_netWeight;
    @BindView(R.id.textView_price_add)
    TextView textView_price_add;
    @BindView(R.id.textView_price_lower)
    TextView textView_price_lower;
    @BindView(R.id.textView_unit_weight_left)
    TextView textView_unit_weight_left;
    @BindView(R.id.textView_unit_weight_right)
    TextView textView_unit_weight_right;
    @BindView(R.id.textView_unit_of_measure)
    TextView textView_unit_of_measure;
    @BindView(R.id.linearLayout_unit_weight)
    LinearLayout linearLayout_unit_weight;
    /**
     * Validates only the first priceLevel tiers, then the flat price and unit, then the net weight
     * when its row is shown. At the first failure it shows a toast and returns, so the screen
     * stays open. Tier prices must not rise and starting quantities must not fall from one tier to
     * the next, and equal values pass. Example with three tiers: prices 10, 9, 8 with quantities
     * 1, 10, 50 pass, while prices 10, 12, 8 fail because 10 < 12.
     */
    @OnClick(R.id.textView_save)
    public void save(){
        // Every field is trimmed, so input made only of spaces counts as empty.
        String all_price = editText_all_price.getText().toString().trim();
        String netWeight = editText_netWeight.getText().toString().trim();
        // Receives only tier prices, in tier order; starting quantities are read just for the
        // ordering checks.
        List<String>priceList = new ArrayList<>();
        // All five fields are read whatever priceLevel is; a hidden row's text is only used by
        // branches for levels that include it.
        String price1 = editTexts.get(0).getText().toString().trim();
        String price2 = editTexts.get(1).getText().toString().trim();
        String price3 = editTexts.get(2).getText().toString().trim();
        String price4 = editTexts.get(3).getText().toString().trim();
        String price5 = editTexts.get(4).getText().toString().trim();
        String start_volume1 = editTexts_volume.get(0).getText().toString().trim();
        String start_volume2 = editTexts_volume.get(1).getText().toString().trim();
        String start_volume3 = editTexts_volume.get(2).getText().toString().trim();
        String start_volume4 = editTexts_volume.get(3).getText().toString().trim();
        String start_volume5 = editTexts_volume.get(4).getText().toString().trim();
        LogUtil.i("count="+priceLevel);
        // Double.valueOf throws NumberFormatException on text that is not a number, such as
        // "1.2.3"; the catch below turns that into the rules toast instead of a crash.
        try {
        // With one tier there is nothing to order against, so only emptiness is checked.
        if(priceLevel == 1){
            if(TextUtils.isEmpty(price1)
                    || TextUtils.isEmpty(start_volume1)){
                ToastUtil.showToast("输入不能为空");
                return;
            }else {
                priceList.add(price1);
            }
        }else if(priceLevel == 2){
            if(TextUtils.isEmpty(price1)
                    ||TextUtils.isEmpty(price2)
                    ||TextUtils.isEmpty(start_volume1)
                    || TextUtils.isEmpty(start_volume2)
                    ){
                ToastUtil.showToast("输入不能为空");
                return;
            }else {
                // Rejected if the second tier is dearer (price1 < price2) or starts at a smaller
                // quantity (start_volume1 > start_volume2).
                if(Double.valueOf(price1) < Double.valueOf(price2)
                        ||Double.valueOf(start_volume1) > Double.valueOf(start_volume2)){
                    ToastUtil.showToast("请根据规则填写起批量和价格");
                    return;
                }
                priceList.add(price1);
                priceList.add(price2);
            }
        }else if(priceLevel == 3){
            if(TextUtils.isEmpty(price1)
                    ||TextUtils.isEmpty(price2)
                    ||TextUtils.isEmpty(price3)

                    ||TextUtils.isEmpty(start_volume1)
                    || TextUtils.isEmpty(start_volume2)
                    || TextUtils.isEmpty(start_volume3)
                    ){
                ToastUtil.showToast("输入不能为空");
                return;
            }else {
                if(Double.valueOf(price1) < Double.valueOf(price2)
                        ||Double.valueOf(price2) < Double.valueOf(price3)
                        ||Double.valueOf(start_volume1) > Double.valueOf(start_volume2)
                        ||  Double.valueOf(start_volume2) > Double.valueOf(start_volume3)){
                    ToastUtil.showToast("请根据规则填写起批量和价格");
                    return;
                }
                // Reads the fields again instead of reusing price1..price3; both give the same
                // trimmed text.
                priceList.add(editTexts.get(0).getText().toString().trim());
                priceList.add(editTexts.get(1).getText().toString().trim());
                priceList.add(editTexts.get(2).getText().toString().trim());
            }
        }else if(priceLevel == 4){
            if(TextUtils.isEmpty(price1)
                    ||TextUtils.isEmpty(price2)
                    ||TextUtils.isEmpty(price3)
                    ||TextUtils.isEmpty(price4)
                    ||TextUtils.isEmpty(start_volume1)
                    || TextUtils.isEmpty(start_volume2)
                    || TextUtils.isEmpty(start_volume3)
                    || TextUtils.isEmpty(start_volume4)
                    ){
                ToastUtil.showToast("输入不能为空");
                return;
            }else {
                if(Double.valueOf(price1) < Double.valueOf(price2)
                        ||Double.valueOf(price2) < Double.valueOf(price3)
                        ||Double.valueOf(price3) < Double.valueOf(price4)
                        ||  Double.valueOf(start_volume1) > Double.valueOf(start_volume2)
                        ||  Double.valueOf(start_volume2) > Double.valueOf(start_volume3)
                        ||  Double.valueOf(start_volume3) > Double.valueOf(start_volume4)){
                    ToastUtil.showToast("请根据规则填写起批量和价格");
                    return;
                }
                priceList.add(editTexts.get(0).getText().toString().trim());
                priceList.add(editTexts.get(1).getText().toString().trim());
                priceList.add(editTexts.get(2).getText().toString().trim());
                priceList.add(editTexts.get(3).getText().toString().trim());
            }
        }else if(priceLevel == 5){
            if(TextUtils.isEmpty(price1)
                    ||TextUtils.isEmpty(price2)
                    ||TextUtils.isEmpty(price3)
                    ||TextUtils.isEmpty(price4)
                    ||TextUtils.isEmpty(price5)

                    ||TextUtils.isEmpty(start_volume1)
                    || TextUtils.isEmpty(start_volume2)
                    || TextUtils.isEmpty(start_volume3)
                    || TextUtils.isEmpty(start_volume4)
                    || TextUtils.isEmpty(start_volume5)
                    ){
                ToastUtil.showToast("输入不能为空");
                return;
            }else {
                if(Double.valueOf(price1) < Double.valueOf(price2)
                        ||Double.valueOf(price2) < Double.valueOf(price3)
                        ||Double.valueOf(price3) < Double.valueOf(price4)
                        ||Double.valueOf(price4) < Double.valueOf(price5)
                        ||  Double.valueOf(start_volume1) > Double.valueOf(start_volume2)
                        ||  Double.valueOf(start_volume2) > Double.valueOf(start_volume3)
                        ||  Double.valueOf(start_volume3) > Double.valueOf(start_volume4)
                        ||  Double.valueOf(start_volume4) > Double.valueOf(start_volume5)
                ){
                    ToastUtil.showToast("请根据规则填写起批量和价格");
                    return;
                }
                priceList.add(editTexts.get(0).getText().toString().trim());
                priceList.add(editTexts.get(1).getText().toString().trim());
                priceList.add(editTexts.get(2).getText().toString().trim());
                priceList.add(editTexts.get(3).getText().toString().trim());
                priceList.add(editTexts.get(4).getText().toString().trim());
            }
        }
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请根据规则填写起批量和价格");
            return;
        }
        // Checked after the tiers, so tier errors are reported first; measureUnit is set only from
        // list entries.
        if(TextUtils.isEmpty(all_price)
                || TextUtils.isEmpty(measureUnit)
         ){
            ToastUtil.showToast("输入不能为空");
            return;
        }
        // Net weight is needed only while its row is shown. Picking a unit that showUnitDialog
        // does not handle by name makes the row INVISIBLE, so an empty netWeight then passes and
        // is stored as empty.
        if(linearLayout_unit_weight.getVisibility() == View.VISIBLE                    ){
            if(TextUtils.isEmpty(netWeight)
                    && TextUtils.isEmpty(netWeight)){
                ToastUtil.showToast("输入不能为空");
                return;
            }
        }
        // The bean carries the trimmed flat price, the measure unit, the net weight and its unit,
        // and the prices of the active tiers only.
        CommodityPriceBean1 priceBean = new CommodityPriceBean1();
        priceBean.setAll_price(all_price);
        priceBean.setMeasureUnit(measureUnit);
        priceBean.setNetWeight(netWeight);
        priceBean.setPriceList(priceList);
        priceBean.setNetWeightUnit(netWeightUnit);
        LogUtil.i("priceList="+priceList);
        Intent intent = new Intent();
        intent.putExtra("priceBean",priceBean);
        // The caller must match result code 0X2003 and read the bean from the "priceBean" extra.
        setResult(0X2003,intent);
        finish();
    }
    @OnClick(R.id.textView_unit_of_measure)
    public void unitOfMeasure(){
        // Type 1 tells the dialog's tap handler to treat the choice as a measure unit.
        showUnitDialog(1,unitOfMeasureList);
    }
    @OnClick(R.id.textView_unit_weight_right)
    public void unitWeight(){
        // Type 2 stores the choice as netWeightUnit. unitWeightList holds whatever the last
        // measure-unit choice left, or only "斤" before any choice.
        showUnitDialog(2,unitWeightList);
    }
    @OnClick(R.id.textView_price_lower)
    public void price_lower(){
        // Stops at 1, so at least one tier row always remains; at 1 the minus button gets its
        // dimmed background.
        if(priceLevel > 1){
            priceLevel --;
        }
        if(priceLevel == 1){
            textView_price_lower.setBackgroundResource(R.drawable.shape_corners_5_left_transparency_60);
        }
        // Any level below 5 restores the plus button's normal background, undoing the dimmed one
        // price_add sets at 5.
        if(priceLevel < 5){
            textView_price_add.setBackgroundResource(R.drawable.shape_corners_5_right);
        }
        showPriceRows();
    }

    @OnClick(R.id.textView_price_add)
    public void price_add(){
        LogUtil.i("price_add");
        // Caps at 5, the number of bound tier rows.
        if(priceLevel < 5){
        priceLevel ++;
        }
        if(priceLevel == 5){
            textView_price_add.setBackgroundResource(R.drawable.shape_corners_5_right_transparency_60);
        }
        // Any level above 1 restores the minus button's normal background, undoing the dimmed one
        // price_lower sets at 1.
        if(priceLevel > 1){
            textView_price_lower.setBackgroundResource(R.drawable.shape_corners_5_left);
        }
        showPriceRows();
    }
    /**
     * These defaults match the first entries shown by initData, so a save without opening either
     * dialog stores "箱" and "斤".
     */
    private String measureUnit = "箱";
    private String netWeightUnit = "斤";
    /**
     * Number of active tiers, kept within 1..5 by price_add and price_lower; save and
     * showPriceRows both read it.
     */
    private int priceLevel = 1;
    /**
     * unitWeightList is rewritten in place by measure-unit choices and is the same list object
     * handed to the weight dialog's adapter.
     */
    List<String> unitOfMeasureList;
    List<String> unitWeightList;
    // Shows as many price tier rows as priceLevel
    private void showPriceRows(){
        // Row 0 is never hidden here; rows up to index priceLevel-1 are shown and the rest set
        // GONE. Example: priceLevel 3 shows rows 0, 1 and 2 and hides 3 and 4. A value outside
        // 1..5 matches no case and leaves the rows as they are.
        switch (priceLevel){
            case 1 :
                linearLayouts.get(1).setVisibility(View.GONE);
                linearLayouts.get(2).setVisibility(View.GONE);
                linearLayouts.get(3).setVisibility(View.GONE);
                linearLayouts.get(4).setVisibility(View.GONE);
                break;
            case 2 :
                linearLayouts.get(1).setVisibility(View.VISIBLE);
                linearLayouts.get(2).setVisibility(View.GONE);
                linearLayouts.get(3).setVisibility(View.GONE);
                linearLayouts.get(4).setVisibility(View.GONE);
                break;
            case 3 :
                linearLayouts.get(1).setVisibility(View.VISIBLE);
                linearLayouts.get(2).setVisibility(View.VISIBLE);
                linearLayouts.get(3).setVisibility(View.GONE);
                linearLayouts.get(4).setVisibility(View.GONE);
                break;
            case 4 :
                linearLayouts.get(1).setVisibility(View.VISIBLE);
                linearLayouts.get(2).setVisibility(View.VISIBLE);
                linearLayouts.get(3).setVisibility(View.VISIBLE);
                linearLayouts.get(4).setVisibility(View.GONE);
                break;
            case 5:
                linearLayouts.get(1).setVisibility(View.VISIBLE);
                linearLayouts.get(2).setVisibility(View.VISIBLE);
                linearLayouts.get(3).setVisibility(View.VISIBLE);
                linearLayouts.get(4).setVisibility(View.VISIBLE);
                break;
        }
    }
    @Override
    protected void initView() {
        // mainTitle, rightTitle and leftTitle are not declared in this class and come from
        // BaseActivity.
        mainTitle.setText(getResources().getString(R.string.commodity_price));
        rightTitle.setText(getResources().getString(R.string.operation_guide));
        // The right title opens the guide screen, and the left title acts as back.
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    CommodityPriceGuideActivity.start(CommodityPriceActivity.this);

            }
        });
        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodityprice;
    }

    @Override
    protected void initData() {
        // Measure units offered in the first dialog; the first entry is shown by default and
        // equals the default measureUnit.
        unitOfMeasureList = new ArrayList<>();
        unitOfMeasureList.add("箱");
        unitOfMeasureList.add("袋");
        unitOfMeasureList.add("盒");
        unitOfMeasureList.add("斤");
        unitWeightList = new ArrayList<>();
        unitWeightList.add("斤");
        textView_unit_of_measure.setText(getResources().getString(R.string.unit_of_measure)+unitOfMeasureList.get(0));
        // The label and unit match the default "箱" measure unit; the weight row's visibility is
        // left as the layout sets it.
        textView_unit_weight_left.setText("每箱净重");
        textView_unit_weight_right.setText(unitWeightList.get(0));
    }

    /**
     * Replaced on each showUnitDialog call. The listeners read this field, so they dismiss the
     * dialog shown most recently.
     */
    Dialog dialog;
    /**
     * Builds a bottom sheet listing data. Type 1 treats a tap as a measure-unit choice and type 2
     * as a net-weight-unit choice, and either one closes the dialog.
     */
    private void showUnitDialog(final int type,final List<String>data){
        dialog = new Dialog(this,R.style.DialogTheme);
        View view = View.inflate(this,R.layout.dialog_bottom_select_unit,null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview_dialog_bottom);
        TextView textView_title = view.findViewById(R.id.textView_dialog_title);
        TextView textView_cancel = view.findViewById(R.id.textView_dialog_left);
        TextView textView_sure = view.findViewById(R.id.textView_dialog_right);
        textView_sure.setVisibility(View.GONE);
        textView_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        textView_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // Pins the window to the bottom at full width and content height, with the bottom
        // animation style.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_bottom_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given data itself, so for type 2 it shows unitWeightList as the last
        // measure-unit choice left it.
        UnitOfMeasureAdapter adapter = new UnitOfMeasureAdapter(R.layout.item_unit_of_measure,data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(type == 1){//计量单位
                    textView_unit_of_measure.setText(getResources().getString(R.string.unit_of_measure)+data.get(position));
                    measureUnit = data.get(position);
                    // Each unit handled here refills unitWeightList with its allowed weight units
                    // and resets netWeightUnit to the first one, so a weight unit picked earlier
                    // never survives a measure-unit change. Example: choosing "盒" leaves only "袋".
                    if(data.get(position).equals("箱")){
                        linearLayout_unit_weight.setVisibility(View.VISIBLE);
                        textView_unit_weight_left.setText("每箱净重");
                        unitWeightList.clear();
                        unitWeightList.add("斤");
                        unitWeightList.add("瓶");
                        unitWeightList.add("袋");
                        netWeightUnit = unitWeightList.get(0);
                        textView_unit_weight_right.setText(unitWeightList.get(0));
                    }else if(data.get(position).equals("袋")){
                        linearLayout_unit_weight.setVisibility(View.VISIBLE);
                        textView_unit_weight_left.setText("每袋净重");
                        unitWeightList.clear();
                        unitWeightList.add("斤");
                        netWeightUnit = unitWeightList.get(0);
                        textView_unit_weight_right.setText(unitWeightList.get(0));
                    }else if(data.get(position).equals("盒")){
                        linearLayout_unit_weight.setVisibility(View.VISIBLE);
                        textView_unit_weight_left.setText("每盒净重");
                        unitWeightList.clear();
                        unitWeightList.add("袋");
                        netWeightUnit = unitWeightList.get(0);
                        textView_unit_weight_right.setText(unitWeightList.get(0));
                    }else {
                        // Other units, here "斤", hide the weight row but keep its space, and save
                        // then skips the net weight check. netWeightUnit keeps its last value.
                        linearLayout_unit_weight.setVisibility(View.INVISIBLE);
                    }
                }else {//净重单位
                    netWeightUnit = data.get(position);
                    textView_unit_weight_right.setText(data.get(position));
                }
                dialog.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both lists are emptied and dropped after the base class teardown.
        if(unitOfMeasureList != null){
            unitOfMeasureList.clear();
            unitOfMeasureList = null;
        }
        if(unitWeightList != null){
            unitWeightList.clear();
            unitWeightList = null;
        }
    }
    /**
     * context must be an Activity, because it is cast in order to start for a result; any other
     * Context throws ClassCastException.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,CommodityPriceActivity.class);
        ((Activity)context).startActivityForResult(intent,0X1003);
    }
}
