package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;

/**
 * Result of an endpoint that searches for recent orders.
 *
 */
public class GetRecentOrdersResult extends WSResult {

	@SerializedName("exists")
	boolean isRecentOrder=true; //We consider the order as a recent order, except the contrary is told

	/**
	 * Indicates if the order is recent or not
	 * 
	 * @return True if order is recent, false otherwise. True by default
	 */
	public boolean isRecentOrder() {
		return isRecentOrder;
	}

	@Override
	public String toString() {
		// Labels the flag with its JSON key "exists".
		return "GetRecentOrdersResult [exists=" + isRecentOrder + "]";
	}
	
}
