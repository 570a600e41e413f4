/*
 * A template for every screen. onCreate registers the activity with AppManager, sets the shared
 * toolbar layout, inflates the subclass layout into base_content, and binds ButterKnife. It then
 * calls createPresenter, initView and initData, in that order. onDestroy detaches the presenter so
 * pending replies are dropped, then removes the activity from AppManager.
 */
package com.syratra.ypcl.mvp.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syratra.ypcl.R;
import com.syratra.ypcl.utils.AppManager;

import butterknife.ButterKnife;

/**
 * Puts the screen's layout under the base toolbar, binds its views, then creates the presenter and
 * runs initView and initData.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P presenter;
    /**
     * This is the simple class name of the concrete screen, not of BaseActivity.
     */
    protected String tag = getClass().getSimpleName();
    protected View toolbarLayout;
    protected TextView mainTitle;
    protected View leftTitle;
    protected TextView rightTitle;
    protected View searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_base);
        // These ids belong to activity_base, so they can be found before the subclass layout is
        // added.
        toolbarLayout = findViewById(R.id.toolbar_layout);
        mainTitle = findViewById(R.id.main_title);
        leftTitle = findViewById(R.id.left_title);
        rightTitle = findViewById(R.id.right_title);
        searchView = findViewById(R.id.search_view);
        // The subclass layout is attached under base_content, so its views sit below the toolbar.
        // This must happen before ButterKnife.bind, or the bound fields would be null.
        getLayoutInflater().inflate(getLayoutId(), (FrameLayout) findViewById(R.id.base_content), true);
        ButterKnife.bind(this);
        // The presenter is created before initView and initData, so both can already use it.
        presenter = createPresenter();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // createPresenter may return null for screens without a presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        AppManager.getInstance().removeActivity(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract P createPresenter();
}
