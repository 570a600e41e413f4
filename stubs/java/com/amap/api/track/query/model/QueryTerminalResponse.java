// Stand-in for the AMap track (猎鹰) SDK (com.amap.api.track.query.model): QueryTerminalResponse (tid 0 = no such
// terminal).
package com.amap.api.track.query.model;

public class QueryTerminalResponse extends BaseResponse {

    private final long tid;

    public QueryTerminalResponse(long tid) {
        super(null);
        this.tid = tid;
    }

    public boolean isTerminalExist() {
        return tid > 0;
    }

    public long getTid() {
        return tid;
    }
}
