/*
 * A template for fragments. onCreateView inflates the layout, binds ButterKnife, creates the
 * presenter, then runs initView and initData before returning the view. onDestroy detaches the
 * presenter so its pending replies are dropped.
 */
package com.syratra.ypcl.mvp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates the fragment's layout, binds its views, then creates the presenter and runs initView and
 * initData.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected P presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // The presenter is created before initView and initData, so both can already use it.
        presenter = createPresenter();
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check is needed because createPresenter may return null.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract P createPresenter();
}
