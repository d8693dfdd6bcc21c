package com.renretix.logger.businesslogic.report

import com.renretix.logger.businesslogic.report.handlers.ErrorHandler
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Static entry point that delegates every call to the injected [ReportHandlerInterface].
 */
@Deprecated(
    message = "You should use an instance of ReportHandlerInterface",
    replaceWith = ReplaceWith("ReportHandlerInterface")
)
/**
 * Holds no state of its own and forwards every call unchanged, so behaviour follows the
 * ReportHandlerInterface binding Koin provides. Interface members such as setXTraceId,
 * setModuleName, logCustomExceptionHandler and setInteractionScreenName have no forwarder here.
 */
object ReportHandler : KoinComponent {
    /**
     * Koin resolves this lazily on first access, so a binding must be registered before the first
     * call here, or that call throws.
     */
    private val reportHandlerInterface: ReportHandlerInterface by inject()

    /**
     * This function is used to add a new handler for a specific reference like
     * FabricHandler, NewRelicHandler, etc.
     *
     * @param errorHandler Error Handler instance.
     * @param reference Reference of that ErrorHandler.
     */
    fun addHandler(errorHandler: ErrorHandler, reference: Reference) {
        // With ReportHandlerImpl, the handler is initialised and replaces any handler already
        // stored under the same reference.
        reportHandlerInterface.addHandler(errorHandler, reference)
    }

    /**
     * To clear every reference's information
     */
    fun clearAllData() {
        // With ReportHandlerImpl this reaches every registered handler, but the trace id kept by
        // the implementation itself is left as is.
        reportHandlerInterface.clearAllData()
    }

    /**
     * To clear every reference's user email
     */
    fun clearUserEmail() {
        reportHandlerInterface.clearUserEmail()
    }

    /**
     * To clear every reference's user hash
     */
    fun clearUserHash() {
        reportHandlerInterface.clearUserHash()
    }

    /**
     * To clear every reference's user id
     */
    fun clearUserId() {
        reportHandlerInterface.clearUserId()
    }

    /**
     * To clear every reference's user name
     */
    fun clearUserName() {
        reportHandlerInterface.clearUserName()
    }

    /**
     * This function returns if exists a handler with that reference or not.
     *
     * @param reference Reference name of that handler
     *
     * @return Has that handler or not.
     */
    fun hasHandler(reference: Reference): Boolean {
        return reportHandlerInterface.hasHandler(reference)
    }

    /**
     * To log a custom [Exception] with a [Reference].
     *
     * @param exception Exception to log.
     * @param reference Reference of a handler. It can be Fabric or any implementation.
     */
    fun logExceptionHandler(exception: Exception, reference: Reference) {
        // With ReportHandlerImpl, overloads taking a Reference reach only that handler, and do
        // nothing if none is registered. Overloads without one reach every handler.
        reportHandlerInterface.logExceptionHandler(exception, reference)
    }

    /**
     * To log a specific message with a [Reference].
     *
     * @param message Message to log.
     * @param reference Reference of a handler. It can be Fabric or any implementation.
     */
    fun logMessageHandler(message: String, reference: Reference) {
        reportHandlerInterface.logMessageHandler(message, reference)
    }

    /**
     * To log a custom [Throwable] with a [Reference].
     *
     * @param throwable Throwable to log.
     * @param reference Reference of a handler. It can be Fabric or any implementation.
     */
    fun logThrowableHandler(throwable: Throwable, reference: Reference) {
        reportHandlerInterface.logThrowableHandler(throwable, reference)
    }

    /**
     * This function is used to delete a handler.
     *
     * @param reference Reference name of the handler to delete.
     */
    fun removeHandler(reference: Reference): Boolean {
        // With ReportHandlerImpl, true only when a handler was actually registered under
        // reference.
        return reportHandlerInterface.removeHandler(reference)
    }

    /**
     * To set user's email
     *
     * @param userEmail User's Email
     */
    fun setUserEmail(userEmail: String?) {
        reportHandlerInterface.setUserEmail(userEmail)
    }

    /**
     * To set user's hash
     *
     * @param userHash User's hash
     */
    fun setUserHash(userHash: String?) {
        reportHandlerInterface.setUserHash(userHash)
    }

    /**
     * To set user's id
     *
     * @param userId User's id
     */
    fun setUserId(userId: String?) {
        reportHandlerInterface.setUserId(userId)
    }

    /**
     * To set user's name
     *
     * @param userName User's name
     */
    fun setUserName(userName: String?) {
        reportHandlerInterface.setUserName(userName)
    }

    /**
     * To log a custom [Exception] with a prefix [String] and a [Reference].
     *
     * @param tag String to complement the exception.
     * @param exception Exception to log.
     * @param reference Reference of a handler. It can be Fabric or any implementation.
     */
    fun logExceptionHandler(tag: String, exception: Exception, reference: Reference) {
        reportHandlerInterface.logExceptionHandler(tag, exception, reference)
    }

    /**
     * To log a specific message with a class name and a [Reference].
     *
     * @param tag Class name.
     * @param message Message to log.
     * @param reference Reference of a handler. It can be Fabric or any implementation.
     */
    fun logMessageHandler(tag: String, message: String, reference: Reference) {
        reportHandlerInterface.logMessageHandler(tag, message, reference)
    }

    /**
     * To log a custom [Throwable] with a prefix [String] and a [Reference].
     *
     * @param tag String to complement the throwable.
     * @param throwable Throwable to log.
     * @param reference Reference of a handler. It can be Fabric or any implementation.
     */
    fun logThrowableHandler(tag: String, throwable: Throwable, reference: Reference) {
        reportHandlerInterface.logThrowableHandler(tag, throwable, reference)
    }

    /**
     * To set user's hash with a [Reference]
     *
     * @param userHash User's hash
     * @param reference Reference of a handler. It can be Fabric or any implementation.
     */
    fun setUserHash(userHash: String?, reference: Reference) {
        // Only the handler under reference gets the new hash, while the others keep their previous
        // one.
        reportHandlerInterface.setUserHash(userHash, reference)
    }

    /**
     * To log a custom [Exception].
     *
     * @param exception Exception to log.
     */
    fun logExceptionHandler(exception: Exception) {
        // This facade takes non-null values, although ReportHandlerImpl also accepts null
        // exceptions and throwables.
        reportHandlerInterface.logExceptionHandler(exception)
    }

    /**
     * To log a specific message with a class name.
     *
     * @param tag Class name.
     * @param message Message to log.
     */
    fun logMessageHandler(tag: String, message: String) {
        reportHandlerInterface.logMessageHandler(tag, message)
    }

    /**
     * To log a custom [Throwable].
     *
     * @param throwable Throwable to log.
     */
    fun logThrowableHandler(throwable: Throwable) {
        reportHandlerInterface.logThrowableHandler(throwable)
    }

    /**
     * To log a custom [Exception] with a prefix [String].
     *
     * @param tag String to complement the exception.
     * @param exception Exception to log.
     */
    fun logExceptionHandler(tag: String, exception: Exception) {
        reportHandlerInterface.logExceptionHandler(tag, exception)
    }

    /**
     * To log a specific message.
     *
     * @param message Message to log.
     */
    fun logMessageHandler(message: String) {
        reportHandlerInterface.logMessageHandler(message)
    }

    /**
     * To log a custom [Throwable] with a prefix [String].
     *
     * @param tag String to complement the throwable.
     * @param throwable Throwable to log.
     */
    fun logThrowableHandler(tag: String, throwable: Throwable) {
        reportHandlerInterface.logThrowableHandler(tag, throwable)
    }
}
