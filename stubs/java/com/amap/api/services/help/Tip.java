// Stand-in for the AMap search SDK (com.amap.api.services.help): Tip, one input tip made from a place of the place
// table; its district is province + city + district, and toString() gives its name (the callers geocode it).
package com.amap.api.services.help;

import com.amap.api.services.core.PoiItem;

public class Tip {

    private final PoiItem place;

    Tip(PoiItem place) {
        this.place = place;
    }

    public String getName() {
        return place.getTitle();
    }

    public String getAddress() {
        return place.getSnippet();
    }

    public String getDistrict() {
        return place.getProvinceName() + place.getCityName() + place.getAdName();
    }

    public String getAdcode() {
        return place.getAdCode();
    }

    public String getTypeCode() {
        return place.getTypeCode();
    }

    public String getPoiID() {
        return place.getPoiId();
    }

    @Override
    public String toString() {
        return getName();
    }
}
