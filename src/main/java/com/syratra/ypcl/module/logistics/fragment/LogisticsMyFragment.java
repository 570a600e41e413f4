/*
 * Shows the logged-in courier's profile page and lets them change their avatar. initView reads the
 * phone number and the avatar from preferences, where both are stored encrypted and the avatar is
 * a Base64 string. Tapping the avatar asks for camera permission where needed, then opens the
 * picture picker. onActivityResult turns the result into a file path and calls uploadHead, which
 * sends the image through AvatarPresenter. showActionResult then saves the image and shows it.
 * headPath, headSource and headBase64 are set during one pick and read later in that pick's upload
 * callback, so each pick overwrites the previous one's state.
 */
package com.syratra.ypcl.module.logistics.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.buyer.bean.UpdateHeadRequestBean;
import com.syratra.ypcl.module.buyer.presenter.AvatarPresenter;
import com.syratra.ypcl.module.buyer.view.SimpleActionView;
import com.syratra.ypcl.module.common.AboutUsActivity;
import com.syratra.ypcl.module.common.SettingActivity;
import com.syratra.ypcl.module.logistics.activity.LogisticsMyCertificateActivity;
import com.syratra.ypcl.module.logistics.activity.MouthOrdersActivity;
import com.syratra.ypcl.module.register.UpdatePasswordActivity;
import com.syratra.ypcl.mvp.base.BaseFragment;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.BitmapUtil;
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

public class LogisticsMyFragment extends BaseFragment implements SimpleActionView {

    /**
     * Filled in initView with the phone number decrypted from the tel preference.
     */
    @BindView(R.id.textView_my_tel)
    TextView textView_myTel;
    @BindView(R.id.imageView_my_head)
    ImageView imageView_myHead;
    /**
     * File path of the last picked image; set in onActivityResult and read by uploadHead.
     */
    private String headPath;
    /**
     * Either the path String or the picture Uri, whichever the picker result gave, so
     * showActionResult can show the new avatar without decoding Base64 again; typed Object because
     * the two types differ.
     */
    private Object headSource;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logistics_my;
    }

    @OnClick({R.id.imageView_my_head})
    public void imageHead() {
        pickHeadPicture();
    }

    @OnClick({R.id.imageView_meassage})
    public void meassage() {

    }

    @OnClick({R.id.relativeLayout_my_idcard})
    public void toMyIdcard() {
        LogisticsMyCertificateActivity.start(getActivity());
    }

    @OnClick({R.id.relativeLayout_my_update_password})
    public void toUpdatePassword() {
        UpdatePasswordActivity.start(getActivity());
    }

    @OnClick(R.id.relativeLayout_my_orders)
    public void toAllMyOrders() {
        MouthOrdersActivity.start(getActivity());
    }

    @OnClick(R.id.relativeLayout_about_us)
    public void toAboutUs() {
        AboutUsActivity.start(getActivity());
    }

    @OnClick(R.id.relativeLayout_my_setting)
    public void toSetting() {
        SettingActivity.start(getActivity());
    }

    /**
     * uploadHead casts presenter to AvatarPresenter, so the presenter built here must stay an
     * AvatarPresenter.
     */
    protected AvatarPresenter newPresenter() {
        return new AvatarPresenter(this);
    }

    @Override
    protected void initView() {
        textView_myTel.setText(UserManager.getInstance().decrypt(SpUtil.getString("tel")));
        // The local is named Base64 and hides the android.util.Base64 class, which is why the next
        // line spells the class out in full.
        String Base64 = UserManager.getInstance().decrypt(SpUtil.getString("head"));
        // With no stored avatar the decode is skipped and the image view keeps what the layout
        // gives it.
        if (!TextUtils.isEmpty(Base64)) {
            // NO_WRAP matches the encoding in uploadHead, so a string saved after an upload
            // decodes back to the same bytes.
            byte[] bytes = android.util.Base64.decode(Base64, android.util.Base64.NO_WRAP);
            Bitmap bitmap = BitmapUtil.bytesToBitmap(bytes);
            ImageLoader.load(getActivity(), bitmap, imageView_myHead);
        }
    }

    @Override
    protected void initData() {

    }

    private void pickHeadPicture() {
        // From API 23 the camera is a runtime permission and is requested first; on older versions
        // it is granted at install and the picker opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            new RxPermissions(getActivity()).request(new String[]{Manifest.permission.CAMERA}).subscribe(new Action1() {
                @Override
                public void call(Object result) {
                    // RxPermissions emits a Boolean through the raw Action1, hence the cast.
                    onPermissionResult((Boolean) result);
                }

                public void onPermissionResult(Boolean granted) {
                    if (granted) {
                        // The fragment is passed rather than its activity, so the picked image
                        // comes back to this fragment's onActivityResult under PICK_HEAD_PHOTO.
                        PictureSelector.create(LogisticsMyFragment.this, PICK_HEAD_PHOTO)
                                .selectPicture(true, 400, 300, 3, 2);
                        LogUtil.i("granted=true");
                    } else {
                        // On refusal only a toast is shown and no picker opens.
                        Toast.makeText(getActivity(), "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            LogUtil.i("Build.VERSION.SDK_INT <23");
            PictureSelector.create(LogisticsMyFragment.this, PICK_HEAD_PHOTO)
                    .selectPicture(true, 400, 300, 3, 2);
        }
    }

    /**
     * Request code that links the picker launch to its result in onActivityResult.
     */
    private static final int PICK_HEAD_PHOTO = 21;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a null Intent get only the superclass handling above.
        if (requestCode == PICK_HEAD_PHOTO && data != null) {
            //返回的是Parcelable对象PictureBean
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            LogUtil.i("pictureBean=" + pictureBean.getPath() + ";;;" + pictureBean.isCut());
            // When isCut() holds, getPath() is used directly as the file path. Otherwise getUri() is
            // turned into a path by FileUtil.getPathFromUri.
            if (pictureBean.isCut()) {
                headPath = pictureBean.getPath();
            } else {
                headPath = FileUtil.getPathFromUri(getActivity(), pictureBean.getUri());
            }
            headSource = pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri();
            // The upload starts at once, but the avatar on screen changes only when
            // showActionResult reports success.
            uploadHead();
        }
    }

    /**
     * Holds the exact string sent by uploadHead so that showActionResult can store it after
     * success.
     */
    String headBase64;

    private void uploadHead() {
        UpdateHeadRequestBean bean = new UpdateHeadRequestBean();
        bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        // The whole file is read into memory, and Base64 adds 4 characters for each 3 bytes. A 300
        // KB image therefore becomes a string of about 400 KB, which is sent and, on success,
        // stored.
        headBase64 = android.util.Base64.encodeToString(FileUtil.readBytes(new File(headPath)), android.util.Base64.NO_WRAP);
        bean.setImage(headBase64);
        ((AvatarPresenter) this.presenter).updateHead(bean);
    }

    @Override
    public void showActionResult(BaseBean bean) {
        LogUtil.i("updateHeadSuccess=" + bean.toString());
        // The encrypted Base64 is saved under head only on success, so the next initView shows the
        // new avatar. On failure the saved avatar stays and the server's errorMessage is toasted.
        if (bean.result) {
            SpUtil.setString("head", UserManager.getInstance().encrypt(headBase64));
            ImageLoader.load(getActivity(), headSource, imageView_myHead);
        } else {
            ToastUtil.showToast(bean.errorMessage);
        }
    }

    @Override
    public void showError(String msg) {
        // Presenter request failures end here as a log line and a toast; no state is reset.
        LogUtil.i("doError=" + msg);
        ToastUtil.showToast(msg);
    }
}
