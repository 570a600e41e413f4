// Stand-in for the AMap track (猎鹰) SDK (com.amap.api.track): TrackParam, which terminal of which service the track
// service reports for, with the notification its foreground service would show.
package com.amap.api.track;

import android.app.Notification;

public class TrackParam {

    private final long sid;
    private final long tid;
    private Notification notification;

    public TrackParam(long sid, long tid) {
        this.sid = sid;
        this.tid = tid;
    }

    public long getSid() {
        return sid;
    }

    public long getTid() {
        return tid;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }
}
