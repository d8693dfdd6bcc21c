/*
 * Copies app-init results into the global Preferences and the Appboy hooks, and reads back the app
 * version, the user hash and the stored city and country. setResponse saves the token first. It
 * then records the returned user's identity or, when no user came back, only sets the Appboy
 * opt-in, and that only if Appboy is enabled.
 */
package com.renretix.access

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import androidx.core.content.pm.PackageInfoCompat

import com.renretix.fwf.businesslogic.managers.FwfManager
import com.renretix.handlers.AppboyEventHandler
import com.renretix.managers.usersession.UserSessionManager
import com.renretix.models.models.Session
import com.renretix.models.models.profile.User
import com.renretix.models.results.ApplicationInitResult
import com.renretix.utils.Preferences

import javax.inject.Inject

class AppInitSetterWrapper @Inject constructor(
        private val context: Context,
        private val userSessionManager: UserSessionManager) {
    
    /**
     * Reads this package's version code as a Long; a NameNotFoundException is rethrown as an
     * unchecked RuntimeException.
     */
    fun getAppVersionCode(): Long {
        return try {
            val pInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            PackageInfoCompat.getLongVersionCode(pInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            throw RuntimeException("Could not get package name: $e")
        }
    }

    fun getPreferencesUserHash(): String? {
        return Preferences.userHash
    }

    fun setCountryAndCityFromPreferences(session: Session) {
        session.setSelectedCity(Preferences.city)
        session.setSelectedCountry(Preferences.country)
    }

    fun logout() {
        userSessionManager.logout(true)
    }

    fun setResponse(response: ApplicationInitResult) {
        saveAPIToken(response.apiToken)
        val loginUserResult = response.loginUserResult
        if (loginUserResult != null) {
            getLoginUserResultData(loginUserResult)
        } else {
            setAppOptinNovedadesYPromociones()
        }
    }

    private fun getLoginUserResultData(userResult: User) {
        Preferences.userHash = userResult.hash
        Preferences.isNewUser = false
        // A null user id is stored as 0L.
        Preferences.userId = userResult.id ?: 0L
        FwfManager.setUserData(userResult)
        // Appboy login parameters are pushed only when Preferences enables Appboy.
        if (Preferences.usesAppboy) {
            AppboyEventHandler.setLoginAppboyParams(context, userResult, true)
        }
    }

    private fun saveAPIToken(apiToken: String?) {
        Preferences.apiToken = apiToken
    }

    private fun setAppOptinNovedadesYPromociones() {
        if (Preferences.usesAppboy) {
            AppboyEventHandler.setAppOptinNovedadesYPromociones(context, true)
        }
    }
}
