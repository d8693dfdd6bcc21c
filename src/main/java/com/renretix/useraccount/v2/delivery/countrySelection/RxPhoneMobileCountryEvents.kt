/*
 * Broadcasts each chosen country through a PublishSubject, so only subscribers present at publish
 * time receive it; earlier choices are not replayed to later subscribers.
 */
package com.renretix.useraccount.v2.delivery.countrySelection

import com.renretix.useraccount.v2.domain.model.SelectableCountry

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class RxPhoneMobileCountryEvents : PhoneMobileCountryEvents {

    private val subject: PublishSubject<SelectableCountry> = PublishSubject.create()

    override val observable: Observable<SelectableCountry>
        get() = subject

    override fun publish(selectedCountry: SelectableCountry) {
        subject.onNext(selectedCountry)
    }
}
