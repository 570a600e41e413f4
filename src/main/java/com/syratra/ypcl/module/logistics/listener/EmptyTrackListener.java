package com.syratra.ypcl.module.logistics.listener;

import com.amap.api.track.a.b.b_2;
import com.amap.api.track.a.b.d;
import com.amap.api.track.a.b.g;
import com.amap.api.track.a.b.h;
import com.amap.api.track.a.b.i;
import com.amap.api.track.a.b.k;

/**
 * Track listener that ignores every callback.
 */
public class EmptyTrackListener implements h {
    /**
     * All five overloads are deliberate no-ops, so any response handed to this listener is
     * dropped.
     */
    @Override
    public void a(b_2 response) {

    }

    @Override
    public void a(g response) {

    }

    @Override
    public void a(d response) {

    }

    @Override
    public void a(i response) {

    }

    @Override
    public void a(k response) {

    }
}
