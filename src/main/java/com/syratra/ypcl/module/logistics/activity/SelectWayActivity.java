/*
 * Edits a delivery route: an ordered list of waypoints and one end point, both picked from the
 * shared LogisticsAddresses.addresses list. A fragment opens the screen through start with request
 * code 4115, passing in the current end and waypoints. Two buttons show or hide the same candidate
 * list, and selectingEnd decides whether a tapped candidate becomes the end or is appended as a
 * waypoint. Both adapters report child clicks to onItemChildClick, which branches on the view id.
 * determine returns the edited end and waypoints with result code 8211.
 */
package com.syratra.ypcl.module.logistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.logistics.LogisticsAddresses;
import com.syratra.ypcl.module.logistics.adapter.SelectWayAdapter;
import com.syratra.ypcl.module.logistics.adapter.ShowWayAdapter;
import com.syratra.ypcl.module.logistics.bean.LogisticsAddress;
import com.syratra.ypcl.module.supplyer.decoration.DividerItemDecoration;
import com.syratra.ypcl.module.supplyer.decoration.VerticalSpaceDecoration;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectWayActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView_wayListTip)
    RecyclerView recyclerView_wayListTip;
    @BindView(R.id.recyclerView_showWay)
    RecyclerView recyclerView_showWay;
    @BindView(R.id.textView_way_end)
    TextView textView_wayEnd;
    private ShowWayAdapter wayAdapter;
    private SelectWayAdapter wayListAdapter;
    /**
     * The same list object is shown by wayAdapter, so it is edited in place and then the adapter
     * is notified.
     */
    private List<LogisticsAddress> wayPoints;
    /**
     * Never null after initView; a pick copies unit and addr into it rather than replacing the
     * object.
     */
    private LogisticsAddress endAddress;
    /**
     * false while tapped candidates are added as waypoints, true while a tapped candidate replaces
     * the end point.
     */
    private boolean selectingEnd=false;

    /**
     * 初始化PresenterImpl
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.button_select_way)
    public void selectWay(){
        LogUtil.i("selectWay");
        // Switches to waypoint mode and toggles the candidate list.
        selectingEnd=false;
        if (recyclerView_wayListTip.getVisibility()==View.VISIBLE){
            recyclerView_wayListTip.setVisibility(View.GONE);
        }else{
            recyclerView_wayListTip.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.button_select_wayEnd)
    public void selectWayEnd(){
        LogUtil.i("selectWayEnd");
        // In end mode this toggles the list; coming from waypoint mode the list is always left
        // visible, because it is set GONE and then VISIBLE.
        if (selectingEnd){
            if (recyclerView_wayListTip.getVisibility()==View.VISIBLE){
                recyclerView_wayListTip.setVisibility(View.GONE);
            }else{
                recyclerView_wayListTip.setVisibility(View.VISIBLE);
            }
        }else {
            recyclerView_wayListTip.setVisibility(View.GONE);
            recyclerView_wayListTip.setVisibility(View.VISIBLE);
        }
        selectingEnd=true;
    }

    @OnClick(R.id.textView_determine)
    public void determine(){
        // initView replaces a missing end with an empty LogisticsAddress, so a null unit is how
        // "no end chosen" is detected.
        if (endAddress==null||endAddress.getUnit()==null){
            ToastUtil.showToast("终点不能为空");
            return;
        }
        Intent intent=new Intent();
        intent.putExtra("addressEnd",endAddress);
        // The cast lets the list travel as a Serializable extra; the ArrayList made in initView
        // qualifies.
        intent.putExtra("wayList",(Serializable) wayPoints);
        // The caller's onActivityResult tells this answer apart by 8211.
        setResult(8211,intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectway;
    }

    @Override
    protected void initView() {
        mainTitle.setText("途经点");
        // The input extra key is "addEnd", while determine returns the end under "addressEnd"; the
        // waypoint key is "wayList" both ways.
        endAddress=(LogisticsAddress)getIntent().getSerializableExtra("addEnd");
        wayPoints=(List)getIntent().getSerializableExtra("wayList");
        if (endAddress==null){
            endAddress=new LogisticsAddress();
        }
        if (wayPoints==null){
            wayPoints=new ArrayList<>();
        }
        textView_wayEnd.setText(endAddress.getUnit());
        recyclerView_showWay.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_showWay.addItemDecoration(new VerticalSpaceDecoration((int) getResources().getDimension(R.dimen.dp_1)));
        wayAdapter=new ShowWayAdapter(R.layout.item_logistics_showway,wayPoints);
        recyclerView_showWay.setAdapter(wayAdapter);
        wayAdapter.setOnItemChildClickListener(this);
        // With no candidates the method returns early: wayListAdapter stays null and the buttons
        // only toggle an empty, hidden list.
        if(LogisticsAddresses.addresses==null||LogisticsAddresses.addresses.size()==0){
            ToastUtil.showToast("暂无可配送地址");
            recyclerView_wayListTip.setVisibility(View.GONE);
            return;
        }
        // The candidate list stays hidden until one of the two buttons shows it.
        recyclerView_wayListTip.setVisibility(View.GONE);
        recyclerView_wayListTip.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_wayListTip.addItemDecoration(new DividerItemDecoration(1,(int) getResources().getDimension(R.dimen.dp_0_5),getResources().getColor(R.color.f5)));
        // The adapter is given the shared static list itself, so its positions match
        // LogisticsAddresses.addresses.
        wayListAdapter=new SelectWayAdapter(R.layout.item_logistics_selectway,LogisticsAddresses.addresses);
        recyclerView_wayListTip.setAdapter(wayListAdapter);
        wayListAdapter.setOnItemChildClickListener(this);
    }


    /**
     * The result is delivered to the fragment, not to its activity, because startActivityForResult
     * is called on the fragment.
     */
    public static void start(Fragment fragment, LogisticsAddress endAddress, List<LogisticsAddress> wayPoints) {
        Intent intent = new Intent(fragment.getActivity(), SelectWayActivity.class);
        intent.putExtra("addEnd",endAddress);
        intent.putExtra("wayList",(Serializable)wayPoints);
        fragment.startActivityForResult(intent,4115);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.linearLayout_selectWay_item:
                // The pick is rejected if it matches the end point's address or any waypoint's
                // address.
                if (LogisticsAddresses.addresses.get(position).getAddr().equals(endAddress.getAddr())){
                    ToastUtil.showToast("请选择不同的途经点或者终点");
                    return;
                }
                for (int i = 0; i < wayPoints.size(); i++) {
                    if (wayPoints.get(i).getAddr().equals(LogisticsAddresses.addresses.get(position).getAddr())){
                        ToastUtil.showToast("请选择不同的途经点或者终点");
                        return;
                    }
                }
                // The checks above run in both modes, so an address that is already a waypoint
                // cannot become the end, and the current end cannot be chosen again.
                if (selectingEnd){
                    // Only unit and addr are copied into the existing end object; other fields of
                    // the candidate are not carried over.
                    endAddress.setUnit(LogisticsAddresses.addresses.get(position).getUnit());
                    endAddress.setAddr(LogisticsAddresses.addresses.get(position).getAddr());
                    textView_wayEnd.setText(endAddress.getUnit());
                }else {
                    // The waypoint stores the candidate object itself, shared with
                    // LogisticsAddresses.addresses.
                    wayPoints.add(LogisticsAddresses.addresses.get(position));
                    wayAdapter.notifyDataSetChanged();
                    for (int i = 0; i < wayPoints.size(); i++) {
                        LogUtil.i("wayList["+i+"]="+wayPoints.get(i).getAddr());
                    }
                }
                break;
            case R.id.imageView_delete_way_item:
                // Removing by position shifts later waypoints down by one, and the full refresh
                // redraws them with their new positions.
                wayPoints.remove(position);
                wayAdapter.notifyDataSetChanged();
                for (int i = 0; i < wayPoints.size(); i++) {
                    LogUtil.i("wayList["+i+"]="+wayPoints.get(i));
                }
                break;
        }
    }
}
