/*
 * Fluent helper that writes common shop-list query parameters into a caller-supplied map. create
 * binds the map, each add method puts its entry and returns this for chaining, and builder returns
 * that same map. create must come first, since every add writes into the bound map and a null map
 * throws NullPointerException. Most adds skip null or empty input, while addVertical and
 * addFilterValue always write a key.
 */
package com.renretix.shoplist.services;

import com.appboy.support.StringUtils;
import com.google.common.base.Strings;
import com.renretix.models.models.filter.shops.Vertical;

import java.util.Map;

public class FieldMapCreator {

    private static final String WS_PARAMETER_POINT = "point";
    private static final String WS_PARAMETER_COUNTRY = "country";
    private static final String WS_PARAMETER_AREA = "area";
    private static final String WS_PARAMETER_INCLUDE_PAYMENT_METHODS = "includePaymentMethods";
    private static final String WS_PARAMETER_ONLY_FAVORITES = "onlyFavorites";
    private static final String WS_PARAMETER_WITH_FILTERS = "withFilters";
    private static final String WS_PARAMETER_BUSINESS_TYPE="businessType";
    private static final String WS_PARAMETER_CHAIN="link";

    /**
     * The caller's own map, so entries land there directly; calling create again rebinds this
     * instance to another map.
     */
    private Map<String, String> map;

    public FieldMapCreator create(Map<String, String> map) {
        this.map = map;
        return this;
    }

    public FieldMapCreator addPoint(String pointString) {
        if(!StringUtils.isNullOrEmpty(pointString)) {
            map.put(WS_PARAMETER_POINT, pointString);
        }
        return this;
    }

    public FieldMapCreator addCountryId(Long countryId) {
        if(countryId != null){
            map.put(WS_PARAMETER_COUNTRY, String.valueOf(countryId));
        }

        return this;
    }

    public FieldMapCreator addArea(Long area) {
        if(area != null){
            map.put(WS_PARAMETER_AREA, String.valueOf(area));
        }

        return this;
    }

    public FieldMapCreator addIncludedPaymentMethods(String includePaymentMethods) {
        if(!StringUtils.isNullOrEmpty(includePaymentMethods)) {
            map.put(WS_PARAMETER_INCLUDE_PAYMENT_METHODS, includePaymentMethods);
        }

        return this;
    }

    /**
     * A false flag writes nothing rather than onlyFavorites=false.
     */
    public FieldMapCreator addFavorites(boolean hasFavoritesSelected) {
        if (hasFavoritesSelected) {
            map.put(WS_PARAMETER_ONLY_FAVORITES, String.valueOf(true));
        }

        return this;
    }

    public FieldMapCreator addVertical(Vertical vertical) {
        // Written even when no vertical is given, as an empty string, so businessType is always
        // present in the map.
        map.put(WS_PARAMETER_BUSINESS_TYPE, vertical==null?"":vertical.getBusinessType());
        return this;
    }

    public FieldMapCreator addFilterValue() {
        map.put(WS_PARAMETER_WITH_FILTERS, String.valueOf(true));
        return this;
    }

    public Map<String, String> builder() {
        return map;
    }

    public FieldMapCreator addChainLink(String link){
        if(!Strings.isNullOrEmpty(link)) {
            map.put(WS_PARAMETER_CHAIN, link);
        }
        return this;
    }
}
