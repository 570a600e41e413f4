/*
 * Shows one of three bundled HTML agreement pages in a WebView, chosen by the "path" extra that
 * start puts into the launching Intent. initView sets the title and loads the asset. It then
 * installs a client that hides the WebView during each load and shows it only when no error was
 * reported; loadError carries that state between the client callbacks.
 */
package com.syratra.ypcl.module.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.syratra.ypcl.R;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.yechaoa.yutils.LogUtil;

/**
 * des: 展示用户协议与隐私政策
 */
public class WebActivity extends BaseActivity {


    @BindView(R.id.webview)
    WebView webView;
    /**
     * Set by onReceivedError, cleared by onPageStarted, read by onPageFinished.
     */
    private boolean loadError = false;

    @Override
    protected void initView() {
        // Must be present, since the branches below call equals on it; any name other than the two
        // matched ones falls through to the service agreement page.
        String path = getIntent().getStringExtra("path");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        if (path.equals("user_authorization_agreement.html")) {
            mainTitle.setText("用户授权协议");
            webView.loadUrl("file:///android_asset/user_authorization_agreement.html");
        } else if (path.equals("privacy_policy.html")) {
            mainTitle.setText("用户隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        } else {
            mainTitle.setText("用户服务协议");
            webView.loadUrl("file:///android_asset/user_service_agreement.html");
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // An error before onPageFinished keeps the view GONE when the load ends.
                loadError = true;
                webView.setVisibility(View.GONE);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadError = false;
                webView.setVisibility(View.GONE);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil.i("LOAD_ERROR  " + loadError);
                if (!loadError) {
                    webView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load, so content with a certificate error is not shown.
                handler.cancel();
            }

        });
    }


    /**
     * Callers pass an asset file name, e.g. "privacy_policy.html", which initView maps to a title
     * and page.
     */
    public static void start(Context context, String path) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
