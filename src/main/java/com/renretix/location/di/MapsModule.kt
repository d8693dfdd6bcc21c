/*
 * Registers map bindings in Koin: one shared map-view helper, plus a new models factory and
 * style-option creator on every request.
 */
package com.renretix.location.di

import com.renretix.commons.location.maps.MapViewWrapperHelper
import com.renretix.commons.location.maps.ModelsFactory
import com.renretix.location.commons.ModelsFactoryImpl
import com.renretix.location.utils.MapStyleOptionCreator
import com.renretix.location.utils.MapStyleOptionCreatorImpl
import com.renretix.location.view.maps.MapviewWrapperHelperImpl

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val mapsModule = module {

    single<MapViewWrapperHelper> {
        MapviewWrapperHelperImpl()
    }

    // get() resolves the MapStyleOptionCreator factory below, so each ModelsFactoryImpl gets its
    // own creator.
    factory<ModelsFactory> { ModelsFactoryImpl(get()) }

    factory<MapStyleOptionCreator> { MapStyleOptionCreatorImpl(androidApplication()) }
}
