/*
 * Carries four device strings (type, os, agent, browser) for Gson; their String.empty() defaults
 * permit the no-argument construction TermsAndConditionsDT uses for its device field.
 */
package com.renretix.checkout.services.dtos

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

data class DeviceInformation(
    @SerializedName("type")
    var type: String = String.empty(),
    @SerializedName("os")
    var os: String = String.empty(),
    @SerializedName("agent")
    var agent: String = String.empty(),
    @SerializedName("browser")
    var browser: String = String.empty()
)
