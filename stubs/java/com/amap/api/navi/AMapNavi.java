// Stand-in for the AMap navigation SDK (com.amap.api.navi; the real engine is native and needs AMap's servers):
// AMapNavi, one navigator per process. calculateDriveRoute builds routes as straight legs from the start through the
// waypoints to the end (AMapNaviPath): the waypoints in the given order and, when several routes are asked for,
// also nearest-first and in reverse order (distinct orders only, at most 3), ids 1, 2, 3; the first is selected.
// The results arrive on the main thread (onCalculateRouteSuccess with the ids and with AMapCalcRouteResult, or
// onCalculateRouteFailure with -1 when the start or end is missing). startNavi reports onStartNavi; guidance itself
// (voice, progress, arrival) is not simulated.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AMapNavi {

    public static final int GPSNaviMode = 1;
    public static final int EmulatorNaviMode = 2;
    /** Bit of the strategy value (strategyConvert) asking for several routes. */
    private static final int MULTIPLE_ROUTES = 16;

    private static AMapNavi instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final HashMap<Integer, AMapNaviPath> paths = new HashMap<>();
    private AMapCarInfo carInfo;
    private int selectedId;
    private boolean innerVoice;
    private int emulatorSpeed = 60;
    private int naviMode;

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** Packs the five choices into a strategy value (one bit each, in order; the last asks for several routes). */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? MULTIPLE_ROUTES : 0);
    }

    /**
     * Only stored here and routes ignore it; the real navigator plans routes around the car's
     * restrictions.
     */
    public void setCarInfo(AMapCarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> ways, int strategy) {
        paths.clear();
        if (from == null || from.isEmpty() || from.get(0) == null || to == null || to.isEmpty() || to.get(0) == null) {
            post(l -> {
                l.onCalculateRouteFailure(-1);
                l.onCalculateRouteFailure(new AMapCalcRouteResult(-1, new int[0]));
            });
            return false;
        }
        List<NaviLatLng> given = ways == null ? new ArrayList<>() : new ArrayList<>(ways);
        List<List<NaviLatLng>> orders = new ArrayList<>();
        orders.add(given);
        if ((strategy & MULTIPLE_ROUTES) != 0) {
            List<NaviLatLng> reversed = new ArrayList<>(given);
            Collections.reverse(reversed);
            for (List<NaviLatLng> order : Arrays.asList(nearestFirst(from.get(0), given), reversed)) {
                if (!orders.contains(order)) {
                    orders.add(order);
                }
            }
        }
        final int[] ids = new int[orders.size()];
        for (int i = 0; i < orders.size(); i++) {
            List<NaviLatLng> coords = new ArrayList<>();
            coords.add(from.get(0));
            coords.addAll(orders.get(i));
            coords.add(to.get(0));
            ids[i] = i + 1;
            paths.put(ids[i], new AMapNaviPath(coords));
        }
        selectedId = ids[0];
        post(l -> {
            l.onCalculateRouteSuccess(ids);
            l.onCalculateRouteSuccess(new AMapCalcRouteResult(0, ids));
        });
        return true;
    }

    private static List<NaviLatLng> nearestFirst(NaviLatLng start, List<NaviLatLng> ways) {
        List<NaviLatLng> left = new ArrayList<>(ways), order = new ArrayList<>();
        NaviLatLng at = start;
        while (!left.isEmpty()) {
            NaviLatLng next = left.get(0);
            for (NaviLatLng p : left) {
                if (distance(at, p) < distance(at, next)) {
                    next = p;
                }
            }
            left.remove(next);
            order.add(next);
            at = next;
        }
        return order;
    }

    private static float distance(NaviLatLng a, NaviLatLng b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return paths;
    }

    public boolean selectRouteId(int id) {
        if (!paths.containsKey(id)) {
            return false;
        }
        selectedId = id;
        return true;
    }

    public AMapNaviPath getNaviPath() {
        return paths.get(selectedId);
    }

    public void setUseInnerVoice(boolean use) {
        innerVoice = use;
    }

    public void setEmulatorNaviSpeed(int speed) {
        emulatorSpeed = speed;
    }

    public boolean startNavi(final int mode) {
        if (getNaviPath() == null) {
            return false;
        }
        naviMode = mode;
        post(l -> l.onStartNavi(mode));
        return true;
    }

    public void stopNavi() {
        naviMode = 0;
    }

    public void destroy() {
        stopNavi();
        listeners.clear();
        paths.clear();
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private interface Call {
        void to(AMapNaviListener listener);
    }

    private void post(final Call call) {
        main.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                call.to(l);
            }
        });
    }
}
