/*
 * Installs itself as the process-wide default uncaught-exception handler. On a crash it stores a
 * JSON crash report through the event log repository, then either revives the last started
 * activity or passes the crash to the handler given at construction, and finally kills the
 * process. Setters and clearers write the attributes map only after init has stored that handler.
 * Only the module name is read back, appended to every logcat line and copied into crash reports.
 */
package com.renretix.logger.businesslogic.report.handlers.application

import android.app.Activity
import android.app.Application
import android.os.Process
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.newrelic.com.google.gson.Gson
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.logger.businesslogic.components.exception.ActivityHandlerLifeCycleObserver
import com.renretix.logger.businesslogic.components.exception.UncaughtExceptionManager
import com.renretix.logger.businesslogic.configuration.handler.ApplicationConfiguration
import com.renretix.logger.businesslogic.report.handlers.ErrorHandler
import com.renretix.logger.businesslogic.report.handlers.HandlerAttributes
import com.renretix.logger.businesslogic.util.TraceOwnerEnum
import com.renretix.models.log.EventLogRepository
import com.renretix.models.models.db.EventData
import org.koin.android.ext.android.inject
import java.util.Calendar

class ApplicationHandler(
    private val application: Application,
    private val applicationConfiguration: ApplicationConfiguration,
    private val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler?
) : ErrorHandler, Thread.UncaughtExceptionHandler {

    /**
     * Receives the constructor's handler in init; checkInitialized treats a non-null value here as
     * initialized.
     */
    private var systemHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * These three are resolved lazily from the application's Koin container on first access, so
     * their definitions must be registered before init or a crash reaches them.
     */
    private val activityHandlerLifeCycleObserver: ActivityHandlerLifeCycleObserver by application.inject()

    private val uncaughtExceptionManager: UncaughtExceptionManager by application.inject()

    private val logRepository: EventLogRepository by application.inject()

    /**
     * Keys come from HandlerAttributes values; clearing stores null under the key rather than
     * removing the entry.
     */
    @VisibleForTesting
    val attributes = mutableMapOf<String, String?>()

    @SuppressWarnings("TooGenericExceptionThrown", "MagicNumber")
    private fun killCurrentProcess(): Nothing {
        Process.killProcess(Process.myPid())
        System.exit(10)
        throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
    }

    /**
     * Runs on the crashing thread before the process is killed, tagging the report with the
     * current module name and the current time.
     */
    private fun saveLog(thread: Thread?, throwable: Throwable?) {
        val report = LogReportException().apply {
            setLog(thread, throwable, attributes[HandlerAttributes.MODULE_NAME.value])
        }
        val json = Gson().toJson(report)
        logRepository.saveLog(
            EventData.createExceptionInstance(report.message, Calendar.getInstance().time, json)
        )
    }

    override fun checkInitialized(): Boolean = systemHandler != null

    /**
     * Each clear call is a no-op before init, so this does nothing on an uninitialized handler.
     */
    override fun clearAllData() {
        clearUserId()
        clearUserHash()
        clearUserEmail()
        clearUserName()
        clearXTraceId()
        clearModuleName()
    }

    override fun clearModuleName() {
        if (checkInitialized()) {
            attributes[HandlerAttributes.MODULE_NAME.value] = null
        }
    }

    override fun clearUserEmail() {
        if (checkInitialized()) {
            attributes[HandlerAttributes.USER_EMAIL.value] = null
        }
    }

    override fun clearUserHash() {
        if (checkInitialized()) {
            attributes[HandlerAttributes.USER_HASH.value] = null
        }
    }

    override fun clearUserId() {
        if (checkInitialized()) {
            attributes[HandlerAttributes.USER_ID.value] = null
        }
    }

    override fun clearUserName() {
        if (checkInitialized()) {
            attributes[HandlerAttributes.USER_NAME.value] = null
        }
    }

    override fun clearXTraceId() {
        if (checkInitialized()) {
            attributes[HandlerAttributes.X_TRACE_ID.value] = null
        }
    }

    /**
     * Order matters: the observer is registered before the default handler is replaced, so the
     * activity tracking that uncaughtException reads is running before this class can receive a
     * crash; once systemHandler is non-null, further calls do nothing.
     */
    override fun init() {
        if (!checkInitialized()) {
            systemHandler = uncaughtExceptionHandler
            activityHandlerLifeCycleObserver.register()
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
    }

    override fun logCustomException(exception: Exception?, traceOwner: TraceOwnerEnum?, extraData: Map<String, Any>) {
        // The owner is written into a copy of the caller's map.
        val extraData = extraData.toMutableMap()
        // A non-null owner overwrites any caller entry under the same key; a null owner leaves the
        // copy unchanged.
        traceOwner?.let { extraData[TAG_OWNER] = it.value }
        Log.e(APPLICATION_TAG_EXCEPTION, "${exception?.message} - Module: ${attributes[HandlerAttributes.MODULE_NAME.value]} - $extraData")
    }

    override fun logException(exception: Exception?) {
        // Unlike the tagged overload, the message is not passed through toNotNullable, so a null
        // exception prints as null.
        Log.e(APPLICATION_TAG_EXCEPTION, "${exception?.message} - Module: ${attributes[HandlerAttributes.MODULE_NAME.value]}")
    }

    override fun logMessage(message: String) {
        Log.v(APPLICATION_MESSAGE, "$message - Module: ${attributes[HandlerAttributes.MODULE_NAME.value]}")
    }

    override fun logThrowable(throwable: Throwable?) {
        Log.e(APPLICATION_TAG_EXCEPTION, "${throwable?.message.toNotNullable()} - Module: ${attributes[HandlerAttributes.MODULE_NAME.value]}")
    }

    override fun logException(tag: String, exception: Exception?) {
        Log.e(tag, "${exception?.message.toNotNullable()} - Module: ${attributes[HandlerAttributes.MODULE_NAME.value]}")
    }

    override fun logMessage(tag: String, message: String) {
        Log.v(tag, "$message - Module: ${attributes[HandlerAttributes.MODULE_NAME.value]}")
    }

    override fun logThrowable(tag: String, throwable: Throwable?) {
        Log.e(tag, "${throwable?.message.toNotNullable()}  - Module: ${attributes[HandlerAttributes.MODULE_NAME.value]}")
    }

    override fun setInteractionName(name: String?) {
        // Not Implemented in ApplicationHandler.
    }

    /**
     * Before init this call is dropped, e.g. setModuleName("cart") leaves the map empty and later
     * log lines end with Module: null.
     */
    override fun setModuleName(module: String?) {
        if (checkInitialized()) {
            attributes[HandlerAttributes.MODULE_NAME.value] = module
        }
    }

    override fun setUserEmail(userEmail: String?) {
        if (checkInitialized()) {
            attributes[HandlerAttributes.USER_EMAIL.value] = userEmail
        }
    }

    override fun setUserHash(userHash: String?) {
        if (checkInitialized()) {
            attributes[HandlerAttributes.USER_HASH.value] = userHash
        }
    }

    override fun setUserId(userId: String?) {
        if (checkInitialized()) {
            attributes[HandlerAttributes.USER_ID.value] = userId
        }
    }

    override fun setUserName(userName: String?) {
        if (checkInitialized()) {
            attributes[HandlerAttributes.USER_NAME.value] = userName
        }
    }

    override fun setXTraceId(xTraceId: String?) {
        if (checkInitialized()) {
            attributes[HandlerAttributes.X_TRACE_ID.value] = xTraceId
        }
    }

    override fun uncaughtException(thread: Thread?, throwable: Throwable?) {
        saveLog(thread, throwable)
        // Depends on the lifecycle observer registered in init to know which activity was started
        // last.
        val lastStartedActivity: Activity? = activityHandlerLifeCycleObserver.lastStartedActivity
        if (lastStartedActivity == null) {
            // With no started activity, the crash goes to the handler captured in init, if any.
            systemHandler?.uncaughtException(thread, throwable)
        } else {
            // The flag comes from the activity's launch intent and defaults to false, telling
            // reviveApp whether this activity was itself started after a crash.
            val restarted = lastStartedActivity.intent.getBooleanExtra(KEY_CRASH_RESTARTED, false)
            uncaughtExceptionManager.reviveApp(lastStartedActivity, restarted)
        }
        // Runs in both branches, even if the delegated handler returns, so the process always ends
        // here.
        activityHandlerLifeCycleObserver.finishLastActivity()
        killCurrentProcess()
    }

    override val configuration: ApplicationConfiguration get() = applicationConfiguration

    companion object {
        private const val TAG_OWNER = "Trace Owner"
        private const val APPLICATION_MESSAGE = "APP_MESSAGE"
        private const val APPLICATION_TAG_EXCEPTION = "APP_TAG_EXCEPTION"
        /**
         * Intent extra key read from the last started activity's intent.
         */
        private const val KEY_CRASH_RESTARTED = "crash_handler_restarted"
    }
}
