/*
 * Callback contract for a commodity attribute request, delivering the single attributes result
 * bean or an error message.
 */
package com.syratra.ypcl.module.supplyer.contract;

import com.syratra.ypcl.module.supplyer.bean.CommodityGetAttributesResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface CommodityAttributeView extends BaseView {

    void showAttributes(BaseBean<CommodityGetAttributesResultBean> bean);

    void showError(String message);
}
