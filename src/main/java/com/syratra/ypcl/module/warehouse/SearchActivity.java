/*
 * Runs the search entry screen. It fills the box from the "searchInfo" extra, shows saved history
 * tags from HistorySearchStore, and asks SearchPresenter for popular searches, which come back in
 * showPopularSearch and are added as a second set of tags. An IME search or a tap on any tag
 * finishes this screen and opens SearchResultActivity with the chosen text. popularSearches stays
 * null until a successful response, and it supplies both the hint and the fallback for an empty
 * search.
 */
package com.syratra.ypcl.module.warehouse;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syratra.ypcl.R;
import com.syratra.ypcl.db.HistorySearchStore;
import com.syratra.ypcl.db.entity.IdNameRecord;
import com.syratra.ypcl.module.buyer.activity.BuyerShoppingActivity;
import com.syratra.ypcl.module.buyer.activity.SearchResultActivity;
import com.syratra.ypcl.module.buyer.bean.PopularSearchResultBean;
import com.syratra.ypcl.module.buyer.presenter.SearchPresenter;
import com.syratra.ypcl.module.buyer.view.PopularSearchView;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.widget.FlowView;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.ToastUtil;

import java.util.List;

public class SearchActivity extends BaseActivity implements PopularSearchView {

    @BindView(R.id.editText_searchview)
    EditText editText_searchView;
    @BindView(R.id.textView_commodity_detail_count)
    TextView textView_cart_count;
    @BindView(R.id.flowView_history_record)
    FlowView flowView_history_record;
    @BindView(R.id.flowView_popular_searches)
    FlowView flowView_popular_searches;
    @BindView(R.id.relativeLayout_search_right)
    RelativeLayout relativeLayout_search_right;
    @BindView(R.id.relativeLayout_history_record)
    RelativeLayout relativeLayout_history_record;
    /**
     * Null until showPopularSearch gets a successful result, and still null if that result's data
     * is null.
     */
    private List<PopularSearchResultBean> popularSearches;

    @Override
    protected void initView() {
        String searchInfo = getIntent().getStringExtra("searchInfo");
        editText_searchView.setText(searchInfo);
        toolbarLayout.setVisibility(View.GONE);


        editText_searchView.setFocusable(true);
        editText_searchView.setFocusableInTouchMode(true);
        editText_searchView.requestFocus();
        // Forces the soft keyboard to show when the window opens, together with the focus request
        // above.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        editText_searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //调用搜索
                    String searchInfo = editText_searchView.getText().toString().trim();
                    // An empty search falls back to the first popular term, the same term shown as
                    // the hint. If no popular terms have loaded, the action does nothing.
                    if (TextUtils.isEmpty(searchInfo)) {
                        if (popularSearches != null && popularSearches.size() != 0) {
                            searchInfo = popularSearches.get(0).getName();
                        } else {
                            return false;
                        }
                    } else {
                        //history search save
                        HistorySearchStore.saveSearch(searchInfo);
                    }
                    // Finishing first removes this screen, so going back from the results skips
                    // it.
                    finish();
                    SearchResultActivity.start(SearchActivity.this, searchInfo);
                }
                return false;
            }
        });
        // INVISIBLE hides the right-hand area but keeps its space in the layout.
        relativeLayout_search_right.setVisibility(View.INVISIBLE);

        // History is read once here, and tags are added in the order listSearches returns them.
        List<IdNameRecord> list = HistorySearchStore.listSearches();
        LogUtil.i("list=" + list.size());
        if (list.size() > 0) {
            relativeLayout_history_record.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                addTag(flowView_history_record, list.get(i).getName());
            }
        } else {
            flowView_history_record.removeAllViews();
            relativeLayout_history_record.setVisibility(View.GONE);
        }
        ((SearchPresenter) presenter).loadPopularSearch();
    }

    private void addTag(FlowView flowView, String name) {
        final TextView tagView = new TextView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Margins and padding here are raw pixels, not dp, so the tag spacing changes with screen
        // density.
        layoutParams.setMargins(20, 30, 20, 30);
        tagView.setLayoutParams(layoutParams);
        tagView.setPadding(50, 20, 50, 20);
        tagView.setTextSize(13.0f);
        tagView.setText(name);
        tagView.setBackgroundResource(R.drawable.shape_corners_20_grey);
        tagView.setTextColor(getResources().getColor(R.color.main_show_text));
        bindTagClick(tagView);
        flowView.addView(tagView);
    }

    /**
     * A tapped tag, history or popular, is saved to history untrimmed, but the text passed to
     * SearchResultActivity is trimmed.
     */
    private void bindTagClick(TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.i(textView.getText().toString());
                HistorySearchStore.saveSearch(textView.getText().toString());
                finish();
                SearchResultActivity.start(SearchActivity.this, textView.getText().toString().trim());
            }
        });
    }

    @Override
    protected BasePresenter newPresenter() {
        return createPresenter();
    }

    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @OnClick(R.id.imageView_left_title)
    public void backPressed() {
        LogUtil.i("backPressed");
        onBackPressed();
    }

    @OnClick(R.id.imageView_commodity_detail_cart)
    public void toShoppingCart() {
        BuyerShoppingActivity.start(this);
    }

    @OnClick(R.id.imageView_delete_search_record)
    public void deleteSearchRecord() {
        // Clears the store and the shown tags together, so the hidden section stays empty until
        // the screen is rebuilt.
        HistorySearchStore.clearSearches();
        flowView_history_record.removeAllViews();
        relativeLayout_history_record.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the tag views, and with them the click listeners bound to this activity.
        flowView_history_record.removeAllViews();
        flowView_popular_searches.removeAllViews();
    }

    @Override
    public void showPopularSearch(BaseBean<List<PopularSearchResultBean>> baseBean) {
        if (baseBean.result) {
            // A successful result replaces the list, so later empty searches fall back to its
            // first entry. Each entry is appended as a tag.
            popularSearches = baseBean.data;
            if (popularSearches != null && popularSearches.size() > 0) {
                editText_searchView.setHint(popularSearches.get(0).getName());
                for (int i = 0; i < popularSearches.size(); i++) {
                    addTag(flowView_popular_searches, popularSearches.get(i).getName());
                }
            }
        } else {
            ToastUtil.showToast(baseBean.errorMessage);
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }
}
