/*
 * Koin module that binds PickUpDataSource to a newly built shared implementation on each request.
 */
package com.renretix.shoplist.di

import com.renretix.models.shop.datasource.PickUpDataSource
import org.koin.dsl.module

internal val sharedModule =
    module {
        factory<PickUpDataSource>(definition = sharedPickUpDataSourceFactory)
    }
