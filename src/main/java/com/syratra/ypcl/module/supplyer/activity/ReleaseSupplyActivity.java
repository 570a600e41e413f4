/*
 * Collects the parts of a supply listing and submits them through ReleaseSupplyPresenter. Tapping
 * a row opens a picker screen for category, attributes, price or address, and onActivityResult
 * stores the returned bean in a field and writes a summary into that row. Attributes can only be
 * picked once a category exists, and a new category clears them. When the first attribute option
 * is 有机, a certificate section appears; pickPicture asks for permission and then opens
 * PictureSelector, whose result sets certificatePath and a preview. releaseSupply checks that the
 * rows are filled, encodes the certificate if one is needed, builds the request and hands it to
 * the presenter, and showOperationResult finishes or toasts.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import rx.functions.Action1;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syratra.ypcl.R;
import com.syratra.ypcl.config.AppConstants;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.supplyer.bean.AddressListResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2ResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityGetAttributesChranslateBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityPriceBean1;
import com.syratra.ypcl.module.supplyer.bean.InputType;
import com.syratra.ypcl.module.supplyer.bean.ReleaseSupplyRequestBean;
import com.syratra.ypcl.module.supplyer.bean.SelectType;
import com.syratra.ypcl.module.supplyer.contract.OperationResultView;
import com.syratra.ypcl.module.supplyer.presenter.ReleaseSupplyPresenter;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.FileUtil;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

import java.io.File;
import java.util.List;

public class ReleaseSupplyActivity extends BaseActivity implements OperationResultView{

    @BindView(R.id.button_check_certificate_2)
    Button button_check_certificate;
    @BindView(R.id.imageView_certificate_2_right)
    ImageView imageView_certificate_2_right;
    @BindView(R.id.linearLayout_certificate)
    LinearLayout linearLayout_certificate;
    @BindView(R.id.textView_2_commodity_attributes)
    TextView textView_2_commodity_attributes;
    @BindView(R.id.textView_2_commodity_categories)
    TextView textView_2_commodity_categories;
    @BindView(R.id.textView_2_commodity_price)
    TextView textView_2_commodity_price;
    @BindView(R.id.textView_2_supply_address)
    TextView textView_2_supply_address;

    /**
     * Filesystem path of the chosen certificate image. It is set only by the picture result and
     * read by releaseSupply while the certificate section is visible.
     */
    private String certificatePath;
    /**
     * Null until a category result arrives. go2commodityAttributes refuses to open the attributes
     * screen without it, and releaseSupply reads its id.
     */
    private CommodityCategoriesL2ResultBean selectedCategory;
    /**
     * priceBean, address and attributes are each filled from one picker result and copied into the
     * request by releaseSupply.
     */
    private CommodityPriceBean1 priceBean;
    private AddressListResultBean address;
    private CommodityGetAttributesChranslateBean attributes;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_supply;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is built through newReleaseSupplyPresenter so a subclass can supply its
        // own ReleaseSupplyPresenter; releaseSupply casts presenter back to that type.
        return newReleaseSupplyPresenter();
    }

    /**
     * The button and the preview image both open the picker, so once a certificate is shown the
     * image stays tappable for choosing another.
     */
    @OnClick(R.id.button_check_certificate_2)
    public void selectCertificate(){
        pickPicture();
    }

    @OnClick(R.id.imageView_certificate_2_right)
    public void selectCertificate1(){
        pickPicture();
    }

    @OnClick({R.id.textView_2_commodity_attributes})
    public void go2commodityAttributes() {
        // The attributes screen is started with the chosen category bean; without a category only
        // a toast is shown.
        if (selectedCategory!=null){
            CommodityAttributesActivity.start(this,selectedCategory);
        }else {
            ToastUtil.showToast("请先选择商品分类");
        }
    }

    @OnClick({R.id.textView_2_commodity_categories})
    public void go2commodityCategories() {
        CommodityCategoriesActivity.start(this);
    }

    @OnClick({R.id.textView_2_commodity_price})
    public void go2commodityPrice(){
        CommodityPriceActivity.start(this);
    }

    @OnClick(R.id.textView_2_supply_address)
    public void go2supplyAddress(){
        SupplyAddressActivity.start(this,false,true);
    }

    @OnClick(R.id.textView_determine)
    public void releaseSupply(){
        // Completeness is judged from the row texts, not from the stored beans. The reset action
        // empties these texts, so after a reset every row must be picked again before this check
        // passes.
        String commodityAttributes = textView_2_commodity_attributes.getText().toString().trim();
        String commodityCategories = textView_2_commodity_categories.getText().toString().trim();
        String commodityPrice = textView_2_commodity_price.getText().toString().trim();
        String supplyAddress = textView_2_supply_address.getText().toString().trim();
        if (TextUtils.isEmpty(commodityAttributes)||
                TextUtils.isEmpty(commodityCategories) ||
                        TextUtils.isEmpty(commodityPrice) ||
                                TextUtils.isEmpty(supplyAddress)){
            ToastUtil.showToast("请先选择好商品信息");
            return;
        }

        //如果是有机类的，需先检查有没有选择证件图片
        String certificateBase64 = null;
        // The section becomes visible only when the first attribute option is 有机, so only then is
        // a certificate required.
        if (linearLayout_certificate.getVisibility()==View.VISIBLE){
            if (TextUtils.isEmpty(certificatePath)){
                ToastUtil.showToast("请选择证件");
                return;
            }

            // A null read shows a toast asking the user to choose again and stops the submit.
            // NO_WRAP keeps the Base64 text free of line breaks.
            byte[] certificate = FileUtil.readBytes(new File(certificatePath));
            if (certificate != null) {
                certificateBase64 = Base64.encodeToString(certificate, Base64.NO_WRAP);
            } else {
                ToastUtil.showToast("请重选择证件");
                return;
            }
        }
        ReleaseSupplyRequestBean params = new ReleaseSupplyRequestBean();
        // The uid is decrypted from preferences and parsed with Integer.valueOf, which throws
        // NumberFormatException on non-numeric text.
        params.setUid(Integer.valueOf(UserManager.getInstance().decrypt(SpUtil.getString("uid"))));
        params.setCid(selectedCategory.getId());
        params.setAid(address.getId());
        params.setStorage(attributes.getStorage());
        params.setInputType(attributes.getInputType());
        params.setSelectType(attributes.getSelectType());
        params.setMeasure(priceBean.getMeasureUnit());
        params.setWeight(priceBean.getAll_price());
        params.setPrice(priceBean.getPriceList());
        params.setNet_measure(priceBean.getNetWeightUnit());
        params.setNet_weight(priceBean.getNetWeight());
        // image1 stays null when no certificate was required.
        params.setImage1(certificateBase64);

        ((ReleaseSupplyPresenter) presenter).releaseSupply(params);
    }

    protected ReleaseSupplyPresenter newReleaseSupplyPresenter() {
        return new ReleaseSupplyPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // rightTitle serves as the fill-in-again action, so it is made visible here.
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText(getResources().getString(R.string.fill_in_again));
        mainTitle.setText(getResources().getString(R.string.release_supply));

        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //重新填写点击监听
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing these texts is what blocks submission until each row is picked again;
                // the stored beans and certificatePath keep their values.
                textView_2_commodity_attributes.setText("");
                textView_2_commodity_categories.setText("");
                textView_2_commodity_price.setText("");
                textView_2_supply_address.setText("");
                linearLayout_certificate.setVisibility(View.GONE);
            }
        });
    }

    public static void start(Context context){
        Intent intent = new Intent(context,ReleaseSupplyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker screens are told apart by resultCode, and each case reads its own extra and
        // redraws one row. The picture result is matched by requestCode after the switch.
        switch (resultCode){
            case 8193:
                //返回商品属性用的值
                if (data!=null){
                    attributes = (CommodityGetAttributesChranslateBean) data.getSerializableExtra("attribute");
                    LogUtil.i("commodityAttributes="+attributes);
                    String selectTypeText = "";
                    // Select types are summarised by each type's first option, joined with 、. For
                    // example, first options A and B give "A、B".
                    if (attributes.getSelectType().size()>0){
                        //如果所选商品属性存在有机，
                        String selectedCategory = attributes.getSelectType().get(0).getType_options().get(0);
                        if (selectedCategory.equals("有机")) {
                            linearLayout_certificate.setVisibility(View.VISIBLE);
                            button_check_certificate.setVisibility(View.VISIBLE);
                            imageView_certificate_2_right.setVisibility(View.GONE);
                        }else {
                            linearLayout_certificate.setVisibility(View.GONE);
                        }
                        if (attributes.getSelectType()!=null){
                            for (int i=0;i<attributes.getSelectType().size();i++){
                                if (i==attributes.getSelectType().size()-1){
                                    selectTypeText = selectTypeText+attributes.getSelectType().get(i).getType_options().get(0);
                                }else{
                                    selectTypeText = selectTypeText+attributes.getSelectType().get(i).getType_options().get(0)+"、";
                                }

                            }
                        }
                    }


                    // Each input adds its value followed by its unit, joined with 、. For example,
                    // 5 with kg and 10 with cm give "5kg、10cm".
                    String inputTypeText = "";
                    if (attributes.getInputType()!=null){
                        for (int i=0;i<attributes.getInputType().size();i++){
                            if (i==attributes.getInputType().size()-1){
                                inputTypeText = inputTypeText+ attributes.getInputType().get(i).getValue()+attributes.getInputType().get(i).getUnit();
                                LogUtil.i(i+":"+inputTypeText);
                            }else {
                                inputTypeText = inputTypeText+ attributes.getInputType().get(i).getValue()+attributes.getInputType().get(i).getUnit()+"、";
                                LogUtil.i(i+":"+inputTypeText);
                            }
                        }
                    }

                    LogUtil.i(inputTypeText);
                    // The row reads inputs, then selects, then storage, with 、 after each
                    // non-empty part. With "5kg", "A" and storage S the text is "5kg、A、S"; with
                    // both lists empty it is just the storage.
                    String specification = "";

                    if(!"".equals(inputTypeText)){
                        specification = inputTypeText+"、";
                    }

                    if (!"".equals(selectTypeText)){
                        specification = specification +selectTypeText+"、";
                    }

                    specification = specification+attributes.getStorage();
                    textView_2_commodity_attributes.setText(specification);
                }
                break;
            case 8194:
                //返回商品分类的值
                if (data!=null){
                    LogUtil.i("RESULT_CODE_COMMODITY_CATEGORIES_ACTIVITY="+data+";"+data.getSerializableExtra("selectedVariesty"));
                    selectedCategory = (CommodityCategoriesL2ResultBean) data.getSerializableExtra("selectedVariesty");
                    textView_2_commodity_categories.setText(selectedCategory.getName());
                    // Attributes belong to the previous category, so they must be picked again.
                    attributes = null;
                    textView_2_commodity_attributes.setText("");
                    linearLayout_certificate.setVisibility(View.GONE);
                }
                break;
            case 8195:
                //返回商品价格回来的
                if (data!=null){
                    priceBean = (CommodityPriceBean1)data.getSerializableExtra("priceBean");
                    List<String> priceList = priceBean.getPriceList();
                    // A single price shows as ¥p, while several show the first and last, so [10,
                    // 12, 15] becomes "¥10--¥15". A null or empty list leaves the old text.
                    if (priceList!=null && priceList.size()>0){
                        if (priceList.size()==1){
                            textView_2_commodity_price.setText("¥"+priceList.get(0));
                        }else {
                            textView_2_commodity_price.setText("¥"+priceList.get(0)+"--¥"+priceList.get(priceList.size()-1));
                        }
                    }

                }
                break;
            case 8196:
                if (data!=null){
                    address = (AddressListResultBean) data.getSerializableExtra("selectedVariesty");
                    // Province, city, the getCountry value and the detail address are joined with
                    // no separator.
                    textView_2_supply_address.setText(address.getProvince()+address.getCity()+address.getCountry()+address.getDetail_address());
                }
                break;
        }

        //选择图像完成后的处理返回
        if (requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            LogUtil.i("pictureBean="+pictureBean.getPath()+";;;"+pictureBean.isCut());
            // When isCut() is true, getPath() is used as both the path and the image source.
            // Otherwise getUri() is loaded, and FileUtil.getPathFromUri turns it into a path.
            if (pictureBean.isCut()){
                certificatePath = pictureBean.getPath();
            }else {
                certificatePath  = FileUtil.getPathFromUri(this,pictureBean.getUri());
            }
            Glide.with(this)
                    .load(pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri())
                    .apply(RequestOptions.centerCropTransform())
                    .into(imageView_certificate_2_right);
            // Swapping the button for the preview keeps a tappable view in place, since both call
            // pickPicture.
            button_check_certificate.setVisibility(View.GONE);
            imageView_certificate_2_right.setVisibility(View.VISIBLE);
        }

    }

    /*选择上传证件*/
    private void pickPicture() {

        // Runtime permission requests exist only from API 23; below that the selector opens
        // directly.
        if (Build.VERSION.SDK_INT >= 23) {
            //需要权限
            new RxPermissions(this)
                    .request(AppConstants.PICTURE_PERMISSIONS)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            // A denial only shows a toast asking the user to grant the permission
                            // in settings; nothing is retried.
                            if (granted) {

                                //指定requestCode为21
                                PictureSelector.create(ReleaseSupplyActivity.this, 21)//设置requestCode
                                        //宽、比例
                                        .selectPicture(true, 400, 300, 3, 2);
                                LogUtil.i("granted=true");

                            } else {
                                Toast.makeText(ReleaseSupplyActivity.this, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            LogUtil.i("Build.VERSION.SDK_INT <23");
            PictureSelector.create(this, 21)//设置requestCode
                    //宽、比例
                    .selectPicture(true, 400, 300, 3, 2);
        }
    }

    @Override
    public void showOperationResult(BaseBean resultBean) {
        // A true result closes this screen; otherwise the result's errorMessage is toasted.
        if (resultBean.result){
            finish();
        }else {
            // Concatenating with "" shows a null errorMessage as the text null instead of
            // throwing.
            ToastUtil.showToast(""+resultBean.errorMessage);
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }
}
