/*
 * Gson-mapped set of five URL strings, each read from the JSON key named in its annotation and
 * reached per country through UrlProvider.
 */
package com.renretix.models.models.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UrlItems implements Serializable {
	@SerializedName("generic")
	@Expose
	public String generic;
	@SerializedName("termsOTF")
	@Expose
	public String termsOTF;
	@SerializedName("logistic")
	@Expose
	public String logistic;
	@SerializedName("chatAlan")
	@Expose
	public String chatAlan;
	@SerializedName("termsStamps")
	@Expose
	public String termsStamps;


	public String getGeneric() {
		return generic;
	}

	public String getTermsOTF() {
		return termsOTF;
	}

	public String getLogistic() {
		return logistic;
	}

	public String getChatAlan() {
		return chatAlan;
	}

	public String getTermsStamps() {
		return termsStamps;
	}
 }
