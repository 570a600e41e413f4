/*
 * Shows the user's phone number and avatar, and sends taps on the profile menu to other screens.
 * The avatar is stored in preferences as encrypted Base64 of the image bytes: initView decodes it
 * for display, and the upload path writes it back. Tapping the avatar asks for storage permission
 * and opens the picture selector with request code 21. onActivityResult turns the result into a
 * file path, and uploadHead sends the Base64 image with the uid through AvatarPresenter.
 * encodedHead and photoSource carry the upload's data to showActionResult, which saves and
 * displays it only when the server accepts it.
 */
package com.syratra.ypcl.module.supplyer.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.syratra.ypcl.R;
import com.syratra.ypcl.config.AppConstants;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.buyer.presenter.AvatarPresenter;
import com.syratra.ypcl.module.buyer.bean.UpdateHeadRequestBean;
import com.syratra.ypcl.module.buyer.view.SimpleActionView;
import com.syratra.ypcl.module.common.AboutUsActivity;
import com.syratra.ypcl.module.common.SettingActivity;
import com.syratra.ypcl.module.register.UpdatePasswordActivity;
import com.syratra.ypcl.module.supplyer.activity.DeliverActivity;
import com.syratra.ypcl.module.supplyer.activity.ReviewActivity;
import com.syratra.ypcl.module.supplyer.activity.ShippedActivity;
import com.syratra.ypcl.module.supplyer.activity.SupplyAddressActivity;
import com.syratra.ypcl.module.supplyer.activity.SupplyerMyCertificateActivity;
import com.syratra.ypcl.mvp.base.BaseFragment;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.BitmapUtil;
import com.syratra.ypcl.utils.FileUtil;
import com.syratra.ypcl.utils.ImageLoader;
import com.wildma.pictureselector.PictureBean;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.wildma.pictureselector.PictureSelector;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

import java.io.File;

import rx.functions.Action1;

public class SupplyerMyFragment extends BaseFragment
        implements SimpleActionView {
    /**
     * Base64 of the last uploaded image, kept until showActionResult so the same string is saved
     * to preferences on success.
     */
    String encodedHead;
    @BindView(R.id.imageView_my_head)
    ImageView imageView_myHead;
    @BindView(R.id.textView_my_tel)
    TextView textView_myTel;
    /**
     * Filesystem path of the picked image, which uploadHead reads.
     */
    private String photoPath;
    /**
     * What ImageLoader shows after a successful upload: the crop path as a String, or the original
     * Uri when no crop was made.
     */
    private Object photoSource;

    @Override
    protected BasePresenter createPresenter() {
        // This fragment is passed to AvatarPresenter as its SimpleActionView, so results come back
        // through showActionResult and showError.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supplyer_my;
    }

    @Override
    protected void initView() {
        // The phone number is kept encrypted in preferences and is decrypted for display.
        textView_myTel.setText(UserManager.getInstance().decrypt(SpUtil.getString("tel")));
        String head = UserManager.getInstance().decrypt(SpUtil.getString("head"));
        if (!TextUtils.isEmpty(head)) {
            // Decoding mirrors uploadHead: decrypt, Base64 decode with NO_WRAP, then bytes to a
            // bitmap. An empty stored value leaves the image view as the layout defines it.
            Bitmap bitmap = BitmapUtil.bytesToBitmap(Base64.decode(head, Base64.NO_WRAP));
            ImageLoader.load(getActivity(), bitmap, imageView_myHead);
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.imageView_my_head})
    public void imageHead() {
        openPictureSelector();
    }

    @OnClick({R.id.imageView_meassage})
    public void meassage() {
    }

    @OnClick({R.id.textView_review})
    public void review() {
        ReviewActivity.start(getActivity());
    }

    @OnClick({R.id.textView_shipped})
    public void shipped() {
        ShippedActivity.start(getActivity());
    }

    @OnClick({R.id.textView_delivered})
    public void delivered() {
        DeliverActivity.start(getActivity());
    }

    @OnClick({R.id.relativeLayout_my_idcard})
    public void toMyIdcard() {
        // When the decrypted role equals "3", only a toast is shown; any other role opens the
        // certificate screen.
        if (UserManager.getInstance().decrypt(SpUtil.getString("role")).equals("3")) {
            ToastUtil.showToast("供应商可点此查看我的证件");
        } else {
            SupplyerMyCertificateActivity.start(getActivity());
        }
    }

    @OnClick({R.id.relativeLayout_my_update_password})
    public void toUpdatePassword() {
        // The same role check as toMyIdcard: "3" only shows a toast, and any other role opens the
        // password screen.
        if (UserManager.getInstance().decrypt(SpUtil.getString("role")).equals("3")) {
            ToastUtil.showToast("供应商可点此修改登录密码");
        } else {
            UpdatePasswordActivity.start(getActivity());
        }
    }

    @OnClick({R.id.relativeLayout_my_receive_addresss})
    public void toReceiveAddress() {
        SupplyAddressActivity.start(getActivity(), false, false);
    }

    @OnClick({R.id.relativeLayout_about_us})
    public void toAboutUs() {
        AboutUsActivity.start(getActivity());
    }

    @OnClick({R.id.relativeLayout_my_setting})
    public void toSetting() {
        SettingActivity.start(getActivity());
    }


    /**
     * Protected so a subclass can replace it. The cast in uploadHead requires an AvatarPresenter.
     */
    protected AvatarPresenter newPresenter() {
        return new AvatarPresenter(this);
    }


    /**
     * 头像
     */
    private void openPictureSelector() {

        // Runtime permission requests exist from API 23, so older devices open the selector
        // immediately.
        if (Build.VERSION.SDK_INT >= 23) {
            new RxPermissions(getActivity())
                    .request(AppConstants.storagePermission)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                // Request code 21 must match the check in onActivityResult. The
                                // selector's numeric arguments are passed as they stand.
                                PictureSelector.create(SupplyerMyFragment.this, 21)
                                        .selectPicture(true, 400, 300, 3, 2);
                                LogUtil.i("granted=true");
                            } else {
                                Toast.makeText(getActivity(), "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            LogUtil.i("Build.VERSION.SDK_INT <23");
            PictureSelector.create(this, 21)
                    .selectPicture(true, 400, 300, 3, 2);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only results for request code 21 that carry an Intent are handled, and an answer without
        // data is ignored.
        if (requestCode == 21 && intent != null) {
            PictureBean pictureBean = intent.getParcelableExtra("picture_result");
            LogUtil.i("pictureBean=" + pictureBean.getPath() + ";;;" + pictureBean.isCut());
            // A cropped result already has a file path. Otherwise FileUtil resolves the Uri to a
            // path.
            if (pictureBean.isCut()) {
                photoPath = pictureBean.getPath();
            } else {
                photoPath = FileUtil.getPathFromUri(getActivity(), pictureBean.getUri());
            }
            // Kept apart from photoPath because display accepts the path or the Uri as selected,
            // while the upload needs a file path.
            photoSource = pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri();
            uploadHead();
        }
    }

    private void uploadHead() {
        UpdateHeadRequestBean bean = new UpdateHeadRequestBean();
        bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        // Reads the whole file and encodes it with NO_WRAP, so the string has no line breaks and
        // matches the flag initView decodes with. The result stays in encodedHead for
        // showActionResult.
        encodedHead = Base64.encodeToString(FileUtil.readBytes(new File(photoPath)), Base64.NO_WRAP);
        bean.setImage(encodedHead);
        ((AvatarPresenter) presenter).updateHead(bean);
    }

    @Override
    public void showActionResult(BaseBean bean) {
        LogUtil.i("updateHeadSuccess=" + bean.toString());
        // Only a successful response updates the stored avatar and the image view; on failure both
        // keep the previous avatar.
        if (bean.result) {
            // Stored encrypted, matching the decrypt in initView.
            SpUtil.setString("head", UserManager.getInstance().encrypt(encodedHead));
            ImageLoader.load(getActivity(), photoSource, imageView_myHead);
        } else {
            ToastUtil.showToast(bean.errorMessage);
        }
    }

    @Override
    public void showError(String message) {
        // Errors are logged and shown as a toast, and the avatar stays unchanged.
        LogUtil.i("doError=" + message);
        ToastUtil.showToast(message);
    }
}
