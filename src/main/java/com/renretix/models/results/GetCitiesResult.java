/*
 * The cities come from the data key. The list starts empty, so a response without that key yields
 * an empty list rather than null.
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.location.City;

import java.util.ArrayList;

public class GetCitiesResult extends WSResult {

	@SerializedName("data")
	ArrayList<City> cities = new ArrayList<>();

	public ArrayList<City> getCities() {
		return cities;
	}
}
