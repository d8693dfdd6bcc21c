/*
 * Keeps one ErrorHandler per Reference and fans calls out to them. Broadcast methods walk every
 * registered key in insertion order and call the handler stored under it. Overloads that take a
 * Reference reach only that handler and do nothing when none is registered. Private helpers wrap
 * single handler calls, so broadcast and targeted overloads share one call path. User data, module
 * name and trace id go only to the handlers present at the time of the call, so a handler added
 * later never receives them from here.
 */
package com.renretix.logger.businesslogic.report

import androidx.annotation.VisibleForTesting
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.logger.businesslogic.report.handlers.ErrorHandler
import com.renretix.logger.businesslogic.util.TraceOwnerEnum
import com.renretix.models.extensions.empty

/**
 * Main implementation to centralize all the ErrorHandlers.
 */
class ReportHandlerImpl : ReportHandlerInterface {
    /**
     * Iterates in first-insertion order because mutableMapOf keeps insertion order; re-adding a
     * Reference swaps in the new handler but keeps its place. It is visible so tests can inspect
     * registrations directly.
     */
    @VisibleForTesting
    val reportHandlerMap: MutableMap<Reference, ErrorHandler> =
        mutableMapOf()
    /**
     * Last trace id given to setXTraceId, never null. It starts empty, so getXTraceId has a value
     * before any set.
     */
    private var xTraceId: String = String.empty()

    /**
     * Thin wrappers used by the loops below, so each broadcast and targeted overload reaches the
     * handler through the same call.
     */
    private fun logException(errorHandler: ErrorHandler, exception: Exception?) {
        errorHandler.logException(exception)
    }

    private fun logException(errorHandler: ErrorHandler, tag: String, exception: Exception?) {
        errorHandler.logException(tag, exception)
    }

    private fun logMessage(errorHandler: ErrorHandler, message: String) {
        errorHandler.logMessage(message)
    }

    private fun logMessage(errorHandler: ErrorHandler, tag: String, message: String) {
        errorHandler.logMessage(tag, message)
    }

    private fun logThrowable(errorHandler: ErrorHandler, throwable: Throwable?) {
        errorHandler.logThrowable(throwable)
    }

    private fun logThrowable(errorHandler: ErrorHandler, tag: String, throwable: Throwable?) {
        errorHandler.logThrowable(tag, throwable)
    }

    /**
     * Passes the optional trace owner and the extra data map through to the handler's custom
     * exception logging.
     */
    private fun logException(
        errorHandler: ErrorHandler,
        exception: Exception?,
        traceOwner: TraceOwnerEnum?,
        extraData: Map<String, Any>
    ) {
        errorHandler.logCustomException(
            exception = exception,
            traceOwner = traceOwner,
            extraData = extraData
        )
    }

    private fun setUserHash(errorHandler: ErrorHandler, userHash: String?) {
        errorHandler.setUserHash(userHash)
    }

    /**
     * init runs before the handler is stored, so fan-out never reaches an uninitialised handler,
     * and if init throws nothing is registered. A handler already under that Reference is replaced
     * without any call on it.
     */
    override fun addHandler(errorHandler: ErrorHandler, reference: Reference) {
        errorHandler.init()
        reportHandlerMap[reference] = errorHandler
    }

    override fun clearAllData() {
        // Each loop looks up every key again, and the ?. skips a key whose value is missing.
        // Handlers must not add or remove entries during a loop, since changing a map while
        // iterating its keys throws.
        reportHandlerMap.keys.forEach {
            reportHandlerMap[it]?.clearAllData()
        }
    }

    override fun clearUserEmail() {
        reportHandlerMap.keys.forEach {
            reportHandlerMap[it]?.clearUserEmail()
        }
    }

    override fun clearUserHash() {
        reportHandlerMap.keys.forEach {
            reportHandlerMap[it]?.clearUserHash()
        }
    }

    override fun clearUserId() {
        reportHandlerMap.keys.forEach {
            reportHandlerMap[it]?.clearUserId()
        }
    }

    override fun clearUserName() {
        reportHandlerMap.keys.forEach {
            reportHandlerMap[it]?.clearUserName()
        }
    }

    /**
     * Only the handlers are cleared. The stored xTraceId keeps its value, so getXTraceId still
     * returns it afterwards.
     */
    override fun clearXTraceId() {
        reportHandlerMap.keys.forEach {
            reportHandlerMap[it]?.clearXTraceId()
        }
    }

    override fun getXTraceId(): String = xTraceId

    override fun hasHandler(reference: Reference): Boolean {
        return reportHandlerMap.containsKey(reference)
    }

    /**
     * Sends the same exception, owner and extra data to every handler; with no handlers registered
     * nothing happens.
     */
    override fun logCustomExceptionHandler(
        exception: Exception?,
        traceOwner: TraceOwnerEnum?,
        extraData: Map<String, Any>
    ) {
        reportHandlerMap.keys.forEach {
            reportHandlerMap[it].let { errorHandler ->
                errorHandler?.also { handler ->
                    logException(
                        errorHandler = handler,
                        exception = exception,
                        traceOwner = traceOwner,
                        extraData = extraData
                    )
                }
            }
        }
    }

    override fun logExceptionHandler(exception: Exception?) {
        reportHandlerMap.keys.forEach {
            reportHandlerMap[it].let { errorHandler ->
                errorHandler?.also { handler -> logException(handler, exception) }
            }
        }
    }

    /**
     * Targeted overloads like this one do nothing when the Reference has no handler, and nothing
     * signals the miss to the caller.
     */
    override fun logExceptionHandler(exception: Exception?, reference: Reference) {
        reportHandlerMap[reference]?.let { errorHandler ->
            errorHandler.also { logException(it, exception) }
        }
    }

    override fun logExceptionHandler(tag: String, exception: Exception?) {
        reportHandlerMap.keys.forEach {
            reportHandlerMap[it].let { errorHandler ->
                errorHandler?.also { handler -> logException(handler, tag, exception) }
            }
        }
    }

    override fun logExceptionHandler(tag: String, exception: Exception?, reference: Reference) {
        reportHandlerMap[reference]?.let { errorHandler ->
            errorHandler.also { handler ->
                logException(handler, tag, exception)
            }
        }
    }

    override fun logMessageHandler(message: String) {
        reportHandlerMap.keys.forEach {
            reportHandlerMap[it].let { errorHandler ->
                errorHandler?.also { handler -> logMessage(handler, message) }
            }
        }
    }

    override fun logMessageHandler(message: String, reference: Reference) {
        reportHandlerMap[reference]?.let { errorHandler ->
            errorHandler.also { logMessage(it, message) }
        }
    }

    override fun logMessageHandler(tag: String, message: String) {
        reportHandlerMap.keys.forEach {
            reportHandlerMap[it].let { errorHandler ->
                errorHandler?.also { handler -> logMessage(handler, tag, message) }
            }
        }
    }

    override fun logMessageHandler(tag: String, message: String, reference: Reference) {
        reportHandlerMap[reference]?.let { errorHandler ->
            errorHandler.also { handler -> logMessage(handler, tag, message) }
        }
    }

    override fun logThrowableHandler(throwable: Throwable?) {
        reportHandlerMap.keys.forEach {
            reportHandlerMap[it].let { errorHandler ->
                errorHandler?.also { handler -> logThrowable(handler, throwable) }
            }
        }
    }

    override fun logThrowableHandler(throwable: Throwable?, reference: Reference) {
        reportHandlerMap[reference]?.let { errorHandler ->
            errorHandler.also { logThrowable(it, throwable) }
        }
    }

    override fun logThrowableHandler(tag: String, throwable: Throwable?) {
        reportHandlerMap.keys.forEach {
            reportHandlerMap[it].let { errorHandler ->
                errorHandler?.also { handler -> logThrowable(handler, tag, throwable) }
            }
        }
    }

    override fun logThrowableHandler(tag: String, throwable: Throwable?, reference: Reference) {
        reportHandlerMap[reference]?.let { errorHandler ->
            errorHandler.also { handler -> logThrowable(handler, tag, throwable) }
        }
    }

    /**
     * Returns true only when a handler was registered under the Reference. The removed handler
     * gets no teardown call here.
     */
    override fun removeHandler(reference: Reference): Boolean {
        return reportHandlerMap.remove(reference) != null
    }

    /**
     * Only the handler under NEWRELIC_HANDLER_REFERENCE receives the name; the others are not
     * told, and nothing happens if it is absent.
     */
    override fun setInteractionScreenName(name: String?) {
        reportHandlerMap[Reference.NEWRELIC_HANDLER_REFERENCE]?.let { errorHandler ->
            errorHandler.also { it.setInteractionName(name) }
        }
    }

    override fun setModuleName(module: String?) {
        reportHandlerMap.keys.forEach {
            reportHandlerMap[it]?.setModuleName(module)
        }
    }

    /**
     * User fields go only to the handlers present now. For example, calling setUserEmail and then
     * addHandler leaves the new handler without the email.
     */
    override fun setUserEmail(userEmail: String?) {
        reportHandlerMap.keys.forEach {
            reportHandlerMap[it]?.setUserEmail(userEmail)
        }
    }

    override fun setUserHash(userHash: String?) {
        reportHandlerMap.keys.forEach {
            reportHandlerMap[it].let { errorHandler ->
                errorHandler?.also { handler -> setUserHash(handler, userHash) }
            }
        }
    }

    /**
     * Unlike the other user setters, the hash also has a per-Reference form that leaves every
     * other handler untouched.
     */
    override fun setUserHash(userHash: String?, reference: Reference) {
        reportHandlerMap[reference]?.let { errorHandler ->
            errorHandler.also { handler ->
                setUserHash(handler, userHash)
            }
        }
    }

    override fun setUserId(userId: String?) {
        reportHandlerMap.keys.forEach {
            reportHandlerMap[it]?.setUserId(userId)
        }
    }

    override fun setUserName(userName: String?) {
        reportHandlerMap.keys.forEach {
            reportHandlerMap[it]?.setUserName(userName)
        }
    }

    /**
     * A null id is made non-null through toNotNullable before it is stored. Each handler then
     * receives the stored value rather than the raw argument, so the handlers and getXTraceId
     * agree.
     */
    override fun setXTraceId(xTraceId: String?) {
        this.xTraceId = xTraceId.toNotNullable()
        reportHandlerMap.keys.forEach {
            reportHandlerMap[it]?.setXTraceId(this.xTraceId)
        }
    }
}
