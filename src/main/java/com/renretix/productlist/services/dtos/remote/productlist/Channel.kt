/*
 * Gson model of a list channel, with text colors, backgrounds, icon, name and description.
 */
package com.renretix.productlist.services.dtos.remote.productlist

import com.google.gson.annotations.SerializedName

data class Channel(
    @SerializedName("mobileTextColor") val mobileTextColor: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("desktopTextColor") val desktopTextColor: String = "",
    @SerializedName("backgroundDesktop") val backgroundDesktop: String = "",
    @SerializedName("backgroundMobile") val backgroundMobile: String = "",
    @SerializedName("desktopSecondaryTextColor") val desktopSecondaryTextColor: String = "",
    @SerializedName("mobileSecondaryTextColor") val mobileSecondaryTextColor: String = "",
    @SerializedName("icon") val icon: String = "",
    @SerializedName("name") val name: String = ""
) {
    /**
     * total and id are outside the constructor, so equals, hashCode, copy and toString ignore
     * them; total starts at 0 and id at null.
     */
    @SerializedName("total") var total: Int = 0
    @SerializedName("id") var id: Long? = null
}
