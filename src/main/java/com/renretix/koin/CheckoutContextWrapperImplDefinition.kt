/*
 * Assembles CheckoutContextWrapperImpl from the Android context and three Koin lookups; each get()
 * resolves the type its constructor position expects.
 */
package com.renretix.koin

import com.renretix.presenters.checkout.checkoutcontextwrapper.CheckoutContextWrapperImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val CheckoutContextWrapperImplDefinition: Definition<CheckoutContextWrapperImpl> = {
    CheckoutContextWrapperImpl(
        androidContext(),
        get(),
        get(),
        get()
    )
}
