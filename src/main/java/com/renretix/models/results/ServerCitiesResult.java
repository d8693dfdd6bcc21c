package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;

/**
 * The country and city that the server finds for a point.
 */
public class ServerCitiesResult extends WSResult {

	@SerializedName("country")
	Country country;

	@SerializedName("city")
	City city;

	public Country getCountry() {
		return country;
	}

	public City getCity() {
		return city;
	}
}
