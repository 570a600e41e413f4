/*
 * Binds SplashActivity's imageView_splash field to its required view and clears it in unbind; a
 * missing id fails at construction and a second unbind throws.
 */
package com.syratra.ypcl.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.imageView_splash = Utils.findRequiredViewAsType(source, R.id.imageView_splash, "field 'imageView_splash'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView_splash = null;
  }
}
