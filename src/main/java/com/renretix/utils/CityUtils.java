/*
 * Finds cities in a list by matching a string exactly against each city's name or its address
 * name.
 */
package com.renretix.utils;

import com.renretix.models.models.location.City;

import java.util.List;

public class CityUtils {
    /**
     * Returns the first city whose name or address name equals str (case-sensitive), and null for
     * a null list or no match. str must be non-null, because equals is called on it.
     */
    public static City getCityFromAddress(List<City> list, String str) {
        if (list != null) {
            for (City city : list) {
                if (str.equals(city.getName()) || str.equals(city.getAddressName())) {
                    return city;
                }
            }
        }
        return null;
    }

    /**
     * True only if some city matching str by name or address name also reports isOddCity. The list
     * must be non-null here.
     */
    public static boolean isAddressFromOddCity(List<City> list, String str) {
        for (City city : list) {
            if ((str.equals(city.getName()) || str.equals(city.getAddressName())) && city.isOddCity()) {
                return true;
            }
        }
        return false;
    }
}
