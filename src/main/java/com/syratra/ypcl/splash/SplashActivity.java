/*
 * Plays the splash GIF once and, when it ends, routes the user by stored preferences. A false
 * "isFirst" value shows the agreement dialog, whose accept button saves the flag and opens
 * GuideActivity. Otherwise a missing decrypted uid leads to login, a missing or zero role to role
 * selection, and any other role to its home screen. The dialog text carries three clickable spans
 * that open agreement pages in WebActivity.
 */
package com.syratra.ypcl.splash;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.buyer.activity.HomeBuyerActivity;
import com.syratra.ypcl.module.login.LoginActivity;
import com.syratra.ypcl.module.logistics.activity.HomeLogisticsActivity;
import com.syratra.ypcl.module.popularize.HomePopularizeActivity;
import com.syratra.ypcl.module.register.RoleSelectActivity;
import com.syratra.ypcl.module.register.WebActivity;
import com.syratra.ypcl.module.supplyer.activity.HomeSupplyerActivity;
import com.syratra.ypcl.module.warehouse.HomeWarehouseActivity;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;

/****
 * 启动页
 */
public class SplashActivity extends BaseActivity {
    @BindView(R.id.imageView_splash)
    ImageView imageView_splash;//启动页出现的gif图片

    @Override
    protected void initView() {
        toolbarLayout.setVisibility(View.GONE);
        // A loop count of 1 makes SplashGifLoader call back after one pass; it also calls back at
        // once if the GIF fails to load or its timing cannot be read.
        SplashGifLoader.loadGif(this, R.drawable.splashgif, imageView_splash, 1, new SplashGifLoader.OnFinishListener() {
            @Override
            public void onFinished() {//播放完后跳转
                // isFirst is only set to true by the accept button in showAgreementDialog, so it
                // reads true only after the user has agreed.
                boolean isFirst = SpUtil.getBoolean("isFirst");
                LogUtil.d(tag, "isFirst=" + isFirst);
                if (!isFirst) {//第一次安装
                    showAgreementDialog();
                } else {
                    // uid and role are stored encrypted and must be decrypted before they are
                    // checked or parsed.
                    if (TextUtils.isEmpty(UserManager.getInstance().decrypt(SpUtil.getString("uid")))) {//没登录过
                        LoginActivity.start(SplashActivity.this);
                    } else {
                        // The emptiness test is on the stored encrypted string; a non-empty role
                        // must decrypt to a numeric string, or Integer.valueOf throws
                        // NumberFormatException.
                        if (TextUtils.isEmpty(SpUtil.getString("role")) || Integer.valueOf(UserManager.getInstance().decrypt(SpUtil.getString("role"))).equals(0)) {//没有选择过角色
                            RoleSelectActivity.start(SplashActivity.this);
                        } else {//选择过角色
                            // Each branch decrypts and parses the role again, testing the values
                            // in the order 1, 2, 4, 5, 3.
                            if (Integer.valueOf(UserManager.getInstance().decrypt(SpUtil.getString("role"))).equals(1)) {//采购商
                                HomeBuyerActivity.start(SplashActivity.this);
                            } else if (Integer.valueOf(UserManager.getInstance().decrypt(SpUtil.getString("role"))).equals(2)) {//供应商
                                HomeSupplyerActivity.start(SplashActivity.this);
                            } else if (Integer.valueOf(UserManager.getInstance().decrypt(SpUtil.getString("role"))).equals(4)) {//物流供应商
                                HomeLogisticsActivity.start(SplashActivity.this);
                            } else if (Integer.valueOf(UserManager.getInstance().decrypt(SpUtil.getString("role"))).equals(5)) {//仓储供应商
                                HomeWarehouseActivity.start(SplashActivity.this);
                            } else if (Integer.valueOf(UserManager.getInstance().decrypt(SpUtil.getString("role"))).equals(3)) {//推广供应商
                                HomePopularizeActivity.start(SplashActivity.this);
                            }
                        }
                    }
                    // The splash is finished on every branch except the first-run one, where the
                    // accept button finishes it instead.
                    finish();
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Held in a field so the button listeners created in showAgreementDialog can dismiss it.
     */
    private Dialog dialog;//弹窗用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showAgreementDialog() {
        dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_center_splash_tips, null);//引用布局
        TextView splash_textView = view.findViewById(R.id.textView_splash_tips);//提示文字
        TextView textView_dissagreement = view.findViewById(R.id.textView_dissagreement);//不同意的按钮
        TextView textView_agreement = view.findViewById(R.id.textView_agreement);//同意的按钮

        highlightAgreementLinks(splash_textView);
        textView_dissagreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining only closes the dialog and saves nothing, so the dialog is shown again
                // on the next launch while this screen stays open.
                dialog.dismiss();//不同意则关闭弹窗
            }
        });
        textView_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before navigating so later launches skip the dialog and take
                // the login or role route.
                SpUtil.setBoolean("isFirst", true);//记录已按协议
                GuideActivity.start(SplashActivity.this);
                dialog.dismiss();//同意则关闭弹窗
                finish();//关闭启动页
            }
        });
        dialog.setContentView(view);
        // Not cancelable also means the Back key cannot dismiss it, so the user must press one of
        // the two buttons.
        dialog.setCancelable(false);//不允许点击空白也消失掉
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Width and height are written back through setAttributes before show(), giving a
        // full-width dialog as tall as its content.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
    }

    private void highlightAgreementLinks(TextView splash_textView) {

        //设置内容；包括需要被点击的内容
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.splash_tips));
        // Each span overrides updateDrawState so its text is drawn in main_green without the
        // default link underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LogUtil.i("click1");
                WebActivity.start(SplashActivity.this, "user_service_agreement.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(SplashActivity.this, R.color.main_green));
                ds.setUnderlineText(false);//是否显示下划线
            }
        };
        //setSpan 参数3：int start表示对这段文本设置点击事件的起始位置。参数四：int end表示对这段文本设置点击事件的终止位置。从start开始到end结束。
        spannableString.setSpan(clickableSpan, 26, 38, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LogUtil.i("click2");
                WebActivity.start(SplashActivity.this, "user_authorization_agreement.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(SplashActivity.this, R.color.main_green));
                ds.setUnderlineText(false);//是否显示下划线
            }
        };
        //setSpan 参数3：int start表示对这段文本设置点击事件的起始位置。参数四：int end表示对这段文本设置点击事件的终止位置。从start开始到end结束。
        spannableString.setSpan(clickableSpan2, 39, 51, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LogUtil.i("click3");
                WebActivity.start(SplashActivity.this, "privacy_policy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(SplashActivity.this, R.color.main_green));
                ds.setUnderlineText(false);//是否显示下划线
            }
        };
        //setSpan 参数3：int start表示对这段文本设置点击事件的起始位置。参数四：int end表示对这段文本设置点击事件的终止位置。从start开始到end结束。
        spannableString.setSpan(clickableSpan3, 52, 61, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //将富文本内容放置到TextView中
        splash_textView.setText(spannableString);
        //这一步操作是使你的点击事件产生作用
        splash_textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
