/*
 * Configures the logger once per process as a singleton builder. setApplication,
 * addReportHandlerConfiguration, enableShake and disableShake record settings. init then sets up
 * dependency injection, fetches the report handler and shake manager from Koin, registers an error
 * handler for each enabled configuration, and turns on shake detection if requested. Shake toggles
 * made after init act on the shake manager right away, while handler configurations added after
 * init are only stored.
 */
package com.renretix.logger.businesslogic.configuration

import android.app.Application
import com.renretix.logger.businesslogic.components.shake.ShakeManager
import com.renretix.logger.businesslogic.configuration.handler.ApplicationConfiguration
import com.renretix.logger.businesslogic.configuration.handler.FabricConfiguration
import com.renretix.logger.businesslogic.configuration.handler.HandlerConfiguration
import com.renretix.logger.businesslogic.configuration.handler.NewRelicConfiguration
import com.renretix.logger.businesslogic.report.Reference
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.logger.businesslogic.report.handlers.ErrorHandler
import com.renretix.logger.businesslogic.report.handlers.FabricHandler
import com.renretix.logger.businesslogic.report.handlers.NewRelicHandler
import com.renretix.logger.businesslogic.report.handlers.application.ApplicationHandler
import com.renretix.logger.di.LoggerDI
import org.koin.android.ext.android.getKoin
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object LoggerManager {
    private val initialized = AtomicBoolean(false)
    /**
     * Keyed by each configuration's reference, so adding a second configuration with the same
     * reference replaces the first.
     */
    private val reportHandlerConfigurationList = mutableMapOf<Reference, HandlerConfiguration>()
    private lateinit var application: Application
    private lateinit var reportHandler: ReportHandlerInterface
    private lateinit var shakeManager: ShakeManager
    private var enableShakeHandler: Boolean = false

    fun addReportHandlerConfiguration(handlerConfiguration: HandlerConfiguration) = apply {
        reportHandlerConfigurationList[handlerConfiguration.reference] = handlerConfiguration
    }

    /**
     * Before init this only records the choice for setupShakeManager; afterwards shakeManager
     * exists and is cleared directly.
     */
    fun disableShake() = apply {
        enableShakeHandler = false
        if (isInitialized()) {
            shakeManager.clear()
        }
    }

    fun enableShake() = apply {
        enableShakeHandler = true
        if (isInitialized()) {
            shakeManager.setup()
        }
    }

    /**
     * Initialize Logger Application
     * remember set your Application with the setApplication method
     */
    fun init() {
        // Throws IllegalArgumentException if setApplication was not called first or if init
        // already completed.
        checkInit()

        // Dependency injection must be set up before the Koin lookups in initReportHandler and
        // initShakeManager.
        LoggerDI.init(application)
        initReportHandler()
        setupReportHandler()
        initShakeManager()
        setupShakeManager()
        // Set only after every step has finished, so enableShake and disableShake never touch
        // shakeManager before it is assigned.
        setInitialized()
    }

    private fun checkInit() {
        if (!this::application.isInitialized) {
            throw IllegalArgumentException(LoggerManager::class.java.name + " initializer error. You must " +
                    "set Application context before call init.")
        }
        if (isInitialized()) {
            throw IllegalArgumentException(LoggerManager::class.java.name + " initializer error. " +
                    "Logger was already initialized")
        }
    }

    private fun initReportHandler() {
        reportHandler = application.getKoin().rootScope.get()
    }

    private fun initShakeManager() {
        shakeManager = application.getKoin().rootScope.get()
    }

    fun isInitialized(): Boolean = initialized.get()

    private fun setInitialized() {
        initialized.set(true)
    }

    private fun setupReportHandler() {
        // Disabled configurations and types that getErrorHandler does not recognise give null and
        // are skipped.
        reportHandlerConfigurationList.forEach {
            getErrorHandler(it.value)?.apply {
                reportHandler.addHandler(this, this.configuration.reference)
            }
        }
        // A fresh random trace id is generated on each init.
        reportHandler.setXTraceId(UUID.randomUUID().toString())
    }

    private fun setupShakeManager() {
        if (enableShakeHandler) {
            shakeManager.setup()
        }
    }

    /**
     * Maps an enabled configuration to its handler by concrete type; the ApplicationHandler also
     * receives whatever default uncaught exception handler is installed at this moment.
     */
    private fun getErrorHandler(handlerConfiguration: HandlerConfiguration): ErrorHandler? {
        if (handlerConfiguration.enabled) {
            if (handlerConfiguration is NewRelicConfiguration) {
                return NewRelicHandler(application, handlerConfiguration)
            }
            if (handlerConfiguration is FabricConfiguration) {
                return FabricHandler(application, handlerConfiguration)
            }
            if (handlerConfiguration is ApplicationConfiguration) {
                return ApplicationHandler(
                    application,
                    handlerConfiguration,
                    Thread.getDefaultUncaughtExceptionHandler()
                )
            }
        }
        return null
    }

    fun setApplication(application: Application) = apply {
        this.application = application
    }
}
