/*
 * Fetches a ConfigurationRepository from Koin's root scope each time it is invoked, passing the
 * qualifier and parameters through. Because it is a () -> ConfigurationRepository function, it can
 * serve as a deferred provider.
 */
package com.renretix.shoplist.ui.activity

import android.content.ComponentCallbacks

import com.renretix.servicecore.repositories.ConfigurationRepository

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ConfigurationRepositoryInject(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : () -> ConfigurationRepository {
    override fun invoke(): ConfigurationRepository = callbacks.getKoin().rootScope.get(ConfigurationRepository::class, qualifier, parameters)
}
