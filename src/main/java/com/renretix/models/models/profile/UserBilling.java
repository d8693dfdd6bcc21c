/*
 * Holds a company's billing name and number, each exposed to Gson under a JSON key of the same
 * name, with plain getters and setters and no checks on either value.
 */
package com.renretix.models.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserBilling{

	@Expose
	@SerializedName("companyName")
	private String companyName;
	@Expose
	@SerializedName("companyNumber")
	private String companyNumber;
	
	/**
	 * Arguments come name first and number second, so swapping them at a call site silently swaps
	 * the stored fields.
	 */
	public UserBilling(String name, String number){
		this.companyNumber = number;
		this.companyName = name;
	}
	
	public String getCompanyName() {
		return companyName;
	}
	public String getCompanyNumber() {
		return companyNumber;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setCompanyNumber(String companyNumber) {
		this.companyNumber = companyNumber;
	}

}
