/*
 * Registers the checkout services with Koin as factories, so each injection builds a new instance
 * from its factory definition.
 */
package com.renretix.checkout.di

import com.renretix.checkout.services.repositories.OrderTimesDataSource
import org.koin.dsl.module

val serviceModule = module {
    factory(definition = CheckoutRetrieversFactory)
    factory(definition = GetCheckoutConfigurationFactory)
    factory(definition = GetRecentlyOrderedFactory)
    factory(definition = PostTermsAndConditionsFactory)
    factory(definition = GetMarketingCampaignTrackingFactory)
    factory(definition = PutUserForCountryFactory)
    // Bound under the interface type so callers ask for OrderTimesDataSource, not the
    // implementation.
    factory<OrderTimesDataSource>(definition = OrderTimesDataSourceImpFactory)
}
