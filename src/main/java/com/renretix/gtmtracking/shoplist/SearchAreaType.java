/*
 * Four search area kinds, each with a lowercase string id; GEO_LOCATION.getValue() returns
 * "geo_location".
 */
package com.renretix.gtmtracking.shoplist;

public enum SearchAreaType {
    POINT("point"),
    AREA("area"),
    CITY("city"),
    GEO_LOCATION("geo_location");

    private final String id;

    SearchAreaType(String id) {
        this.id = id;
    }


    public String getValue() {
        return this.id;
    }
}
