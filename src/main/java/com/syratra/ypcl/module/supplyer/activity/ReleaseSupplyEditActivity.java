/*
 * Lets a supplier edit one existing supply listing. The listing arrives as an intent extra and its
 * text fills four summary fields. Tapping a field opens a picker screen, whose reply comes back
 * through onActivityResult keyed by result code and is kept in the category, address, price and
 * attribute fields. pushEdit builds an UpdateSupplyRequestBean from those fields for
 * SupplyUpdatePresenter, while the title's right button sends a delete request instead. A
 * certificate section shows when the listing already has an organic image or when the first chosen
 * attribute option is 有机; a picture picked for it is read from disk and Base64 encoded at save
 * time, and presenter outcomes return through showActionResult and showError.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import com.syratra.ypcl.module.supplyer.bean.AddressListResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2ResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityGetAttributesChranslateBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityPriceBean1;
import com.syratra.ypcl.module.supplyer.bean.CommonIdRequestBean;
import com.syratra.ypcl.module.supplyer.bean.SupplyListResultBean;
import com.syratra.ypcl.module.supplyer.bean.UpdateSupplyRequestBean;
import com.syratra.ypcl.module.supplyer.contract.ActionResultView;
import com.syratra.ypcl.module.supplyer.presenter.SupplyUpdatePresenter;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.FileUtil;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.ToastUtil;

import java.io.File;
import java.util.List;

public class ReleaseSupplyEditActivity extends BaseActivity implements ActionResultView {

    @BindView(R.id.textView_2_commodity_attributes)
    TextView textView_2_commodity_attributes;
    @BindView(R.id.textView_2_commodity_categories)
    TextView textView_2_commodity_categories;
    @BindView(R.id.textView_2_commodity_price)
    TextView textView_2_commodity_price;
    @BindView(R.id.textView_2_supply_address)
    TextView textView_2_supply_address;
    @BindView(R.id.imageView_certificate_2_right)
    ImageView imageView_certificate_2_right;
    @BindView(R.id.button_check_certificate_2)
    Button button_check_certificate;
    @BindView(R.id.linearLayout_certificate)
    LinearLayout linearLayout_certificate;
    /**
     * Seeded from the listing in initData and replaced by a category-picker result, so pushEdit
     * can send a category id even when the user never re-picks one.
     */
    private CommodityCategoriesL2ResultBean category;
    private AddressListResultBean address;
    /**
     * Stays null until the price screen replies; pushEdit sends the structured price fields only
     * when it is set.
     */
    private CommodityPriceBean1 priceBean;
    private SupplyListResultBean supplyItem;
    /**
     * Likewise null until the attribute screen replies with code 8193.
     */
    private CommodityGetAttributesChranslateBean attribute;
    /**
     * Local file path of a newly picked certificate picture; at save time it takes precedence over
     * organicImage.
     */
    private String certificatePath;
    /**
     * Image source of the certificate already on the listing, loaded into the preview by Glide;
     * when it is set and no new picture was picked, save passes the certificate check without
     * attaching an image.
     */
    private String organicImage;
    /**
     * Original attribute and price text of the listing, sent as new_attr and new_spe unless a
     * picker result replaced that part, in which case pushEdit clears the matching string first.
     */
    private String newAttr,newSpec;
    //创建并初始化Presenter
    @Override
    protected BasePresenter createPresenter() {
        // pushEdit and the delete button cast the base presenter field back to
        // SupplyUpdatePresenter, so this must keep returning that type.
        return newPresenter();
    }
    @OnClick(R.id.button_check_certificate_2)
    public void selectCertificate() {
        // The button and the preview image open the same picker, so an already shown certificate
        // can be replaced by tapping it.
        selectPicture();
    }
    @OnClick(R.id.imageView_certificate_2_right)
    public void selectCertificate1() {
        selectPicture();
    }
    //跳转到选择商品属性界面
    @OnClick(R.id.textView_2_commodity_attributes)
    public void go2commodityAttributes() {
        // Attributes depend on the category, so the attribute screen opens only once a category
        // object exists; after initData one does, built from the listing.
        if (null != category) {
            CommodityAttributesActivity.start(this, category);
        } else {
            ToastUtil.showToast("请先选择商品分类");
        }
    }

    /**
     * 跳转到选择商品分类界面
     */
    @OnClick(R.id.textView_2_commodity_categories)
    public void go2commodityCategories() {
        CommodityCategoriesActivity.start(this);
    }

    /**
     * 跳转到选择商品价格界面
     */
    @OnClick(R.id.textView_2_commodity_price)
    public void go2commodityPrice() {
        CommodityPriceActivity.start(this);
    }

    /**
     * 跳转到供货地址界面
     */
    @OnClick(R.id.textView_2_supply_address)
    public void go2supplyAddress() {
        SupplyAddressActivity.start(this, false, true);
    }

    /**
     * 保存
     */
    @OnClick(R.id.textView_push_edit)
    public void pushEdit() {
        // All four summary texts must be non-empty before anything is sent; they come from the
        // listing or from picker results, so a blank one means that part was never filled in.
        String attributes = textView_2_commodity_attributes.getText().toString().trim();
        String categories = textView_2_commodity_categories.getText().toString().trim();
        String price = textView_2_commodity_price.getText().toString().trim();
        String address = textView_2_supply_address.getText().toString().trim();
        if (!TextUtils.isEmpty(attributes) && !TextUtils.isEmpty(categories) && !TextUtils.isEmpty(price) && !TextUtils.isEmpty(address)) {
            String base64certificate = null;
            // The certificate is checked only while its section is visible. A new picture wins:
            // its bytes are Base64 encoded with NO_WRAP so the string carries no line breaks, and
            // an unreadable file stops the save. Without a new picture, an existing organicImage
            // lets the save go on with no image attached; with neither, the save stops.
            if(linearLayout_certificate.getVisibility()==View.VISIBLE){
                if (!TextUtils.isEmpty(certificatePath)) {
                    File file = new File(certificatePath);
                    byte[] bytes = FileUtil.readBytes(file);
                    if (bytes == null) {
                        ToastUtil.showToast("请重选择证件");
                        return;
                    } else {
                        base64certificate = Base64.encodeToString(bytes, Base64.NO_WRAP);
                    }
                }else if(!TextUtils.isEmpty(organicImage)){
                }else{
                    ToastUtil.showToast("请选择证件");
                    return;
                }
            }
            UpdateSupplyRequestBean bean = new UpdateSupplyRequestBean();
            // Ids come from the listing and from the seeded or re-picked category and address, so
            // an unchanged part still carries its original id.
            bean.setId(supplyItem.getId());
            bean.setCid(category.getId());
            bean.setAid(this.address.getId());
            // A picked attribute sends the storage, input and select lists and clears newAttr, so
            // the request holds either the structured attributes or the original text, not both.
            if (null!=attribute) {
                bean.setStorage(attribute.getStorage());
                bean.setInputType(attribute.getInputType());

                    bean.setSelectType(attribute.getSelectType());
                newAttr=null;
            }
            // The same rule for price: a picked priceBean sends its units, weights and price list
            // and clears newSpec.
            if (null != priceBean) {
                bean.setMeasure(priceBean.getMeasureUnit());
                bean.setWeight(priceBean.getAll_price());
                bean.setPrice(priceBean.getPriceList());
                bean.setNet_measure(priceBean.getNetWeightUnit());
                bean.setNet_weight(priceBean.getNetWeight());
                newSpec=null;
            }
            bean.setNew_attr(newAttr);
            bean.setNew_spe(newSpec);
            // Still null here when no new certificate picture was chosen.
            bean.setImage1(base64certificate);//证件
            ((SupplyUpdatePresenter) presenter).updateSupply(bean);
        } else {
            ToastUtil.showToast("请先选择好商品信息");
        }
    }

    /**
     * 恢复到之前的状态
     */
    @OnClick(R.id.textView_cancel_edit)
    public void cancelEdit() {
        // Puts the four texts back to the listing's values and closes the screen; the picked
        // objects are not reset because the activity ends.
        textView_2_commodity_attributes.setText(supplyItem.getAttr());
        textView_2_commodity_categories.setText(supplyItem.getPname());
        textView_2_commodity_price.setText(supplyItem.getPrice());
        textView_2_supply_address.setText(supplyItem.getAddr());
        finish();
    }

    /**
     * 创建Presenter
     */
    protected SupplyUpdatePresenter newPresenter() {
        return new SupplyUpdatePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        // The right title becomes a delete action that sends only the listing id.
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText(getResources().getString(R.string.delete));
        mainTitle.setText(getResources().getString(R.string.release_supply));
        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonIdRequestBean bean = new CommonIdRequestBean();
                bean.setId(supplyItem.getId());
                ((SupplyUpdatePresenter) presenter).deleteSupply(bean);
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // A missing extra gives an empty listing bean, so the getters below can be called without
        // a null check on the bean.
        supplyItem = (SupplyListResultBean) getIntent().getSerializableExtra("editItem");
        LogUtil.i("commodity=" + supplyItem);
        if (null == supplyItem) {
            supplyItem = new SupplyListResultBean();
        }
        // category and address are rebuilt from the listing's ids, plus the category name, so a
        // save without re-picking still sends them.
        category = new CommodityCategoriesL2ResultBean();
        category.setId(supplyItem.getCid());
        category.setName(supplyItem.getPname());
        address = new AddressListResultBean();

        address.setId(supplyItem.getAid());
        newAttr=supplyItem.getAttr();
        newSpec=supplyItem.getPrice();
        textView_2_commodity_attributes.setText(supplyItem.getAttr());
        textView_2_commodity_categories.setText(supplyItem.getPname());
        textView_2_commodity_price.setText(supplyItem.getPrice());
        textView_2_supply_address.setText(supplyItem.getAddr());
        organicImage=supplyItem.getOrganic();
        // An existing certificate shows the section with its image and hides the pick button,
        // while tapping the image still allows a replacement. Otherwise the section starts hidden
        // until an attribute whose first option is 有机 is picked.
        if(!"".equals(organicImage)&&null!=organicImage) {
            linearLayout_certificate.setVisibility(View.VISIBLE);
            button_check_certificate.setVisibility(View.GONE);
            imageView_certificate_2_right.setVisibility(View.VISIBLE);
            Glide.with(this).load(organicImage).into(imageView_certificate_2_right);
        }else{
            linearLayout_certificate.setVisibility(View.GONE);
        }
    }
    //设置布局，返回布局ID
    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_supply_edit;
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    //启动intent
    public static void start(Context context, SupplyListResultBean supplyItem) {
        Intent intent = new Intent(context, ReleaseSupplyEditActivity.class);
        intent.putExtra("editItem", supplyItem);
        ((Activity) context).startActivityForResult(intent, 4102);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is on resultCode, each picker screen replying with its own code. The picture
        // branch below is tested separately by requestCode 21, the code that selectPicture passes
        // to PictureSelector.
        switch (resultCode) {
            case 8193: {//商品属性页面传回的值
                if (null != data) {
                    attribute = (CommodityGetAttributesChranslateBean) data.getSerializableExtra("attribute");
                    LogUtil.i("commodityAttributes=" + attribute);
                    // The label is rebuilt only when at least one select type came back. Only the
                    // first option of each select type is used, and the certificate section
                    // depends on the first type's first option alone.
                    if (attribute.getSelectType().size() > 0) {
                        String select_type = "";
                        String select_type_str = "";
                        String input_type = "";
                        String input_type_str = "";
                        if ((attribute.getSelectType().get(0).getType_options().get(0)).equals("有机")) {
                            linearLayout_certificate.setVisibility(View.VISIBLE);
                            button_check_certificate.setVisibility(View.VISIBLE);
                            imageView_certificate_2_right.setVisibility(View.GONE);
                        } else {
                            linearLayout_certificate.setVisibility(View.GONE);
                        }
                        // The first options are joined with 、 and no trailing separator; input
                        // types are joined the same way, each as value followed by unit.
                        for (int i = 0; i < attribute.getSelectType().size(); i++) {
                            if (i == attribute.getSelectType().size() - 1) {
                                select_type_str += attribute.getSelectType().get(i).getType_options().get(0);
                            } else {
                                select_type_str += attribute.getSelectType().get(i).getType_options().get(0) + "、";
                            }
                        }
                        for (int i = 0; i < attribute.getInputType().size(); i++) {
                            if (i == attribute.getInputType().size() - 1) {
                                input_type_str += attribute.getInputType().get(i).getValue() + attribute.getInputType().get(i).getUnit();
                            } else {
                                input_type_str += attribute.getInputType().get(i).getValue() + attribute.getInputType().get(i).getUnit() + "、";
                            }
                        }
                        // Each non-empty part gets a trailing 、 so the storage text follows. For
                        // example, an input of value 10 and unit kg, selects whose first options
                        // are X and Y, and storage S give 10kg、X、Y、S.
                        if (!"".equals(input_type_str)) {
                            input_type = input_type_str + "、";
                        }
                        if (!"".equals(select_type_str)) {
                            select_type = select_type_str + "、";
                        }
                        textView_2_commodity_attributes.setText(input_type + select_type + attribute.getStorage());
                    }
                }
                break;
            }
            case 8194: {//商品分类页面传回的值
                if (null != data) {
                    LogUtil.i("RESULT_CODE_COMMODITY_CATEGORIES_ACTIVITY=" + data + ";" + data.getSerializableExtra("selectedVariesty"));
                    category = (CommodityCategoriesL2ResultBean) data.getSerializableExtra("selectedVariesty");
                    textView_2_commodity_categories.setText(category.getName());
                }
                break;
            }
            case 8195: {//商品价格页面传回的值
                if (null != data) {
                    priceBean = (CommodityPriceBean1) data.getSerializableExtra("priceBean");
                    List<String> price = priceBean.getPriceList();
                    if (null != price && price.size() > 0) {
                        // One price shows as ¥5. For a list 5, 8, 12 the first and last entries
                        // give ¥5--¥12, so the range is only correct if the picker returns the
                        // list in order.
                        if (price.size() == 1) {//得到单个价格
                            textView_2_commodity_price.setText("¥" + price.get(0));
                        } else {//得到多个价格的最小范围
                            textView_2_commodity_price.setText("¥" + price.get(0) + "--¥" + price.get(price.size() - 1));
                        }
                    }
                }
                break;
            }
            case 8196: {//供货地址页面传回的值
                if (null != data) {
                    address = (AddressListResultBean) data.getSerializableExtra("selectedVariesty");
                    // The address parts are joined directly with no separator.
                    textView_2_supply_address.setText(address.getProvince() + address.getCity() + address.getCountry() + address.getDetail_address());
                }
                break;
            }
        }
        if(requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            LogUtil.i("pictureBean="+pictureBean.getPath()+";;;"+pictureBean.isCut());
            // A cropped picture already has a file path; otherwise the path is resolved from its
            // content uri so pushEdit can read the file. Glide loads the same source into the
            // preview, and the pick button gives way to the image.
            if(pictureBean.isCut()){
                certificatePath=pictureBean.getPath();
            }else{
                certificatePath=FileUtil.getPathFromUri(this,pictureBean.getUri());
            }
            Glide.with(this).load(pictureBean.isCut()?pictureBean.getPath():pictureBean.getUri()).apply(RequestOptions.centerCropTransform()).into(imageView_certificate_2_right);
            button_check_certificate.setVisibility(View.GONE);
            imageView_certificate_2_right.setVisibility(View.VISIBLE);
        }
    }
    private void selectPicture() {
        // From API 23 these permissions are granted at runtime. RxPermissions emits one Boolean
        // that is true only if every permission in PICTURE_PERMISSIONS is granted, and only then
        // does the picker open; a refusal toasts a hint to enable them in settings.
        if (Build.VERSION.SDK_INT >= 23) {
            RxPermissions requester = new RxPermissions(this);
            requester.request(AppConstants.PICTURE_PERMISSIONS).subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    onPermissionResult((Boolean) o);
                }

                public void onPermissionResult(Boolean granted) {
                    if (granted) {
                        // Same picker call and request code 21 as the pre-23 branch, so
                        // onActivityResult handles both alike.
                        PictureSelector.create(ReleaseSupplyEditActivity.this, 21).selectPicture(true, 400, 300, 3, 2);
                        LogUtil.i("granted=true");
                    } else {
                        Toast.makeText(ReleaseSupplyEditActivity.this, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            LogUtil.i("Build.VERSION.SDK_INT <23");
            PictureSelector.create(this, 21).selectPicture(true, 400, 300, 3, 2);
        }
    }
    @Override
    public void showActionResult(BaseBean bean) {
        // A successful result closes the screen and returns to the activity that started it for a
        // result. A failure toasts the server message, where + "" turns a null message into the
        // text null.
        if (bean.result) {
            finish();
        } else {
            ToastUtil.showToast(bean.errorMessage + "");
        }
    }

    @Override
    public void showError(String msg) {
        // Request errors only toast; the screen stays open with its edits intact.
        ToastUtil.showToast(msg + "");
    }
}
