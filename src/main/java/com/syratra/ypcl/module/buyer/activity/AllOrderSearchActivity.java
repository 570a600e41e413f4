/*
 * Search-entry screen that hides the toolbar, focuses the input and keeps the soft keyboard shown.
 * When the keyboard's search action fires with non-empty trimmed text, it closes itself and opens
 * the results screen with that key. It needs no presenter.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syratra.ypcl.R;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.yechaoa.yutils.LogUtil;

public class AllOrderSearchActivity extends BaseActivity {

    @BindView(R.id.editText_searchview)
    EditText editText_searchView;

    /**
     * Bound to the title's back icon and behaves the same as the system back.
     */
    @OnClick(R.id.imageView_left_title)
    public void backPressed() {
        LogUtil.i("backPressed");
        onBackPressed();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because this screen only passes the typed key on.
        return null;
    }

    @Override
    protected void initView() {
        toolbarLayout.setVisibility(View.GONE);

        editText_searchView.setFocusable(true);
        editText_searchView.setFocusableInTouchMode(true);
        editText_searchView.requestFocus();

        // Focus is requested just before this call, and the soft keyboard is asked to be always
        // visible when the window opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        //键盘搜索
        editText_searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Other editor actions are not handled here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = editText_searchView.getText().toString().trim();
                    // Blank or space-only input keeps the screen open.
                    if (TextUtils.isEmpty(key)) return false;
                    // finish runs before launch, so back from the results screen skips this page.
                    finish();
                    AllOrderSearchResultActivity.launch(AllOrderSearchActivity.this, key);
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allorder_search;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AllOrderSearchActivity.class));
    }
}
