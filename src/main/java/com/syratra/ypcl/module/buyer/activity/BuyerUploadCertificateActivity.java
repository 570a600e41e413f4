/*
 * Collects a company name and two certificate photos, then submits them through the presenter as a
 * Base64-encoded request. Two flags choose which of four sample-image and label sets
 * updateCertificateView shows: isKindergarten is set by the two category text views and
 * isCertificateEntrance is flipped by the entrance text view. Each pick button or preview image
 * sets certificateIndex before selectPicture opens the picker with request code 21, and
 * onActivityResult reads that index to fill one path and one preview. determine validates the
 * input, submitWithCompanyName maps the category to a type and uploadCertificate builds the bean.
 * showActionResult then either closes the registration screens and opens the buyer home, or shows
 * the error.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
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
import com.syratra.ypcl.module.buyer.presenter.BuyerCertificatePresenter;
import com.syratra.ypcl.module.buyer.bean.BuyerUploadCertificateBean;
import com.syratra.ypcl.module.buyer.view.CouponActionView;
import com.syratra.ypcl.module.login.LoginActivity;
import com.syratra.ypcl.module.register.RoleSelectActivity;
import com.syratra.ypcl.module.register.UserRegisterActivity;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.utils.AppManager;
import com.syratra.ypcl.utils.FileUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

import java.io.File;

import rx.functions.Action1;

/**
 * 上传买家资质证件
 */

public class BuyerUploadCertificateActivity extends BaseActivity implements CouponActionView {
    @BindView(R.id.text_restaurant)
    TextView textView_restaurant;
    @BindView(R.id.text_kindergarten)
    TextView textView_kindergarten;
    @BindView(R.id.textView_select_show_certificate)
    TextView textView_selcet_show_certificate;
    @BindView(R.id.textView_certificate_entrace)
    TextView textView_certificate_entrace;
    @BindView(R.id.button_check_certificate_1)
    Button button_check_certificate_1;
    @BindView(R.id.button_check_certificate_2)
    Button button_check_certificate_2;
    @BindView(R.id.imageView_certificate_1_right)
    ImageView imageView_certificate_1_right;
    @BindView(R.id.imageView_certificate_2_right)
    ImageView imageView_certificate_2_right;
    @BindView(R.id.imageView_certificate_1_left)
    ImageView imageView_certificate_1_left;
    @BindView(R.id.imageView_certificate_2_left)
    ImageView imageView_certificate_2_left;
    @BindView(R.id.editText_input_companyName)
    EditText editText_companyName;
    /**
     * Read in onActivityResult after the picker returns. Every listener that opens the picker sets
     * it first, so a result always fills the slot that was clicked last.
     */
    private int certificateIndex = 1;//当前选择的证书，默认为证书一
    /**
     * Starts false. Each flip in initView clears both paths, and true selects the ID-card image
     * set and sends papers=false in uploadCertificate.
     */
    boolean isCertificateEntrance = false;
    /**
     * Starts false, matching initView, which selects the kindergarten text view.
     * submitWithCompanyName maps true to type 2 and false to type 1.
     */
    boolean isKindergarten = false; //true: 餐厅  false: 幼儿园
    /**
     * Set only in onActivityResult and cleared to null by the entrance toggle. determine requires
     * both to be non-empty before uploadCertificate opens them as files.
     */
    private String certificatePath1, certificatePath2;

    /**
     * 点击确定，提交公司名和证件
     */
    @OnClick(R.id.textView_determine)
    public void determine() {
        // The text is trimmed, so input made only of spaces counts as empty and is rejected.
        String uid = editText_companyName.getText().toString().trim();
        if (TextUtils.isEmpty(uid)) {
            ToastUtil.showCenterToast("公司名不能为空");
            return;
        }
        // Both slots are needed. Picking only one image, or toggling the entrance after picking,
        // leaves a path empty and stops here.
        if (TextUtils.isEmpty(certificatePath1) || TextUtils.isEmpty(certificatePath2)) {
            ToastUtil.showCenterToast("请选择证件");
            return;
        }
        submitWithCompanyName(uid);
    }

    @Override
    protected BasePresenter createPresenter() {
        // uploadCertificate casts presenter back to BuyerCertificatePresenter, so the type built
        // in newPresenter() must stay that class.
        return newPresenter();
    }

    protected BuyerCertificatePresenter newPresenter() {
        return new BuyerCertificatePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_certificate;
    }

    @Override
    protected void initView() {
        mainTitle.setText(getResources().getString(R.string.submit_proof));
        leftTitle.setOnClickListener((v) -> onBackPressed());
        // This start state matches isKindergarten=false and isCertificateEntrance=false, so the
        // first updateCertificateView takes its last branch: kindergarten license plus food
        // hygiene license.
        textView_restaurant.setSelected(false);
        textView_kindergarten.setSelected(true);
        updateCertificateView();
        // Each category listener keeps the selection highlight and isKindergarten in step. Neither
        // clears the picked paths, so images picked under one category are kept for the other.
        textView_restaurant.setOnClickListener((v) -> {
            isKindergarten = true;
            textView_restaurant.setSelected(true);
            textView_kindergarten.setSelected(false);
            updateCertificateView();
        });
        textView_kindergarten.setOnClickListener((v) -> {
            isKindergarten = false;
            textView_restaurant.setSelected(false);
            textView_kindergarten.setSelected(true);
            updateCertificateView();
        });
        // Toggling the entrance discards both picked images and brings back both pick buttons,
        // because the requested documents change between the license pair and the two ID-card
        // sides.
        textView_certificate_entrace.setOnClickListener((v) -> {
            isCertificateEntrance = !isCertificateEntrance;
            certificatePath1 = null;
            certificatePath2 = null;
            button_check_certificate_1.setVisibility(View.VISIBLE);
            button_check_certificate_2.setVisibility(View.VISIBLE);
            imageView_certificate_1_right.setVisibility(View.GONE);
            imageView_certificate_2_right.setVisibility(View.GONE);
            if (isCertificateEntrance) {
                textView_certificate_entrace.setText(getResources().getString(R.string.certificate_entrance));
            } else {
                textView_certificate_entrace.setText(getResources().getString(R.string.no_certificate_entrance));
            }
            updateCertificateView();
        });
        // Before an image is chosen the button is shown, and after that the right-hand preview is
        // shown. Both therefore open the picker for the same slot, so a slot can be picked again.
        button_check_certificate_1.setOnClickListener((v) -> {
            certificateIndex = 1;
            selectPicture();
        });
        button_check_certificate_2.setOnClickListener((v) -> {
            certificateIndex = 2;
            selectPicture();
        });
        imageView_certificate_1_right.setOnClickListener((v) -> {
            certificateIndex = 1;
            selectPicture();
        });
        imageView_certificate_2_right.setOnClickListener((v) -> {
            certificateIndex = 2;
            selectPicture();
        });
    }

    //选择图片
    private void selectPicture() {
        // On API 23 and above the runtime permission is requested first. Below that, permissions
        // granted at install apply and the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions permissionRequester = new RxPermissions(this);
            // The raw Action1 receives the granted Boolean typed as Object, so call casts it
            // before passing it on.
            permissionRequester.request(AppConstants.PICTURE_PERMISSIONS).subscribe(new Action1() {
                @Override
                public void call(Object result) {
                    onPermissionResult((Boolean) result);
                }

                public void onPermissionResult(Boolean granted) {
                    if (!granted) {//失败
                        Toast.makeText(BuyerUploadCertificateActivity.this, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                    } else {//成功
                        // Request code 21 must match the check in onActivityResult, or the result
                        // is ignored.
                        PictureSelector.create(BuyerUploadCertificateActivity.this, 21).selectPicture(true, 400, 300, 3, 2);
                        LogUtil.i("granted=true");
                    }
                }
            });
        } else {
            LogUtil.i("Build.VERSION.SDK_INT <23");
            PictureSelector.create(this, 21).selectPicture(true, 400, 300, 3, 2);
        }
    }

    //获取到选择图片路径
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled pick with no data, leaves every path and view
        // unchanged.
        if (requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            LogUtil.i("pictureBean=" + pictureBean.getPath() + ";;;" + pictureBean.isCut());
            // Any index other than 1 fills slot 2.
            if (certificateIndex == 1) {
                // If isCut(), getPath() is used as the path; otherwise getUri() is resolved to a
                // file path through FileUtil, while Glide is still given getUri() for the preview.
                if (pictureBean.isCut()) {
                    certificatePath1 = pictureBean.getPath();
                } else {
                    certificatePath1 = FileUtil.getPathFromUri(this, pictureBean.getUri());
                }
                Glide.with(this).load(pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri()).apply(RequestOptions.centerCropTransform()).into(imageView_certificate_1_right);
                // Swaps the slot into its picked state. The preview's own listener can still
                // reopen the picker.
                button_check_certificate_1.setVisibility(View.GONE);
                imageView_certificate_1_right.setVisibility(View.VISIBLE);
            } else {
                if (pictureBean.isCut()) {
                    certificatePath2 = pictureBean.getPath();
                } else {
                    certificatePath2 = FileUtil.getPathFromUri(this, pictureBean.getUri());
                }
                Glide.with(this).load(pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri()).apply(RequestOptions.centerCropTransform()).into(imageView_certificate_2_right);
                button_check_certificate_2.setVisibility(View.GONE);
                imageView_certificate_2_right.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Chooses one of four sample-image and label sets from the two flags. For example,
     * isKindergarten=true with isCertificateEntrance=false shows the business license and food
     * hygiene license pair. Both ID-card branches use the same images and button texts and differ
     * only in the heading string.
     */
    private void updateCertificateView() {
        if (isKindergarten && isCertificateEntrance) {
            Glide.with(this).load(getResources().getDrawable(R.mipmap.pic_front_of_id_card)).into(imageView_certificate_1_left);
            Glide.with(this).load(getResources().getDrawable(R.mipmap.pic_reverse_of_id_card)).into(imageView_certificate_2_left);
            textView_selcet_show_certificate.setText(getResources().getString(R.string.corporate_idcard));
            button_check_certificate_1.setText(getResources().getString(R.string.idcard_1));
            button_check_certificate_2.setText(getResources().getString(R.string.idcard_2));
        } else if (isKindergarten && !isCertificateEntrance) {
            Glide.with(this).load(getResources().getDrawable(R.mipmap.pic_business_license)).into(imageView_certificate_1_left);
            Glide.with(this).load(getResources().getDrawable(R.mipmap.pic_food_hygiene_license)).into(imageView_certificate_2_left);
            textView_selcet_show_certificate.setText(getResources().getString(R.string.business_hygiene_license));
            button_check_certificate_1.setText(getResources().getString(R.string.business_license));
            button_check_certificate_2.setText(getResources().getString(R.string.food_hygiene_license));
        } else if (!isKindergarten && isCertificateEntrance) {
            Glide.with(this).load(getResources().getDrawable(R.mipmap.pic_front_of_id_card)).into(imageView_certificate_1_left);
            Glide.with(this).load(getResources().getDrawable(R.mipmap.pic_reverse_of_id_card)).into(imageView_certificate_2_left);
            textView_selcet_show_certificate.setText(getResources().getString(R.string.schoolmaster_idcard));
            button_check_certificate_1.setText(getResources().getString(R.string.idcard_1));
            button_check_certificate_2.setText(getResources().getString(R.string.idcard_2));
        } else {
            Glide.with(this).load(getResources().getDrawable(R.mipmap.pic_kindergarten_license)).into(imageView_certificate_1_left);
            Glide.with(this).load(getResources().getDrawable(R.mipmap.pic_food_hygiene_license)).into(imageView_certificate_2_left);
            textView_selcet_show_certificate.setText(getResources().getString(R.string.kindergarten_hygiene_license));
            button_check_certificate_1.setText(getResources().getString(R.string.kindergarten_license));
            button_check_certificate_2.setText(getResources().getString(R.string.food_hygiene_license));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Opens this screen with no extras; all state starts from the field defaults.
     */
    public static void start(Context activity) {
        Intent intent = new Intent(activity, BuyerUploadCertificateActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
    }

    private void submitWithCompanyName(String companyName) {
        // When the restaurant view is selected (isKindergarten true) the type is 2; when the
        // kindergarten view is selected it is 1.
        int certificateType = isKindergarten ? 2 : 1;
        uploadCertificate(companyName, certificateType);
    }

    private void uploadCertificate(String companyName, int type) {
        // Both paths are non-empty here because determine checks them. Each file is read whole
        // into memory and Base64-encoded with NO_WRAP, so the strings hold no line breaks.
        File file = new File(certificatePath1);
        File file2 = new File(certificatePath2);
        byte[] bmp = FileUtil.readBytes(file);
        byte[] bmp1 = FileUtil.readBytes(file2);
        LogUtil.i("length" + bmp.length);
        String image1 = Base64.encodeToString(bmp, Base64.NO_WRAP);
        String image2 = Base64.encodeToString(bmp1, Base64.NO_WRAP);
        BuyerUploadCertificateBean buyerUploadCertificateBean = new BuyerUploadCertificateBean();
        // The uid stored in preferences is passed through UserManager's decrypt before it is sent.
        buyerUploadCertificateBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        // papers is the inverse of isCertificateEntrance: true when license images were picked,
        // false when ID-card images were picked.
        buyerUploadCertificateBean.setPapers(!isCertificateEntrance);
        buyerUploadCertificateBean.setName(companyName);
        buyerUploadCertificateBean.setType(type);
        buyerUploadCertificateBean.setImage1(image1);
        buyerUploadCertificateBean.setImage2(image2);
        ((BuyerCertificatePresenter) presenter).uploadCertificate(buyerUploadCertificateBean);
    }

    @Override
    public void showActionResult(BaseBean baseBean) {
        // On success the role is stored encrypted as "1". The registration, login and role-select
        // screens are closed so Back cannot return to them, then this screen finishes and the
        // buyer home opens.
        if (baseBean.result) {
            LogUtil.i("onNext" + baseBean);
            SpUtil.setString("role", UserManager.getInstance().encrypt("1"));
            AppManager.getInstance().finishActivity(UserRegisterActivity.class);
            AppManager.getInstance().finishActivity(LoginActivity.class);
            AppManager.getInstance().finishActivity(RoleSelectActivity.class);
            finish();
            HomeBuyerActivity.start(this);
            return;
        }
        // On failure the user stays on this screen with both picks kept, so determine can be
        // pressed again.
        ToastUtil.showCenterToast("errorMeassage" + ":" + baseBean.errorMessage);

    }

    @Override
    public void showError(String msg) {
        // Errors are only logged; the user sees no message.
        LogUtil.e(msg);
    }
}
