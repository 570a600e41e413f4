/*
 * Shows a search box with saved history and popular searches as tappable tags, then starts
 * SearchResultActivity for the chosen keyword. initView fills the box from an optional
 * "searchInfo" extra and lays out history from HistorySearchStore. It also asks SearchPresenter
 * for popular searches, whose reply arrives in showPopularSearch. A search comes from the
 * keyboard's search action or from tapping a tag, and either path finishes this screen before
 * opening the results. An empty box falls back to the first popular search. Typed and tapped
 * keywords are saved to history, but the fallback is not.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
     * Null until showPopularSearch succeeds. The keyboard handler reads it to pick a fallback, so
     * an empty search before that reply arrives does nothing.
     */
    private List<PopularSearchResultBean> popularSearches;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @OnClick(R.id.imageView_left_title)
    public void backPressed(){
        LogUtil.i("backPressed");
        onBackPressed();
    }

    @OnClick(R.id.imageView_commodity_detail_cart)
    public void toShoppingCart(){
        BuyerShoppingActivity.start(this);
    }

    @OnClick(R.id.imageView_delete_search_record)
    public void deleteSearchRecord(){
        // Clears stored history and the shown tags together, so the screen matches storage without
        // a reload.
        HistorySearchStore.clearSearches();
        flowView_history_record.removeAllViews();
        relativeLayout_history_record.setVisibility(View.GONE);
    }

    protected SearchPresenter newPresenter(){
        return new SearchPresenter(this);
    }

    @Override
    protected void initView() {
        // Only startWithKeyword sets this extra; start() opens the screen without it.
        final String searchInfo = getIntent().getStringExtra("searchInfo");
        editText_searchView.setText(searchInfo);

        // Hides the toolbarLayout inherited from BaseActivity.
        toolbarLayout.setVisibility(View.GONE);
        editText_searchView.setFocusable(true);
        editText_searchView.setFocusableInTouchMode(true);
        editText_searchView.requestFocus();

        //软键盘弹起
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        //监听软键盘是否点击了搜索
        editText_searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is acted on; every other action reaches the final return
                // false untouched.
                if (i == EditorInfo.IME_ACTION_SEARCH){
                    String query = editText_searchView.getText().toString().trim();
                    // Worked case: an empty box with popular searches [A, B] searches for A
                    // without saving it. An empty box with no popular searches returns false and
                    // stays here.
                    if (TextUtils.isEmpty(query)) {
                        if (popularSearches == null || popularSearches.size() == 0) {
                            return false;
                        } else {
                            query = popularSearches.get(0).getName();
                        }
                    } else {
                        // Only a non-empty, trimmed typed query reaches history.
                        HistorySearchStore.saveSearch(query);
                    }

                    // finish() runs before the results open, so going back from the results skips
                    // this screen.
                    finish();
                    SearchResultActivity.start(SearchActivity.this, query);
                }
                return false;
            }
        });

        // INVISIBLE keeps the right-hand area's space in the layout, where GONE would collapse it.
        relativeLayout_search_right.setVisibility(View.INVISIBLE);

        //搜索记录
        List<IdNameRecord> searches = HistorySearchStore.listSearches();
        LogUtil.i("list=" + searches.size());
        // Tags are added in the order listSearches returns them.
        if (searches.size() > 0){
            relativeLayout_history_record.setVisibility(View.VISIBLE);
            for (int i = 0;i < searches.size(); i++){
                addFlowTag(flowView_history_record,searches.get(i).getName());
            }
        }else {
            flowView_history_record.removeAllViews();
            relativeLayout_history_record.setVisibility(View.GONE);
        }

        //热门搜索
        ((SearchPresenter) presenter).loadPopularSearch();
    }

    /**
     * Builds one tag with fixed pixel margins and padding and 13sp text, attaches the search
     * click, and appends it to the given FlowView. Both the history and the popular lists use it.
     */
    private void addFlowTag(FlowView flowView_popular_searches, String s) {
        TextView tv = new TextView(SearchActivity.this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(20, 30, 20, 30);
        tv.setLayoutParams(params);
        tv.setPadding(50,20,50,20);
        tv.setTextSize(13);
        tv.setText(s);
        tv.setBackgroundResource(R.drawable.shape_corners_20_grey);
        tv.setTextColor(getResources().getColor(R.color.main_show_text));
        bindTagClick(tv);
        flowView_popular_searches.addView(tv);
    }

    private void bindTagClick(final TextView tag) {
        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the tag's text to history and searches with its trimmed text, finishing
                // this screen first as the keyboard path does.
                LogUtil.i(tag.getText().toString());
                //搜索框跳转页面，搜索关键字
                HistorySearchStore.saveSearch(tag.getText().toString());
                finish();
                SearchResultActivity.start(SearchActivity.this,tag.getText().toString().trim());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and drops every tag view, both history and popular.
        flowView_history_record.removeAllViews();
        flowView_popular_searches.removeAllViews();
    }

    public static void start(Context context){
        context.startActivity(new Intent(context,SearchActivity.class));
    }

    public static void startWithKeyword(Context context, String searchInfo) {
        Intent intent = new Intent(context,SearchActivity.class);
        intent.putExtra("searchInfo",searchInfo);
        context.startActivity(intent);
    }

    /**
     * The first popular entry becomes the hint, the same entry the keyboard search falls back to.
     * A failed reply only shows a toast and leaves popularSearches as it was. A successful reply
     * replaces it, and null or empty data adds no tags.
     */
    @Override
    public void showPopularSearch(BaseBean<List<PopularSearchResultBean>> result) {
        if (result.result) {
            popularSearches = result.data;
            if (popularSearches != null && popularSearches.size() > 0) {
                editText_searchView.setHint(popularSearches.get(0).getName());
                for (int i = 0; i < popularSearches.size(); i ++) {
                    addFlowTag(flowView_popular_searches, popularSearches.get(i).getName());
                }
            }
        } else {
            ToastUtil.showToast(result.errorMessage);
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }
}
