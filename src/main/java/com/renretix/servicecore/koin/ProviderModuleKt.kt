/*
 * Registers factories for the image and mobile-web URL providers, each returning a new
 * implementation per lookup with its two constructor arguments resolved by type.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.internal.providers.ImageUrlProvider
import com.renretix.servicecore.internal.providers.MWebUrlProvider
import com.renretix.servicecore.internal.providers.impl.ImageUrlProviderImpl
import com.renretix.servicecore.internal.providers.impl.MWebUrlProviderImp
import org.koin.dsl.module

val providerModule = module {
    factory<ImageUrlProvider> { ImageUrlProviderImpl(get(), get()) }
    factory<MWebUrlProvider> { MWebUrlProviderImp(get(), get()) }
}
