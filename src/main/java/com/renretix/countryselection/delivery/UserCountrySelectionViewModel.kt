/*
 * Loads the selectable countries on an IO thread and delivers either the list or a failure flag as
 * LiveData on the main thread. The subscription is kept in a CompositeDisposable, which is cleared
 * when the view model is cleared, so a result that arrives afterwards runs no callback. A clicked
 * country goes straight to the selection events.
 */
package com.renretix.countryselection.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretix.countryselection.domain.actions.GetSelectableCountries
import com.renretix.countryselection.domain.model.SelectableCountry
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class UserCountrySelectionViewModel(
    private val getSelectableCountries: GetSelectableCountries,
    private val countrySelectionEvents: CountrySelectionEvents
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val mutableCountries = MutableLiveData<List<SelectableCountry>>()
    val countries: LiveData<List<SelectableCountry>> = mutableCountries

    private val mutableLoadFailed = MutableLiveData<Boolean>()
    val loadFailed: LiveData<Boolean> = mutableLoadFailed

    override fun onCleared() {
        compositeDisposable.clear()
    }

    fun onCountryClicked(country: SelectableCountry) {
        countrySelectionEvents.publish(country)
    }

    /**
     * Each call starts its own load and adds its subscription. The results of every call are
     * written to the same two LiveData values.
     */
    fun onViewStarted() {
        compositeDisposable.add(
            getSelectableCountries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mutableCountries.value = it }, { mutableLoadFailed.value = true })
        )
    }
}
