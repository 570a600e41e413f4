/*
 * Lets a supplier pick two certificate images, previews them and uploads both as Base64 strings
 * through UploadCertificatePresenter; on success it stores the new role and opens the supplier
 * home screen. For each slot, the button and the preview share a handler that sets selectedSlot
 * and then calls pickCertificate. onActivityResult reads selectedSlot to decide which path field
 * and preview receive the picture. determine requires both paths before uploadCertificates reads
 * the files and hands a bean to the presenter, which answers through showSubmitResult or
 * showError.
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
import android.widget.Toast;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syratra.ypcl.R;
import com.syratra.ypcl.config.AppConstants;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.login.LoginActivity;
import com.syratra.ypcl.module.register.RoleSelectActivity;
import com.syratra.ypcl.module.register.UserRegisterActivity;
import com.syratra.ypcl.module.supplyer.bean.SupplyerUploadCertificateBean;
import com.syratra.ypcl.module.supplyer.contract.SubmitResultView;
import com.syratra.ypcl.module.supplyer.presenter.UploadCertificatePresenter;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.AppManager;
import com.syratra.ypcl.utils.FileUtil;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

import java.io.File;

public class SupplyerUploadCertificateActivity extends BaseActivity implements SubmitResultView {

    @BindView(R.id.button_check_certificate_1)
    Button button_check_certificate_1;
    @BindView(R.id.button_check_certificate_2)
    Button button_check_certificate_2;
    @BindView(R.id.imageView_certificate_1_right)
    ImageView imageView_certificate_1_right;
    @BindView(R.id.imageView_certificate_2_right)
    ImageView imageView_certificate_2_right;

    /**
     * Local file paths of the chosen pictures. They stay null until onActivityResult fills them,
     * and determine refuses to upload while either is empty.
     */
    private String certificate1Path;
    private String certificate2Path;

    /**
     * Slot the next picker result goes to, set by the tapped view just before the picker opens.
     * onActivityResult treats 1 as the first slot and any other value as the second.
     */
    private int selectedSlot = 1;

    @OnClick(R.id.textView_determine)
    public void determine() {
        // TextUtils.isEmpty treats both null and "" as missing, so one picked certificate is not
        // enough to start an upload.
        if (TextUtils.isEmpty(certificate1Path) || TextUtils.isEmpty(certificate2Path)) {
            ToastUtil.showToast("请选择证件");
            return;
        }
        uploadCertificates();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplyer_upload_certificate;
    }


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter delegates here, so a subclass can override this to supply another presenter.
     * The declared return type keeps the cast in uploadCertificates valid.
     */
    protected UploadCertificatePresenter newPresenter(){
        return new UploadCertificatePresenter(this);
    }

    @Override
    protected void initView() {
        mainTitle.setText(getResources().getString(R.string.verified));

        // The button and the preview of a slot share the same action, so tapping a preview after a
        // pick reopens the picker and replaces that slot's picture.
        button_check_certificate_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedSlot = 1;
                pickCertificate();
            }
        });

        button_check_certificate_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedSlot = 2;
                pickCertificate();
            }
        });

        imageView_certificate_1_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedSlot = 1;
                pickCertificate();
            }
        });

        imageView_certificate_2_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedSlot = 2;
                pickCertificate();
            }
        });
    }

    @Override
    protected void initData() {

    }

    // Request code 21 is matched again in onActivityResult
    private void pickCertificate() {
        // Runtime permissions exist only from API 23 (M); older versions open the picker directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new RxPermissions(this)
                    .request(AppConstants.PICTURE_PERMISSIONS)
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object result) {
                            // RxPermissions emits true only when every permission in
                            // PICTURE_PERMISSIONS is granted.
                            onPermissionResult((Boolean) result);
                        }

                        public void onPermissionResult(Boolean granted) {
                            if (granted) {
                                PictureSelector.create(SupplyerUploadCertificateActivity.this, 21)
                                        .selectPicture(true, 400, 300, 3, 2);
                                LogUtil.i("granted=true");
                            } else {
                                // On refusal only a toast appears, and the slot keeps any picture
                                // it already had.
                                Toast.makeText(SupplyerUploadCertificateActivity.this, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            LogUtil.i("Build.VERSION.SDK_INT <23");
            PictureSelector.create(SupplyerUploadCertificateActivity.this, 21)
                    .selectPicture(true, 400, 300, 3, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code or without data are ignored, which leaves both slots
        // unchanged.
        if (requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            LogUtil.i("pictureBean=" + pictureBean.getPath() + ";;;" + pictureBean.isCut());

            // selectedSlot still holds the value set by the view that opened the picker.
            if (selectedSlot == 1) {
                // When isCut() is true the path comes from getPath() as is. Otherwise it is
                // resolved from getUri() through FileUtil. Glide loads whichever source the path
                // came from.
                if (pictureBean.isCut()) {
                    certificate1Path = pictureBean.getPath();
                } else {
                    certificate1Path = FileUtil.getPathFromUri(this, pictureBean.getUri());
                }

                Glide.with(this).load(pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri()).apply(RequestOptions.centerCropTransform()).into(imageView_certificate_1_right);
                // Hiding the button and showing the preview switches the slot from its empty state
                // to the picked image.
                button_check_certificate_1.setVisibility(View.GONE);
                imageView_certificate_1_right.setVisibility(View.VISIBLE);

            } else {
                if (pictureBean.isCut()) {
                    certificate2Path = pictureBean.getPath();
                } else {
                    certificate2Path = FileUtil.getPathFromUri(this, pictureBean.getUri());
                }

                Glide.with(this).load(pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri()).apply(RequestOptions.centerCropTransform()).into(imageView_certificate_2_right);
                button_check_certificate_2.setVisibility(View.GONE);
                imageView_certificate_2_right.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Reads each picked file fully into memory and encodes it with Base64.NO_WRAP, which keeps the
     * output on one line. The output has 4 characters per 3 input bytes, rounded up, so a
     * 300,000-byte photo becomes a 400,000-character string. The presenter's reply arrives in
     * showSubmitResult or showError.
     */
    private void uploadCertificates() {
        File file1 = new File(certificate1Path);
        byte[] buffer1 = FileUtil.readBytes(file1);
        File file2 = new File(certificate2Path);
        byte[] buffer2 = FileUtil.readBytes(file2);
        LogUtil.i("length"+buffer1.length);
        String certificate1_base64 = Base64.encodeToString(buffer1, Base64.NO_WRAP);
        String certificate2_base64 = Base64.encodeToString(buffer2, Base64.NO_WRAP);

        SupplyerUploadCertificateBean serviceUploadCertificateBean = new SupplyerUploadCertificateBean();
        // The stored uid is passed through UserManager.decrypt before it is sent.
        serviceUploadCertificateBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        serviceUploadCertificateBean.setImage1(certificate1_base64);
        serviceUploadCertificateBean.setImage2(certificate2_base64);
        ((UploadCertificatePresenter) presenter).uploadCertificate(serviceUploadCertificateBean);
    }

    /**
     * Launches this screen with a plain Intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SupplyerUploadCertificateActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void showSubmitResult(BaseBean baseBean) {
        if (baseBean.result) {
            // The role is stored through the same UserManager encryption as the uid, with "2"
            // written after a successful upload.
            SpUtil.setString("role", UserManager.getInstance().encrypt("2"));
            LogUtil.i("uploadCertificateSuccess1");
            // AppManager.finishActivity is called for the registration, login and role-select
            // screens before this screen finishes and the supplier home opens.
            AppManager.getInstance().finishActivity(UserRegisterActivity.class);
            LogUtil.i("uploadCertificateSuccess2");
            AppManager.getInstance().finishActivity(LoginActivity.class);
            LogUtil.i("uploadCertificateSuccess3");
            AppManager.getInstance().finishActivity(RoleSelectActivity.class);
            LogUtil.i("uploadCertificateSuccess4");
            finish();
            LogUtil.i("uploadCertificateSuccess5");
            HomeSupplyerActivity.start(this);
            LogUtil.i("uploadCertificateSuccess6");
        } else {
            // On a failed result both picked paths stay set, so tapping determine again resends
            // the same pictures.
            LogUtil.i("uploadCertificateSuccess7");
            ToastUtil.showToast("errorMeassage:" + baseBean.errorMessage);
            LogUtil.i("uploadCertificateSuccess8");
        }
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(message);
    }
}
