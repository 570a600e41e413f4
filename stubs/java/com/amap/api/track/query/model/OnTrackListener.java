// Stand-in for the AMap track (猎鹰) SDK (com.amap.api.track.query.model): OnTrackListener, the answers to the track
// client's queries (the callers' five; the stand-in never sends a parameter error).
package com.amap.api.track.query.model;

public interface OnTrackListener {
    void onCreateTerminalCallback(AddTerminalResponse response);

    void onLatestPointCallback(LatestPointResponse response);

    void onAddTrackCallback(AddTrackResponse response);

    void onParamErrorCallback(ParamErrorResponse response);

    void onQueryTerminalCallback(QueryTerminalResponse response);
}
