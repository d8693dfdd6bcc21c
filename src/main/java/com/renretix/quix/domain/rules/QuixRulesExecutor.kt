/*
 * Decides when a timed action may fire. initialize stores the config and callback and clears the
 * launch-time flag. Unless the session already records a blocking event, it hands executeRules to
 * the schedule and starts the schedule with the session's remaining time. executeRules marks the
 * minimum time as reached and, if every check passes, stops the schedule and calls the callback. A
 * registered blocking event also stops the schedule.
 */
package com.renretix.quix.domain.rules

import com.renretix.quix.domain.Schedule
import com.renretix.quix.domain.actions.GetSession
import com.renretix.quix.domain.actions.RegisterBlockingEvent
import com.renretix.quix.domain.entities.Config
import com.renretix.quix.domain.validations.QuickOffersValidator
import java.util.concurrent.atomic.AtomicBoolean

class QuixRulesExecutor(
    private val validator: QuickOffersValidator,
    private val registerBlockingEvent: RegisterBlockingEvent,
    private val schedule: Schedule,
    private val getSession: GetSession,
) {

    internal var callback: OnRulesExecutorCallback? = null
    internal var configuration: Config? = null
    /**
     * Set to false by initialize and to true only by executeRules, so canActionBeExecuted returns
     * false until the schedule has run executeRules.
     */
    internal val isMinimumTimeFromAppLaunchAccomplished: AtomicBoolean = AtomicBoolean()

    /**
     * All three checks must hold. While configuration is null, null is passed as the whitelist.
     */
    fun canActionBeExecuted(): Boolean =
        isMinimumTimeFromAppLaunchAccomplished.get() &&
                !validator.userExecutedABlockingEvent() &&
                validator.isLastOpenScreenWhiteListed(configuration?.viewsWhitelist)

    internal fun executeRules() {
        isMinimumTimeFromAppLaunchAccomplished.set(true)
        if (canActionBeExecuted()) {
            // The schedule is stopped before the callback runs.
            stopExecution()
            callback?.executeAction()
        }
    }

    fun initialize(config: Config, callback: OnRulesExecutorCallback) {
        this.configuration = config
        this.callback = callback
        isMinimumTimeFromAppLaunchAccomplished.set(false)
        getSession(config).let { session ->
            if (!session.aBlockingEventHasOccurred) {
                schedule.setAction(this::executeRules)
                schedule.start(session.remainingTimeInMilliseconds)
            }
        }
    }

    /**
     * The schedule is stopped only when registerBlockingEvent reports true.
     */
    suspend fun onEventRegister(eventType: String) {
        registerBlockingEvent(eventType).let {
            if (it) {
                stopExecution()
            }
        }
    }

    fun stopExecution() {
        schedule.stop()
    }
}
