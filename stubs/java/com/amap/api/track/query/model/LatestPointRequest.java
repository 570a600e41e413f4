// Stand-in for the AMap track (猎鹰) SDK (com.amap.api.track.query.model): LatestPointRequest, a terminal's newest
// point.
package com.amap.api.track.query.model;

public class LatestPointRequest {

    private final long serviceId;
    private final long terminalId;

    public LatestPointRequest(long serviceId, long terminalId) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
    }

    public long getServiceId() {
        return serviceId;
    }

    public long getTerminalId() {
        return terminalId;
    }
}
