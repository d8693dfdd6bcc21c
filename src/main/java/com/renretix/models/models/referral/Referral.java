/*
 * Gson data holder for a referral code's terms: rewards for the advocate and the friend, a minimum
 * order value, a usage limit, and the country, user and business types it applies to. Fields are
 * read and written only through getters and setters, with no validation.
 */
package com.renretix.models.models.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Referral {

	@Expose
	@SerializedName("advocateReward")
	private double advocateReward;
	@Expose
	@SerializedName("businessTypes")
	private List<String> businessTypes;
	@Expose
	@SerializedName("code")
	private String code;
	@Expose
	@SerializedName("countryId")
	private long countryId;
	@Expose
	@SerializedName("friendReward")
	private double friendReward;
	/**
	 * The only boxed numeric field, so id stays null when the JSON omits it, whereas the primitive
	 * fields stay at 0.
	 */
	@Expose
	@SerializedName("id")
	private Integer id;
	@Expose
	@SerializedName("minimumOrderValue")
	private double minimumOrderValue;
	@Expose
	@SerializedName("usageLimit")
	private int usageLimit;
	@Expose
	@SerializedName("userId")
	private long userId;


	public double getAdvocateReward() {
		return advocateReward;
	}

	public List<String> getBusinessTypes() {
		return businessTypes;
	}

	public String getCode() {
		return code;
	}

	public long getCountryId() {
		return countryId;
	}

	public double getFriendReward() {
		return friendReward;
	}

	public Integer getId() {
		return id;
	}

	public double getMinimumOrderValue() {
		return minimumOrderValue;
	}

	public int getUsageLimit() {
		return usageLimit;
	}

	public long getUserId() {
		return userId;
	}

	/**
	 * Takes an Integer that is unboxed and widened to double, so a fractional reward cannot be set
	 * here and a null argument throws NullPointerException.
	 */
	public void setAdvocateReward(Integer advocateReward) {
		this.advocateReward = advocateReward;
	}

	public void setBusinessTypes(List<String> businessTypes) {
		this.businessTypes = businessTypes;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCountryId(long countryId) {
		this.countryId = countryId;
	}

	/**
	 * Same Integer-to-double conversion as setAdvocateReward, with the same behaviour on null.
	 */
	public void setFriendReward(Integer friendReward) {
		this.friendReward = friendReward;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setMinimumOrderValue(double minimumOrderValue) {
		this.minimumOrderValue = minimumOrderValue;
	}

	public void setUsageLimit(int usageLimit) {
		this.usageLimit = usageLimit;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

}
