/*
 * Fetches shared services from the global Koin container each time one of these is called, so code
 * outside Koin injection can reach them. A type with no Koin definition makes the lookup fail at
 * runtime.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.servicecore.internal.providers.MWebUrlProvider
import com.renretix.useraccount.v1.infrastructure.services.GoogleLoginHelper

import org.koin.java.KoinJavaComponent

internal fun getMWebUrlProvider(): MWebUrlProvider = KoinJavaComponent.get(MWebUrlProvider::class.java)

internal fun getLocationDataRepository(): LocationDataRepository = KoinJavaComponent.get(LocationDataRepository::class.java)

internal fun peyaGoogleLoginHelper(): GoogleLoginHelper = KoinJavaComponent.get(GoogleLoginHelper::class.java)
