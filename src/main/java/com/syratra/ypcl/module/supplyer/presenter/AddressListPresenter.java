/*
 * Fetches saved addresses for an AddressListView. getAddressList subscribes to
 * apiService.getAddressList with a CommonUidResqustBean and an observer typed for a BaseBean
 * wrapping a list of AddressListResultBean, forwarding that bean whole to showAddressList or the
 * error text to showError.
 */
package com.syratra.ypcl.module.supplyer.presenter;

import com.syratra.ypcl.module.supplyer.bean.AddressListResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.module.supplyer.contract.AddressListView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public class AddressListPresenter extends BasePresenter<AddressListView>{
    public AddressListPresenter(AddressListView view) {
        super(view);
    }
    public void getAddressList(CommonUidResqustBean bean){
        subscribe(apiService.getAddressList(bean), new BaseObserver<BaseBean<List<AddressListResultBean>>>(view, true) {
            @Override
            public void onSuccess(BaseBean<List<AddressListResultBean>> bean) {
                view.showAddressList(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.showError(errorMessage);
            }
        });
    }
}
