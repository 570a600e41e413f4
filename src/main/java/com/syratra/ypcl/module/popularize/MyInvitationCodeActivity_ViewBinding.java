/*
 * Finds the invitation-code image view by id and assigns it to the activity's field; unbind clears
 * the field and may run only once.
 */
package com.syratra.ypcl.module.popularize;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class MyInvitationCodeActivity_ViewBinding implements Unbinder {
  private MyInvitationCodeActivity target;

  public MyInvitationCodeActivity_ViewBinding(MyInvitationCodeActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not an ImageView.
    target.imageView_invitationCode = Utils.findRequiredViewAsType(source, R.id.imageView_myInvitationCode, "field 'imageView_invitationCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyInvitationCodeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView_invitationCode = null;
  }
}
