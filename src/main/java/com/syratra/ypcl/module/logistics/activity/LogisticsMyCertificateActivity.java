/*
 * Lets a logistics user view and update four certificate photos, a licence plate and a vehicle
 * type. initView selects the first type and requests the stored record, which showCertificate uses
 * to fill the images, plate and type. Each pick button records its slot in certificateIndex and
 * opens the picture selector. onActivityResult reads that field to route the chosen file to the
 * matching path field and preview. determine validates the plate, Base64-encodes whichever photos
 * were picked and sends them with the plate and type through the presenter, and showResult closes
 * the screen on success.
 */
package com.syratra.ypcl.module.logistics.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syratra.ypcl.R;
import com.syratra.ypcl.config.AppConstants;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.logistics.bean.MyCertifiLogisticsUpdateBean;
import com.syratra.ypcl.module.logistics.bean.MyCertificateResultLogisticsBean;
import com.syratra.ypcl.module.logistics.presenter.MyCertificatePresenter;
import com.syratra.ypcl.module.logistics.view.MyCertificateView;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.FileUtil;
import com.syratra.ypcl.utils.ImageLoader;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

import java.io.File;

import rx.functions.Action1;

public class LogisticsMyCertificateActivity extends BaseActivity implements MyCertificateView {


    @BindView(R.id.editText_carbrand)
    EditText editText_carbrand;
    @BindView(R.id.textView_carType_1)
    TextView textView_carType_1;
    @BindView(R.id.textView_carType_2)
    TextView textView_carType_2;
    @BindView(R.id.textView_carType_3)
    TextView textView_carType_3;
    @BindView(R.id.imageView_certificate_1_left)
    ImageView imageView_certificate_1_left;
    @BindView(R.id.imageView_certificate_2_left)
    ImageView imageView_certificate_2_left;
    @BindView(R.id.imageView_certificate_3_top)
    ImageView imageView_certificate_3_top;
    @BindView(R.id.imageView_certificate_4_top)
    ImageView imageView_certificate_4_top;
    @BindView(R.id.textView_determine)
    TextView textView_determine;

    /**
     * Shared between the pick buttons and onActivityResult. It must be set before pickPicture
     * runs, because the returned result says which picture came back but not which slot asked for
     * it; the last button pressed wins.
     */
    private int certificateIndex = 1;//证书是更新第几张照片  1-4  默认1
    /**
     * Local file paths of photos picked in this session, one per slot. They stay null until a pick
     * returns, and determine sends null for any slot still null, so images that were only loaded
     * from the server are not sent again.
     */
    private String imagePath1;
    private String imagePath2;
    private String imagePath3;
    private String imagePath4;

    @Override
    protected BasePresenter createPresenter() {
        // The MyCertificatePresenter returned here is what the casts in determine and initView
        // rely on.
        return newPresenter();
    }

    @OnClick(R.id.textView_carType_1)
    public void carType1(){
        // The three type views act as one single-choice group: every path that touches them leaves
        // exactly one selected, and determine reads that selection to choose the vehicle string.
        textView_carType_1.setSelected(true);
        textView_carType_2.setSelected(false);
        textView_carType_3.setSelected(false);
    }

    @OnClick(R.id.textView_carType_2)
    public void carType2(){
        textView_carType_1.setSelected(false);
        textView_carType_2.setSelected(true);
        textView_carType_3.setSelected(false);
    }

    @OnClick(R.id.textView_carType_3)
    public void carType3(){
        textView_carType_1.setSelected(false);
        textView_carType_2.setSelected(false);
        textView_carType_3.setSelected(true);
    }

    @OnClick(R.id.button_check_certificate_1)
    public void checkCertificate1() {
        // Slot numbers 1 to 4 line up with imagePath1 to imagePath4 and the four preview views
        // used in onActivityResult.
        certificateIndex = 1;
        pickPicture();
    }

    @OnClick(R.id.button_check_certificate_2)
    public void checkCertificate2() {
        certificateIndex = 2;
        pickPicture();

    }

    @OnClick(R.id.button_check_certificate_3)
    public void checkCertificate3() {
        certificateIndex = 3;
        pickPicture();

    }

    @OnClick(R.id.button_check_certificate_4)
    public void checkCertificate4() {
        certificateIndex = 4;
        pickPicture();

    }

    /**
     * Requires exactly seven characters: one CJK ideograph in U+4E00 to U+9FA5, one uppercase
     * Latin letter, then five characters from A-Z, digits or underscore. For example an ideograph
     * followed by 'B12345' passes, while the same with a lowercase 'b' fails. String.matches must
     * match the whole string, so any extra character also fails.
     */
    public static boolean isValidPlate(String plateNumber) {
        // 车牌号不能为空
        if (TextUtils.isEmpty(plateNumber)) {
            return false;
        }
        // 车牌号的正则表达式
        String regex = "[\\u4e00-\\u9fa5]{1}[A-Z]{1}[A-Z_0-9]{5}";
        return plateNumber.matches(regex);
    }

    @OnClick(R.id.textView_determine)
    public void determine() {
        // Trimmed before validation, so leading or trailing spaces do not make a valid plate fail.
        String carbrand = editText_carbrand.getText().toString().trim();

        if (!isValidPlate(carbrand)) {
            ToastUtil.showToast("请填写正确的车牌号");
            return;
        }

        String carType;
        // If no type view is selected, the last branch applies, so the third type acts as the
        // default.
        if (textView_carType_1.isSelected()) {
            carType = "大货车";
        } else if (textView_carType_2.isSelected()) {
            carType = "中货车";
        } else {
            carType = "小货车";
        }

        LogUtil.i("image3=" + imagePath3 + ";" + imagePath4 + ";" + imagePath2);


        // Each picked file is read fully into memory and encoded with NO_WRAP, so the Base64
        // string carries no line breaks. A slot with an empty or null path keeps a null image.
        String baseImage1 = null;
        if (!TextUtils.isEmpty(imagePath1)) {
            File file = new File(imagePath1);
            byte[] fileBytes = FileUtil.readBytes(file); // 读取文件字节数组
            baseImage1 = Base64.encodeToString(fileBytes, Base64.NO_WRAP); // 将文件转为Base64字符串
        }
        String baseImage2 = null;
        if (!TextUtils.isEmpty(imagePath2)) {
            File file = new File(imagePath2);
            byte[] fileBytes = FileUtil.readBytes(file); // 读取文件字节数组
            baseImage2 = Base64.encodeToString(fileBytes, Base64.NO_WRAP); // 将文件转为Base64字符串
        }

        String baseImage3 = null;
        if (!TextUtils.isEmpty(imagePath3)) {
            File file = new File(imagePath3);
            byte[] fileBytes = FileUtil.readBytes(file); // 读取文件字节数组
            baseImage3 = Base64.encodeToString(fileBytes, Base64.NO_WRAP); // 将文件转为Base64字符串
        }

        String baseImage4 = null;
        if (!TextUtils.isEmpty(imagePath4)) {
            File file = new File(imagePath4);
            byte[] fileBytes = FileUtil.readBytes(file); // 读取文件字节数组
            baseImage4 = Base64.encodeToString(fileBytes, Base64.NO_WRAP); // 将文件转为Base64字符串
        }

        LogUtil.i("image3=" + baseImage3 + ";" + baseImage4 + ";" + baseImage2);


        // The screen stays open after this request is sent; it closes only when showResult reports
        // success.
        MyCertifiLogisticsUpdateBean requestBean = new MyCertifiLogisticsUpdateBean();
        // The uid is stored encrypted in shared preferences and is decrypted just before it goes
        // into the request.
        requestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        // 上传字段顺序与界面照片顺序不同：image1、image2 为第3、4张，image3、image4 为第1、2张
        requestBean.setImage1(baseImage3);
        requestBean.setImage2(baseImage4);
        requestBean.setImage3(baseImage1);
        requestBean.setImage4(baseImage2);
        requestBean.setPlate(carbrand);
        requestBean.setVehicle(carType);
        ((MyCertificatePresenter) presenter).updateCertificate(requestBean);

    }


    protected MyCertificatePresenter newPresenter() {

        return new MyCertificatePresenter(this);

    }

    @Override
    protected void initView() {
        // The left title works as a back button.
        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Starting with the first type selected gives determine a defined choice before any record
        // arrives; showCertificate overrides this when a stored record comes back.
        textView_carType_1.setSelected(true);
        textView_carType_2.setSelected(false);
        textView_carType_3.setSelected(false);

        mainTitle.setText(getResources().getString(R.string.my_idcard));

        // The stored record is requested as soon as the views are ready, and showCertificate
        // applies the answer.
        CommonUidResqustBean requestBean = new CommonUidResqustBean();
        requestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        ((MyCertificatePresenter) presenter).loadCertificate(requestBean);
    }


    @Override
    protected void initData() {
    }


    /**
     * Static launcher that needs only a Context. No extras are passed, because the record is
     * fetched by uid in initView.
     */
    public static void start(Context context) {

        Intent intent = new Intent(context, LogisticsMyCertificateActivity.class);

        context.startActivity(intent);

    }

    private void pickPicture() {
        // Runtime permissions exist from API 23 (M). Below that, permissions are granted at
        // install time, so the selector opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions requester = new RxPermissions(LogisticsMyCertificateActivity.this);
            // RxPermissions emits one Boolean, which is true only when every permission in
            // PICTURE_PERMISSIONS is granted. The raw Action1 receives it as Object, which is why
            // call casts it.
            requester.request(AppConstants.PICTURE_PERMISSIONS)
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object granted) {
                            handlePermissionResult((Boolean) granted);
                        }

                        public void handlePermissionResult(Boolean granted) {
                            if (granted) {
                                // Request code 21 must match the case in onActivityResult, or the
                                // picked picture is ignored.
                                PictureSelector.create(LogisticsMyCertificateActivity.this, 21)
                                        .selectPicture(true, 400, 300, 3, 2);
                                LogUtil.i("granted=true");
                            } else {
                                Toast.makeText(LogisticsMyCertificateActivity.this, "您没有授权该权限，请在设置中打开授权",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            LogUtil.i("Build.VERSION.SDK_INT <23");
            PictureSelector.create(LogisticsMyCertificateActivity.this, 21)
                    .selectPicture(true, 400, 300, 3, 2);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 21:
                // A null Intent, as when the picker is cancelled, leaves every path and preview
                // unchanged.
                if (data != null) {
                    PictureBean pictureBean = data.getParcelableExtra("picture_result");

                    LogUtil.i("pictureBean=" + pictureBean.getPath() + ";" + pictureBean.getUri() + ";"
                            + FileUtil.getPathFromUri(this, pictureBean.getUri()) + ";" + pictureBean.isCut());

                    if (certificateIndex == 1) {
                        // A cropped picture has a direct file path. An uncropped one has only a
                        // content Uri, which FileUtil resolves to a path so that determine can
                        // read the file.
                        if (pictureBean.isCut()) {
                            imagePath1 = pictureBean.getPath();
                        } else {
                            imagePath1 = FileUtil.getPathFromUri(this, pictureBean.getUri());
                        }
                        // The preview loads from the same source the path came from, so it shows
                        // the file that will be uploaded.
                        Glide.with(this).load(pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri())
                                .apply(RequestOptions.centerCropTransform())
                                .into(imageView_certificate_1_left);
                    } else if (certificateIndex == 2) {
                        if (pictureBean.isCut()) {
                            imagePath2 = pictureBean.getPath();
                        } else {
                            imagePath2 = FileUtil.getPathFromUri(this, pictureBean.getUri());
                        }
                        Glide.with(this).load(pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri())
                                .apply(RequestOptions.centerCropTransform())
                                .into(imageView_certificate_2_left);
                    } else if (certificateIndex == 3) {
                        if (pictureBean.isCut()) {
                            imagePath3 = pictureBean.getPath();
                        } else {
                            imagePath3 = FileUtil.getPathFromUri(this, pictureBean.getUri());
                        }
                        Glide.with(this).load(pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri())
                                .apply(RequestOptions.centerCropTransform())
                                .into(imageView_certificate_3_top);
                    } else if (certificateIndex == 4) {
                        if (pictureBean.isCut()) {
                            imagePath4 = pictureBean.getPath();
                        } else {
                            imagePath4 = FileUtil.getPathFromUri(this, pictureBean.getUri());
                        }
                        Glide.with(this).load(pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri())
                                .apply(RequestOptions.centerCropTransform())
                                .into(imageView_certificate_4_top);
                    }

                }
                break;

            default:
                break;
        }
    }

    @Override
    public void showCertificate(BaseBean<MyCertificateResultLogisticsBean> bean) {
        if (bean.result) {
            if (bean.data != null) {
                // Server img3 and img4 fill the first two slots and img1 and img2 fill the last
                // two. This mirrors the swapped order that determine uses on upload.
                ImageLoader.load(this, bean.data.getImg3(), imageView_certificate_1_left);
                ImageLoader.load(this, bean.data.getImg4(), imageView_certificate_2_left);
                ImageLoader.load(this, bean.data.getImg1(), imageView_certificate_3_top);
                ImageLoader.load(this, bean.data.getImg2(), imageView_certificate_4_top);
                editText_carbrand.setText(bean.data.getPlate());

                // A null vehicle becomes an empty string, because a switch on a null String throws
                // NullPointerException. Empty and unknown values then fall to default, which
                // selects the third type just as 小货车 does.
                String carType = bean.data.getVehicle() == null ? "" : bean.data.getVehicle();
                switch (carType) {
                    case "大货车":
                        textView_carType_1.setSelected(true);
                        textView_carType_2.setSelected(false);
                        textView_carType_3.setSelected(false);
                        break;
                    case "中货车":
                        textView_carType_1.setSelected(false);
                        textView_carType_2.setSelected(true);
                        textView_carType_3.setSelected(false);
                        break;
                    case "小货车":
                        textView_carType_1.setSelected(false);
                        textView_carType_2.setSelected(false);
                        textView_carType_3.setSelected(true);
                        break;
                    default:
                        textView_carType_1.setSelected(false);
                        textView_carType_2.setSelected(false);
                        textView_carType_3.setSelected(true);
                        break;
                }


            }

        } else {
            // A failed load only shows the server message; the form keeps its initial defaults.
            ToastUtil.showToast(bean.errorMessage);
        }
    }

    @Override
    public void showResult(BaseBean bean) {
        if (bean.result) {
            // Closing the screen is the only success feedback. On failure the form stays filled so
            // the user can retry.
            finish();
        } else {
            ToastUtil.showToast(bean.errorMessage);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycertificate_logistics;
    }

}
