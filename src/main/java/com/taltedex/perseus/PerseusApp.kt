/*
 * Process-wide holder for the SDK's dependency graph, configuration and send policy. init builds
 * the graph from the application context and stores both settings. The setters then change fields
 * of that stored config, and the id getters go through the graph's providers.
 */
package com.taltedex.perseus

import android.app.Application
import android.content.Context
import com.taltedex.perseus.di.DaggerPerseusAppComponent
import com.taltedex.perseus.di.PerseusAppComponent

/**
 * The SDK's entry point. init must run first: the other calls read what it sets.
 */
object PerseusApp {

    /**
     * Reading this before init throws UninitializedPropertyAccessException, and the same goes for
     * config.
     */
    lateinit var appComponent: PerseusAppComponent
        private set

    lateinit var config: PerseusParamsConfig
        private set

    var executePolicy: PerseusExecutePolicy = PerseusExecutePolicy.BATCH
        private set

    @JvmStatic
    fun init(context: Context, executePolicy: PerseusExecutePolicy, config: PerseusParamsConfig) {
        // The context's applicationContext must be an Application, or the cast throws.
        appComponent = DaggerPerseusAppComponent.builder().application(context.applicationContext as Application).build()
        this.executePolicy = executePolicy
        this.config = config
    }

    @JvmStatic
    fun setAdjustId(adjustId: String) {
        config.adjustId = adjustId
    }

    @JvmStatic
    fun setUserId(userId: String) {
        config.userId = userId
    }

    @JvmStatic
    fun setCountryCode(countryCode: String) {
        config.countryCode = countryCode
    }

    @JvmStatic
    fun getClientId(): String = appComponent.clientIdProvider.getClientId()

    @JvmStatic
    fun getSessionId(): String = appComponent.appSessionProvider.getSessionId()
}
