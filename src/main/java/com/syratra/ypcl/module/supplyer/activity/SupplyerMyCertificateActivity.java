/*
 * Shows the user's two certificate images, lets either image be replaced from the device, and
 * uploads only the replaced ones. initView asks CertificatePresenter for the current images, which
 * arrive in showCertificate. update1 and update2 set currentSlot and open the picture picker with
 * request code 21. onActivityResult stores the picked file's path for that slot and shows a
 * preview. determine() reads each stored file, Base64-encodes it and sends both images in one
 * update request, and showCertificateUpdate closes the screen when that request succeeds.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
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
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.module.supplyer.bean.MyCertificateResultSupplyBean;
import com.syratra.ypcl.module.supplyer.bean.MyCertificateUpdateSupplyerBean;
import com.syratra.ypcl.module.supplyer.contract.CertificateView;
import com.syratra.ypcl.module.supplyer.presenter.CertificatePresenter;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.FileUtil;
import com.syratra.ypcl.utils.ImageLoader;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

import java.io.File;

public class SupplyerMyCertificateActivity extends BaseActivity implements CertificateView {


    @BindView(R.id.imageView_my_certificate_1_left)
    ImageView imageView_certificate_1;
    @BindView(R.id.imageView_my_certificate_2_left)
    ImageView imageView_certificate_2;

    /**
     * Says which image the next picker result belongs to: 1 for the first, 2 for the second. It is
     * set before pickImage(), and onActivityResult reads it when the result returns.
     */
    private int currentSlot = 1;
    /**
     * Local file paths of replaced images. Each stays null until a picture is picked for its slot,
     * and determine() treats null as unchanged.
     */
    private String leftImagePath, rightImagePath;

    @OnClick(R.id.relativeLayout_my_certificate_1_left)
    public void lookOver1() {

    }

    @OnClick(R.id.relativeLayout_my_certificate_2_left)
    public void lookOver2() {

    }

    @OnClick(R.id.textView_certificate_1_repalce)
    public void update1() {
        currentSlot = 1;
        pickImage();
    }

    @OnClick(R.id.textView_certificate_2_repalce)
    public void update2() {
        currentSlot = 2;
        pickImage();
    }

    @OnClick(R.id.textView_determine)
    public void determine() {
        String leftImageStr = null;
        String rightImageStr = null;
        // With nothing picked for either slot there is nothing to upload, so the screen closes
        // without sending a request.
        if (TextUtils.isEmpty(leftImagePath) && TextUtils.isEmpty(rightImagePath))//都没有修改
            finish();
        else {
            if (!TextUtils.isEmpty(leftImagePath)) {
                byte[] leftImageByte = FileUtil.readBytes(new File(leftImagePath));
                // NO_WRAP keeps the Base64 text on a single line with no line breaks.
                leftImageStr = Base64.encodeToString(leftImageByte, Base64.NO_WRAP);
            }
            if (!TextUtils.isEmpty(rightImagePath)) {
                byte[] rightImageByte = FileUtil.readBytes(new File(rightImagePath));
                rightImageStr = Base64.encodeToString(rightImageByte, Base64.NO_WRAP);
            }
            // An untouched slot leaves its image field null. For example, replacing only the
            // second image sends image1 = null and image2 = the encoded file.
            MyCertificateUpdateSupplyerBean commonUidResqustBean = new MyCertificateUpdateSupplyerBean();
            commonUidResqustBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            commonUidResqustBean.setImage1(leftImageStr);
            commonUidResqustBean.setImage2(rightImageStr);
            ((CertificatePresenter) presenter).updateCertificate(commonUidResqustBean);
        }

    }


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected CertificatePresenter newPresenter() {
        return new CertificatePresenter(this);
    }

    @Override
    protected void initView() {
        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }

        });
        mainTitle.setText(getResources().getString(R.string.my_idcard));
        //请求网络数据
        CommonUidResqustBean commonUidResqustBean = new CommonUidResqustBean();
        // The certificate request is sent from initView, once when the views are set up; initData
        // does nothing.
        commonUidResqustBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        ((CertificatePresenter) presenter).getCertificate(commonUidResqustBean);
    }

    @Override
    protected void initData() {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SupplyerMyCertificateActivity.class);
        context.startActivity(intent);
    }


    private void pickImage() {
        // Runtime permissions exist from API 23, so the user is asked first only there; older
        // versions open the picker directly.
        if (Build.VERSION.SDK_INT >= 23) {
            RxPermissions permissionRequester = new RxPermissions(this);
            // request emits a single Boolean, which is true only if every permission in
            // PICTURE_PERMISSIONS was granted.
            permissionRequester.request(AppConstants.PICTURE_PERMISSIONS)
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object o) {
                            onPermissionResult((Boolean) o);
                        }

                        public void onPermissionResult(Boolean granted) {
                            // When permission is granted the picker opens with request code 21,
                            // the code that onActivityResult checks. When it is refused, only a
                            // toast is shown.
                            if (granted) {
                                //权限允许后的相关操作
                                PictureSelector.create(SupplyerMyCertificateActivity.this, 21)
                                        .selectPicture(true, 400, 300, 3, 2);
                                LogUtil.i("granted=true");
                            } else {
                                Toast.makeText(SupplyerMyCertificateActivity.this, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            LogUtil.i("Build.VERSION.SDK_INT <23");
            PictureSelector.create(SupplyerMyCertificateActivity.this, 21)
                    .selectPicture(true, 400, 300, 3, 2);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the picker's request code 21 are handled, and a null data intent is
        // ignored.
        if (requestCode == 21) {
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                LogUtil.i("pictureBean=" + pictureBean.getPath() + ";" + pictureBean.getUri() + ";" + FileUtil.getPathFromUri(this, pictureBean.getUri()) + ";" + pictureBean.isCut());
                if (currentSlot == 1) {
                    // When isCut() is true the path comes from getPath(). Otherwise it is resolved
                    // from getUri() through FileUtil.getPathFromUri, because determine() reads the
                    // file from this path.
                    if (pictureBean.isCut())
                        leftImagePath = pictureBean.getPath();
                    else
                        leftImagePath = FileUtil.getPathFromUri(this, pictureBean.getUri());
                    // The preview loads from the same source the stored path came from: the
                    // cropped file path or the original Uri.
                    Glide.with(this).load(pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri())
                            .apply(RequestOptions.centerCropTransform())
                            .into(imageView_certificate_1);
                } else if (currentSlot == 2) {
                    if (pictureBean.isCut())
                        rightImagePath = pictureBean.getPath();
                    else
                        rightImagePath = FileUtil.getPathFromUri(this, pictureBean.getUri());
                    Glide.with(this).load(pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri())
                            .apply(RequestOptions.centerCropTransform())
                            .into(imageView_certificate_2);
                }
            }
        }
    }


    @Override
    public void showCertificate(BaseBean<MyCertificateResultSupplyBean> certficateBean) {
        // On success both image views show the stored images. Null data leaves the views as they
        // are.
        if (certficateBean.result) {
            if (certficateBean.data != null) {
                ImageLoader.load(this, certficateBean.data.getImg1(), imageView_certificate_1);
                ImageLoader.load(this, certficateBean.data.getImg2(), imageView_certificate_2);
            }
        } else
            ToastUtil.showToast(certficateBean.errorMessage);

    }

    @Override
    public void showCertificateUpdate(BaseBean baseBean) {
        // Success closes the screen. On failure the screen stays open with the picked paths kept,
        // so determine() can be pressed again.
        if (baseBean.result)
            finish();
        else
            ToastUtil.showToast(baseBean.errorMessage);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycertificate_supplyer;
    }

}
