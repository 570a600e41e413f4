// Stand-in for the AMap navigation SDK's TBT engine (com.autonavi.tbt): TrafficFacilityInfo, the type of a guidance
// callback that the stand-in navigator never sends.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
