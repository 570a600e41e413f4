/*
 * Connects the search results layout to the activity. Four views are looked up by id and stored in
 * the activity's fields, and three views get click listeners that call goSearch, backPressed and
 * toShoppingCart. The constructor does all binding at once and fails if a required view is absent.
 * unbind reverses it by clearing the fields and listeners, and a second unbind throws because
 * target is already null.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is null after unbinding.
   */
  private SearchResultActivity target;

  /**
   * Views that carry listeners are kept so unbind can remove those listeners.
   */
  private View searchView;

  private View backView;

  private View cartView;

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textView_searchview, "field 'textView_searchView' and method 'goSearch'");
    target.textView_searchView = Utils.castView(view, R.id.textView_searchview, "field 'textView_searchView'", TextView.class);
    searchView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another before calling the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    target.textView_cart_count = Utils.findRequiredViewAsType(source, R.id.textView_commodity_detail_count, "field 'textView_cart_count'", TextView.class);
    target.recyclerView_searchResult = Utils.findRequiredViewAsType(source, R.id.recyclerView_searchResult, "field 'recyclerView_searchResult'", RecyclerView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imageView_left_title, "method 'backPressed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
    // The cart icon is only clicked, never stored in the activity, so it needs no field cleared in
    // unbind.
    view = Utils.findRequiredView(source, R.id.imageView_commodity_detail_cart, "method 'toShoppingCart'");
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShoppingCart();
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_searchView = null;
    target.textView_cart_count = null;
    target.recyclerView_searchResult = null;
    target.layout_empty = null;

    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
    cartView.setOnClickListener(null);
    cartView = null;
  }
}
