/*
 * Shows the buyer's profile page: phone number and avatar come from encrypted preferences, and
 * taps open order, certificate, password, address, coupon, about and settings screens. It also
 * lets the user pick a new avatar, upload it and cache it. The avatar flow runs pickHeadPicture,
 * then onActivityResult with request code 21, then uploadHead, which hands a Base64 image to the
 * AvatarPresenter. The SimpleActionView callbacks showActionResult and showError then handle the
 * outcome. headPath, headBase64 and headImage carry state between these steps and hold the most
 * recent pick until that outcome arrives.
 */
package com.syratra.ypcl.module.buyer.fragment;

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
import com.syratra.ypcl.module.buyer.activity.AllOrderActivity;
import com.syratra.ypcl.module.buyer.activity.BuyerPaiedOrderActivity;
import com.syratra.ypcl.module.buyer.activity.BuyerReceivedOrderActivity;
import com.syratra.ypcl.module.buyer.activity.MyCertificateActivity;
import com.syratra.ypcl.module.buyer.activity.MyCouponActivity;
import com.syratra.ypcl.module.buyer.bean.UpdateHeadRequestBean;
import com.syratra.ypcl.module.buyer.presenter.AvatarPresenter;
import com.syratra.ypcl.module.buyer.view.SimpleActionView;
import com.syratra.ypcl.module.common.AboutUsActivity;
import com.syratra.ypcl.module.common.SettingActivity;
import com.syratra.ypcl.module.register.UpdatePasswordActivity;
import com.syratra.ypcl.module.supplyer.activity.SupplyAddressActivity;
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

import rx.functions.Action1;

import java.io.File;

public class BuyerMyFragment extends BaseFragment implements SimpleActionView {

    /**
     * File path of the chosen image, read by uploadHead; for an uncropped pick it is resolved from
     * the picker's content Uri.
     */
    private String headPath;
    /**
     * Base64 text of the uploaded bytes, kept so that a successful upload caches exactly what was
     * sent under the "head" preference.
     */
    String headBase64;
    /**
     * Declared as Object because it holds either a String path (cropped pick) or a Uri (uncropped
     * pick); ImageLoader receives whichever form the picker produced.
     */
    private Object headImage;


    /**
     * uploadHead casts presenter to AvatarPresenter, so this must keep returning an
     * AvatarPresenter or that cast fails at runtime.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createAvatarPresenter();
    }
    @BindView(R.id.textView_my_tel)
    TextView textView_myTel;
    @BindView(R.id.imageView_my_head)
    ImageView imageView_myHead;

    @OnClick(R.id.imageView_my_head)
    public void imageHead(){
        pickHeadPicture();
    }
    @OnClick(R.id.imageView_meassage)
    public void meassage(){

    }
    @OnClick({R.id.textView_all_orders})
    public void audited(){
        AllOrderActivity.start(getActivity());
    }

    @OnClick(R.id.textView_paied)
    public void shipped(){
        BuyerPaiedOrderActivity.start(getActivity());
    }
    @OnClick(R.id.textView_received)
    public void  received(){
        BuyerReceivedOrderActivity.start(getActivity());
    }

    @OnClick(R.id.relativeLayout_my_idcard)
    public void toMyIdcard(){
        // The stored role is encrypted, so it is decrypted before the comparison. A role of "3"
        // only gets a toast, and any other value opens the certificate screen.
        if (UserManager.getInstance().decrypt(SpUtil.getString("role")).equals("3")){

            ToastUtil.showToast("采购商可点此查看我的证件");

        }else {
            MyCertificateActivity.start(getActivity());
        }
    }
    @OnClick(R.id.relativeLayout_my_update_password)
    public void toUpdatePassword(){
        // Same role check as toMyIdcard: role "3" sees only a toast, and every other role reaches
        // the password screen.
        if (UserManager.getInstance().decrypt(SpUtil.getString("role")).equals("3")){

            ToastUtil.showToast("采购商可点此修改登录密码");
        }else {
            UpdatePasswordActivity.start(getActivity());

        }
    }
    @OnClick(R.id.relativeLayout_my_receive_addresss)
    public void toReceiveAddress(){
        SupplyAddressActivity.start(getActivity(),true,false);
    }
    @OnClick(R.id.relativeLayout_about_us)
    public void toAboutUs(){
        AboutUsActivity.start(getActivity());
    }
    @OnClick(R.id.relativeLayout_my_coupon)
    public void toMyCoupon(){
        MyCouponActivity.start(getActivity());
    }
    @OnClick(R.id.relativeLayout_my_setting)
    public void toSetting(){
       SettingActivity.start(getActivity());
    }

    protected AvatarPresenter createAvatarPresenter() {
        return new AvatarPresenter(this);
    }
    @Override
    protected void initView() {

        // Phone and avatar are stored encrypted. The avatar is the same NO_WRAP Base64 text that
        // showActionResult writes, so a previously uploaded head reappears here. An empty value
        // skips decoding and leaves the layout's default image.
        textView_myTel.setText(UserManager.getInstance().decrypt(SpUtil.getString("tel")));
        String head=UserManager.getInstance().decrypt(SpUtil.getString("head"));
        if (!TextUtils.isEmpty(head)){
            Bitmap bitmap=BitmapUtil.bytesToBitmap(Base64.decode(head,Base64.NO_WRAP));
            ImageLoader.load(getActivity(),bitmap,imageView_myHead);

        }
    }

    //选择照片

    /**
     * 获取头像
     */
    private void pickHeadPicture() {
        // Runtime permission requests apply only from API 23. Below that, manifest permissions are
        // granted at install, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            // RxPermissions emits true only when every permission in PICTURE_PERMISSIONS is
            // granted, so a single denial leads to the toast branch. Action1 is used raw, so the
            // emitted value arrives as Object and is cast to Boolean.
            new RxPermissions(getActivity()).request(AppConstants.PICTURE_PERMISSIONS).subscribe(new Action1() {
                @Override
                public void call(Object args) {
                    handlePermission((Boolean) args);
                }

                public void handlePermission(Boolean granted) {
                    if (granted) {
                        // Request code 21 must match the check in onActivityResult; with any other
                        // value the picked image would never be uploaded.
                        PictureSelector.create(BuyerMyFragment.this, 21)
                                // 输出图片宽、高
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

    /**
     * 选择照片后结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every result this fragment receives; only request code 21 with a non-null
        // Intent is treated as an avatar pick.
        super.onActivityResult(requestCode, resultCode, data);

        //单张图片
        if (requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            LogUtil.i("pictureBean="+pictureBean.getPath()+";;;"+pictureBean.isCut());
            if (pictureBean.isCut()) {
                // 图片路径显示图片
                headPath = pictureBean.getPath();
            } else {
                // 图片uri显示图片
                headPath = FileUtil.getPathFromUri(getActivity(),pictureBean.getUri());
            }
            // Keeps the display source in the form the picker produced: a path for a cropped
            // image, a Uri otherwise.
            headImage = pictureBean.isCut()?pictureBean.getPath():pictureBean.getUri();

            // The upload starts straight away, and the new avatar is shown only after
            // showActionResult reports success, not at pick time.
            uploadHead();
        }
    }

    private void uploadHead() {

        UpdateHeadRequestBean updateHeadRequestBean = new UpdateHeadRequestBean();
        updateHeadRequestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        // The whole file is read and encoded with NO_WRAP, giving a single-line string that is
        // both sent and, on success, cached.
        byte[] imgByte=FileUtil.readBytes(new File(headPath));
        headBase64 = Base64.encodeToString(imgByte,Base64.NO_WRAP);
        updateHeadRequestBean.setImage(headBase64);
        ((AvatarPresenter) presenter).updateHead(updateHeadRequestBean);
    }

    @Override
    public void showActionResult(BaseBean bean) {
        LogUtil.i("updateHeadSuccess=" + bean.toString());
        // On success the encrypted Base64 becomes the new "head" preference that initView reads
        // later. On failure nothing is cached and the returned errorMessage is shown.
        if (bean.result) {
            SpUtil.setString("head", UserManager.getInstance().encrypt(headBase64));
            ImageLoader.load(getActivity(), headImage, imageView_myHead);
        } else {
            ToastUtil.showToast(bean.errorMessage);
        }
    }

    @Override
    public void showError(String message) {
        // Failure only logs and toasts the message; the cached avatar and the displayed image stay
        // as they were.
        LogUtil.i("doError=" + message);
        ToastUtil.showToast(message);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buyer_my;
    }

    @Override
    protected void initData() {

    }
}
