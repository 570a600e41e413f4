// Stand-in for the AMap search SDK (com.amap.api.services.core; real searches need AMap's servers): PoiItem, one
// place of the place table stubs/data/places.json (on the class path as /backend/places.json). search() is the
// stand-ins' one search over that table: POI search, input tips, geocode and reverse geocode all use it.
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiItem {

    private static List<PoiItem> table;

    // the table's fields
    private String name;
    private String address;
    private String province;
    private String city;
    private String district;
    private String adcode;
    private String township;
    private String type;
    private double lat;
    private double lng;
    // per result
    private String id;
    private int distance = -1;

    /**
     * The table is read once, on first use, and shared by every search. A missing or unreadable
     * resource fails inside the try header, so it also ends in IllegalStateException.
     */
    private static synchronized List<PoiItem> table() {
        if (table == null) {
            try (InputStreamReader in = new InputStreamReader(
                    PoiItem.class.getResourceAsStream("/backend/places.json"), StandardCharsets.UTF_8)) {
                table = Arrays.asList(new Gson().fromJson(in, PoiItem[].class));
            } catch (Exception e) {
                throw new IllegalStateException("place table /backend/places.json", e);
            }
            for (int i = 0; i < table.size(); i++) {
                // Ids follow table order, so the first place is "P1"; the SDK's POI ids come from
                // its servers.
                table.get(i).id = "P" + (i + 1);
            }
        }
        return table;
    }

    /**
     * The places that match: keyword (empty = any) found in name or address, or containing the name or the address;
     * types ("|"-separated type code prefixes, empty = any); city (empty = any); center and radius in metres (center
     * null = anywhere). With a center, nearest first; otherwise name matches before address matches.
     */
    public static ArrayList<PoiItem> search(String keyword, String types, String city, LatLonPoint center, int radius) {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem place : table()) {
            // Rank 2 means neither the name nor the address matches, so such places are dropped
            // whenever a keyword is given.
            if (!isEmpty(keyword) && rank(place, keyword) > 1) continue;
            if (!isEmpty(types) && !hasType(place, types)) continue;
            if (!isEmpty(city) && !place.city.contains(city) && !city.contains(place.city)) continue;
            PoiItem item = place.copy();
            if (center != null) {
                item.distance = Math.round(AMapUtils.calculateLineDistance(new LatLng(center.getLatitude(),
                        center.getLongitude()), new LatLng(place.lat, place.lng)));
                if (item.distance > radius) continue;
            }
            found.add(item);
        }
        // Collections.sort is stable, so places with equal distance or rank keep their table
        // order.
        Collections.sort(found, center != null ? Comparator.comparingInt((PoiItem p) -> p.distance)
                : Comparator.comparingInt((PoiItem p) -> rank(p, keyword == null ? "" : keyword)));
        return found;
    }

    // 0: the name matches, 1: the address matches, 2: no match
    private static int rank(PoiItem place, String keyword) {
        // Containment works both ways: the keyword "abc" matches a place named "ab" as well as one
        // named "abcd".
        if (place.name.contains(keyword) || keyword.contains(place.name)) return 0;
        if (place.address.contains(keyword) || keyword.contains(place.address)) return 1;
        return 2;
    }

    private static boolean hasType(PoiItem place, String types) {
        for (String prefix : types.split("\\|")) {
            if (!prefix.isEmpty() && place.type.startsWith(prefix)) return true;
        }
        return false;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private PoiItem copy() {
        PoiItem item = new PoiItem();
        item.name = name;
        item.address = address;
        item.province = province;
        item.city = city;
        item.district = district;
        item.adcode = adcode;
        item.township = township;
        item.type = type;
        item.lat = lat;
        item.lng = lng;
        item.id = id;
        return item;
    }

    public String getTitle() {
        return name;
    }

    public String getSnippet() {
        return address;
    }

    public String getProvinceName() {
        return province;
    }

    public String getProvinceCode() {
        // Built from the adcode, so 440106 gives 440000; the SDK takes the province code from its
        // search answer.
        return adcode.substring(0, 2) + "0000";
    }

    public String getCityName() {
        return city;
    }

    public String getCityCode() {
        // Always empty here, as are the type description and contact fields below; the SDK fills
        // them from its answer.
        return "";
    }

    public String getAdName() {
        return district;
    }

    public String getAdCode() {
        return adcode;
    }

    /** The township (street office) of the place; read by the reverse geocode. */
    public String getTownship() {
        return township;
    }

    public String getTypeCode() {
        return type;
    }

    public String getTypeDes() {
        return "";
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(lat, lng);
    }

    /** Metres from the search center; -1 for a search without one. */
    public int getDistance() {
        return distance;
    }

    public String getPoiId() {
        return id;
    }

    public String getDirection() {
        return "";
    }

    public String getBusinessArea() {
        return "";
    }

    public String getEmail() {
        return "";
    }

    public String getTel() {
        return "";
    }

    public String getShopID() {
        return "";
    }

    public String getParkingType() {
        return "";
    }

    @Override
    public String toString() {
        return name;
    }
}
