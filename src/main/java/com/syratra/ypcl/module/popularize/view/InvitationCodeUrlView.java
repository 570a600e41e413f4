/*
 * Callbacks through which an invitation code URL result, or an error text, reaches its screen.
 */
package com.syratra.ypcl.module.popularize.view;

import com.syratra.ypcl.module.popularize.bean.InvitationCodeUrlResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface InvitationCodeUrlView extends BaseView {

    void showInvitationCodeUrl(BaseBean<InvitationCodeUrlResultBean> bean);

    void showError(String s);
}
