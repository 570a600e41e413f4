/*
 * Callback contract for an address lookup: success delivers the response bean wrapping a list of
 * address results, failure a message.
 */
package com.syratra.ypcl.module.supplyer.contract;

import com.syratra.ypcl.module.supplyer.bean.AddressListResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public interface AddressListView extends BaseView {

    void showAddressList(BaseBean<List<AddressListResultBean>> bean);

    void showError(String message);
}
