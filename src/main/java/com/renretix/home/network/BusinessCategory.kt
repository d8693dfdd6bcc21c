/*
 * Holds one business category that Gson fills from JSON keys of the same names. Room converts its
 * layout field through LayoutConverter.
 */
package com.renretix.home.network

import androidx.room.TypeConverters

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.filter.shops.BusinessCategory.Layout
import com.renretix.models.models.filter.shops.BusinessCategory.LayoutConverter

import java.io.Serializable

@TypeConverters(LayoutConverter::class)
class BusinessCategory : Serializable {
    @SerializedName("id")
    var id: Long = 0

    @SerializedName("index")
    var index: Int = 0

    @SerializedName("isDefault")
    var isDefault = false

    @SerializedName("name")
    var name = ""

    @SerializedName("layout")
    var layout: Layout = Layout.CAROUSEL

    @SerializedName("businessType")
    var businessType = ""

    /**
     * Equality and hashCode use only id, so categories sharing an id count as duplicates in sets
     * and maps even when their names or layouts differ.
     */
    override fun equals(other: Any?) = id == (other as? BusinessCategory)?.id

    override fun hashCode() = id.hashCode()
}
