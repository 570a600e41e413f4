// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): RegeocodeAddress, the address of the place
// table's nearest place, with the places around the point. The table has no buildings, neighbourhoods, business
// areas, crossroads, roads or AOIs: those are empty.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {

    private final PoiItem place;
    private final List<PoiItem> pois;

    RegeocodeAddress(PoiItem place, List<PoiItem> pois) {
        this.place = place;
        this.pois = pois;
    }

    public String getCountry() {
        return "中国";
    }

    public String getProvince() {
        return place.getProvinceName();
    }

    public String getCity() {
        return place.getCityName();
    }

    public String getCityCode() {
        return place.getCityCode();
    }

    public String getDistrict() {
        return place.getAdName();
    }

    public String getAdCode() {
        return place.getAdCode();
    }

    public String getTownship() {
        return place.getTownship();
    }

    public String getTowncode() {
        return "";
    }

    public String getNeighborhood() {
        return "";
    }

    public String getBuilding() {
        return "";
    }

    public String getFormatAddress() {
        return getProvince() + getCity() + getDistrict() + getTownship() + place.getSnippet() + place.getTitle();
    }

    public StreetNumber getStreetNumber() {
        return new StreetNumber(place.getSnippet());
    }

    public List<PoiItem> getPois() {
        return pois;
    }

    /**
     * The SDK types these lists as AoiItem, BusinessArea, Crossroad and RegeocodeRoad lists; here
     * each call gives a new, empty List<Object>.
     */
    public List<Object> getAois() {
        return new ArrayList<>();
    }

    public List<Object> getBusinessAreas() {
        return new ArrayList<>();
    }

    public List<Object> getCrossroads() {
        return new ArrayList<>();
    }

    public List<Object> getRoads() {
        return new ArrayList<>();
    }
}
