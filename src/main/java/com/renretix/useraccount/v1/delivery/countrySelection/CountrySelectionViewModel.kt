/*
 * Fetches the countries configuration on the io scheduler and delivers the outcome on the main
 * thread. The outcome is posted to the activity as a navigation event with one of two codes.
 */
package com.renretix.useraccount.v1.delivery.countrySelection

import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.useraccount.v1.delivery.UABaseViewModel
import com.renretix.useraccount.v1.domain.actions.GetCountriesConfiguration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CountrySelectionViewModel(private val getCountriesConfiguration: GetCountriesConfiguration) : UABaseViewModel() {

    fun loadCountries() {
        // The subscription goes to taskScheduler from the base class. Any error is dropped, and
        // only the error code is posted, with null data.
        taskScheduler.add(
            getCountriesConfiguration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { countries -> navigation.postValue(NavigationEvent(NAVIGATION_LOAD_COUNTRIES, countries)) },
                    { navigation.postValue(NavigationEvent(NAVIGATION_LOAD_COUNTRIES_ERROR, null)) }))
    }

    companion object {
        /**
         * These codes must match the cases in CountrySelectionActivity.navigation; an unmatched
         * code is silently ignored.
         */
        const val NAVIGATION_LOAD_COUNTRIES = 0x1
        const val NAVIGATION_LOAD_COUNTRIES_ERROR = 0x2
    }
}
