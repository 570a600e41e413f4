/*
 * Full-screen turn-by-turn navigation on the AMap navigation engine. onCreate hides the toolbar,
 * attaches the navigation view and registers this activity as a listener on the shared engine. It
 * then starts either real GPS navigation or simulated navigation, depending on the boolean "gps"
 * extra. The view's lifecycle calls are forwarded from the activity's own lifecycle, and onDestroy
 * stops navigation and unregisters the listener. The screen closes only through the view's cancel
 * callback, because the system back key is ignored.
 */
package com.syratra.ypcl.module.logistics.activity;

import android.os.Bundle;
import android.view.View;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.syratra.ypcl.R;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.utils.NaviUtil;

public class RouteNaviActivity extends BaseActivity implements AMapNaviListener, AMapNaviViewListener {
    /**
     * Found by id in onCreate and used by every lifecycle method after that.
     */
    AMapNaviView naviView;
    AMapNavi naviEngine;

    /**
     * 初始化PresenterImpl
     */
    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter, so the base class gets null.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_routenavi;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar color is applied only when NaviUtil.checkPermission(this,
        // false) returns false.
        if (!NaviUtil.checkPermission(this,false)){
            NaviUtil.setStatusBarColor(this, 0x55000000);
        }
        // toolbarLayout comes from BaseActivity; hiding it leaves the whole screen to the
        // navigation view.
        toolbarLayout.setVisibility(View.GONE);
        naviView=findViewById(R.id.navi_view);
        naviView.setAMapNaviViewListener(this);
        // The map view must receive onCreate with the saved state before it is used, and it needs
        // the matching onResume, onPause and onDestroy calls below.
        naviView.onCreate(savedInstanceState);
        // AMapNavi.getInstance returns a shared engine; passing the application context keeps it
        // from holding this activity.
        naviEngine=AMapNavi.getInstance(getApplicationContext());
        // Registration on the shared engine outlives this screen unless it is removed, which
        // onDestroy does.
        naviEngine.addAMapNaviListener(this);
        naviEngine.setUseInnerVoice(true);
        // The speed setting only affects the emulator mode chosen below.
        naviEngine.setEmulatorNaviSpeed(60);
        // A missing "gps" extra defaults to false, so simulated navigation is the default.
        boolean isGPS=getIntent().getBooleanExtra("gps",false);
        if (isGPS){
            naviEngine.startNavi(AMapNavi.GPSNaviMode);//实地导航
        }else {
            naviEngine.startNavi(AMapNavi.EmulatorNaviMode);//模拟导航
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Tear-down order: the view is destroyed, the engine stops navigating, and this activity
        // stops receiving engine callbacks.
        super.onDestroy();
        naviView.onDestroy();
        naviEngine.stopNavi();
        naviEngine.removeAMapNaviListener(this);
    }

    /**
     * None of the engine callbacks from here on does any work; spoken guidance is left to the
     * engine through setUseInnerVoice(true).
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    /**
     * The only path that closes this screen, since onBackPressed is suppressed.
     */
    @Override
    public void onNaviCancel() {
        finish();
    }

    /**
     * Returns false, so this listener does not consume the view's back click.
     */
    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    /**
     * super is not called, so the system back key leaves the activity open.
     */
    @Override
    public void onBackPressed() {
        return;
    }
}
