/*
 * Gson model of the buttons configuration payload; either list may be absent and then is null.
 */
package com.renretix.useraccount.v2.delivery.configuration

import com.google.gson.annotations.SerializedName

data class ButtonsConfigurationResponse(
    @SerializedName("featured_buttons") val featuredButtons: List<LoginButtonResponse>?,
    @SerializedName("others_buttons") val othersButtons: List<LoginButtonResponse>?
)
