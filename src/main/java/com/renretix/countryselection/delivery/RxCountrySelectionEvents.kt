/*
 * Publishes chosen countries through a PublishSubject. Subscribers get only the choices made after
 * they subscribe, and nothing is replayed to late subscribers.
 */
package com.renretix.countryselection.delivery

import com.renretix.countryselection.domain.model.SelectableCountry
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxCountrySelectionEvents : CountrySelectionEvents {

    private val subject: PublishSubject<SelectableCountry> = PublishSubject.create()

    override val observable: Observable<SelectableCountry>
        get() = subject

    override fun publish(selectedCountry: SelectableCountry) {
        subject.onNext(selectedCountry)
    }
}
