/*
 * Koin module that registers the shoplist repositories as factories, so each injection gets a new
 * PickUpRepository or ShopListFwfRepository instance.
 */
package com.renretix.shoplist.di

import com.renretix.shoplist.services.repositories.PickUpRepository
import com.renretix.shoplist.services.repositories.ShopListFwfRepository
import org.koin.dsl.module

internal val repositoryModule =
    module {
        factory<PickUpRepository>(definition = pickUpRepositoryFactory)
        factory<ShopListFwfRepository>(definition = shopListFwfRepositoryFactory)
    }
