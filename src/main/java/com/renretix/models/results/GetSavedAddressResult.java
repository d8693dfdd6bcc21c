package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.location.Address;

import java.util.ArrayList;

/**
 * The user's saved addresses; the list is null when absent.
 */
public class GetSavedAddressResult extends WSResult {

	@SerializedName("data")
	ArrayList<Address> address;

	public ArrayList<Address> getAddress() {
		return address;
	}
}
