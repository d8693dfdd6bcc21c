package com.renretix.auth

import com.renretix.models.apidata.UserLoginDT

@Deprecated("New Credentials class in android-user-account")
data class ClassicCredentials(
    val email: String,
    val password: String,
    val countryId: Long,
) : Credentials() {

    /**
     * Device data and tracking data are read on every call, so each payload reflects current
     * preferences.
     */
    override fun getUserLoginDT(): UserLoginDT = UserLoginDT().also {
        with(it) {
            // The qualifiers are needed because UserLoginDT has same-named properties; without them
            // its own (empty) fields would be read.
            loginMail = this@ClassicCredentials.email
            this.password = this@ClassicCredentials.password
            deviceIdentifier = AuthUtils.getDeviceData()
            this.countryId = this@ClassicCredentials.countryId
            data = AuthUtils.defaultDataDT()
        }
    }
}
