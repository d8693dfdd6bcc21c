/*
 * Loads the country list off the main thread and exposes either the result or a load failure as
 * LiveData, and forwards a chosen country to the shared events object. Subscriptions are collected
 * and disposed of when the view model is cleared.
 */
package com.renretix.useraccount.v2.delivery.countrySelection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renretix.useraccount.v2.domain.actions.GetCountries
import com.renretix.useraccount.v2.domain.model.SelectableCountry

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class PhoneMobileCountrySelectionViewModel(
    private val getCountries: GetCountries,
    private val phoneMobileCountryEvents: PhoneMobileCountryEvents
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val mutableError = MutableLiveData<Errors>()
    val error: LiveData<Errors> = mutableError

    private val mutableCountries = MutableLiveData<List<SelectableCountry>>()
    val countries: LiveData<List<SelectableCountry>> = mutableCountries

    override fun onCleared() {
        compositeDisposable.clear()
    }

    fun onCountryClicked(country: SelectableCountry) {
        phoneMobileCountryEvents.publish(country)
    }

    fun onViewStarted() {
        // Work runs on the IO scheduler and results arrive on the main thread, where setting
        // LiveData.value is allowed. Any failure becomes the single ON_LOAD_COUNTRIES_FAILED
        // value, and its cause is dropped.
        val disposable = getCountries().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableCountries.value = it
            }, {
                mutableError.value = Errors.ON_LOAD_COUNTRIES_FAILED
            })
        compositeDisposable.add(disposable)
    }

    internal enum class Errors {
        ON_LOAD_COUNTRIES_FAILED,
    }
}
