package com.renretix.logger.businesslogic.report.handlers

import com.renretix.logger.businesslogic.configuration.handler.HandlerConfiguration
import com.renretix.logger.businesslogic.report.handlers.util.ErrorHandlerUtil
import com.renretix.logger.businesslogic.util.TraceOwnerEnum

/**
 * Interface for handling errors and exceptions.
 * This interface defines methods for logging errors, setting user information,
 * and managing the error handler's configuration.
 */
public interface ErrorHandler : ErrorHandlerUtil {

    /**
     * Initializes the error handler.
     * This method should be called before using any other methods of the error handler.
     */
    public fun init()

    /**
     * Checks if the error handler is initialized.
     * @return true if the error handler is initialized, false otherwise.
     */
    public fun checkInitialized(): Boolean

    /**
     * The configuration for the error handler.
     */
    public val configuration: HandlerConfiguration

    /**
     * Logs a non-fatal exception with the specified tag.
     * @param tag The tag to associate with the exception.
     * @param exception The exception to log.
     */
    public fun logException(tag: String, exception: Exception?)

    /**
     * Logs a non-fatal exception.
     * @param exception The exception to log.
     */
    public fun logException(exception: Exception?)

    /**
     * Logs a non-fatal throwable with the specified tag.
     * @param tag The tag to associate with the throwable.
     * @param throwable The throwable to log.
     */
    public fun logThrowable(tag: String, throwable: Throwable?)

    /**
     * Logs a non fatal throwable.
     * @param throwable The throwable to log.
     */
    public fun logThrowable(throwable: Throwable?)

    /**
     * Logs a message for the specified tag.
     * @param tag The tag to associate with the message.
     * @param message The message to log.
     */
    public fun logMessage(tag: String, message: String)

    /**
     * Logs a message.
     * @param message The message to log.
     */
    public fun logMessage(message: String)

    /**
     * Logs an exception along with additional custom data.
     * @param exception The exception to log. Optional.
     * @param traceOwner The owner of the trace associated with the exception. Optional.
     * @param extraData Additional custom data to include in the log. Optional.
     */
    public fun logCustomException(
        exception: Exception? = null,
        traceOwner: TraceOwnerEnum? = null,
        extraData: Map<String, Any> = LinkedHashMap()
    )

    /**
     * Sets the name of the class that is reporting any crash or branch break.
     * @param name The name of the class responsible for the issue.
     */
    public fun setInteractionName(name: String?)

    /**
     * Sets the module name of the activity.
     * @param module The name of the module containing the activity.
     */
    public fun setModuleName(module: String?)

    /**
     * Sets the user identifier for the current session.
     * @param userId The user identifier.
     * @note It's necessary to set the userId reset to "empty".
     */
    public fun setUserId(userId: String?)

    /**
     * Sets the user name for the current session.
     * @param userName The user name.
     * @note It's necessary to set the userName reset to "empty".
     */
    public fun setUserName(userName: String?)

    /**
     * Sets the user email for the current session.
     * @param userEmail The user email.
     * @note It's necessary to set the userEmail reset to "empty".
     */
    public fun setUserEmail(userEmail: String?)

    /**
     * Sets the user hash for the current session.
     * @param userHash The user hash.
     * @note It's necessary to set the userHash reset to "empty".
     */
    public fun setUserHash(userHash: String?)

    /**
     * Sets the X-Trace identifier for the current session.
     * @param xTraceId The X-Trace identifier.
     * @note It's necessary to set the xTraceId reset to "empty".
     */
    public fun setXTraceId(xTraceId: String?)

    /**
     * Clears all user-related data from the error handler.
     * This method should be called when the user logs out.
     */
    public fun clearAllData()

    /**
     * Clears user associated with the error handler.
     * This method should be called when the user logs out.
     */
    public fun clearUserId()

    /**
     * Clears user name associated with the error handler.
     * This method should be called when the user logs out.
     */
    public fun clearUserName()

    /**
     * Clears user email associated with the error handler.
     * This method should be called when the user logs out.
     */
    public fun clearUserEmail()

    /**
     * Clears user hash associated with the error handler.
     * This method should be called when the user logs out.
     */
    public fun clearUserHash()

    /**
     * Clears X-Trace identifier associated with the error handler.
     * This method should be called when the user logs out.
     */
    public fun clearXTraceId()
}
