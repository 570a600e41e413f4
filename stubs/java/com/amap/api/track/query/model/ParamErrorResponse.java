// Stand-in for the AMap track (猎鹰) SDK (com.amap.api.track.query.model): ParamErrorResponse, the type of the
// parameter-error callback (the stand-in never sends one).
package com.amap.api.track.query.model;

public class ParamErrorResponse {
}
