/*
 * Collects a logistics user's plate number, vehicle type, four certificate photos and agreement
 * consent, then sends them with the phone and password from the launching screen as one
 * registration request. Click handlers flip selected flags or record which certificate slot is
 * being filled before the picture selector opens. The picked image comes back through
 * onActivityResult, which stores its file path and shows a preview in that slot.
 * submitRegistration validates the form, Base64-encodes the four files and hands a request bean to
 * the presenter, whose answer arrives in showRegisterResult or showError.
 */
package com.syratra.ypcl.module.logistics.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import rx.functions.Action1;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syratra.ypcl.R;
import com.syratra.ypcl.config.AppConstants;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.login.LoginActivity;
import com.syratra.ypcl.module.login.bean.LoginResultBean;
import com.syratra.ypcl.module.logistics.bean.LogisticsRegisterRequestBean;
import com.syratra.ypcl.module.logistics.presenter.LogisticsRegisterPresenter;
import com.syratra.ypcl.module.logistics.view.LogisticsRegisterView;
import com.syratra.ypcl.module.register.UserRegisterActivity;
import com.syratra.ypcl.module.register.WebActivity;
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

/**
 * 物流用户注册：填写车牌、车型并上传证件
 */

public class LogisticsUploadActivity extends BaseActivity implements LogisticsRegisterView {
    /**
     * Bound views are assigned by LogisticsUploadActivity_ViewBinding; they are null until binding
     * runs and are set to null again by its unbind.
     */
    @BindView(R.id.editText_carbrand)
    EditText editText_carbrand;
    @BindView(R.id.textView_carType_1)
    TextView textView_carType_1;
    @BindView(R.id.textView_carType_2)
    TextView textView_carType_2;
    @BindView(R.id.textView_carType_3)
    TextView textView_carType_3;
    @BindView(R.id.button_check_certificate_1)
    Button button_check_certificate_1;
    @BindView(R.id.button_check_certificate_2)
    Button button_check_certificate_2;
    @BindView(R.id.imageView_certificate_1_right)
    ImageView imageView_certificate_1_right;
    @BindView(R.id.imageView_certificate_2_right)
    ImageView imageView_certificate_2_right;
    @BindView(R.id.button_check_certificate_3)
    Button button_check_certificate_3;
    @BindView(R.id.button_check_certificate_4)
    Button button_check_certificate_4;
    @BindView(R.id.imageView_certificate_3_bottom)
    ImageView imageView_certificate_3_bottom;
    @BindView(R.id.imageView_certificate_4_bottom)
    ImageView imageView_certificate_4_bottom;
    @BindView(R.id.radioButton_register_agreement)
    RadioButton radioButton_register_agreement;
    @BindView(R.id.textView_register_agreement)
    TextView textView_register_agreement;
    @BindView(R.id.textView_determine)
    TextView textView_determine;
    /**
     * Local file paths of the four chosen certificate images, filled by onActivityResult;
     * submission is refused while any of them is null or empty.
     */
    private String certificatePath1;
    private String certificatePath2;
    private String certificatePath3;
    private String certificatePath4;
    /**
     * Credentials carried in through the "phone" and "password" extras; they go into the request
     * bean and, after a successful registration, into encrypted preferences.
     */
    private String phone;
    private String password;

    /**
     * Slot (1 to 4) that the next picker result belongs to; each checkCertificate handler sets it
     * right before opening the picker, and it starts at 1.
     */
    private int selectedCertificateIndex = 1;

    /**
     * 启动证件上传页面
     */
    public static void start(Context context, String phone, String password) {
        // The extra keys must match the ones read in initView, otherwise phone and password arrive
        // there as null.
        Intent intent = new Intent(context, LogisticsUploadActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_upload;
    }


    /**
     * The base class receives the register presenter; submitRegistration later casts presenter
     * back to LogisticsRegisterPresenter, so an override of createRegisterPresenter must still
     * return that type.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createRegisterPresenter();
    }

    /**
     * The three car-type handlers keep exactly one type view selected; submitRegistration reads
     * these selected flags to choose the vehicle type string.
     */
    @OnClick(R.id.textView_carType_1)
    public void carType1() {
        textView_carType_1.setSelected(true);
        textView_carType_2.setSelected(false);
        textView_carType_3.setSelected(false);
    }

    @OnClick(R.id.textView_carType_2)
    public void carType2() {
        textView_carType_1.setSelected(false);
        textView_carType_2.setSelected(true);
        textView_carType_3.setSelected(false);
    }

    @OnClick(R.id.textView_carType_3)
    public void carType3() {
        textView_carType_1.setSelected(false);
        textView_carType_2.setSelected(false);
        textView_carType_3.setSelected(true);
    }

    /**
     * Consent is kept in the view's selected flag rather than its checked state and flips on every
     * click; submitRegistration reads isSelected, so both places must use the same flag.
     */
    @OnClick(R.id.radioButton_register_agreement)
    public void checked() {
        if (radioButton_register_agreement.isSelected()) {
            radioButton_register_agreement.setSelected(false);
        } else {
            radioButton_register_agreement.setSelected(true);
        }
    }

    /**
     * Each certificate button records its slot before opening the picker, because the result
     * arrives later and onActivityResult only learns the slot through selectedCertificateIndex.
     */
    @OnClick(R.id.button_check_certificate_1)
    public void checkCertificate1() {
        selectedCertificateIndex = 1;
        openPictureSelector();
    }

    @OnClick(R.id.button_check_certificate_2)
    public void checkCertificate2() {
        selectedCertificateIndex = 2;
        openPictureSelector();
    }

    @OnClick(R.id.button_check_certificate_3)
    public void checkCertificate3() {
        selectedCertificateIndex = 3;
        openPictureSelector();
    }

    @OnClick(R.id.button_check_certificate_4)
    public void checkCertificate4() {
        selectedCertificateIndex = 4;
        openPictureSelector();
    }

    @OnClick(R.id.textView_determine)
    public void determine() {
        submitRegistration();
    }

    @Override
    protected void initData() {

    }

    /**
     * Protected so a subclass can supply its own presenter; the activity passes itself, and it
     * implements LogisticsRegisterView.
     */
    protected LogisticsRegisterPresenter createRegisterPresenter() {
        return new LogisticsRegisterPresenter(this);
    }

    @Override
    protected void initView() {
        // If the activity was not launched through start, these extras are null and are sent as
        // such.
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        // Type 1 is selected by default, so the final else branch in submitRegistration is reached
        // only when type 3 was chosen.
        textView_carType_1.setSelected(true);
        textView_carType_2.setSelected(false);
        textView_carType_3.setSelected(false);
        // Three clickable ranges are laid over the agreement text, each opening a different HTML
        // page in WebActivity. The offsets 12 to 24, 25 to 37 and 38 to 48 index characters of the
        // read_agreement string, so editing that string means moving them, and an end beyond its
        // length makes setSpan throw.
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.read_agreement));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LogUtil.i("click1");

                WebActivity.start(LogisticsUploadActivity.this, "user_service_agreement.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Link text is coloured main_green and the default underline is removed.
                ds.setColor(ContextCompat.getColor(LogisticsUploadActivity.this, R.color.main_green));
                ds.setUnderlineText(false);
            }
        }, 12, 24, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LogUtil.i("click2");
                WebActivity.start(LogisticsUploadActivity.this, "user_authorization_agreement.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LogisticsUploadActivity.this, R.color.main_green));
                ds.setUnderlineText(false);
            }
        }, 25, 37, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LogUtil.i("click3");
                WebActivity.start(LogisticsUploadActivity.this, "privacy_policy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LogisticsUploadActivity.this, R.color.main_green));
                ds.setUnderlineText(false);
            }
        }, 38, 48, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView_register_agreement.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        textView_register_agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openPictureSelector() {
        // Runtime permissions exist from API 23 (M); on older versions the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // RxPermissions emits one Boolean that is true only when every permission in
            // PICTURE_PERMISSIONS is granted; the raw Action1 type is why call has to cast it.
            new RxPermissions(this).request(AppConstants.PICTURE_PERMISSIONS).subscribe(new Action1() {
                @Override
                public void call(Object result) {
                    onPermissionResult((Boolean) result);

                }

                public void onPermissionResult(Boolean granted) {
                    if (granted) {
                        // Request code 21 is the value onActivityResult checks to recognise the
                        // picker's result.
                        PictureSelector.create(LogisticsUploadActivity.this, 21).selectPicture(true, 400, 300, 3, 2);
                        LogUtil.i("granted=true");
                    } else {
                        // On refusal only a toast is shown and no picker opens, so the slot keeps
                        // its previous state.
                        Toast.makeText(LogisticsUploadActivity.this, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            LogUtil.i("Build.VERSION.SDK_INT <23");
            PictureSelector.create(this, 21).selectPicture(true, 400, 300, 3, 2);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 21 and non-null data are handled. The PictureBean under
        // "picture_result" gives a cropped file path when isCut is true, or else a content Uri
        // that FileUtil.getPathFromUri turns into a path; the same choice decides what Glide loads
        // for the preview.
        if (requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            LogUtil.i("pictureBean=" + pictureBean.getPath() + ";;;" + pictureBean.isCut());
            // The branch for the recorded slot stores its path, hides that slot's button and shows
            // the preview in its place. Example: after tapping button 3, selectedCertificateIndex
            // is 3, so certificatePath3 and imageView_certificate_3_bottom are updated.
            if (selectedCertificateIndex == 1) {
                if (pictureBean.isCut()) {
                    certificatePath1 = pictureBean.getPath();
                } else {
                    certificatePath1 = FileUtil.getPathFromUri(LogisticsUploadActivity.this, pictureBean.getUri());
                }
                Glide.with(this).load(pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri()).apply(RequestOptions.centerCropTransform()).into(imageView_certificate_1_right);
                button_check_certificate_1.setVisibility(View.GONE);
                imageView_certificate_1_right.setVisibility(View.VISIBLE);
            } else if (selectedCertificateIndex == 2) {
                if (pictureBean.isCut()) {
                    certificatePath2 = pictureBean.getPath();
                } else {
                    certificatePath2 = FileUtil.getPathFromUri(LogisticsUploadActivity.this, pictureBean.getUri());
                }
                Glide.with(this).load(pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri()).apply(RequestOptions.centerCropTransform()).into(imageView_certificate_2_right);
                button_check_certificate_2.setVisibility(View.GONE);
                imageView_certificate_2_right.setVisibility(View.VISIBLE);
            } else if (selectedCertificateIndex == 3) {
                if (pictureBean.isCut()) {
                    certificatePath3 = pictureBean.getPath();
                } else {
                    certificatePath3 = FileUtil.getPathFromUri(LogisticsUploadActivity.this, pictureBean.getUri());
                }
                Glide.with(this).load(pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri()).apply(RequestOptions.centerCropTransform()).into(imageView_certificate_3_bottom);
                button_check_certificate_3.setVisibility(View.GONE);
                imageView_certificate_3_bottom.setVisibility(View.VISIBLE);
            } else if (selectedCertificateIndex == 4) {
                if (pictureBean.isCut()) {
                    certificatePath4 = pictureBean.getPath();
                } else {
                    certificatePath4 = FileUtil.getPathFromUri(LogisticsUploadActivity.this, pictureBean.getUri());
                }
                Glide.with(this).load(pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri()).apply(RequestOptions.centerCropTransform()).into(imageView_certificate_4_bottom);
                button_check_certificate_4.setVisibility(View.GONE);
                imageView_certificate_4_bottom.setVisibility(View.VISIBLE);
            }
        }
    }

    private void submitRegistration() {
        // The checks run in order (plate, certificates, agreement), and each one stops with a
        // toast; files are read only after all of them pass.
        String vehicleBrand = editText_carbrand.getText().toString().trim();
        if (!isValidPlateNumber(vehicleBrand)) {
            ToastUtil.showToast("请填写正确的车牌号");
            return;
        }
        // Exactly one type view is selected at any time, so the chain yields a single string: type
        // 1, type 2, or otherwise type 3.
        String vehicleType;
        if (textView_carType_1.isSelected()) {
            vehicleType = "大货车";
        } else if (textView_carType_2.isSelected()) {
            vehicleType = "中货车";
        } else {
            vehicleType = "小货车";
        }
        // TextUtils.isEmpty also treats null as empty, which covers slots that were never picked.
        if (TextUtils.isEmpty(certificatePath1) || TextUtils.isEmpty(certificatePath2) || TextUtils.isEmpty(certificatePath3) || TextUtils.isEmpty(certificatePath4)) {
            ToastUtil.showToast("请选择证件");
            return;
        }
        if (!radioButton_register_agreement.isSelected()) {
            ToastUtil.showToast("请阅读协议并同意");
            return;
        }

        // Each file is read fully into memory and encoded with NO_WRAP, so the Base64 strings
        // carry no line breaks.
        byte[] b1 = FileUtil.readBytes(new File(certificatePath1));
        byte[] b2 = FileUtil.readBytes(new File(certificatePath2));
        byte[] b3 = FileUtil.readBytes(new File(certificatePath3));
        byte[] b4 = FileUtil.readBytes(new File(certificatePath4));
        LogUtil.i("length" + b1.length);
        String file1 = Base64.encodeToString(b1, Base64.NO_WRAP);
        String file2 = Base64.encodeToString(b2, Base64.NO_WRAP);
        String file3 = Base64.encodeToString(b3, Base64.NO_WRAP);
        String file4 = Base64.encodeToString(b4, Base64.NO_WRAP);
        LogisticsRegisterRequestBean requestBean = new LogisticsRegisterRequestBean();
        requestBean.setTel(phone);
        requestBean.setPassword(password);
        requestBean.setVehicle(vehicleType);
        requestBean.setPlate(vehicleBrand);
        // Image slots are not in button order: image1 and image2 receive the bottom pair
        // (certificates 3 and 4), and image3 and image4 the right pair (certificates 1 and 2).
        requestBean.setImage1(file3);
        requestBean.setImage2(file4);
        requestBean.setImage3(file1);
        requestBean.setImage4(file2);

        ((LogisticsRegisterPresenter) presenter).register(requestBean);
    }

    public static boolean isValidPlateNumber(String plateNumber) {
        // 检查车牌号是否符合标准格式
        // 车牌号应由7个字符组成：1个汉字（省份简称）、1个大写字母（城市代码）和5个大写字母、数字或下划线
        if (TextUtils.isEmpty(plateNumber)) {
            return false;
        }
        // matches tests the whole string, so only seven-character inputs can pass. Example:
        // "京A12B45" passes, "京a12345" fails on the lowercase letter, which is never upper-cased
        // before the check, and "京A1234" fails on length.
        String regex = "[\u4E00-\u9FA5]{1}[A-Z]{1}[A-Z_0-9]{5}";
        return plateNumber.matches(regex);
    }

    @Override
    public void showRegisterResult(BaseBean<LoginResultBean> bean) {
        // If result is true but data is null, nothing is saved and the screen stays open.
        if (bean.result) {
            if(bean.data!=null){
                // Each value is encrypted through UserManager before it is stored; role becomes a
                // string by concatenation with an empty string.
                SpUtil.setString("uid", UserManager.getInstance().encrypt(bean.data.getId()));
                SpUtil.setString("tel", UserManager.getInstance().encrypt(phone));
                SpUtil.setString("password", UserManager.getInstance().encrypt(password));
                SpUtil.setString("role", UserManager.getInstance().encrypt(bean.data.getRole()+""));

                // AppManager is asked to finish the earlier login and registration screens, then
                // this one finishes before the logistics home screen starts.
                AppManager.getInstance().finishActivity(UserRegisterActivity.class);
                AppManager.getInstance().finishActivity(LoginActivity.class);
                AppManager.getInstance().finishActivity(LogisticsRegisterActivity.class);
                finish();

                HomeLogisticsActivity.start(LogisticsUploadActivity.this);
            }
        } else {
            // A failed result shows the errorMessage sent with it.
            ToastUtil.showToast(bean.errorMessage);
        }

    }

    /**
     * This screen does not use the generic result callback.
     */
    @Override
    public void showResult(BaseBean bean) {
    }

    @Override
    public void showError(String error) {
        // Presenter errors are both logged and shown to the user.
        LogUtil.e(error);
        ToastUtil.showToast(error);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
