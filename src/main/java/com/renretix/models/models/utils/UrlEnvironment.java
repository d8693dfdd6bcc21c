/*
 * Gson-mapped pair of URL sets read from the JSON keys "staging" and "production"; getUrl picks
 * one of them by a flag.
 */
package com.renretix.models.models.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UrlEnvironment implements Serializable {
	@SerializedName("staging")
	@Expose
	public UrlProvider staging;
	@SerializedName("production")
	@Expose
	public UrlProvider production;

	/**
	 * Either result can be null when its key was absent from the parsed JSON.
	 */
	public UrlProvider getUrl(boolean staging) {
		if (staging) {
			return this.staging;
		} else {
			return this.production;
		}
	}

	public UrlProvider getProduction() {
		return production;
	}

	public UrlProvider getStaging() {
		return staging;
	}
 }
