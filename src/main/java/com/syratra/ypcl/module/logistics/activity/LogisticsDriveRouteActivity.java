/*
 * Shows a map with start and end markers, asks the navigation engine for several driving routes
 * through the given way points, and draws each returned path so the user can pick one before
 * opening turn-by-turn navigation. onCreate reads the points from the intent built by start,
 * registers this activity as the navigation listener and starts route calculation.
 * onCalculateRouteSuccess redraws one overlay per route id into routeOverlays and fits the camera
 * to all the points. selectRoute and onPolylineClick share routeOverlays and routeIndex to
 * highlight one route and pass its id to selectRouteId. Most other listener callbacks only log.
 */
package com.syratra.ypcl.module.logistics.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapRestrictionInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.syratra.ypcl.R;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 地图导航选路路线计算
 */


public class LogisticsDriveRouteActivity extends BaseActivity implements View.OnClickListener, AMap.OnPolylineClickListener, AMapNaviListener, PoiSearch.OnPoiSearchListener {
    AMap aMap;
    TextView selectRouteButton;
    TextView naviButton;    //开始导航
    /**
     * These default coordinates are overwritten in onCreate by the "start" and "end" intent extras
     * before any use.
     */
    private NaviLatLng endPoint = new NaviLatLng(39.955846, 116.352765);
    private NaviLatLng startPoint = new NaviLatLng(39.925041, 116.437901);
    MapView mapView;
    private Marker startMarker;//起点mark
    private Marker endMarker;//终点mark
    /**
     * Replaced by an empty list in onCreate when the "way" extra is absent, so the loops and
     * onDestroy can use it without a null check.
     */
    private List<NaviLatLng> wayPoints;//途径点
    /**
     * Single-element lists, because calculateDriveRoute takes lists of start and end points.
     */
    private List<NaviLatLng> startList = new ArrayList<NaviLatLng>();
    private List<NaviLatLng> endList = new ArrayList<NaviLatLng>();
    private AMapNavi naviManager;
    /**
     * Position in routeOverlays, not a route id. After any selection it holds one past the
     * selected position, which selectRoute uses as the next route and onPolylineClick compares
     * against.
     */
    private int routeIndex;
    /**
     * Keyed by the route id from the navigation engine. keyAt walks the ids in ascending order, so
     * positions follow id order.
     */
    private SparseArray<RouteOverLay> routeOverlays = new SparseArray<RouteOverLay>();
    /**
     * Grows on each selectRoute highlight, so the newest highlighted route is drawn above those
     * highlighted earlier.
     */
    private int zIndexCounter = 1;
    /**
     * Set by drawRoute and cleared on calculation failure. selectRoute refuses to run while it is
     * false.
     */
    private boolean routeCalculated = false; //路线已计算
    private boolean routeSelected = false; //路线已选择

    /**
     * wayPoint must be an ArrayList or null, because it is cast before being stored as a
     * parcelable list extra.
     */
    public static void start(Context context, NaviLatLng startPoint, NaviLatLng endPoint, List<NaviLatLng> wayPoint) {
        Intent intent = new Intent(context, LogisticsDriveRouteActivity.class);
        intent.putExtra("start", startPoint);
        intent.putExtra("end", endPoint);
        intent.putParcelableArrayListExtra("way", (ArrayList<NaviLatLng>) wayPoint);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainTitle.setText("选择路线");
        selectRouteButton = findViewById(R.id.textView_map_selectRote);
        naviButton = findViewById(R.id.textView_map_navi);
        naviButton.setOnClickListener(this);
        selectRouteButton.setOnClickListener(this);
        mapView = findViewById(R.id.navi_view);
        // The MapView needs the activity lifecycle forwarded to it: onCreate here and onDestroy in
        // onDestroy.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();

        /**
         * 清除规划
         */
        clearRoutes();

        /**
         *  添加起点
         */
        startPoint = getIntent().getParcelableExtra("start");
        // Marker positions need map LatLng objects, so each NaviLatLng is converted field by
        // field.
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(startPoint.getLatitude(), startPoint.getLongitude()));
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.starting_point)));
        startMarker = aMap.addMarker(options);

        // Cleared first so the list holds exactly this one start point.
        startList.clear();
        startList.add(startPoint);//起点

        /**
         * 添加终点
         */
        endPoint = getIntent().getParcelableExtra("end");
        MarkerOptions option3 = new MarkerOptions();
        option3.position(new LatLng(endPoint.getLatitude(), endPoint.getLongitude()));
        option3.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ending_point)));
        endMarker = aMap.addMarker(option3);

        endList.clear();
        endList.add(endPoint);

        /**
         * 添加途径点
         */
        wayPoints = getIntent().getParcelableArrayListExtra("way");
        // A missing extra yields null, which would break the later loops over wayPoints.
        if (wayPoints == null) {
            wayPoints = new ArrayList<>();
        }

        // 获取AMapNavi实例
        naviManager = AMapNavi.getInstance(getApplicationContext());
        // The listener is registered before calculateDriveRoute, so the success and failure
        // callbacks below reach this activity. It is removed again in onDestroy.
        naviManager.addAMapNaviListener(this);
        //驾车路线规划策略
        int strategy = 0;
        // If strategyConvert throws, strategy stays 0 and calculation still runs with that value.
        try {
            // 最后一个参数为true时代表多路径，否则代表单路径
            strategy = naviManager.strategyConvert(true, false, false, false, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A negative strategy skips calculation entirely. routeCalculated then stays false, so
        // selectRoute only shows its "calculate first" toast.
        if (strategy >= 0) {
            AMapCarInfo carInfo = new AMapCarInfo();
            // Restriction checking is switched on for the car. selectRoute later toasts the
            // selected path's restriction title when it is non-empty.
            carInfo.setRestriction(true);
            naviManager.setCarInfo(carInfo);
            // This loop only logs the way points.
            for (int i = 0; i < wayPoints.size(); i++) {
                LogUtil.i("wayList=" + wayPoints.get(i).getLatitude() + ";" + wayPoints.get(i).getLongitude());
            }
            // The outcome arrives through onCalculateRouteSuccess or onCalculateRouteFailure.
            naviManager.calculateDriveRoute(startList, endList, wayPoints, strategy);
        }
        aMap.setOnPolylineClickListener(LogisticsDriveRouteActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        startList.clear();
        wayPoints.clear();
        endList.clear();
        routeOverlays.clear();
        // The listener is detached before destroy, so the navigation instance no longer calls back
        // into this finished activity.
        naviManager.removeAMapNaviListener(this);
        naviManager.destroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_map_navi://开始导航
                // The intent carries only the gps flag and no route data.
                Intent gpsIntent = new Intent(getApplicationContext(), RouteNaviActivity.class);
                gpsIntent.putExtra("gps", true);
                startActivity(gpsIntent);
                break;
            case R.id.textView_map_selectRote://选择路线
                selectRoute();
                break;
        }

    }

    /**
     * Each call highlights the next route in key order, wrapping around. Example: keys 12, 13, 14
     * with routeIndex 0. The first call highlights 12 and sets routeIndex to 1. The third call
     * highlights 14 and sets it to 3. The fourth call resets it to 0 and highlights 12 again.
     */
    public void selectRoute() {
        if (!routeCalculated) {
            ToastUtil.showToast("请先算路");
            return;
        }

        // With one route there is nothing to cycle. It is selected directly and its total length
        // and time are toasted.
        if (routeOverlays.size() == 1) {
            routeSelected = true;
            naviManager.selectRouteId(routeOverlays.keyAt(0));//选中该路线
            ToastUtil.showToast("导航距离:" + naviManager.getNaviPath().getAllLength() + "m\n" + "导航时间:"
                    + naviManager.getNaviPath().getAllTime() + "s");
            return;
        }
        // Wraps the cycle, and also covers a routeIndex left over from a calculation that had more
        // routes.
        if (routeIndex >= routeOverlays.size()) {
            routeIndex = 0;

        }
        int routeID = routeOverlays.keyAt(routeIndex);
        //突出选择的那条路
        for (int i = 0; i < routeOverlays.size(); i++) {
            int key = routeOverlays.keyAt(i);
            routeOverlays.get(key).setTransparency(0.4f);
        }

        RouteOverLay routeOverlay = routeOverlays.get(routeID);
        if (routeOverlay != null) {
            routeOverlay.setTransparency(1);
            // The post-increment gives each new highlight a higher z-index than any earlier one.
            routeOverlay.setZindex(zIndexCounter++);
        }
        naviManager.selectRouteId(routeID);//选中该路线
        routeIndex++;
        routeSelected = true;
        // Queried after selectRouteId. A restriction title is toasted only when one is present and
        // non-empty.
        AMapRestrictionInfo restrictionInfo = naviManager.getNaviPath().getRestrictionInfo();
        LogUtil.i("AMapRestrictionInfo=" + restrictionInfo);
        if (restrictionInfo != null) {
            if (!TextUtils.isEmpty(restrictionInfo.getRestrictionTitle())) {
                ToastUtil.showToast(restrictionInfo.getRestrictionTitle());
            }
        }
    }

    /**
     * 清除当前地图上算好的路线
     */
    private void clearRoutes() {
        // Each overlay is removed from the map before the array is cleared. Clearing alone would
        // leave the lines drawn.
        for (int i = 0; i < routeOverlays.size(); i++) {
            RouteOverLay routeOverlay = routeOverlays.valueAt(i);
            routeOverlay.removeFromMap();

        }
        routeOverlays.clear();

    }

    /**
     * 导航创建失败
     */
    @Override
    public void onInitNaviFailure() {
    }

    /**
     * 导航创建成功
     */
    @Override
    public void onInitNaviSuccess() {
    }

    /**
     * 开始导航
     */
    @Override
    public void onStartNavi(int type) {
        LogUtil.i("onStartNavi" + type);
    }

    /**
     * 当GPS位置有更新时的回调函数。
     */
    @Override
    public void onLocationChange(AMapNaviLocation location) {
        LogUtil.i("onLocationChange" + location.toString());
    }

    /**
     * 导航播报文字回调
     */
    @Override
    public void onGetNavigationText(int i, String s) {
        LogUtil.i("onGetNavigationText" + i + ";" + s);
    }

    /**
     * 播放导航信息
     */
    @Override
    public void onGetNavigationText(String s) {
        LogUtil.i("onGetNavigationText" + s);
    }

    /**
     * 结束模拟导航
     */
    @Override
    public void onEndEmulatorNavi() {
        LogUtil.i("onEndEmulatorNavi");
    }

    /**
     * 到达目的地
     */
    @Override
    public void onArriveDestination() {
        LogUtil.i("onArriveDestination");
    }

    /**
     * 发生偏航时返回此信息
     */
    @Override
    public void onReCalculateRouteForYaw() {
        LogUtil.i("onReCalculateRouteForYaw");
    }

    /**
     * 拥堵的时候重新计算 的回调函数。
     */
    @Override
    public void onReCalculateRouteForTrafficJam() {
        LogUtil.i("onReCalculateRouteForTrafficJam");
    }

    /**
     * 到达途径点
     *
     * @param i 第几个途径点
     */
    @Override
    public void onArrivedWayPoint(int i) {
        LogUtil.i("onArrivedWayPoint" + i);
    }

    /**
     * GPS开关状态回调
     */
    @Override
    public void onGpsOpenStatus(boolean b) {
        LogUtil.i("onGpsOpenStatus" + b);
    }

    /**
     * 导航过程中的信息更新，请看NaviInfo的具体说明
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        LogUtil.i("onNaviInfoUpdate" + naviInfo.toString());
    }

    /**
     * 导航信息更新
     */
    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {
        LogUtil.i("onNaviInfoUpdated" + aMapNaviInfo.toString());
    }

    /**
     * 更新巡航模式下摄像头信息回调
     */
    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
        LogUtil.i("updateCameraInfo" + aMapNaviCameraInfos.toString());
    }

    /**
     * 更新巡航模式下摄像头区间距离
     */
    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {
        LogUtil.i("updateIntervalCameraInfo" + i);
    }

    /**
     * 服务区的更新回调
     */
    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
        LogUtil.i("onServiceAreaUpdate" + aMapServiceAreaInfos.toString());
    }

    /**
     * 显示路口放大图回调
     */
    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        LogUtil.i("showCross" + aMapNaviCross.toString());
    }

    /**
     * 隐藏路口放大图回调
     */
    @Override
    public void hideCross() {
        LogUtil.i("hideCross");
    }

    /**
     * 显示路口放大图(路口模型)
     */
    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
        LogUtil.i("showModeCross" + aMapModelCross.toString());
    }

    /**
     * 隐藏路口放大图(路口模型)
     */
    @Override
    public void hideModeCross() {
        LogUtil.i("hideModeCross");
    }

    /**
     * 显示车道信息
     */
    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {
        LogUtil.i("showLaneInfo");
    }

    /**
     * 显示车道线
     */
    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
        LogUtil.i("showLaneInfo");
    }

    /**
     * 隐藏车道信息
     */
    @Override
    public void hideLaneInfo() {
        LogUtil.i("hideLaneInfo");
    }

    /**
     * 计算路线成功回调
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        // Clears old overlays first, so a recalculation does not stack new routes on top of stale
        // ones.
        clearRoutes();
        HashMap<Integer, AMapNaviPath> paths = naviManager.getNaviPaths();
        // Ids that have no entry in getNaviPaths are skipped and get no overlay.
        for (int i = 0; i < ints.length; i++) {
            AMapNaviPath path = paths.get(ints[i]);
            if (path != null) {
                drawRoute(ints[i], path);
            }
        }
        // The bounds are built only from the start, way and end points, not from every route
        // coordinate.
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        List<LatLng> list = new ArrayList<>();
        list.add(new LatLng(startPoint.getLatitude(), startPoint.getLongitude()));
        for (int i = 0; i < wayPoints.size(); i++) {
            LogUtil.i("wayList222=" + wayPoints.get(i).getLatitude() + ";" + wayPoints.get(i).getLongitude());
            list.add(new LatLng(wayPoints.get(i).getLatitude(), wayPoints.get(i).getLongitude()));
        }
        list.add(new LatLng(endPoint.getLatitude(), endPoint.getLongitude()));

        for (int i = 0; i < list.size(); i++) {
            b.include(list.get(i));
        }
        LatLngBounds bounds = b.build();
        // Fits the bounds with 300 pixels of padding on each side.
        CameraUpdate update1 = CameraUpdateFactory.newLatLngBounds(bounds, 300);
        aMap.moveCamera(update1);
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        LogUtil.i("onCalculateRouteSuccess");
    }

    /**
     * 计算路线失败回调
     *
     * @param i errorInfo
     */
    @Override
    public void onCalculateRouteFailure(int i) {
        // Only the flag is reset here. Overlays from an earlier success stay on the map.
        routeCalculated = false;
        ToastUtil.showToast("计算路线失败，请后退重新计算路线");
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        LogUtil.i("onCalculateRouteFailure" + aMapCalcRouteResult.toString());
    }

    /**
     * 交通状态更新回调
     */
    @Override
    public void onTrafficStatusUpdate() {
        LogUtil.i("onTrafficStatusUpdate");
    }

    /**
     * 平行路切换等事件的通知
     */
    @Override
    public void notifyParallelRoad(int i) {
        LogUtil.i("notifyParallelRoad=" + i);
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
        LogUtil.i("OnUpdateTrafficFacility");
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
        LogUtil.i("OnUpdateTrafficFacility");
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {
        LogUtil.i("OnUpdateTrafficFacility");
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
        LogUtil.i("updateAimlessModeStatistics");
    }

    /**
     * 更新巡航模式下的拥堵长度和剩余时间
     */
    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
        LogUtil.i("updateAimlessModeCongestionInfo");
    }

    /**
     * 显示路线
     */
    private void drawRoute(int routeId, AMapNaviPath path) {
        // Reaching here means at least one path exists, which is what selectRoute checks.
        routeCalculated = true;
        // Resets the camera tilt to flat on every route drawn.
        aMap.moveCamera(CameraUpdateFactory.changeTilt(0));
        RouteOverLay routeOverLay = new RouteOverLay(aMap, path, LogisticsDriveRouteActivity.this);
        // Traffic colouring is turned off, so routes draw in plain colours that the transparency
        // changes can dim.
        routeOverLay.setTrafficLine(false);
        routeOverLay.addToMap();
        // Stored under the engine's route id, which selectRoute and onPolylineClick pass back to
        // selectRouteId.
        routeOverlays.put(routeId, routeOverLay);
        // The overlay's own end marker is hidden because onCreate already placed endMarker at the
        // destination.
        routeOverLay.showEndMarker(false);
    }

    /**
     * 播放提示音回调
     */
    @Override
    public void onPlayRing(int i) {
        LogUtil.i("onPlayRing" + i);
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
        LogUtil.i("onNaviRouteNotify" + aMapNaviRouteNotifyData.toString());
    }

    /**
     * 点击某条路线回调方法
     *
     * @param polyline 点击的路线覆盖物
     */
    @Override
    public void onPolylineClick(Polyline polyline) {
        // With a single route, a tap changes nothing, so it returns early. routeOverlays is
        // initialised at declaration and is never null here.
        if (routeOverlays != null && routeOverlays.size() == 1) {
            return;
        }
        // Every point of the clicked line is used to find the route it belongs to. A line with no
        // points is ignored.
        List<LatLng> latlngs = polyline.getPoints();
        if (latlngs.size() == 0) {
            return;
        }
        for (int i = 0; i < routeOverlays.size(); i++) {
            int key = routeOverlays.keyAt(i);
            List<NaviLatLng> list = routeOverlays.get(key).getAMapNaviPath().getCoordList();
            // A route matches when each point of the line lies within 0.000001 degrees of latitude
            // and 0.00001 degrees of longitude of one of its coordinates. The first matching route
            // in key order wins.
            if (containsAllPoints(list, latlngs)) {
                // 点中的是当前路线，继续查找下一条
                if (i == routeIndex - 1) {
                    // The tapped line belongs to the route already selected, so the loop moves on
                    // to later routes. If none of them match, nothing changes.
                    continue;
                }
                // The other routes are dimmed and pushed to z-index 0, and the tapped route goes
                // to 1. This resets any higher z-index values left by selectRoute.
                for (int j = 0; j < routeOverlays.size(); j++) {
                    if (i == j) {
                        continue;
                    }
                    int keyOther = routeOverlays.keyAt(j);
                    routeOverlays.get(keyOther).setTransparency(0.4f);
                    routeOverlays.get(keyOther).setZindex(0);
                }

                routeOverlays.get(key).setTransparency(1);
                routeOverlays.get(key).setZindex(1);
                naviManager.selectRouteId(key);//选中该路线
                // Keeps selectRoute's one-past convention. Example: tapping the route at position
                // 1 sets routeIndex to 2, so the next button press highlights position 2.
                routeIndex = i + 1;
                routeSelected = true;
                return;
            }
        }
    }

    /**
     * Returns true when every point has a match somewhere in coords, and true for an empty points
     * list. It compares each point against every coordinate, so the cost is points times coords.
     */
    private boolean containsAllPoints(List<NaviLatLng> coords, List<LatLng> points) {
        for (LatLng p : points) {
            boolean found = false;
            for (NaviLatLng item : coords) {
                // The latitude tolerance is ten times tighter than the longitude tolerance.
                if (Math.abs(item.getLatitude() - p.latitude) <= 0.000001 && Math.abs(item.getLongitude() - p.longitude) <= 0.00001) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /**
     * POI search results are not handled. Both search callbacks are empty.
     */
    @Override
    public void onPoiItemSearched(PoiItem arg0, int arg1) {

    }

    @Override
    public void onPoiSearched(PoiResult arg0, int arg1) {

    }

    @Override
    protected int getLayoutId() {
        // The base class uses this layout, which must contain the navi_view, textView_map_navi and
        // textView_map_selectRote views looked up in onCreate.
        return R.layout.activity_driveroute;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter, so null is handed to the base class.
        return null;
    }
}
