/*
 * Address lookup response whose Street entries are read from the JSON key "addresses".
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.location.Street;

import java.util.List;

public class LocationAddressResult extends WSResult {
	@SerializedName("addresses")
	List<Street> streets;

	public List<Street> getStreets() {
		return streets;
	}
}
