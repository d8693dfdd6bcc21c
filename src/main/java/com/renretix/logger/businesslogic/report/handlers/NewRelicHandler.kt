/*
 * Forwards the app's error reports, messages and user context to the New Relic Android agent. init
 * starts the agent with a fixed set of features and the configured application token. Each setter,
 * clear and log method first asks NewRelic.isStarted() and silently does nothing if the agent is
 * not running, so none has any effect until init has run. User context is kept as agent-wide
 * attributes under HandlerAttributes keys, except the user id, which goes through setUserId.
 * Exceptions are recorded as handled exceptions, sometimes with an attribute map, and messages
 * become custom events of a single event type.
 */
package com.renretix.logger.businesslogic.report.handlers

import android.app.Application
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic
import com.renretix.logger.businesslogic.configuration.handler.NewRelicConfiguration
import com.renretix.logger.businesslogic.util.TraceOwnerEnum

class NewRelicHandler(
    private val application: Application,
    private val newRelicConfiguration: NewRelicConfiguration
) : ErrorHandler {

    /**
     * Returns the constructor's configuration, the same object init reads the token from.
     */
    override val configuration: NewRelicConfiguration
        get() = newRelicConfiguration

    /**
     * Turns on agent-wide feature flags on the static NewRelic object; init calls it only before
     * start.
     */
    private fun enableFeatures() {
        NewRelic.enableFeature(FeatureFlag.HandledExceptions)
        NewRelic.enableFeature(FeatureFlag.NetworkErrorRequests)
        NewRelic.enableFeature(FeatureFlag.NetworkRequests)
        NewRelic.enableFeature(FeatureFlag.DefaultInteractions)
        NewRelic.enableFeature(FeatureFlag.AnalyticsEvents)
        NewRelic.enableFeature(FeatureFlag.CrashReporting)
        NewRelic.enableFeature(FeatureFlag.DistributedTracing)
        NewRelic.enableFeature(FeatureFlag.GestureInstrumentation)
        NewRelic.enableFeature(FeatureFlag.HttpResponseBodyCapture)
        NewRelic.enableFeature(FeatureFlag.InteractionTracing)
    }

    /**
     * The handler keeps no started flag of its own, so this reflects the agent's state at each
     * call; before init, or if the agent did not start, it is false and every guarded call is
     * dropped.
     */
    override fun checkInitialized(): Boolean = NewRelic.isStarted()

    /**
     * Each clear call checks initialization itself, so before start this removes nothing.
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
            NewRelic.removeAttribute(HandlerAttributes.MODULE_NAME.value)
        }
    }

    override fun clearUserEmail() {
        if (checkInitialized()) {
            NewRelic.removeAttribute(HandlerAttributes.USER_EMAIL.value)
        }
    }

    override fun clearUserHash() {
        if (checkInitialized()) {
            NewRelic.removeAttribute(HandlerAttributes.USER_HASH.value)
        }
    }

    /**
     * The user id is cleared by passing null to setUserId rather than by removeAttribute,
     * mirroring how setUserId stores it.
     */
    override fun clearUserId() {
        if (checkInitialized()) {
            NewRelic.setUserId(null)
        }
    }

    override fun clearUserName() {
        if (checkInitialized()) {
            NewRelic.removeAttribute(HandlerAttributes.USER_NAME.value)
        }
    }

    override fun clearXTraceId() {
        if (checkInitialized()) {
            NewRelic.removeAttribute(HandlerAttributes.X_TRACE_ID.value)
        }
    }

    override fun init() {
        // The guard lets init be called repeatedly: once the agent reports started, later calls
        // skip enabling features and starting again.
        if (!checkInitialized()) {
            enableFeatures()

            // The token comes from the configuration, and start receives the Application so the
            // agent is bound to the whole app.
            NewRelic.withApplicationToken(newRelicConfiguration.applicationToken)
                .withLoggingEnabled(true)
                .withCrashReportingEnabled(true)
                .withInteractionTracing(true)
                .withDefaultInteractions(true)
                .withHttpResponseBodyCaptureEnabled(true)
                .withLogLevel(6)
                .start(application)
        }
    }

    override fun logCustomException(
        exception: Exception?,
        traceOwner: TraceOwnerEnum?,
        extraData: Map<String, Any>
    ) {
        // The owner is written under "Trace Owner" in a copy of extraData, replacing any entry
        // already stored under that key; nothing is recorded when the exception is null.
        val extraData = extraData.toMutableMap()
        // The caller's map is never changed, because only the copy is written. With a null owner
        // the entries pass through unchanged; for example {"screen" to "home"} with an owner X is
        // recorded as {"screen": "home", "Trace Owner": X.value}.
        if (checkInitialized() && exception != null) {
            traceOwner?.let {
                extraData[TAG_OWNER] = it.value
            }
            NewRelic.recordHandledException(exception, extraData)
        }
    }

    override fun logException(exception: Exception?) {
        if (checkInitialized() && exception != null) {
            NewRelic.recordHandledException(exception)
        }
    }

    override fun logMessage(message: String) {
        if (checkInitialized()) {
            // Uses the same event type as the tagged overload below, so both land together and
            // differ only in the attribute key.
            NewRelic.recordCustomEvent(
                NEW_RELIC_TAG_EVENT,
                mutableMapOf<String, Any>().also {
                    it[NEW_RELIC_MESSAGE] = message
                }
            )
        }
    }

    override fun logThrowable(throwable: Throwable?) {
        // The throwable is wrapped in a new Exception with the same message, which may be null,
        // and the original kept as its cause.
        if (checkInitialized() && throwable != null) {
            NewRelic.recordHandledException(
                Exception(throwable.message, throwable)
            )
        }
    }

    /**
     * The name, possibly null, is passed to the agent unchanged.
     */
    override fun setInteractionName(name: String?) {
        if (checkInitialized()) {
            NewRelic.setInteractionName(name)
        }
    }

    override fun setModuleName(module: String?) {
        if (checkInitialized()) {
            // The value is passed as given, null included.
            NewRelic.setAttribute(HandlerAttributes.MODULE_NAME.value, module)
        }
    }

    override fun setUserEmail(userEmail: String?) {
        if (checkInitialized()) {
            NewRelic.setAttribute(HandlerAttributes.USER_EMAIL.value, userEmail)
        }
    }

    override fun setUserHash(userHash: String?) {
        if (checkInitialized()) {
            NewRelic.setAttribute(HandlerAttributes.USER_HASH.value, userHash)
        }
    }

    override fun setUserId(userId: String?) {
        if (checkInitialized()) {
            NewRelic.setUserId(userId)
        }
    }

    override fun setUserName(userName: String?) {
        if (checkInitialized()) {
            NewRelic.setAttribute(HandlerAttributes.USER_NAME.value, userName)
        }
    }

    override fun setXTraceId(xTraceId: String?) {
        if (checkInitialized()) {
            NewRelic.setAttribute(HandlerAttributes.X_TRACE_ID.value, xTraceId)
        }
    }

    companion object {
        private const val NEW_RELIC_MESSAGE = "NEW_RELIC_MESSAGE"
        private const val TAG_OWNER = "Trace Owner"
        /**
         * Attribute key under which the tagged exception overloads store their tag.
         */
        private const val NEW_RELIC_TAG_EXCEPTION = "NEW_RELIC_TAG_EXCEPTION"
        private const val NEW_RELIC_TAG_EVENT = "NEW_RELIC_TAG_EVENT"
    }

    override fun logThrowable(tag: String, throwable: Throwable?) {
        if (checkInitialized() && throwable != null) {
            // Same wrapping as the untagged overload, plus a one-entry map holding the tag.
            val ex = Exception(throwable.message, throwable)
            NewRelic.recordHandledException(
                ex,
                mutableMapOf<String, Any>().also {
                    it[NEW_RELIC_TAG_EXCEPTION] = tag
                }
            )
        }
    }

    override fun logException(tag: String, exception: Exception?) {
        if (checkInitialized() && exception != null) {
            NewRelic.recordHandledException(
                exception,
                mutableMapOf<String, Any>().also {
                    it[NEW_RELIC_TAG_EXCEPTION] = tag
                }
            )
        }
    }

    override fun logMessage(tag: String, message: String) {
        if (checkInitialized()) {
            NewRelic.recordCustomEvent(
                NEW_RELIC_TAG_EVENT,
                mutableMapOf<String, Any>().also {
                    // Here the tag itself becomes the attribute key, so logMessage("login", "ok")
                    // records {"login": "ok"}, while the untagged overload always uses
                    // NEW_RELIC_MESSAGE.
                    it[tag] = message
                }
            )
        }
    }
}
