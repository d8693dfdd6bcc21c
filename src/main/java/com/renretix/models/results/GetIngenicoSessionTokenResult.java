package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;

/**
 * Result of an auth to Ingenico service
 *
 */
public class GetIngenicoSessionTokenResult extends WSResult {
	
	/**
	 * Only deserialization fills this, since there is no setter.
	 */
	@SerializedName("token")
	String token;
	
	public String getToken() {
		return token;
	}

}
