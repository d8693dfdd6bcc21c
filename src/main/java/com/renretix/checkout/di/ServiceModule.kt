package com.renretix.checkout.di

import com.renretix.checkout.services.apiclient.CheckoutRetrievers
import com.renretix.checkout.services.repositories.GetCheckoutConfiguration
import com.renretix.checkout.services.repositories.GetMarketingCampaignTracking
import com.renretix.checkout.services.repositories.GetRecentlyOrdered
import com.renretix.checkout.services.repositories.OrderTimesDataSource
import com.renretix.checkout.services.repositories.PostTermsAndConditions
import com.renretix.checkout.services.repositories.PutUserForCountry
import org.koin.dsl.module

/**
 * Every binding is a factory, so each injection builds a new instance. Each get() must resolve
 * from another loaded module, or injection fails at runtime.
 */
val serviceModule = module {
    factory { CheckoutRetrievers(get()) }
    factory { GetCheckoutConfiguration(get()) }
    factory { GetRecentlyOrdered(get()) }
    factory { PostTermsAndConditions(get()) }
    factory { GetMarketingCampaignTracking(get()) }
    factory { PutUserForCountry(get()) }
    factory { OrderTimesDataSource(get()) }
}
