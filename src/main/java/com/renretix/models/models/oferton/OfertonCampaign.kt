/*
 * Holds one campaign as parsed by Gson, each field bound by @SerializedName to its JSON key, with
 * id read from "_id". It implements Serializable, so Java serialization of it also needs its
 * BaseIdentifier restaurant to be serializable.
 */
package com.renretix.models.models.oferton

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.common.BaseIdentifier
import java.io.Serializable

data class OfertonCampaign(
        @SerializedName("_id")
        var id: String,
        @SerializedName("talonId")
        var talonId: String,
        @SerializedName("count")
        var count: Long,
        @SerializedName("name")
        var name: String,
        @SerializedName("description")
        var description: String,
        @SerializedName("image")
        var image: String,
        @SerializedName("amount")
        var amount: Long,
        @SerializedName("to")
        var to: String,
        @SerializedName("restaurant")
        var restaurant: BaseIdentifier
) : Serializable
