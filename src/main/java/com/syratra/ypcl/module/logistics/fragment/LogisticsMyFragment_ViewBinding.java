/*
 * Binds LogisticsMyFragment to its inflated layout. The constructor finds each required view,
 * fills the fragment's two view fields and attaches a click listener to each clickable view that
 * calls the matching fragment method. Each clickable view is kept in a field so unbind can detach
 * its listener. The binding is built once the layout exists, and unbind may run only once
 * afterwards.
 */
package com.syratra.ypcl.module.logistics.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class LogisticsMyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how a second unbind is detected.
   */
  private LogisticsMyFragment target;

  private View headView;

  private View meassageView;

  private View idcardView;

  private View updatePasswordView;

  private View ordersView;

  private View aboutUsView;

  private View settingView;

  public LogisticsMyFragment_ViewBinding(final LogisticsMyFragment target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a TextView; the quoted text names the field in that
    // error.
    target.textView_myTel = Utils.findRequiredViewAsType(source, R.id.textView_my_tel, "field 'textView_myTel'", TextView.class);
    View view;
    // This view is both a field and a click target, so it is found once, cast for the field, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.imageView_my_head, "field 'imageView_myHead' and method 'imageHead'");
    target.imageView_myHead = Utils.castView(view, R.id.imageView_my_head, "field 'imageView_myHead'", ImageView.class);
    headView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imageHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_meassage, "method 'meassage'");
    meassageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.meassage();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_my_idcard, "method 'toMyIdcard'");
    idcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMyIdcard();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_my_update_password, "method 'toUpdatePassword'");
    updatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toUpdatePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_my_orders, "method 'toAllMyOrders'");
    ordersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAllMyOrders();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_about_us, "method 'toAboutUs'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_my_setting, "method 'toSetting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSetting();
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsMyFragment target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is gone.
    target.textView_myTel = null;
    target.imageView_myHead = null;

    // Each anonymous listener captures target, so removing listeners drops those references back
    // to the fragment.
    headView.setOnClickListener(null);
    headView = null;
    meassageView.setOnClickListener(null);
    meassageView = null;
    idcardView.setOnClickListener(null);
    idcardView = null;
    updatePasswordView.setOnClickListener(null);
    updatePasswordView = null;
    ordersView.setOnClickListener(null);
    ordersView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
