// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): StreetNumber, a place's address split into
// street and house number ("天河路299号" -> "天河路", "299号").
package com.amap.api.services.geocoder;

public class StreetNumber {

    private final String street;
    private final String number;

    StreetNumber(String address) {
        String number = address.replaceFirst("^.*?(\\d+号)$", "$1");
        // Without trailing digits and 号, the number is empty and the street is the whole address.
        this.number = number.equals(address) ? "" : number;
        this.street = address.substring(0, address.length() - this.number.length());
    }

    public String getStreet() {
        return street;
    }

    public String getNumber() {
        return number;
    }

    public String getDirection() {
        return "";
    }
}
