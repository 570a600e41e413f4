// Stand-in for the AMap track (猎鹰) SDK (com.amap.api.track.query.model): BaseResponse, success or the error
// message of a track service answer.
package com.amap.api.track.query.model;

public class BaseResponse {

    private final String errorMsg;

    /** errorMsg null = success. */
    public BaseResponse(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() {
        return errorMsg == null;
    }

    public String getErrorMsg() {
        return errorMsg == null ? "" : errorMsg;
    }
}
