/*
 * A Gson-serializable holder for the app name, version and install date, each defaulting to an
 * empty string.
 */
package com.renretix.presenters.terms.api

import com.google.gson.annotations.SerializedName

class AppInformation {
    @SerializedName("app")
    var app = ""

    @SerializedName("app_version")
    var appVersion = ""

    @SerializedName("app_install_date")
    var appInstallDate = ""
}
