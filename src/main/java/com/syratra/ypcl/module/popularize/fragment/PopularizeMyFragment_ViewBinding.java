/*
 * Connects the views of an inflated layout to a fragment's fields and click handlers using Butter
 * Knife's Utils helpers. The constructor stores four views into fields on the target. It also puts
 * a debounced click listener on eight views, each forwarding to one handler method on the target.
 * The views carrying listeners are also kept in this object's own fields so that unbind can detach
 * the listeners later. Run the constructor once per inflated layout. Call unbind at most once,
 * because a second call throws IllegalStateException.
 */
package com.syratra.ypcl.module.popularize.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class PopularizeMyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it as the "already cleared" flag.
   */
  private PopularizeMyFragment target;

  /**
   * These view fields exist only so unbind can remove the listeners set in the constructor; the
   * fragment never sees them.
   */
  private View viewMyHead;

  private View viewMessage;

  private View viewInvitationCode;

  private View viewMyPopularize;

  private View viewMyPerformance;

  private View viewUpdatePassword;

  private View viewAboutUs;

  private View viewSetting;

  public PopularizeMyFragment_ViewBinding(final PopularizeMyFragment target, View source) {
    this.target = target;

    View view;
    target.textView_myTel = Utils.findRequiredViewAsType(source, R.id.textView_my_tel, "field 'textView_myTel'", TextView.class);
    target.textView_performance_show = Utils.findRequiredViewAsType(source, R.id.textView_performance_my_show, "field 'textView_performance_show'", TextView.class);
    target.textView_popularize_show = Utils.findRequiredViewAsType(source, R.id.textView_popularize_my_show, "field 'textView_popularize_show'", TextView.class);
    // This view is both a field and a click target, so it is looked up once and then cast, instead
    // of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.imageView_my_head, "field 'imageView_myHead' and method 'imageHead'");
    target.imageView_myHead = Utils.castView(view, R.id.imageView_my_head, "field 'imageView_myHead'", ImageView.class);
    viewMyHead = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imageHead();
      }
    });
    // Views bound only for a click method get no field on the target; the lookup still fails if
    // the id is absent from source.
    view = Utils.findRequiredView(source, R.id.imageView_meassage, "method 'meassage'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.meassage();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_my_invitationCode, "method 'toInvitationCode'");
    viewInvitationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toInvitationCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_my_popularize, "method 'toMyPopularize'");
    viewMyPopularize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMyPopularize();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_my_performance, "method 'toMyPerformance'");
    viewMyPerformance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMyPerformance();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_my_update_password, "method 'toUpdatePassword'");
    viewUpdatePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toUpdatePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_about_us, "method 'toAboutUs'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_my_setting, "method 'toSetting'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSetting();
      }
    });
  }

  @Override
  public void unbind() {
    PopularizeMyFragment target = this.target;
    // Guards against a second unbind, when the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's view fields so the fragment holds no views after its layout is gone.
    target.textView_myTel = null;
    target.textView_performance_show = null;
    target.textView_popularize_show = null;
    target.imageView_myHead = null;

    // Each listener is removed before its field is nulled; the anonymous listeners capture target,
    // so leaving them set would keep the fragment reachable from the view.
    viewMyHead.setOnClickListener(null);
    viewMyHead = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewInvitationCode.setOnClickListener(null);
    viewInvitationCode = null;
    viewMyPopularize.setOnClickListener(null);
    viewMyPopularize = null;
    viewMyPerformance.setOnClickListener(null);
    viewMyPerformance = null;
    viewUpdatePassword.setOnClickListener(null);
    viewUpdatePassword = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
  }
}
