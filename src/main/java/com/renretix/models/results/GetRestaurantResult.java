/*
 * Holds the one shop that Gson reads from the data key, which is null when that key is absent.
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.shopping.Shop;

public class GetRestaurantResult extends WSResult {

	@SerializedName("data")
	Shop shop;

	public Shop getShop() {
		return shop;
	}
}
