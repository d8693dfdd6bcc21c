package com.renretix.logger.businesslogic.report

import com.renretix.logger.businesslogic.report.handlers.ErrorHandler
import com.renretix.logger.businesslogic.util.TraceOwnerEnum

/**
 * The ReportHandler interface provides methods to log exceptions, messages, or throwables to the configured error handlers.
 * It also sets and clears user-specific data on those handlers.
 */
public interface ReportHandlerInterface {
    /**
     * Logs an exception to the default error handler.
     *
     * @param exception The exception to log.
     */
    public fun logExceptionHandler(exception: Exception?)

    /**
     * Logs an exception with a tag to the default error handler.
     *
     * @param tag The tag associated with the exception.
     * @param exception The exception to log.
     */
    public fun logExceptionHandler(tag: String, exception: Exception?)

    /**
     * Logs an exception to a specific error handler.
     *
     * @param exception The exception to log.
     * @param reference The reference and its value info of the specific error handler.
     */
    public fun logExceptionHandler(exception: Exception?, reference: Reference)

    /**
     * Logs an exception with a tag to a specific error handler.
     *
     * @param tag The tag associated with the exception.
     * @param exception The exception to log.
     * @param reference The reference of the specific error handler.
     */
    public fun logExceptionHandler(tag: String, exception: Exception?, reference: Reference)

    /**
     * Log exception to external errors resources with additional data.
     *
     * @param exception Exception to be logged and reported.
     * @param traceOwner The one who owns the traceId to retrieve the logs.
     * @param extraData Map with data that will be attached.
     */
    public fun logCustomExceptionHandler(
        exception: Exception?,
        traceOwner: TraceOwnerEnum?,
        extraData: Map<String, Any>
    )

    /**
     * Logs a message to the default error handler.
     *
     * @param message The message to log.
     */
    public fun logMessageHandler(message: String)

    /**
     * Logs a message with a tag to the default error handler.
     *
     * @param tag The tag associated with the message.
     * @param message The message to log.
     */
    public fun logMessageHandler(tag: String, message: String)

    /**
     * Logs a message to a specific error handler.
     *
     * @param message The message to log.
     * @param reference The reference of the specific error handler.
     */
    public fun logMessageHandler(message: String, reference: Reference)

    /**
     * Logs a message with a tag to a specific error handler.
     *
     * @param tag The tag associated with the message.
     * @param message The message to log.
     * @param reference The reference of the specific error handler.
     */
    public fun logMessageHandler(tag: String, message: String, reference: Reference)

    /**
     * Logs a throwable to the default error handler.
     *
     * @param throwable The throwable to log.
     */
    public fun logThrowableHandler(throwable: Throwable?)

    /**
     * Logs a throwable with a tag to the default error handler.
     *
     * @param tag The tag associated with the throwable.
     * @param throwable The throwable to log.
     */
    public fun logThrowableHandler(tag: String, throwable: Throwable?)

    /**
     * Logs a throwable to a specific error handler.
     *
     * @param throwable The throwable to log.
     * @param reference The reference of the specific error handler.
     */
    public fun logThrowableHandler(throwable: Throwable?, reference: Reference)

    /**
     * Logs a throwable with a tag to a specific error handler.
     *
     * @param tag The tag associated with the throwable.
     * @param throwable The throwable to log.
     * @param reference The reference and its value info of the specific error handler.
     */
    public fun logThrowableHandler(tag: String, throwable: Throwable?, reference: Reference)

    /**
     * Set the current interaction that is being executed
     * if consumer want make a reset must sent null
     */
    public fun setInteractionScreenName(name: String?)

    /**
     * Set the current module name
     */
    public fun setModuleName(module: String?)

    /**
     * Set the current user ID
     * @param userId -> It's necessary to set the userId reset to "empty".
     */
    public fun setUserId(userId: String?)

    /**
     * Set the current user name
     * @param userName -> It's necessary to set the userName reset to "empty".
     */
    public fun setUserName(userName: String?)

    /**
     * Set the current user email for default error handler
     * @param userEmail -> It's necessary to set the userEmail reset to "empty".
     */
    public fun setUserEmail(userEmail: String?)

    /**
     * Set the current user hash for default error handler
     * @param userHash -> It's necessary to set the userHash reset to "empty".
     */
    public fun setUserHash(userHash: String?)

    /**
     * Set the current user hash for a specific error handler by a reference
     * @param userHash -> It's necessary to set the userHash reset to "empty".
     * @param reference -> Reference of the specific error handler configured.
     */
    public fun setUserHash(userHash: String?, reference: Reference)

    /**
     * Set the current XTrace ID
     * @param xTraceId -> It's necessary to set the xTraceId reset to "empty".
     */
    public fun setXTraceId(xTraceId: String?)

    /**
     * Clean all the user data. It needs to be called in case of the user log out
     */
    public fun clearAllData()

    /**
     * Clean the User ID. It needs to be called in case of the user log out
     */
    public fun clearUserId()

    /**
     * Clean the User name. It needs to be called in case of the user log out
     */
    public fun clearUserName()

    /**
     * Clean the User Email. It needs to be called in case of the user log out
     */
    public fun clearUserEmail()

    /**
     * Clean the User Hash. It needs to be called in case of the user log out
     */
    public fun clearUserHash()

    /**
     * Clean the xTraceId. It needs to be called in case of the user log out
     */
    public fun clearXTraceId()

    /**
     * Get the xTraceId
     */
    public fun getXTraceId(): String

    /**
     * Add a handler to the error handler list with specific reference to identify it.
     *
     * @param errorHandler The error handler to add.
     * @param reference The reference of the error handler to add. Reference: handler identifier and its name.
     */
    public fun addHandler(errorHandler: ErrorHandler, reference: Reference)

    /**
     * Remove a handler from the error handler list by reference.
     *
     * @param reference The reference of the error handler to remove. Reference: handler identifier and its name.
     * @return True if the handler was removed, false otherwise.
     */
    public fun removeHandler(reference: Reference): Boolean

    /**
     * Check if a handler exists in the error handler list by reference.
     *
     * @param reference The reference of the error handler to check. Reference: handler identifier and its name.
     */
    public fun hasHandler(reference: Reference): Boolean
}
