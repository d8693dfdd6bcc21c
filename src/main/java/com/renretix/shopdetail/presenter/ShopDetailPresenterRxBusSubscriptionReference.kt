/*
 * Implements a bound, mutable Kotlin property reference to a presenter's rxBusSubscription, so
 * code expecting a KMutableProperty0 can read and replace that subscription through the presenter
 * passed at construction.
 */
package com.renretix.shopdetail.presenter

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to the presenter's rxBusSubscription property
internal class ShopDetailPresenterRxBusSubscriptionReference(
    presenter: ShopDetailPresenter
) : MutablePropertyReference0(presenter) {

    override fun get(): Any? {
        return (this.receiver as ShopDetailPresenter).rxBusSubscription
    }

    /**
     * A value that is not a Disposable throws ClassCastException.
     */
    override fun set(value: Any?) {
        (this.receiver as ShopDetailPresenter).rxBusSubscription = value as Disposable
    }

    override val name: String
        get() = "rxBusSubscription"

    override fun getOwner(): KDeclarationContainer {
        // The owner is the presenter's class, where the referenced property lives.
        return Reflection.getOrCreateKotlinClass(ShopDetailPresenter::class.java)
    }

    override fun getSignature(): String {
        // JVM signature of the property's getter: no arguments, returning a Disposable.
        return "getRxBusSubscription()Lio/reactivex/disposables/Disposable;"
    }
}
