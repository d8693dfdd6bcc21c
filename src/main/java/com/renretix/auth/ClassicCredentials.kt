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
            loginMail = email
            // The qualifier is needed because UserLoginDT has a same-named property; without it
            // the field would be assigned to itself.
            this.password = this@ClassicCredentials.password
            deviceIdentifier = AuthUtils.getDeviceData()
            this.countryId = this@ClassicCredentials.countryId
            data = AuthUtils.defaultDataDT()
        }
    }
}
