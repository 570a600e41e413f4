// Stand-in for the AMap track (猎鹰) SDK (com.amap.api.track.query.model): AddTrackRequest, a new track of a terminal.
package com.amap.api.track.query.model;

public class AddTrackRequest {

    private final long serviceId;
    private final long terminalId;

    public AddTrackRequest(long serviceId, long terminalId) {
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
