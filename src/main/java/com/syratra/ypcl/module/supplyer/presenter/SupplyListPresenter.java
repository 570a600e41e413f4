/*
 * Serves a SupplyListView with two unrelated requests: getSupplyList fetches supplies for a
 * CommonUidResqustBean, and getVersion fetches a VersionBean with no input. Each has its own
 * success callback, showSupplyList or showVersion, but both send failures to the same showError,
 * so an error message alone does not tell the view which request failed.
 */
package com.syratra.ypcl.module.supplyer.presenter;

import com.syratra.ypcl.bean.VersionBean;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.module.supplyer.bean.SupplyListResultBean;
import com.syratra.ypcl.module.supplyer.contract.SupplyListView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public class SupplyListPresenter extends BasePresenter<SupplyListView>{
    public SupplyListPresenter(SupplyListView view) {
        super(view);
    }
    public void getSupplyList(CommonUidResqustBean bean){
        subscribe(apiService.getSupplyList(bean), new BaseObserver<BaseBean<List<SupplyListResultBean>>>(view, true) {
            @Override
            public void onSuccess(BaseBean<List<SupplyListResultBean>> bean) {
                view.showSupplyList(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.showError(errorMessage);
            }
        });
    }

    /**
     * Takes no request bean; the reply is typed as a VersionBean and passed whole to the view,
     * which decides what to do with it.
     */
    public void getVersion() {
        subscribe(apiService.getVersion(), new BaseObserver<BaseBean<VersionBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<VersionBean> bean) {
                view.showVersion(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.showError(errorMessage);
            }
        });
    }
}
