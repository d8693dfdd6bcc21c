/*
 * Koin module that registers the view support components as factories, so each request gets a new
 * instance.
 */
package com.renretix.shoplist.di

import com.renretix.shoplist.view.support.PickUpCardRenderer
import com.renretix.shoplist.view.support.SearchFiltersBarRenderer
import com.renretix.shoplist.view.utils.resource.PickUpTextProvider
import org.koin.dsl.module

internal val supportComponentModule =
    module {
        factory<PickUpCardRenderer>(definition = pickUpCardRendererFactory)
        // PickUpTextProvider resolves to PickUpTextProviderImpl, whose factory needs an Android
        // context in the scope.
        factory<PickUpTextProvider>(definition = pickUpTextProviderFactory)
        factory<SearchFiltersBarRenderer>(definition = searchFiltersBarRendererFactory)
    }
