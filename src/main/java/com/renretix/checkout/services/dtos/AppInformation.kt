/*
 * Holds app install date, app name and app version strings for Gson under snake_case keys;
 * TermsAndConditionsDT nests it as info_app.
 */
package com.renretix.checkout.services.dtos

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

data class AppInformation(
    @SerializedName("app_install_date")
    var appInstallDate: String = String.empty(),
    @SerializedName("app")
    var app: String = String.empty(),
    @SerializedName("app_version")
    var appVersion: String = String.empty()
)
