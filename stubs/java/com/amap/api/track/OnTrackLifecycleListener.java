// Stand-in for the AMap track (猎鹰) SDK (com.amap.api.track): OnTrackLifecycleListener, the track service's
// status callbacks (codes as in the SDK: start track 2005/2006/2007, start gather 2010/2009, stop gather 2013,
// stop track 2014).
package com.amap.api.track;

public interface OnTrackLifecycleListener {
    void onBindServiceCallback(int status, String msg);

    void onStartGatherCallback(int status, String msg);

    void onStartTrackCallback(int status, String msg);

    void onStopGatherCallback(int status, String msg);

    void onStopTrackCallback(int status, String msg);
}
