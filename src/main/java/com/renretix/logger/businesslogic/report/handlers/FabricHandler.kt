package com.renretix.logger.businesslogic.report.handlers

import android.app.Application

import androidx.annotation.VisibleForTesting

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.logger.businesslogic.configuration.handler.FabricConfiguration
import com.renretix.logger.businesslogic.util.TraceOwnerEnum
import com.renretix.models.extensions.empty

/**
 * Handles logging and error reporting to Firebase Crashlytics.
 */
internal class FabricHandler(
    private val application: Application, override val configuration: FabricConfiguration,
) : ErrorHandler {

    /**
     * Assigned only in init(). Every other method checks checkInitialized() first, so calls made
     * before init() are silently dropped rather than throwing.
     */
    @VisibleForTesting
    lateinit var crashlytics: FirebaseCrashlytics

    /**
     * Checks if Crashlytics has been successfully initialized.
     *
     * @return True if Crashlytics is initialized, false otherwise.
     */
    override fun checkInitialized(): Boolean {
        // Reports only whether init() has assigned the instance.
        return ::crashlytics.isInitialized
    }

    /**
     * Clears all user-related data from Crashlytics.
     */
    override fun clearAllData() {
        // Module name is cleared along with the user fields. Each clear checks initialization on
        // its own, so the order has no effect.
        clearUserId()
        clearUserHash()
        clearUserEmail()
        clearUserName()
        clearXTraceId()
        clearModuleName()
    }

    /**
     * Clears the module name from Crashlytics.
     */
    override fun clearModuleName() {
        if (checkInitialized()) {
            // Clearing overwrites the key with an empty string, so the key stays on later reports
            // with no value.
            crashlytics.setCustomKey(HandlerAttributes.MODULE_NAME.value, String.empty())
        }
    }

    /**
     * Clears the user email from Crashlytics.
     */
    override fun clearUserEmail() {
        if (checkInitialized()) {
            crashlytics.setCustomKey(HandlerAttributes.USER_EMAIL.value, String.empty())
        }
    }

    /**
     * Clears the user hash from Crashlytics.
     */
    override fun clearUserHash() {
        if (checkInitialized()) {
            crashlytics.setCustomKey(HandlerAttributes.USER_HASH.value, String.empty())
        }
    }

    /**
     * Clears the user ID from Crashlytics.
     */
    override fun clearUserId() {
        if (checkInitialized()) {
            // Mirrors setUserId by writing an empty identifier through the same field.
            crashlytics.setUserId(String.empty())
        }
    }

    /**
     * Clears the user name from Crashlytics.
     */
    override fun clearUserName() {
        if (checkInitialized()) {
            crashlytics.setCustomKey(HandlerAttributes.USER_NAME.value, String.empty())
        }
    }

    /**
     * Clears the X-Trace ID from Crashlytics.
     */
    override fun clearXTraceId() {
        if (checkInitialized()) {
            crashlytics.setCustomKey(HandlerAttributes.X_TRACE_ID.value, String.empty())
        }
    }

    /**
     * Initializes Crashlytics instance.
     * This method must be called before any other operations with Crashlytics.
     */
    override fun init() {
        // Repeated init() calls do nothing, so collection is enabled only once.
        if (!checkInitialized()) {
            crashlytics = FirebaseCrashlytics.getInstance()
            // Collection is switched on explicitly, so reports are sent regardless of the app's
            // default Crashlytics setting.
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }
    }

    /**
     * Logs a custom exception to Firebase Crashlytics.
     *
     * @param exception The exception to log. If null, nothing is logged.
     * @param traceOwner The owner of the trace. This parameter is not used in this implementation.
     * @param extraData Additional data to log with the exception. This parameter is not used in this implementation.
     */
    override fun logCustomException(exception: Exception?, traceOwner: TraceOwnerEnum?, extraData: Map<String, Any>) {
        if (checkInitialized()) {
            // traceOwner and extraData are dropped; only the exception reaches Crashlytics, and
            // only when it is non-null.
            exception?.apply {
                logException(this)
            }
        }
    }

    override fun logException(exception: Exception?) {
        if (checkInitialized()) {
            exception?.apply {
                crashlytics.recordException(this)
            }
        }
    }

    /**
     * Logs an exception to Firebase Crashlytics.
     *
     * @param tag The tag associated with the exception. This parameter is not used in this implementation.
     * @param exception The exception to log. If null, nothing is logged.
     */
    override fun logException(tag: String, exception: Exception?) {
        if (checkInitialized()) {
            exception?.apply {
                // Inside apply, this is the Exception, so the call resolves to the untagged
                // overload and the tag is never recorded.
                logException(this)
            }
        }
    }

    /**
     * Logs a message to Firebase Crashlytics.
     *
     * @param tag The tag associated with the message. This parameter is not used in this implementation.
     * @param message The message to log.
     */
    override fun logMessage(tag: String, message: String) {
        // The tag is not recorded; only the message goes to the Crashlytics log.
        if (checkInitialized()) {
            crashlytics.log(message)
        }
    }

    /**
     * Logs a message to Firebase Crashlytics.
     *
     * @param message The message to log.
     */
    override fun logMessage(message: String) {
        if (checkInitialized()) {
            crashlytics.log(message)
        }
    }

    override fun logThrowable(throwable: Throwable?) {
        if (checkInitialized()) {
            throwable?.apply {
                crashlytics.recordException(this)
            }
        }
    }

    /**
     * Logs a throwable to Firebase Crashlytics.
     *
     * @param tag The tag associated with the throwable. This parameter is not used in this implementation.
     * @param throwable The throwable to log. If null, nothing is logged.
     */
    override fun logThrowable(tag: String, throwable: Throwable?) {
        if (checkInitialized()) {
            throwable?.apply {
                // Same as the exception overload: the tag is dropped and the untagged overload
                // records the throwable.
                logThrowable(this)
            }
        }
    }

    /**
     * Sets the interaction name in Crashlytics.
     * Currently, this method does not perform any operation.
     *
     * @param name The name of the interaction to set.
     */
    override fun setInteractionName(name: String?) {
        // No operation
    }

    /**
     * Sets the module name in Crashlytics.
     *
     * @param module The name of the module.
     */
    override fun setModuleName(module: String?) {
        if (checkInitialized()) {
            // The nullable argument goes through toNotNullable because setCustomKey takes a
            // non-null value.
            crashlytics.setCustomKey(HandlerAttributes.MODULE_NAME.value, module.toNotNullable())
        }
    }

    /**
     * Sets the user email in Crashlytics.
     *
     * @param userEmail The email of the user.
     */
    override fun setUserEmail(userEmail: String?) {
        if (checkInitialized()) {
            crashlytics.setCustomKey(HandlerAttributes.USER_EMAIL.value, userEmail.toNotNullable())
        }
    }

    /**
     * Sets the user hash in Crashlytics.
     *
     * @param userHash The hash of the user.
     */
    override fun setUserHash(userHash: String?) {
        if (checkInitialized()) {
            crashlytics.setCustomKey(HandlerAttributes.USER_HASH.value, userHash.toNotNullable())
        }
    }

    /**
     * Sets the user ID in Crashlytics.
     *
     * @param userId The ID of the user.
     */
    override fun setUserId(userId: String?) {
        if (checkInitialized()) {
            // The user ID uses Crashlytics' own user identifier, while name, email, hash, module
            // and X-Trace ID are custom keys.
            crashlytics.setUserId(userId.toNotNullable())
        }
    }

    /**
     * Sets the user name in Crashlytics.
     *
     * @param userName The name of the user.
     */
    override fun setUserName(userName: String?) {
        if (checkInitialized()) {
            crashlytics.setCustomKey(HandlerAttributes.USER_NAME.value, userName.toNotNullable())
        }
    }

    /**
     * Sets the X-Trace ID in Crashlytics.
     *
     * @param xTraceId The X-Trace ID.
     */
    override fun setXTraceId(xTraceId: String?) {
        if (checkInitialized()) {
            crashlytics.setCustomKey(HandlerAttributes.X_TRACE_ID.value, xTraceId.toNotNullable())
        }
    }

    companion object {
        const val MAX_PRIORITY = 1
    }
}
