/*
 * Holds one UrlItems per country, each read from a two-letter JSON key. get turns a country code
 * into its entry. With UrlEnvironment above it and UrlItems below, this forms a lookup path from
 * environment to country to named URL.
 */
package com.renretix.models.models.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UrlProvider implements Serializable {
	@SerializedName("ar")
	@Expose
	public UrlItems ar;
	@SerializedName("uy")
	@Expose
	public UrlItems uy;
	@SerializedName("cl")
	@Expose
	public UrlItems cl;
	@SerializedName("pa")
	@Expose
	public UrlItems pa;
	@SerializedName("py")
	@Expose
	public UrlItems py;
	@SerializedName("bo")
	@Expose
	public UrlItems bo;

	/**
	 * Only the six lowercase codes match; any other code, such as "AR" or "mx", falls back to the
	 * "uy" entry. A null country makes the String switch throw NullPointerException.
	 */
	public UrlItems get(String country) {
		switch (country) {
			case "ar":
				return getAr();
			case "uy":
				return getUy();
			case "cl":
				return getCl();
			case "pa":
				return getPa();
			case "py":
				return getPy();
			case "bo":
				return getBo();
			default:
				return getUy();
		}
	}

	public UrlItems getAr() {
		return ar;
	}

	public UrlItems getUy() {
		return uy;
	}

	public UrlItems getCl() {
		return cl;
	}

	public UrlItems getPa() {
		return pa;
	}

	public UrlItems getPy() {
		return py;
	}

	public UrlItems getBo() {
		return bo;
	}
 }
