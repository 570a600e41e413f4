/*
 * Connects BuyerShoppingFragment to its layout. The constructor looks up each required view by id,
 * stores it in the fragment's field, and attaches click listeners that call the matching fragment
 * method. unbind later clears those fields and removes the listeners. The constructor must run
 * before unbind, and unbind may run only once.
 */
package com.syratra.ypcl.module.buyer.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class BuyerShoppingFragment_ViewBinding implements Unbinder {
  private BuyerShoppingFragment target;

  /**
   * These view references are kept only so unbind can remove their listeners; the toBuy and delete
   * views have no fragment field at all.
   */
  private View viewToBuy;

  private View viewSelectAllTop;

  private View viewSelectAllBottom;

  private View viewLeftTitle;

  private View viewSettle;

  private View viewDelete;

  public BuyerShoppingFragment_ViewBinding(final BuyerShoppingFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when an id is absent from source, and the quoted text names the
    // field or method in the error message.
    target.textView_totalPrice = Utils.findRequiredViewAsType(source, R.id.textView_all_cart_amount, "field 'textView_totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_all_cart_top, "field 'textView_all_cart_top' and method 'selectAllTop'");
    target.textView_all_cart_top = Utils.castView(view, R.id.textView_all_cart_top, "field 'textView_all_cart_top'", TextView.class);
    viewSelectAllTop = view;
    // ButterKnife's DebouncingOnClickListener calls doClick, which forwards to the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAllTop();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_all_cart_bottom, "field 'textView_all_cart_bottom' and method 'selectAllBottom'");
    target.textView_all_cart_bottom = Utils.castView(view, R.id.textView_all_cart_bottom, "field 'textView_all_cart_bottom'", TextView.class);
    viewSelectAllBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAllBottom();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_cart_settle, "field 'textView_settle' and method 'settle'");
    target.textView_settle = Utils.castView(view, R.id.textView_cart_settle, "field 'textView_settle'", TextView.class);
    viewSettle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settle();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_left_title, "field 'textView_left_title' and method 'onBack'");
    target.textView_left_title = Utils.castView(view, R.id.txt_left_title, "field 'textView_left_title'", TextView.class);
    viewLeftTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    target.recyclerView_shopping_chart = Utils.findRequiredViewAsType(source, R.id.recyclerView_shopping_chart, "field 'recyclerView_shopping_chart'", RecyclerView.class);
    target.relativeLayout_chart_empty = Utils.findRequiredViewAsType(source, R.id.relativeLayout_shopping_chart_empty, "field 'relativeLayout_chart_empty'", RelativeLayout.class);
    // Bound for its click only; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.textView_cart_toBuy, "method 'toBuy'");
    viewToBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_right_title, "method 'delete'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delete();
      }
    });
  }

  @Override
  public void unbind() {
    BuyerShoppingFragment target = this.target;
    // A second unbind finds target already null and throws. Clearing target straight after the
    // check is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the layout.
    target.textView_totalPrice = null;
    target.textView_all_cart_top = null;
    target.textView_all_cart_bottom = null;
    target.textView_settle = null;
    target.textView_left_title = null;
    target.recyclerView_shopping_chart = null;
    target.relativeLayout_chart_empty = null;

    // Listeners are removed from the stored views so that clicks no longer call into the fragment.
    viewSelectAllTop.setOnClickListener(null);
    viewSelectAllTop = null;
    viewSelectAllBottom.setOnClickListener(null);
    viewSelectAllBottom = null;
    viewSettle.setOnClickListener(null);
    viewSettle = null;
    viewLeftTitle.setOnClickListener(null);
    viewLeftTitle = null;
    viewToBuy.setOnClickListener(null);
    viewToBuy = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
