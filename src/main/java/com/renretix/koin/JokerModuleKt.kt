/*
 * Registers the joker adapters, renderers, alarm manager, helper and handler with Koin as
 * factories, so each injection builds a new instance and resolves its dependencies from the
 * container at that moment.
 */
package com.renretix.koin

import android.content.Context
import com.renretix.cart.service.CartManager
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.Session
import com.renretix.ncr.joker.JokerAlarmManager
import com.renretix.ncr.joker.JokerHandler
import com.renretix.ncr.joker.JokerHelper
import com.renretix.ncr.joker.OffersAdapter
import com.renretix.ncr.joker.adapters.JokerInfoAdapter
import com.renretix.ncr.joker.adapters.JokerShopCategoryAdapter
import com.renretix.ncr.joker.renderers.JokerFinishRender
import com.renretix.ncr.joker.renderers.JokerInfoRender
import com.renretix.ncr.joker.renderers.JokerOffersRender
import org.koin.dsl.module

val jokerModule = module {
    factory { JokerInfoAdapter() }
    factory { JokerAlarmManager() }
    factory { JokerFinishRender() }
    factory { JokerInfoRender() }
    factory { OffersAdapter() }
    // get() takes its type from the constructor parameter, and creation fails at runtime if no
    // loaded module provides it.
    factory { JokerOffersRender(get()) }
    factory { JokerShopCategoryAdapter() }

    // Context, Session, CartManager and CheckoutStateRepository are not declared here, so another
    // loaded module must provide them.
    factory {
        JokerHelper(
            get<Context>(),
            get<Session>(),
            get<CartManager>(),
            get<CheckoutStateRepository>())
    }
    factory { JokerHandler(get()) }
}
