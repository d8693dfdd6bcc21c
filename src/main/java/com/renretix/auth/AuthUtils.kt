/*
 * Gathers data for auth requests: a device description, install-referrer analytics read from
 * Preferences, and the country id, which prefers the session's value and falls back to the search
 * state.
 */
package com.renretix.auth

import android.os.Build
import com.renretix.models.apidata.DataDT
import com.renretix.models.apidata.auth.AnalyticsData
import com.renretix.models.models.Session
import com.renretix.presenters.search.model.SearchState
import com.renretix.utils.Preferences

object AuthUtils {
    const val EMPTY_STRING = ""

    @Deprecated("Replaced by getDefaultAnalyticsData()")
    @JvmStatic
    fun defaultDataDT(): DataDT {
        val dataDT = DataDT()
        dataDT.rawTracking = Preferences.referrer
        dataDT.gclid = Preferences.gclid
        dataDT.clickDate = Preferences.install
        return dataDT
    }

    @JvmStatic
    fun getDeviceData(): String {
        var deviceData = ""

        try {
            // Pipe-separated manufacturer, model, release, SDK level and a fixed version suffix;
            // if any exception is thrown, the empty string is returned.
            deviceData = Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.VERSION.RELEASE + "|" + Build.VERSION.SDK + "|4.21.12.2"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return deviceData
    }

    /**
     * Utility to get the id of the country used.
     * @param session instance of session.
     * @param searchState instance of SearchState.
     * @return valid country id or throw NoCountryException.
     */
    @JvmStatic
    fun getCountryId(session: Session, searchState: SearchState?): Long {
        val countryId = session.returnCountryId()
        // Zero counts as unset just like null, so a session id of 0 falls through to the search
        // state's country.
        if (countryId != null && countryId != 0L) {
            return countryId
        }

        val country = searchState?.country
        // Throws when there is no search state, no country, or a country id of 0, so the method
        // never returns 0.
        if (country == null || country.id == 0L) {
            throw NoCountryException()
        }

        return country.id
    }

    @JvmStatic
    fun getDefaultAnalyticsData() = AnalyticsData(Preferences.referrer, Preferences.gclid, Preferences.install)
}
