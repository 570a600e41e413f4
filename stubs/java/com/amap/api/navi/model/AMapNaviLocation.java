// Stand-in for the AMap navigation SDK (com.amap.api.navi.model): AMapNaviLocation (a guidance location), the type of a guidance callback
// that the stand-in navigator never sends.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
