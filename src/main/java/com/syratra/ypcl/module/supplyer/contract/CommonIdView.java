/*
 * Callback contract whose success result carries a CommonIdRequestBean inside the response, with a
 * separate error callback.
 */
package com.syratra.ypcl.module.supplyer.contract;

import com.syratra.ypcl.module.supplyer.bean.CommonIdRequestBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface CommonIdView extends BaseView {

    void showCommonIdResult(BaseBean<CommonIdRequestBean> bean);

    void showError(String message);
}
