// Stand-in for the AMap track (猎鹰) SDK (com.amap.api.track.query.model): AddTerminalRequest, a new terminal.
package com.amap.api.track.query.model;

public class AddTerminalRequest {

    private final String terminalName;
    private final long serviceId;

    public AddTerminalRequest(String terminalName, long serviceId) {
        this.terminalName = terminalName;
        this.serviceId = serviceId;
    }

    public long getServiceId() {
        return serviceId;
    }

    public String getTerminalName() {
        return terminalName;
    }
}
