/*
 * Builds OnlinePaymentTokenManager from the Android context and three more dependencies Koin finds
 * by constructor parameter type.
 */
package com.renretix.koin

import com.renretix.managers.OnlinePaymentTokenManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val OnlinePaymentTokenManagerDefinition: Definition<OnlinePaymentTokenManager> = {
    OnlinePaymentTokenManager(
        androidContext(),
        get(),
        get(),
        get()
    )
}
