package com.renretix.commons.datatransmission

import com.google.gson.annotations.SerializedName

/**
 * The app's deep links by category, and the hosts they can be opened against (read from the
 * assets for the debug screens).
 */
data class DeepLinkFile(
    @SerializedName("categories") val categories: List<DeepLinkCategory> = emptyList(),
    @SerializedName("hosts") val hosts: List<DeepLinkHost> = emptyList()
)

data class DeepLinkCategory(
    @SerializedName("name") val name: String = "",
    @SerializedName("items") val items: List<DeepLinkItem> = emptyList()
)

data class DeepLinkItem(
    @SerializedName("name") val name: String = "",
    @SerializedName("link") val link: String = ""
)

data class DeepLinkHost(
    @SerializedName("name") val name: String = "",
    @SerializedName("host") val host: String = ""
)
