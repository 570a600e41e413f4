/*
 * Shows the items passed in by start() as a sideways-scrolling list, asks the presenter for a
 * result for each item's cid, and fills a detail panel from one of those results. initData reads
 * the list, builds the adapter and sends a single request with every cid in list order. The
 * presenter's answer arrives in showAnxinList or showError. The first result is shown when results
 * arrive, and tapping an item shows the result at the same index. showDetail switches between the
 * empty layout and the detail layout.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.adapter.AnxinAdapter;
import com.syratra.ypcl.module.buyer.bean.AnxinBean;
import com.syratra.ypcl.module.buyer.bean.AnxinRequestBean;
import com.syratra.ypcl.module.buyer.bean.AnxinResultBean;
import com.syratra.ypcl.module.buyer.presenter.AnxinPresenter;
import com.syratra.ypcl.module.buyer.view.AnxinView;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 安心页面
 */
public class AnxinActivity extends BaseActivity<AnxinPresenter> implements AnxinView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * These view fields are assigned by AnxinActivity_ViewBinding and set back to null by its
     * unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.recyclerView_anxin)
    RecyclerView recyclerView_anxin;
    @BindView(R.id.imageView_anxin)
    ImageView imageView_anxin;
    @BindView(R.id.textView_id)
    TextView textView_id;
    @BindView(R.id.textView_name)
    TextView textView_name;
    @BindView(R.id.textView_date)
    TextView textView_date;
    @BindView(R.id.textView_id_2)
    TextView textView_id_2;
    @BindView(R.id.textView_name_2)
    TextView textView_name_2;
    @BindView(R.id.textView_name_id)
    TextView textView_name_id;
    @BindView(R.id.textView_date_2)
    TextView textView_date_2;
    @BindView(R.id.textView_date_3)
    TextView textView_date_3;
    @BindView(R.id.relativeLayout_anxin_empty)
    RelativeLayout relativeLayout_anxin_empty;
    @BindView(R.id.relativeLayout_anxin_show)
    RelativeLayout relativeLayout_anxin_show;

    /**
     * Set in initData from the intent extra; the same list object backs the adapter.
     */
    private List<AnxinBean> anxinList;
    /**
     * Starts empty so the size check in onItemChildClick holds before any response. Index i is
     * read as the result for anxinList item i.
     */
    private List<AnxinResultBean> resultList = new ArrayList<>();
    private AnxinAdapter adapter;

    @Override
    protected AnxinPresenter createPresenter() {
        // Delegates to newPresenter, which hands this activity to the presenter as its view.
        return newPresenter();
    }

    protected AnxinPresenter newPresenter() {

        return new AnxinPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anxin;
    }

    @Override
    protected void initView() {
        mainTitle.setText(getResources().getString(R.string.anxinye));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal orientation lays the items out in one row that scrolls sideways.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_anxin.setLayoutManager(manager);

    }

    @Override
    protected void initData() {
        // Reads the list that start() stored under "anxin". The cast is unchecked because the
        // extra comes back as a Serializable.
        anxinList = (List<AnxinBean>) getIntent().getSerializableExtra("anxin");
        LogUtil.i("list=" + anxinList);
        adapter = new AnxinAdapter(this, R.layout.item_anxin, anxinList);
        recyclerView_anxin.setAdapter(adapter);
        // Child clicks on items are routed to onItemChildClick below.
        adapter.setOnItemChildClickListener(this);

        // Collects cids in adapter order. For example, items with cids a, b and c give a request
        // for [a, b, c], and the results are later looked up by those same positions.
        List<String> list = new ArrayList<>();
        AnxinRequestBean requestBean = new AnxinRequestBean();
        for (int i = 0; i < anxinList.size(); i++) {
            list.add(anxinList.get(i).getCid());
        }
        requestBean.setCid(list);
        // The outcome comes back through showAnxinList on a reply, or showError on failure.
        presenter.loadAnxinResult(requestBean);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.linearLayout_item_anxin:
                // The selection moves even when the detail update below is skipped for lack of a
                // result.
                this.adapter.setSelectedPosition(position);
                // results arrive asynchronously and may not cover this position yet
                if (position < resultList.size()) {
                    AnxinResultBean anxinResultBean = resultList.get(position);
                    showDetail(anxinResultBean);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The list must be Serializable at runtime; a List implementation that is not Serializable
     * throws ClassCastException at this cast.
     */
    public static void start(Context context, List<AnxinBean> list) {
        Intent intent = new Intent(context, AnxinActivity.class);
        intent.putExtra("anxin", (Serializable) list);
        context.startActivity(intent);
    }


    @Override
    public void showAnxinList(BaseBean<List<AnxinResultBean>> listBaseBean) {
        // A false result flag shows errorMessage as a toast and leaves the current results and
        // panel unchanged.
        if (listBaseBean.result) {

            // Null or empty data also leaves resultList and the displayed detail as they were.
            if (listBaseBean.data != null && listBaseBean.data.size() != 0) {
                // Replaces the list rather than appending, so positions map to the latest
                // response.
                resultList = listBaseBean.data;
                // Shows the first result but does not change the adapter's selected position.
                showDetail(resultList.get(0));

            }

        } else {
            ToastUtil.showToast(listBaseBean.errorMessage);
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * The choice rests on getAnxin alone: null or an empty string shows the empty layout, and the
     * text views are filled only in the other branch.
     */
    private void showDetail(AnxinResultBean anxinResultBean) {

        if (TextUtils.isEmpty(anxinResultBean.getAnxin())) {
            relativeLayout_anxin_empty.setVisibility(View.VISIBLE);
            relativeLayout_anxin_show.setVisibility(View.GONE);
        } else {
            relativeLayout_anxin_empty.setVisibility(View.GONE);
            relativeLayout_anxin_show.setVisibility(View.VISIBLE);
            // Glide loads the image asynchronously, tied to this activity's lifecycle.
            Glide.with(this).load(anxinResultBean.getAnxin()).into(imageView_anxin);
            // Several views repeat one value: the report number appears twice and the time three
            // times.
            textView_id.setText(anxinResultBean.getReportNum());
            textView_id_2.setText(anxinResultBean.getReportNum());
            textView_name.setText(anxinResultBean.getName());
            textView_name_2.setText(anxinResultBean.getName());
            textView_name_id.setText(anxinResultBean.getSampleNum());
            textView_date.setText(anxinResultBean.getTime());
            textView_date_2.setText(anxinResultBean.getTime());
            textView_date_3.setText(anxinResultBean.getTime());
        }
    }
}
