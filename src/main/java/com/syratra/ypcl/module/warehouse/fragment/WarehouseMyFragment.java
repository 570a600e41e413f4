/*
 * Profile screen that shows the stored phone number and avatar, opens order, password, about and
 * settings pages, and lets the user change the avatar. The avatar change runs from the image click
 * through a permission request to PictureSelector with request code 21, then onActivityResult
 * resolves a file path and uploadHead sends the image as Base64 through the presenter.
 * showActionResult relies on headBase64 and headPicture left by the last selection: on success it
 * stores the encoded image, encrypted, in preferences and shows the picture. Preferences hold the
 * phone number, uid and avatar encrypted by UserManager, so every read decrypts them and every
 * write encrypts them.
 */
package com.syratra.ypcl.module.warehouse.fragment;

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
import rx.functions.Action1;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.syratra.ypcl.config.AppConstants;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.buyer.presenter.AvatarPresenter;
import com.syratra.ypcl.module.buyer.bean.UpdateHeadRequestBean;
import com.syratra.ypcl.module.buyer.view.SimpleActionView;
import com.syratra.ypcl.module.common.AboutUsActivity;
import com.syratra.ypcl.module.common.SettingActivity;
import com.syratra.ypcl.module.register.UpdatePasswordActivity;
import com.syratra.ypcl.module.warehouse.MyWarehouseInOrderActivity;
import com.syratra.ypcl.module.warehouse.MyWarehouseOutOrderActivity;
import com.syratra.ypcl.mvp.base.BaseFragment;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.BitmapUtil;
import com.syratra.ypcl.utils.FileUtil;
import com.syratra.ypcl.utils.ImageLoader;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

import java.io.File;

/***
@Desc:我的界面
 */


public class WarehouseMyFragment extends BaseFragment<AvatarPresenter>
        implements SimpleActionView {

    @BindView(R.id.imageView_my_head)
    ImageView imageView_myHead;
    @BindView(R.id.textView_my_tel)
    TextView textView_myTel;
    /**
     * The Base64 image from the last upload; it is persisted only when showActionResult reports
     * success.
     */
    String headBase64;
    /**
     * Local file path of the chosen picture, read by uploadHead.
     */
    private String headPath;
    /**
     * Either the String path of a cropped picture or the picture's Uri, handed to ImageLoader
     * after a successful upload.
     */
    private Object headPicture;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_warehouse_my;
    }

    @Override
    protected AvatarPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void initData() {

    }

    /**
     * 更换头像
     */
    @OnClick(R.id.imageView_my_head)
    public void imageHead() {
        requestHeadPicture();
    }

    /**
     * 留言
     */
    @OnClick(R.id.imageView_meassage)
    public void meassage() {

    }

    /**
     *跳转到仓库入库订单
     */
    @OnClick(R.id.relativeLayout_my_inwarehouse)
    public void toInWarehouse() {
        MyWarehouseInOrderActivity.start(getActivity());

    }

    /**
     *跳转到仓库出库订单
     */
    @OnClick(R.id.relativeLayout_my_outwarehouse)
    public void toOutWarehouse() {
        MyWarehouseOutOrderActivity.start(getActivity());
    }

    /**
     *跳转到修改密码页面
     */
    @OnClick(R.id.relativeLayout_my_update_password)
    public void toUpdatePassword() {
       UpdatePasswordActivity.start(getActivity());
    }

    /**
     *跳转到关于我们页面
     */
    @OnClick(R.id.relativeLayout_about_us)
    public void toAboutUs() {
        AboutUsActivity.start(getActivity());
    }

    /**
     *跳转到设置页面
     */
    @OnClick(R.id.relativeLayout_my_setting)
    public void toSetting() {
        SettingActivity.start(getActivity());
    }


    protected AvatarPresenter buildPresenter() {
        return new AvatarPresenter(this);
    }



    @Override
    protected void initView() {
        // The phone number is kept encrypted under "tel" and is decrypted for display.
        textView_myTel.setText(UserManager.getInstance().decrypt(SpUtil.getString("tel")));
        String headString = UserManager.getInstance().decrypt(SpUtil.getString("head"));
        // The avatar is stored as encrypted NO_WRAP Base64 of the image bytes, the same form
        // uploadHead produces; when none is stored, the layout's default image stays.
        if (!TextUtils.isEmpty(headString)) {
            byte[] head = Base64.decode(headString,Base64.NO_WRAP);
            Bitmap bitmap = BitmapUtil.bytesToBitmap(head);
            ImageLoader.load(getActivity(), bitmap, imageView_myHead);
        }
    }

    /*
    1.获取头像图片
     */
    private void requestHeadPicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new RxPermissions(getActivity()).request(AppConstants.PICTURE_PERMISSIONS).subscribe(new Action1() {
                @Override
                public void call(Object object) {
                    onResult((Boolean) object);
                }

                public void onResult(Boolean granted) {
                    if (granted) {
                        // Request code 21 routes the picker's result to onActivityResult.
                        PictureSelector
                                .create(WarehouseMyFragment.this, 21)
                                .selectPicture(true,400,300, 3, 2);
                        LogUtil.i("granted=true");
                    } else {
                        Toast.makeText(getActivity(), "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            LogUtil.i("Build.VERSION.SDK_INT <23");
            // Before Android M no runtime permission is needed, so the picker opens directly with
            // the same request code.
            PictureSelector
                    .create(WarehouseMyFragment.this, 21)
                    .selectPicture(true,400,300, 3, 2);
        }
    }

    /*
    2.调用系统相机拍照之后接受图片变量值
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21) {
            // Nothing is uploaded when the picker returns no data; resultCode is not checked.
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                LogUtil.i("pictureBean=" + pictureBean.getPath() + ";;;" + pictureBean.isCut());
                // A cropped result already carries a file path, while an uncropped one has only a
                // Uri that FileUtil turns into a path.
                if (pictureBean.isCut()) {
                    headPath = pictureBean.getPath();
                } else {
                    headPath = FileUtil.getPathFromUri(getActivity(), pictureBean.getUri());
                }
                headPicture = pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri();
                uploadHead();
            }
        }
    }

    /*
    3.上传修改头像
     */
    private void uploadHead() {
        UpdateHeadRequestBean bean = new UpdateHeadRequestBean();
        // The user id is kept encrypted in preferences and is decrypted before it goes into the
        // request.
        bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        // Reads the whole file and encodes it without line breaks; the string is kept in
        // headBase64 so the success handler can store exactly what was sent.
        headBase64 = Base64.encodeToString(FileUtil.readBytes(new File(headPath)), Base64.NO_WRAP);
        bean.setImage(headBase64);
        presenter.updateHead(bean);
    }

    /*
    5.请求成功后调用方法
     */
    @Override
    public void showActionResult(BaseBean bean) {
        LogUtil.i("updateHeadSuccess=" + bean.toString());
        if (bean.result) {
            // Saving the new image re-encrypted lets initView show it the next time the screen is
            // built.
            SpUtil.setString("head", UserManager.getInstance().encrypt(headBase64));//更换本地缓存数据
            // Shows the newly uploaded picture from headPicture, the path or Uri of the last
            // selection.
            ImageLoader.load(getActivity(), headPicture, imageView_myHead);
        } else {
            ToastUtil.showToast(bean.errorMessage);
        }
    }


    /*
     * 6.请求失败调用方法
     */
    @Override
    public void showError(String errorMsg) {
        // On failure only a log line and a toast appear; the stored avatar stays as it was.
        LogUtil.i("doError=" + errorMsg);
        ToastUtil.showToast(errorMsg);
    }
}
