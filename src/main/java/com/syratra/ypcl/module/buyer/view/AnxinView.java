/*
 * Receives either a BaseBean wrapping a list of AnxinResultBean rows or an error string through
 * showError.
 */
package com.syratra.ypcl.module.buyer.view;

import com.syratra.ypcl.module.buyer.bean.AnxinResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public interface AnxinView extends BaseView {
    void showAnxinList(BaseBean<List<AnxinResultBean>> listBaseBean);

    void showError(String msg);
}
