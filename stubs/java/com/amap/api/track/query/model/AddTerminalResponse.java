// Stand-in for the AMap track (猎鹰) SDK (com.amap.api.track.query.model): AddTerminalResponse, the new terminal's id.
package com.amap.api.track.query.model;

public class AddTerminalResponse extends BaseResponse {

    private final long tid;

    public AddTerminalResponse(long tid, String errorMsg) {
        super(errorMsg);
        this.tid = tid;
    }

    public long getTid() {
        return tid;
    }
}
