/*
 * Shows the signed-in user's invitation QR code. initView sends the decrypted stored user id to
 * the presenter, which reports back through showInvitationCodeUrl. That method renders the
 * returned URL as a QR bitmap and passes QrCodeUtils the user's stored avatar or, failing that, a
 * bundled default picture.
 */
package com.syratra.ypcl.module.popularize;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import butterknife.BindView;

import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.popularize.presenter.InvitationCodePresenter;
import com.syratra.ypcl.module.popularize.bean.InvitationCodeUrlResultBean;
import com.syratra.ypcl.module.popularize.view.InvitationCodeUrlView;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.BitmapUtil;
import com.syratra.ypcl.utils.QrCodeUtils;
import com.yechaoa.yutils.SpUtil;

/**
 * 我的邀请码
 */
public class MyInvitationCodeActivity extends BaseActivity implements InvitationCodeUrlView {

    @BindView(R.id.imageView_myInvitationCode)
    ImageView imageView_invitationCode;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter returns this instance, so the presenter field holds an
     * InvitationCodePresenter and the cast in initView holds.
     */
    protected InvitationCodePresenter newPresenter() {
        return new InvitationCodePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myinvitationcode;
    }

    @Override
    protected void initView() {
        mainTitle.setText("我的邀请码");
        CommonUidResqustBean bean = new CommonUidResqustBean();
        // The user id is kept encrypted under the "uid" key and is decrypted just before the
        // request is built.
        bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        ((InvitationCodePresenter)presenter).loadInvitationCode(bean);
    }

    @Override
    protected void initData() {

    }

    public static void start(Context context){
        Intent intent = new Intent(context, MyInvitationCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showInvitationCodeUrl(BaseBean<InvitationCodeUrlResultBean> listBaseBean) {
        // Nothing is drawn when the call reports failure or returns no data, and the image view
        // keeps what it showed before.
        if (listBaseBean.result && listBaseBean.data != null){
            String encondeHeadStr = UserManager.getInstance().decrypt(SpUtil.getString("head"));
            Bitmap headBitmap;
            // TextUtils.isEmpty treats null and empty alike, so a missing avatar falls back to the
            // bundled picture.
            if (!TextUtils.isEmpty(encondeHeadStr)){
                // The stored avatar is Base64 text; it is decoded to bytes and then to a bitmap.
                headBitmap = BitmapUtil.bytesToBitmap(Base64.decode(encondeHeadStr, Base64.NO_WRAP));
            }else {
                headBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.my_head_portrait_pic);
            }
            // The bitmap is 800 by 800 pixels, black on white, and encodes the URL from the
            // response.
            Bitmap qrCodeBitmap = QrCodeUtils.createQRCodeBitmap(listBaseBean.data.getUrl(), 800, 800, "UTF-8", "H", "1", Color.BLACK,
                    Color.WHITE, headBitmap, 0.3f);
            imageView_invitationCode.setImageBitmap(qrCodeBitmap);
        }
    }

    @Override
    public void showError(String error) {

    }

}
