// Stand-in for the AMap navigation SDK (com.amap.api.navi.model): AimLessModeCongestionInfo (cruise-mode congestion), the type of a guidance callback
// that the stand-in navigator never sends.
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
