/*
 * Acts as a base that callers can subclass, overriding only the track callbacks they need while
 * the remaining ones stay no-ops.
 */
package com.syratra.ypcl.module.logistics.listener;

import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalResponse;

/**
 * Track listener that ignores every callback.
 */
public class EmptyTrackListener implements OnTrackListener {
    @Override
    public void onCreateTerminalCallback(AddTerminalResponse response) {

    }

    @Override
    public void onLatestPointCallback(LatestPointResponse response) {

    }

    @Override
    public void onAddTrackCallback(AddTrackResponse response) {

    }

    /**
     * Parameter errors vanish silently unless a subclass overrides this callback.
     */
    @Override
    public void onParamErrorCallback(ParamErrorResponse response) {

    }

    @Override
    public void onQueryTerminalCallback(QueryTerminalResponse response) {

    }
}
