/*
 * Shows the current user's certificate images and company details, and lets the user replace up to
 * four images and send them back. initView asks CertificatePresenter for the record, and
 * onCertificateLoaded fills the labels, the image slots and the papers flag from it. Each replace
 * button stores its slot in currentIndex and opens the picture selector. onActivityResult writes
 * the chosen file path into the matching imagePath field and shows a preview. determine
 * Base64-encodes the picked files and sends them with papers through the presenter, and
 * onCertificateSaved closes the screen on success or shows the error.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.syratra.ypcl.module.buyer.bean.MyCertificateResultBean;
import com.syratra.ypcl.module.buyer.bean.MyCertificateUpdateRequestBean;
import com.syratra.ypcl.module.buyer.presenter.CertificatePresenter;
import com.syratra.ypcl.module.buyer.view.CertificateView;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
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

public class MyCertificateActivity extends BaseActivity implements CertificateView {

    @BindView(R.id.imageView_my_certificate_1_left)
    ImageView imageView_certificate_1;

    @BindView(R.id.imageView_my_certificate_2_left)
    ImageView imageView_certificate_2;

    @BindView(R.id.imageView_my_certificate_3_left)
    ImageView imageView_certificate_3;

    @BindView(R.id.imageView_my_certificate_4_left)
    ImageView imageView_certificate_4;

    @BindView(R.id.textView_my_companyName_show)
    TextView textView_companyName;

    @BindView(R.id.textView_my_companyCategory_show)
    TextView textView_companyCategory;

    @BindView(R.id.textView_my_certificate_1)
    TextView textView_certificate_1;

    @BindView(R.id.textView_my_certificate_2)
    TextView textView_certificate_2;

    @BindView(R.id.textView_my_certificate_3)
    TextView textView_certificate_3;

    @BindView(R.id.textView_my_certificate_4)
    TextView textView_certificate_4;

    @BindView(R.id.textView_certificate_4_repalce)
    TextView textView_certificate_4_repalce;

    @BindView(R.id.textView_certificate_3_repalce)
    TextView textView_certificate_3_repalce;

    @BindView(R.id.relativeLayout_my_certificate_another)
    RelativeLayout relativeLayout_certificate_another;

    /**
     * Last record passed to onCertificateLoaded with non-null data. It stays null until such a
     * load, and lookOver1 and lookOver2 do nothing while it is null.
     */
    MyCertificateResultBean certificateResult;

    /**
     * Which of the four image slots the next picture result fills. Each update method sets it
     * before calling pickPicture, and onActivityResult reads it to choose the field and the
     * preview view.
     */
    private int currentIndex = 1;
    /**
     * Copied from the loaded record's isPapers and false before any load. It decides which labels
     * and slots onCertificateLoaded shows, and determine sends it back unchanged.
     */
    private boolean papers;
    /**
     * Local file paths of newly picked images for slots 1 to 4. A null or empty path means that
     * slot was not changed, and its image goes into the update request as null.
     */
    private String imagePath1, imagePath2, imagePath3, imagePath4;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to the protected newPresenter so a subclass can supply its own. initView and
        // determine cast presenter to CertificatePresenter, so the returned object must be of that
        // type.
        return newPresenter();
    }

    @OnClick(R.id.textView_certificate_1_repalce)
    public void update1() {
        // The slot must be recorded before the selector opens, because the result arrives later in
        // onActivityResult with no slot of its own.
        currentIndex = 1;
        pickPicture();
    }

    @OnClick(R.id.textView_certificate_2_repalce)
    public void update2() {
        currentIndex = 2;
        pickPicture();
    }

    @OnClick(R.id.relativeLayout_my_certificate_1_left)
    public void lookOver1() {
        // Opens the image URL from the last loaded record, not a newly picked local file, so a
        // picture chosen but not yet saved is not what is browsed.
        if (certificateResult != null) {
            startActivity(new Intent(this, BrowseImageViewActivity.class).putExtra("imageUrl", certificateResult.getImg1()));
        }
    }

    @OnClick(R.id.relativeLayout_my_certificate_2_left)
    public void lookOver2() {
        if (certificateResult != null) {
            startActivity(new Intent(this, BrowseImageViewActivity.class).putExtra("imageUrl", certificateResult.getImg2()));
        }
    }

    @OnClick(R.id.textView_certificate_3_repalce)
    public void update3() {
        currentIndex = 3;
        pickPicture();
    }

    @OnClick(R.id.textView_certificate_4_repalce)
    public void update4() {
        currentIndex = 4;
        pickPicture();
    }

    protected CertificatePresenter newPresenter() {
        return new CertificatePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycertificate_buyer;
    }

    @Override
    protected void initView() {
        // The left title view acts as the back button.
        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mainTitle.setText(getResources().getString(R.string.my_idcard));
        // Loading starts here, so the text fields, image slots and papers keep their initial
        // values until the presenter calls onCertificateLoaded.
        CommonUidResqustBean bean = new CommonUidResqustBean();
        // The uid is read from preferences and decrypted before the request; determine builds its
        // uid the same way.
        bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));

        ((CertificatePresenter) presenter).loadCertificate(bean);
    }

    /**
     * Needs no extras, since all data comes from the load in initView.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyCertificateActivity.class);
        context.startActivity(intent);
    }


    @OnClick(R.id.textView_determine)
    public void determine() {
        // With no new picture in any slot there is nothing to send, so the screen closes without a
        // request.
        if (TextUtils.isEmpty(imagePath1) && TextUtils.isEmpty(imagePath2) &&
                TextUtils.isEmpty(imagePath3) && TextUtils.isEmpty(imagePath4)) {
            finish();
            return;
        }

        // Slots left unchanged stay null here and go into the request as null.
        String base641 = null, base642 = null, base643 = null, base644 = null;
        if (!TextUtils.isEmpty(imagePath1)) {
            byte[] bytes = FileUtil.readBytes(new File(imagePath1));
            // NO_WRAP keeps the encoded file as one string with no line breaks.
            base641 = Base64.encodeToString(bytes, Base64.NO_WRAP);
        }

        if (!TextUtils.isEmpty(imagePath2)) {
            byte[] bytes = FileUtil.readBytes(new File(imagePath2));
            base642 = Base64.encodeToString(bytes, Base64.NO_WRAP);
        }

        // Slots 3 and 4 go together. If both are picked, both are encoded; if neither is picked,
        // neither is sent; if exactly one is picked, a toast is shown and the method returns
        // before any request. For example, with only imagePath1 and imagePath3 set, the else
        // branch runs and nothing is sent, not even slot 1.
        if (!TextUtils.isEmpty(imagePath3) && !TextUtils.isEmpty(imagePath4)) {
            byte[] bytes = FileUtil.readBytes(new File(imagePath3));
            base643 = Base64.encodeToString(bytes, Base64.NO_WRAP);
            byte[] bytes1 = FileUtil.readBytes(new File(imagePath4));
            base644 = Base64.encodeToString(bytes1, Base64.NO_WRAP);
        } else if (TextUtils.isEmpty(imagePath3) && TextUtils.isEmpty(imagePath4)) {
            // 第三、四张都未添加，不上传
        } else {
            ToastUtil.showToast("请保证执照和卫生许可证都添加");
            return;
        }
        // The uid is built the same way as in initView.
        MyCertificateUpdateRequestBean bean = new MyCertificateUpdateRequestBean();
        bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        bean.setImage1(base641);
        bean.setImage2(base642);
        bean.setImage3(base643);
        bean.setImage4(base644);
        // papers is sent back as it was loaded, or false if no load has succeeded.
        bean.setPapers(papers);

        ((CertificatePresenter) presenter).updateCertificate(bean);
    }

    /**
     * Opens the picture selector with request code 21, which onActivityResult matches. From API 23
     * on, permissions are requested first, and the selector opens only when the request reports
     * them granted. Otherwise a toast is shown, nothing is picked, and currentIndex keeps the slot
     * that was just set.
     */
    private void pickPicture() {
        if (Build.VERSION.SDK_INT >= 23) {
            RxPermissions requester = new RxPermissions(MyCertificateActivity.this);
            // The raw Action1 receives an Object, which is cast to Boolean and passed to
            // onPermissionResult.
            requester.request(AppConstants.PICTURE_PERMISSIONS).subscribe(new Action1() {
                @Override
                public void call(Object result) {
                    onPermissionResult((Boolean) result);
                }

                public void onPermissionResult(Boolean granted) {
                    if (granted) {
                        PictureSelector.create(MyCertificateActivity.this, 21)
                                .selectPicture(true, 400, 300, 3, 2);
                        LogUtil.i("granted=true");
                    } else {
                        Toast.makeText(MyCertificateActivity.this, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // Below API 23 there is no runtime permission request, so the selector opens directly.
            LogUtil.i("Build.VERSION.SDK_INT <23");
            PictureSelector.create(this, 21)
                    .selectPicture(true, 400, 300, 3, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 21 is handled. A null Intent leaves every path and preview unchanged.
        if (requestCode == 21) {
            if (data == null) return;
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            LogUtil.i("pictureBean="+pictureBean.getPath() + ";"+pictureBean.getUri()+";"+
                    FileUtil.getPathFromUri(MyCertificateActivity.this, pictureBean.getUri()) +";"+pictureBean.isCut());

            // A cropped result uses the selector's file path. Otherwise the path is resolved from
            // the content Uri through FileUtil. The preview loads that path for a cropped picture
            // and the Uri otherwise, center-cropped. The same rule repeats for slots 2 to 4.
            if (currentIndex == 1) {
                if (pictureBean.isCut()) {
                    this.imagePath1 = pictureBean.getPath();
                } else {
                    this.imagePath1 = FileUtil.getPathFromUri(MyCertificateActivity.this, pictureBean.getUri());
                }
                Glide.with(this)
                        .load(pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri())
                        .apply(RequestOptions.centerCropTransform())
                        .into(imageView_certificate_1);
            } else if (currentIndex == 2) {
                if (pictureBean.isCut()) {
                    this.imagePath2 = pictureBean.getPath();
                } else {
                    this.imagePath2 = FileUtil.getPathFromUri(MyCertificateActivity.this, pictureBean.getUri());
                }
                Glide.with(this)
                        .load(pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri())
                        .apply(RequestOptions.centerCropTransform())
                        .into(imageView_certificate_2);
            } else if (currentIndex == 3) {
                if (pictureBean.isCut()) {
                    this.imagePath3 = pictureBean.getPath();
                } else {
                    this.imagePath3 = FileUtil.getPathFromUri(MyCertificateActivity.this, pictureBean.getUri());
                }
                Glide.with(this)
                        .load(pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri())
                        .apply(RequestOptions.centerCropTransform())
                        .into(imageView_certificate_3);
            } else if (currentIndex == 4) {
                if (pictureBean.isCut()) {
                    this.imagePath4 = pictureBean.getPath();
                } else {
                    this.imagePath4 = FileUtil.getPathFromUri(MyCertificateActivity.this, pictureBean.getUri());
                }
                Glide.with(this)
                        .load(pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri())
                        .apply(RequestOptions.centerCropTransform())
                        .into(imageView_certificate_4);
            }
        }
    }

    /**
     * Nothing to prepare here, because the load is started in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onCertificateLoaded(BaseBean<MyCertificateResultBean> bean) {
        // On failure only the error message is shown and the views stay as they were. A successful
        // result with null data returns before certificateResult is set.
        if (bean.result) {
            if (bean.data == null) return;

            certificateResult = bean.data;

            textView_companyName.setText(bean.data.getName());

            if (bean.data.getType() == 1) {//type 用户类型 1 幼儿园, 否则餐饮

                textView_companyCategory.setText(getResources().getString(R.string.kindergarten));
            } else {
                textView_companyCategory.setText(getResources().getString(R.string.restaurant));
            }

            // papers selects the layout. When true, slots 1 and 2 get the licence labels for the
            // user type and the row holding slots 3 and 4 is hidden. When false, slots 1 and 2 get
            // idcard_1 and idcard_2, and slots 3 and 4 are shown with the licence labels.
            papers = bean.data.isPapers();
            if (papers) {

                if (bean.data.getType() == 1) {
                    textView_certificate_1.setText(getResources().getString(R.string.kindergarten_license));
                    textView_certificate_2.setText(getResources().getString(R.string.food_hygiene_license));
                } else {
                    textView_certificate_1.setText(getResources().getString(R.string.business_license));
                    textView_certificate_2.setText(getResources().getString(R.string.food_hygiene_license));
                }

                //隐藏第三、四张图片
                relativeLayout_certificate_another.setVisibility(View.GONE);

            } else {
                textView_certificate_1.setText(getResources().getString(R.string.idcard_1));
                textView_certificate_2.setText(getResources().getString(R.string.idcard_2));
                //显示第三、四张图片
                relativeLayout_certificate_another.setVisibility(View.VISIBLE);

                if (bean.data.getType() == 1) {
                    textView_certificate_3.setText(getResources().getString(R.string.kindergarten_license));
                    textView_certificate_4.setText(getResources().getString(R.string.food_hygiene_license));
                } else {
                    textView_certificate_3.setText(getResources().getString(R.string.business_license));
                    textView_certificate_4.setText(getResources().getString(R.string.food_hygiene_license));
                }

                // An empty URL for slot 3 or 4 changes that replace button's text. A non-empty URL
                // leaves the text from the layout in place.
                if (TextUtils.isEmpty(bean.data.getImg3())) {
                    textView_certificate_3_repalce.setText("添加");
                }
                if (TextUtils.isEmpty(bean.data.getImg4())) {
                    textView_certificate_4_repalce.setText("添加");
                }
                ImageLoader.load(this, bean.data.getImg3(), imageView_certificate_3);
                ImageLoader.load(this, bean.data.getImg4(), imageView_certificate_4);
            }

            // Slots 1 and 2 are loaded from the record in both layouts.
            ImageLoader.load(this, bean.data.getImg1(), imageView_certificate_1);
            ImageLoader.load(this, bean.data.getImg2(), imageView_certificate_2);
        } else {
            ToastUtil.showToast(bean.errorMessage);
        }
    }

    @Override
    public void onCertificateSaved(BaseBean bean) {
        // On failure the screen stays open and the picked paths are kept, so determine can be
        // pressed again.
        if (bean.result) {
            finish();
        } else {
            ToastUtil.showToast(bean.errorMessage);
        }
    }

    @Override
    public void showError(String msg) {
        // Presenter errors are only shown as a toast, and no field is changed.
        ToastUtil.showToast(msg);
    }
}
