/*
 * Connects BuyerClassifyFragment's annotated fields and click methods to its layout. The
 * constructor looks up each view in source by id and stores it in the fragment's field. For the
 * three clickable views it also attaches a listener that calls the matching fragment method.
 * unbind reverses this by nulling the fields and detaching the listeners, and it can run only once
 * per binding.
 */
package com.syratra.ypcl.module.buyer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class BuyerClassifyFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a second unbind finds it null and throws.
     */
    private BuyerClassifyFragment target;

    /**
     * The three clickable views are kept here so that unbind can still remove their listeners
     * after the fragment's fields are nulled.
     */
    private View searchClickView;
    private View rightPanelClickView;
    private View showMoreClickView;

    public BuyerClassifyFragment_ViewBinding(final BuyerClassifyFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has a different type; the
        // quoted text is used only in that error message.
        target.recyclerView_classify_1 = Utils.findRequiredViewAsType(source, R.id.recyclerView_classify_1, "field 'recyclerView_classify_1'", RecyclerView.class);
        target.recyclerView_classify_2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_classify_2, "field 'recyclerView_classify_2'", RecyclerView.class);
        target.recyclerView_classify_3 = Utils.findRequiredViewAsType(source, R.id.recyclerView_classify_3, "field 'recyclerView_classify_3'", RecyclerView.class);
        target.recyclerView_classify_4 = Utils.findRequiredViewAsType(source, R.id.recyclerView_classify_4, "field 'recyclerView_classify_4'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_searchview, "field 'textView_searchView' and method 'toSearchActivity'");
        target.textView_searchView = Utils.castView(view, R.id.toolbar_searchview, "field 'textView_searchView'", TextView.class);
        searchClickView = view;
        // DebouncingOnClickListener ignores a further click that arrives before the first one has
        // been handled, so a fast double tap does not call toSearchActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSearchActivity();
            }
        });
        target.relativeLayout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'relativeLayout_empty'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_right_showMore, "field 'relativeLayout_right_showMore' and method 'goneShowMoreMethert'");
        target.relativeLayout_right_showMore = Utils.castView(view, R.id.relativeLayout_right_showMore, "field 'relativeLayout_right_showMore'", LinearLayout.class);
        rightPanelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goneShowMoreMethert();
            }
        });
        target.recyclerView_right_showMore = Utils.findRequiredViewAsType(source, R.id.recyclerView_right_showMore, "field 'recyclerView_right_showMore'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.imageView_classify_showMore, "field 'imageView_classify_showMore' and method 'showMore'");
        target.imageView_classify_showMore = Utils.castView(view, R.id.imageView_classify_showMore, "field 'imageView_classify_showMore'", ImageView.class);
        showMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMore();
            }
        });
    }

    @Override
    public void unbind() {
        BuyerClassifyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_classify_1 = null;
        target.recyclerView_classify_2 = null;
        target.recyclerView_classify_3 = null;
        target.recyclerView_classify_4 = null;
        target.textView_searchView = null;
        target.relativeLayout_empty = null;
        target.relativeLayout_right_showMore = null;
        target.recyclerView_right_showMore = null;
        target.imageView_classify_showMore = null;

        // Removing the listeners stops the views from holding a reference to the fragment after
        // unbinding.
        searchClickView.setOnClickListener(null);
        searchClickView = null;
        rightPanelClickView.setOnClickListener(null);
        rightPanelClickView = null;
        showMoreClickView.setOnClickListener(null);
        showMoreClickView = null;
    }
}
