/*
 * Connects a BuyerHomeFragment to its inflated layout. The constructor looks up each required view
 * under the given root and stores it in the fragment's package-visible fields. It also attaches
 * debounced click listeners that forward to the fragment's handler methods. Views that carry a
 * listener are also kept in this object's own fields so that unbind can detach them later. The
 * constructor needs the inflated layout, and unbind releases everything once. After unbind the
 * fragment's bound fields are null, and a second unbind throws.
 */
package com.syratra.ypcl.module.buyer.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;
import com.youth.banner.Banner;

public class BuyerHomeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind, so a null value here means the bindings
     * were already released.
     */
    private BuyerHomeFragment target;

    /**
     * The nine View fields below hold only views that received a click listener, so unbind can
     * remove each listener; views bound just to fragment fields are not kept here.
     */
    private View searchView;
    private View addressLocationView;
    private View changeAddressView;
    private View seasonView;
    private View likeView;
    private View peopleBuyView;
    private View seasonTopView;
    private View likeTopView;
    private View peopleBuyTopView;

    /**
     * source is the root that every lookup searches. Every lookup is required, so a layout that
     * lacks any of these ids, or has one with a different view type, makes the constructor throw
     * IllegalStateException naming the field or method from the quoted description.
     */
    public BuyerHomeFragment_ViewBinding(final BuyerHomeFragment target, View source) {
        this.target = target;

        // Each findRequiredViewAsType both finds and casts, writing straight into the fragment
        // field, so those fields must stay non-private and keep these declared types.
        target.banner_buyer_home = Utils.findRequiredViewAsType(source, R.id.banner_buyer_home, "field 'banner_buyer_home'", Banner.class);
        target.recyclerView_buyer_home_center = Utils.findRequiredViewAsType(source, R.id.recyclerView_buyer_home_center, "field 'recyclerView_buyer_home_center'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);


        target.textView_like = Utils.findRequiredViewAsType(source, R.id.textView_like, "field 'textView_like'", TextView.class);
        target.textView_season = Utils.findRequiredViewAsType(source, R.id.textView_season, "field 'textView_season'", TextView.class);
        target.textView_people_buy = Utils.findRequiredViewAsType(source, R.id.textView_people_buy, "field 'textView_people_buy'", TextView.class);
        target.textView_like_top = Utils.findRequiredViewAsType(source, R.id.textView_like_top, "field 'textView_like_top'", TextView.class);
        target.textView_season_top = Utils.findRequiredViewAsType(source, R.id.textView_season_top, "field 'textView_season_top'", TextView.class);
        target.textView_people_buy_top = Utils.findRequiredViewAsType(source, R.id.textView_people_buy_top, "field 'textView_people_buy_top'", TextView.class);

        // The layout id toolbar_searchview and the field textView_searchView differ. The view is
        // found once, cast for the field and reused for the click listener, so one lookup serves
        // both.
        View view = Utils.findRequiredView(source, R.id.toolbar_searchview, "field 'textView_searchView' and method 'toSearchActivity'");
        target.textView_searchView = Utils.castView(view, R.id.toolbar_searchview, "field 'textView_searchView'", TextView.class);
        searchView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap
        // normally runs toSearchActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSearchActivity();
            }
        });


        target.linearLayout_buyer_home_center_top = Utils.findRequiredViewAsType(source, R.id.linearLayout_buyer_home_center_top, "field 'linearLayout_buyer_home_center_top'", LinearLayout.class);
        target.linearLayout_buyer_home_center = Utils.findRequiredViewAsType(source, R.id.linearLayout_buyer_home_center, "field 'linearLayout_buyer_home_center'", LinearLayout.class);
        target.linearLayout_my_top = Utils.findRequiredViewAsType(source, R.id.linearLayout_my_top, "field 'linearLayout_my_top'", LinearLayout.class);

        // The layout id relativeLayout_buyer_home_center fills the field
        // relativeLayout_home_center, so renaming either the id or the field means changing this
        // line too.
        target.relativeLayout_home_center = Utils.findRequiredViewAsType(source, R.id.relativeLayout_buyer_home_center, "field 'relativeLayout_home_center'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.textView_address_location, "field 'textView_address_location' and method 'addressLocation'");
        target.textView_address_location = Utils.castView(view, R.id.textView_address_location, "field 'textView_address_location'", TextView.class);
        addressLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addressLocation();
            }
        });
        // The id ll_change_addreess fills linearLayout_changeAddress. textView_change_address,
        // just below, is looked up only for its click handler and has no fragment field.
        target.linearLayout_changeAddress = Utils.findRequiredViewAsType(source, R.id.ll_change_addreess, "field 'linearLayout_changeAddress'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.textView_change_address, "method 'changeAddress'");
        changeAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeAddress();
            }
        });

        // The three selector rows here and their three "_top" counterparts below each call their
        // own handler. All six must exist in the layout, since every lookup is required.
        view = Utils.findRequiredView(source, R.id.linearLayout_buyer_home_select_season, "method 'season'");
        seasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.season();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_buyer_home_select_like, "method 'like'");
        likeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.like();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_buyer_home_select_people_buy, "method 'peopleBuy'");
        peopleBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.peopleBuy();
            }
        });


        view = Utils.findRequiredView(source, R.id.linearLayout_buyer_home_select_season_top, "method 'seasonTop'");
        seasonTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.seasonTop();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_buyer_home_select_like_top, "method 'likeTop'");
        likeTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.likeTop();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_buyer_home_select_people_buy_top, "method 'peopleBuyTop'");
        peopleBuyTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.peopleBuyTop();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field before anything else makes a second
        // call fail fast with the exception rather than touching stale views.
        BuyerHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fragment's view fields lets the old view tree be collected while the
        // fragment object stays alive. Any later access through these fields then fails with a
        // NullPointerException instead of reaching detached views.
        target.banner_buyer_home = null;


        target.recyclerView_buyer_home_center = null;


        target.nestedScrollView = null;

        target.textView_like = null;
        target.textView_season = null;
        target.textView_people_buy = null;
        target.textView_like_top = null;
        target.textView_season_top = null;
        target.textView_people_buy_top = null;


        target.textView_searchView = null;


        target.linearLayout_buyer_home_center_top = null;


        target.linearLayout_buyer_home_center = null;


        target.linearLayout_my_top = null;


        target.relativeLayout_home_center = null;


        target.textView_address_location = null;


        target.linearLayout_changeAddress = null;


        // Listeners are removed because each anonymous listener captures the fragment. Leaving
        // them on the views would keep the fragment reachable from the old view tree.
        searchView.setOnClickListener(null);
        searchView = null;

        addressLocationView.setOnClickListener(null);
        addressLocationView = null;

        changeAddressView.setOnClickListener(null);
        changeAddressView = null;

        seasonView.setOnClickListener(null);
        seasonView = null;

        likeView.setOnClickListener(null);
        likeView = null;

        peopleBuyView.setOnClickListener(null);
        peopleBuyView = null;


        // The "_top" selector listeners are cleared the same way. All nine listener views set in
        // the constructor are detached by the end of unbind, matching the nine fields.
        seasonTopView.setOnClickListener(null);
        seasonTopView = null;
        likeTopView.setOnClickListener(null);
        likeTopView = null;
        peopleBuyTopView.setOnClickListener(null);
        peopleBuyTopView = null;

    }
}
