/*
 * Shows the user's phone number, stored avatar and a count/tasks figure from
 * PopularizeInfoPresenter, and sends row clicks to other screens. To change the avatar, pickAvatar
 * asks for permissions and opens PictureSelector with request code 21. onActivityResult then
 * resolves a file path and a display source, and uploadHead sends the file as Base64. On success
 * showResult encrypts and saves that Base64 under "head" and displays the picked image. initView
 * decodes the same stored form back into a Bitmap, so saving and reading must stay in step.
 */
package com.syratra.ypcl.module.popularize.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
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
import com.syratra.ypcl.module.buyer.bean.UpdateHeadRequestBean;
import com.syratra.ypcl.module.common.AboutUsActivity;
import com.syratra.ypcl.module.common.SettingActivity;
import com.syratra.ypcl.module.popularize.MyInvitationCodeActivity;
import com.syratra.ypcl.module.popularize.MyPerformanceActivity;
import com.syratra.ypcl.module.popularize.MyPopularizeActivity;
import com.syratra.ypcl.module.popularize.bean.PopularizeInfoShowBean;
import com.syratra.ypcl.module.popularize.presenter.PopularizeInfoPresenter;
import com.syratra.ypcl.module.popularize.view.PopularizeInfoView;
import com.syratra.ypcl.module.register.UpdatePasswordActivity;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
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

/**
 * 推广者信息
 *
 */

public class PopularizeMyFragment extends BaseFragment implements PopularizeInfoView {
    @BindView(R.id.textView_my_tel)
    TextView textView_myTel;
    @BindView(R.id.textView_performance_my_show)
    TextView textView_performance_show;
    @BindView(R.id.textView_popularize_my_show)
    TextView textView_popularize_show;
    @BindView(R.id.imageView_my_head)
    ImageView imageView_myHead;
    /**
     * Either the cropped file path as a String or the picked Uri. It is handed to ImageLoader.load
     * as-is once the upload succeeds.
     */
    private Object selectedImage;
    /**
     * File path whose bytes uploadHead reads and encodes.
     */
    private String imagePath;
    /**
     * Base64 text sent in the upload. It is kept so showResult can persist exactly what the server
     * accepted.
     */
    String encodedHead;

    @OnClick(R.id.imageView_my_head)
    public void imageHead() {
        pickAvatar();
    }

    @OnClick(R.id.relativeLayout_my_invitationCode)
    public void toInvitationCode() {
        MyInvitationCodeActivity.start(getActivity());
    }

    @OnClick(R.id.relativeLayout_my_popularize)
    public void toMyPopularize() {
        MyPopularizeActivity.start(getActivity());
    }

    @OnClick(R.id.relativeLayout_my_performance)
    public void toMyPerformance() {
        MyPerformanceActivity.start(getActivity());
    }

    @OnClick(R.id.relativeLayout_my_update_password)
    public void toUpdatePassword() {
        UpdatePasswordActivity.start(getActivity());
    }

    @OnClick(R.id.relativeLayout_about_us)
    public void toAboutUs() {
        AboutUsActivity.start(getActivity());
    }

    @OnClick(R.id.imageView_meassage)
    public void meassage(){

    }

    @OnClick(R.id.relativeLayout_my_setting)
    public void toSetting() {
        SettingActivity.start(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_popularize_my;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createInfoPresenter();
    }

    protected PopularizeInfoPresenter createInfoPresenter() {
        return new PopularizeInfoPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i("oncreate");
    }

    @Override
    protected void initView() {
        // The phone number is stored encrypted and decrypted only for display.
        textView_myTel.setText(UserManager.getInstance().decrypt(SpUtil.getString("tel")));
        String savedHead = UserManager.getInstance().decrypt(SpUtil.getString("head"));
        if (!TextUtils.isEmpty(savedHead)) {
            // Decoded with NO_WRAP to match how uploadHead encodes the image before saving it.
            byte[] savedHeadBytes = Base64.decode(savedHead, Base64.NO_WRAP);
            Bitmap loginBean_headBean = BitmapUtil.bytesToBitmap(savedHeadBytes);
            ImageLoader.load(getActivity(), loginBean_headBean, imageView_myHead);
        }

    }

    @Override
    protected void initData() {
        CommonUidResqustBean requestBean = new CommonUidResqustBean();
        requestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        ((PopularizeInfoPresenter) presenter).loadPopularizeInfo(requestBean);
    }

    /**
     * Runs when the fragment is shown again through show/hide, so the figures are refetched each
     * time it becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            CommonUidResqustBean requestBean = new CommonUidResqustBean();
            requestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            ((PopularizeInfoPresenter) presenter).loadPopularizeInfo(requestBean);
        }
    }

    @Override
    public void showPopularizeInfo(BaseBean<PopularizeInfoShowBean> popularizeInfoShowBeanBaseBean) {
        if (popularizeInfoShowBeanBaseBean.result) {
            if (popularizeInfoShowBeanBaseBean.data != null) {
                // Example: count 3 and tasks 10 display "3/10". The performance text is not
                // changed on success.
                textView_popularize_show.setText(popularizeInfoShowBeanBaseBean.data.getCount() + "/" + popularizeInfoShowBeanBaseBean.data.getTasks());
            }
        } else {
            // A failed result clears both figures rather than leaving stale values.
            textView_performance_show.setText("");
            textView_popularize_show.setText("");
        }

    }

    @Override
    public void showError(String message) {
        textView_performance_show.setText("");
        textView_popularize_show.setText("");
    }

    //WHAT: 选择头像图片
    private void pickAvatar() {
        //检测当前系统是否为M以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            RxPermissions permissionRequester = new RxPermissions(getActivity());
            permissionRequester.request(AppConstants.PICTURE_PERMISSIONS)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                // 21 is the request code matched in onActivityResult.
                                PictureSelector.create(PopularizeMyFragment.this, 21).selectPicture(true, 400, 300, 3, 2);
                                LogUtil.i("granted=true");
                            } else {
                                Toast.makeText(getActivity(), "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            LogUtil.i("Build.VERSION.SDK_INT <23");
            //执行后续操作
            PictureSelector.create(PopularizeMyFragment.this, 21).selectPicture(true, 400, 300, 3, 2);
        }

    }

    //WHAT: 照片选择后获取照片信息
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 21 that carry a non-null Intent are handled. The result code is
        // not checked.
        if (requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            LogUtil.i("pictureBean=" + pictureBean.getPath() + ";;;" + pictureBean.isCut());

            // A cropped result gives a file path directly. An uncropped one gives a Uri that
            // FileUtil turns into a path.
            if (pictureBean.isCut()) {
                // 裁切图片路径
                imagePath = pictureBean.getPath();
            } else {
                // 未裁切图片路径
                imagePath = FileUtil.getPathFromUri(getActivity(), pictureBean.getUri());
            }
            // The display source is kept apart from imagePath, so the view can load the path or
            // the Uri while the upload always reads a file.
            selectedImage = pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri();

            uploadHead();

        }
    }

    private void uploadHead() {
        UpdateHeadRequestBean requestBean = new UpdateHeadRequestBean();
        requestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        // The whole file is read into memory and encoded without line breaks, in the same form
        // initView decodes.
        encodedHead = Base64.encodeToString(FileUtil.readBytes(new File(imagePath)), Base64.NO_WRAP);
        requestBean.setImage(encodedHead);
        ((PopularizeInfoPresenter) presenter).updateHead(requestBean);
    }

    @Override
    public void showResult(BaseBean baseBean) {
        LogUtil.i("updateHeadSuccess=" + baseBean.toString());
        if (baseBean.result) {
            // The new avatar is saved only after the server accepts it, so a failed upload keeps
            // the old stored head.
            SpUtil.setString("head", UserManager.getInstance().encrypt(encodedHead));
            ImageLoader.load(getActivity(), selectedImage, imageView_myHead);
        } else {
            ToastUtil.showToast(baseBean.errorMessage);
        }
    }
}
