/*
 * A bean mapping one province of province.json, holding its name, its cities and, within each
 * city, the area names.
 */
package com.syratra.ypcl.utils.address;

import java.util.List;

/**
 * One province of province.json: {"name": ..., "city": [{"name": ..., "area": [...]}]}.
 */
public class JsonBean {

    private String name;
    /**
     * The field must stay named city to match the JSON key, even though the getter is getCityList.
     */
    private List<City> city;

    public String getName() {
        return name;
    }

    public List<City> getCityList() {
        return city;
    }

    /**
     * One city of a province with the names of its counties/districts.
     */
    public static class City {
        private String name;
        /**
         * These are plain strings, since the areas are the deepest level.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
