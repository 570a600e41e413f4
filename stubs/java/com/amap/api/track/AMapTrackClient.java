// Stand-in for the AMap track (猎鹰) SDK (com.amap.api.track; the SDK is not served and its service is AMap's
// server): AMapTrackClient over an in-memory track service shared by the whole process (static state): terminals
// by service id and name, tracks, and each terminal's points. startTrack/startGather/stopGather/stopTrack answer
// with the SDK's status codes (2005/2007, 2010/2009, 2013, 2014; -1 is the stand-in's own answer to gathering
// without a started track). While gathering, every gather interval (setInterval, seconds; a daemon timer) and every
// call of the hook gatherNow() adds the device location (AMapLocationClient.deviceLocation()) as a point of the
// started track's terminal (points are kept per terminal; the track id only names the trip; the pack interval is
// not modelled: points are stored at once). queryLatestPoint gives a terminal's newest point. Callbacks arrive on
// the main thread.
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.track.query.entity.LatestPoint;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.LatestPointRequest;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AMapTrackClient {

    private static final Map<Long, Map<String, Long>> TERMINALS = new HashMap<>(); // sid -> name -> tid
    private static final Map<Long, Long> TRACKS = new HashMap<>();                // trid -> tid
    private static final Map<Long, List<Point>> POINTS = new HashMap<>();         // tid -> points, oldest first
    private static long nextId = 1;
    private static TrackParam started;
    private static long trackId;
    private static int gatherSeconds = 5;
    private static ScheduledExecutorService gatherer;

    private final Handler main = new Handler(Looper.getMainLooper());

    public AMapTrackClient(Context context) {
    }

    /**
     * packSeconds is ignored. The new gather interval applies only from the next startGather,
     * since a running timer keeps its period; the SDK uses both intervals.
     */
    public void setInterval(int gatherSeconds, int packSeconds) {
        synchronized (AMapTrackClient.class) {
            AMapTrackClient.gatherSeconds = gatherSeconds;
        }
    }

    public void setTrackId(long trackId) {
        synchronized (AMapTrackClient.class) {
            AMapTrackClient.trackId = trackId;
        }
    }

    public void startTrack(TrackParam param, final OnTrackLifecycleListener listener) {
        final int status;
        synchronized (AMapTrackClient.class) {
            // A second startTrack keeps the first TrackParam, so points keep going to the first
            // terminal until stopTrack.
            status = started != null ? 2007 : 2005;
            if (started == null) {
                started = param;
            }
        }
        main.post(() -> listener.onStartTrackCallback(status, status == 2005 ? "track started" : "track already started"));
    }

    public void startGather(final OnTrackLifecycleListener listener) {
        final int status;
        synchronized (AMapTrackClient.class) {
            status = started == null ? -1 : gatherer != null ? 2009 : 2010;
            if (status == 2010) {
                // The daemon thread keeps the timer from holding the JVM open. The first point
                // comes one interval after the start, not at once: with 5 seconds, points are
                // taken at 5 s, 10 s and so on.
                gatherer = Executors.newSingleThreadScheduledExecutor(r -> {
                    Thread t = new Thread(r, "track-gather");
                    t.setDaemon(true);
                    return t;
                });
                gatherer.scheduleAtFixedRate(AMapTrackClient::gatherNow, gatherSeconds, gatherSeconds, TimeUnit.SECONDS);
            }
        }
        main.post(() -> listener.onStartGatherCallback(status, status == 2010 ? "gather started"
                : status == 2009 ? "gather already started" : "track not started"));
    }

    public void stopGather(final OnTrackLifecycleListener listener) {
        stopGathering();
        main.post(() -> listener.onStopGatherCallback(2013, "gather stopped"));
    }

    /**
     * param is ignored: stopTrack ends whichever track is started and clears the stored track id.
     */
    public void stopTrack(TrackParam param, final OnTrackLifecycleListener listener) {
        stopGathering();
        synchronized (AMapTrackClient.class) {
            started = null;
            trackId = 0;
        }
        main.post(() -> listener.onStopTrackCallback(2014, "track stopped"));
    }

    private static synchronized void stopGathering() {
        if (gatherer != null) {
            gatherer.shutdownNow();
            gatherer = null;
        }
    }

    /** Gathers one point now, as the gather timer does; false when nothing is being gathered. */
    public static synchronized boolean gatherNow() {
        // stopGathering can shut the timer down while a run waits for the class lock. This null
        // check makes such a late run add nothing.
        if (started == null || gatherer == null) {
            return false;
        }
        double[] fix = AMapLocationClient.deviceLocation();
        // Points are keyed by the started param's terminal, not by the id from setTrackId, so two
        // trips of one terminal share a single list.
        List<Point> points = POINTS.get(started.getTid());
        if (points == null) {
            points = new ArrayList<>();
            POINTS.put(started.getTid(), points);
        }
        points.add(new Point(fix[0], fix[1], System.currentTimeMillis()));
        return true;
    }

    private static synchronized long terminal(long sid, String name) {
        Map<String, Long> names = TERMINALS.get(sid);
        Long tid = names == null ? null : names.get(name);
        return tid == null ? 0 : tid;
    }

    private static synchronized boolean hasTerminal(long sid, long tid) {
        return TERMINALS.containsKey(sid) && TERMINALS.get(sid).containsValue(tid);
    }

    public void queryTerminal(QueryTerminalRequest request, final OnTrackListener listener) {
        final long tid = terminal(request.getServiceId(), request.getTerminalName());
        main.post(() -> listener.onQueryTerminalCallback(new QueryTerminalResponse(tid)));
    }

    public void addTerminal(AddTerminalRequest request, final OnTrackListener listener) {
        final AddTerminalResponse response;
        synchronized (AMapTrackClient.class) {
            if (terminal(request.getServiceId(), request.getTerminalName()) != 0) {
                response = new AddTerminalResponse(0, "terminal already exists");
            } else {
                if (!TERMINALS.containsKey(request.getServiceId())) {
                    TERMINALS.put(request.getServiceId(), new HashMap<>());
                }
                // nextId is shared by terminals and tracks, so ids never repeat across both: for
                // example terminal 1, then track 2, then terminal 3.
                TERMINALS.get(request.getServiceId()).put(request.getTerminalName(), nextId);
                response = new AddTerminalResponse(nextId++, null);
            }
        }
        main.post(() -> listener.onCreateTerminalCallback(response));
    }

    public void addTrack(AddTrackRequest request, final OnTrackListener listener) {
        final AddTrackResponse response;
        synchronized (AMapTrackClient.class) {
            if (!hasTerminal(request.getServiceId(), request.getTerminalId())) {
                response = new AddTrackResponse(0, "terminal not found");
            } else {
                TRACKS.put(nextId, request.getTerminalId());
                response = new AddTrackResponse(nextId++, null);
            }
        }
        main.post(() -> listener.onAddTrackCallback(response));
    }

    public void queryLatestPoint(LatestPointRequest request, final OnTrackListener listener) {
        final LatestPointResponse response;
        synchronized (AMapTrackClient.class) {
            List<Point> points = POINTS.get(request.getTerminalId());
            if (!hasTerminal(request.getServiceId(), request.getTerminalId())) {
                response = new LatestPointResponse(null, "terminal not found");
            } else if (points == null || points.isEmpty()) {
                response = new LatestPointResponse(null, "terminal has no point");
            } else {
                // The last point is the newest, because gatherNow only appends, in time order.
                response = new LatestPointResponse(new LatestPoint(points.get(points.size() - 1)), null);
            }
        }
        main.post(() -> listener.onLatestPointCallback(response));
    }
}
