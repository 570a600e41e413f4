/*
 * Shows a delivery's current position on a map and queries it again every 15 seconds. onCreate
 * builds the track client and the map, then reads the "tel" extra supplied by start; if it is
 * present, it sends message 1 to refreshHandler. Each message runs queryLatestLocation and
 * schedules the next one. queryLatestLocation looks up the terminal by tel under the fixed service
 * id, then asks for that terminal's latest point, and showLocation moves the camera and replaces
 * the single truck marker. onDestroy clears pending messages and sets the handler to null, so late
 * callbacks return early.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.model.LatestPointRequest;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.logistics.listener.EmptyTrackListener;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 查询物流详情，定时查询物流当前位置
 */
public class CheckLogisticsActivity extends BaseActivity {
    /**
     * 轨迹服务 ID
     */
    private static final long TRACK_SERVICE_ID = 132972L;

    /**
     * The activity forwards onCreate, onResume, onPause, onSaveInstanceState and onDestroy to it,
     * which a TextureMapView needs.
     */
    private TextureMapView mapView;

    /**
     * Built in onCreate from the application context rather than the activity.
     */
    private com.amap.api.track.AMapTrackClient trackClient;
    /**
     * 地图覆盖物
     */
    private Marker truckMarker;
    /**
     * 状态消息
     */
    private TextView gpsLogView;
    /**
     * Used as the terminal name in the query. When it is empty or missing, the refresh cycle never
     * starts.
     */
    private String tel;
    /**
     * 自动刷新定时器
     */
    @SuppressLint("HandlerLeak")
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Pending message 1 entries are removed first, so only one refresh cycle stays
                // queued even if message 1 was sent while another was waiting.
                refreshHandler.removeMessages(1);
                queryLatestLocation();
                // 定时器定时，15秒刷新一次
                refreshHandler.sendEmptyMessageDelayed(1, 15000);
            }
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen calls the track client directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buyer_checklogistics;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainTitle.setText("物流详情");
        trackClient = new com.amap.api.track.AMapTrackClient(getApplicationContext());
        mapView = findViewById(R.id.searchMap_buyer_check_logistics);
        gpsLogView = findViewById(R.id.textView_gps_log);
        gpsLogView.setVisibility(View.GONE);
        // The map view must receive onCreate before getMap is used on the next lines.
        mapView.onCreate(savedInstanceState);
        // Zoom level 14 is set once here; later camera moves in showLocation change only the
        // centre.
        CameraUpdate cu = CameraUpdateFactory.zoomTo(14);
        mapView.getMap().moveCamera(cu);
        tel = getIntent().getStringExtra("tel");
        if (TextUtils.isEmpty(tel)) {
            ToastUtil.showToast("未查到物流");
            return;
        }
        // Sent with no delay, so the first query runs at once and the rest follow every 15
        // seconds.
        refreshHandler.sendEmptyMessage(1);
    }

    private void queryLatestLocation() {
        LogUtil.i("checkLogistics");
        // Two nested asynchronous calls: the terminal is found by tel first, then its id is used
        // to fetch the latest point.
        trackClient.queryTerminal(new QueryTerminalRequest(TRACK_SERVICE_ID, tel), new EmptyTrackListener() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse response) {
                if (response.isSuccess()) {
                    long terminalId = response.getTid();
                    // A terminal id of 0 or less is treated as no terminal, and the point query is
                    // skipped.
                    if (terminalId > 0) {
                        trackClient.queryLatestPoint(new LatestPointRequest(TRACK_SERVICE_ID, terminalId), new EmptyTrackListener() {

                            @Override
                            public void onLatestPointCallback(LatestPointResponse queryLastLocationResponse) {
                                // refreshHandler is cleared in onDestroy; the map view is gone by then.
                                if (refreshHandler == null) {
                                    return;
                                }
                                if (queryLastLocationResponse.isSuccess()) {
                                    Point location = queryLastLocationResponse.getLatestPoint().getPoint();
                                    LogUtil.i(formatLocation(location));
                                    // getLat() and getLng() go to LatLng as latitude and longitude,
                                    // the same order formatLocation prints them.
                                    showLocation(new LatLng(location.getLat(), location.getLng()));
                                } else {
                                    ToastUtil.showToast("查询实时位置失败，" + queryLastLocationResponse.getErrorMsg());
                                }
                            }
                        });
                    } else {
                        ToastUtil.showToast("终端不存在，请先使用轨迹上报示例页面创建终端和上报轨迹");
                    }
                } else {
                    ToastUtil.showToast("终端查询失败，" + response.getErrorMsg());
                }
            }
        });
    }

    private String formatLocation(Point location) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        // getTime() is passed to Date(long), which takes milliseconds since the epoch.
        return "{lat: " + location.getLat() + ", lng: " + location.getLng() + ", 上传时间: "
                + df.format(new Date(location.getTime())) + "}";
    }

    public static void start(Context context, String tel) {
        Intent intent = new Intent(context, CheckLogisticsActivity.class);
        intent.putExtra("tel", tel);
        context.startActivity(intent);
    }

    /**
     * 地图上添加标志位置
     */
    private void showLocation(LatLng location) {
        // The previous marker is removed so the map shows only one truck marker.
        if (truckMarker != null) {
            truckMarker.remove();
        }
        // Centres the camera on the new point, keeping the zoom set in onCreate.
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLng(location));
        MarkerOptions options = new MarkerOptions();
        options.position(location)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.logistics_details_truck)));
        truckMarker = mapView.getMap().addMarker(options);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // removeCallbacksAndMessages(null) drops every pending refresh, so no new query starts
        // after the screen is destroyed.
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
            refreshHandler = null;
        }
    }
}
