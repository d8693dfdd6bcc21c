/*
 * A Gson-serializable holder for device OS, type, agent and browser strings, each defaulting to
 * empty.
 */
package com.renretix.presenters.terms.api

import com.google.gson.annotations.SerializedName

class DeviceInformation {
    @SerializedName("os")
    var os = ""

    @SerializedName("type")
    var type = ""

    @SerializedName("agent")
    var agent = ""

    @SerializedName("browser")
    var browser = ""
}
