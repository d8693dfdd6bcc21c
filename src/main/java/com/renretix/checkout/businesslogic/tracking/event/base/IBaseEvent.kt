package com.renretix.checkout.businesslogic.tracking.event.base

/** A tracking event built from properties and sent once; T is the underlying tracker event. */
internal interface IBaseEvent<T> {
    fun send()
}
