/*
 * Describes a campaign's details as nullable header, disclaimer, item list and terms text; Gson
 * reads the terms text from the JSON key "terms_and_conditions", and every class is Serializable.
 */
package com.renretix.campaign.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Details(val header: Details.Header?,
                   val disclaimer: String?,
                   val items: List<Details.Item>?,
                   @SerializedName("terms_and_conditions") val tyc: String?) : Serializable {
    data class Header(val icon: String?, val title: String, val description: String,
                      @SerializedName("description_icon") val descriptionIcon: String?) : Serializable
    data class Item(val icon:String?, val description: String)  : Serializable
}
