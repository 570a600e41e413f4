/*
 * Lists the supplier's listings under review in a RecyclerView and lets each one be opened for
 * editing. Every onResume sends the decrypted stored uid to GetReviewPresenter. Its reply arrives
 * in showReviews, which switches between the list and an empty-state layout, so coming back from
 * the edit screen reloads the list. An edit tap copies the row's fields into a
 * SupplyListResultBean and passes it to ReleaseSupplyEditActivity.start.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.supplyer.adapter.ReviewListAdapter;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.module.supplyer.bean.GetReviewResultBean;
import com.syratra.ypcl.module.supplyer.bean.SupplyListResultBean;
import com.syratra.ypcl.module.supplyer.contract.ReviewListView;
import com.syratra.ypcl.module.supplyer.decoration.DividerItemDecoration;
import com.syratra.ypcl.module.supplyer.presenter.GetReviewPresenter;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

import java.util.ArrayList;
import java.util.List;

public class ReviewActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener ,ReviewListView{

    /**
     * Replaced as a whole by each successful response, and the adapter is rebuilt around it.
     */
    private List<GetReviewResultBean> commodityReviews =new ArrayList<>();
    private ReviewListAdapter commodityListAdapter;
    @BindView(R.id.recyclerView_review)
    RecyclerView recyclerView_review;
    @BindView(R.id.linearLayout_review_outside)
    LinearLayout linearLayout_outside;
    @BindView(R.id.layout_empty)
    RelativeLayout relativeLayout_empty;

    //创建并初始化Presenter
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }
    /**
     * 创建Presenter
     */
    protected GetReviewPresenter newPresenter() {
        return new GetReviewPresenter(this);
    }
    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        recyclerView_review.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_review.addItemDecoration(new DividerItemDecoration(1, YUtils.dp2px(1f), getResources().getColor(R.color.f5)));
        mainTitle.setText(getResources().getString(R.string.review));
        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    //初始化数据
    @Override
    protected void initData() {
    }
    //设置布局，返回布局ID
    @Override
    protected int getLayoutId() {
        return R.layout.activity_review;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Sent in onResume rather than initData, so the list is fetched again each time the screen
        // comes back to the front.
        CommonUidResqustBean bean = new CommonUidResqustBean();
        // The stored uid is decrypted before it is placed in the request.
        bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        ((GetReviewPresenter) presenter).getReview(bean);
    }
    /**
     * Uses plain startActivity, so any Context works here, unlike the edit screen's start.
     */
    public static void start (Context context){
        Intent Intent = new Intent(context,ReviewActivity.class);
        context.startActivity(Intent);
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Only a row's edit view reacts. The copied fields are the ones the edit screen reads in
        // initData, including organic, which decides whether its certificate section shows.
        switch(view.getId()){
            case R.id.textView_item_list_review_edit:
                GetReviewResultBean bean=(GetReviewResultBean)baseQuickAdapter.getItem(position);
                SupplyListResultBean temp=new SupplyListResultBean();
                temp.setId(bean.getId());
                temp.setAid(bean.getAid());
                temp.setAddr(bean.getAddr());
                temp.setAttr(bean.getAttr());
                temp.setCid(bean.getCid());
                temp.setPrice(bean.getPrice());
                temp.setOrganic(bean.getOrganic());
                temp.setPname(bean.getPname());
                ReleaseSupplyEditActivity.start(this,temp);
                break;
            default:break;
        }
    }

    @Override
    public void showReviews(BaseBean<List<GetReviewResultBean>> response) {
        if (response.result) {
            // A null or empty list shows the empty layout instead of a blank RecyclerView. A
            // non-empty list gets a new adapter whose child clicks go to onItemChildClick.
            if(null!=response.data&&0!=response.data.size()){
                relativeLayout_empty.setVisibility(View.GONE);
                linearLayout_outside.setVisibility(View.VISIBLE);
                commodityReviews=response.data;
                commodityListAdapter=new ReviewListAdapter(R.layout.item_review_list,commodityReviews);
                recyclerView_review.setAdapter(commodityListAdapter);
                commodityListAdapter.setOnItemChildClickListener(this);
            }else{
                relativeLayout_empty.setVisibility(View.VISIBLE);
                linearLayout_outside.setVisibility(View.GONE);
            }
        } else {
            // On failure only the server message is toasted; the current list and layout stay as
            // they were.
            ToastUtil.showToast(response.errorMessage);
        }
    }



    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }
}
