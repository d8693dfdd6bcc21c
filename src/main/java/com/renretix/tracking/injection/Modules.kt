/*
 * Declares two Koin modules of lazy singletons: trackingModule wires the tracking sender and its
 * helpers, and trackingValidation builds the validation API client on a qualified Retrofit.
 * SenderImpl's trackingValidationApiClient comes from trackingValidation, so both modules must be
 * loaded together.
 */
package com.renretix.tracking.injection

import com.renretix.commons.properties.TrackingGlobalProperties
import com.renretix.tracking.internal.EventProvider
import com.renretix.tracking.internal.Globals
import com.renretix.tracking.internal.GlobalsImpl
import com.renretix.tracking.internal.Sender
import com.renretix.tracking.internal.SenderImpl
import com.renretix.tracking.provider.TrackingGlobalPropertiesProvider
import com.renretix.tracking.provider.TrackingInitProvider
import com.renretix.tracking.services.TrackingValidationApiClient
import com.renretix.tracking.services.TrackingValidationApiClientImpl
import com.renretix.tracking.services.TrackingValidationServices
import com.renretix.tracking.utils.PlayServicesCustomUtils
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val trackingModule = module {
    // Koin resolves each get() by the parameter type on first request; any unregistered type makes
    // creation fail.
    single<Sender> {
        SenderImpl(
            context = get(),
            logger = get(),
            globals = get(),
            appProperties = get(),
            globalProperties = get(),
            eventProvider = get(),
            trackingValidationApiClient = get()
        )
    }

    single<Globals> {
        GlobalsImpl()
    }

    single<TrackingInitProvider> {
        TrackingInitProvider()
    }

    single<PlayServicesCustomUtils> {
        PlayServicesCustomUtils()
    }

    // Bound to the TrackingGlobalProperties type, so SenderImpl's globalProperties receives this
    // provider.
    single<TrackingGlobalProperties> {
        TrackingGlobalPropertiesProvider(
            session = get(),
            appProperties = get(),
            locationDataRepository = get()
        )
    }

    single<EventProvider> {
        EventProvider()
    }
}

val trackingValidation = module {
    single<TrackingValidationServices> {
        // Only the Retrofit registered under the trackingRetrofit qualifier is used; create builds
        // the service implementation once.
        get<Retrofit>(named("trackingRetrofit")).create(TrackingValidationServices::class.java)
    }

    single<TrackingValidationApiClient> {
        TrackingValidationApiClientImpl(
            trackingValidationServices = get()
        )
    }
}
