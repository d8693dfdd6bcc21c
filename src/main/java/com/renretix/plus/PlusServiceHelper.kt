/*
 * Wraps four PlusRepository requests (plans by country, create, fetch and delete subscription),
 * each reporting to its own optional listener. Every method signals executing(true) and then hands
 * success, error and executeAnyway lambdas to the repository. The plan and subscription fetches
 * also write their results into the shared Session, and set that field to an empty list on error.
 * A listener that is null is skipped, but the Session is updated anyway.
 */
package com.renretix.plus

import com.renretix.models.errors.ConnectionError
import com.renretix.models.models.Session
import com.renretix.models.models.plus.PlusPlan
import com.renretix.models.models.plus.SubscriptionRequest
import com.renretix.models.models.plus.SubscriptionResult
import com.renretix.models.results.PlusSubscriptionResult
import com.renretix.models.results.UnsubscribePlusResult
import com.renretix.servicecore.repositories.PlusRepository

class PlusServiceHelper(private val plusRepository: PlusRepository, private val session: Session) {
    /**
     * The lambdas read this property when they run, so a listener swapped or cleared mid-request
     * changes who gets the later callbacks.
     */
    var plansListener: PlansListener? = null
    interface PlansListener {
        fun success(result: List<PlusPlan>)
        /**
         * Unlike the other three listeners, plan errors pass only the Throwable and drop the
         * repository's ConnectionError.
         */
        fun error(e: Throwable)
        fun executing(isExecuting: Boolean)
    }
    fun getPlusPlans(countryId: Long) {
        // executing(true) comes before the call. executing(false) is sent only from
        // executeAnyway, never from success or error.
        plansListener?.executing(true)
        plusRepository.getPlansByCountry(
            countryId = countryId,
            success = {
                session.plusPlans = it
                plansListener?.success(it)
            },
            error = { throwable, _, _ ->
                session.plusPlans = emptyList()
                plansListener?.error(throwable)
            },
            executeAnyway = {
                plansListener?.executing(false)
            }
        )
    }

    var subscriptionListener: SubscriptionListener? = null
    interface SubscriptionListener {
        fun success(result: PlusSubscriptionResult)
        fun error(e: Throwable, c: ConnectionError)
        fun executing(isExecuting: Boolean)
    }
    /**
     * Leaves Session untouched, so session.plusSubscriptions stays as it was until getSubscription
     * runs again.
     */
    fun postSubscription(subscriptionRequest: SubscriptionRequest) {
        subscriptionListener?.executing(true)
        // As in every method here, the error lambda's third argument is ignored.
        plusRepository.postSubscription(
            subscriptionRequest = subscriptionRequest,
            success = {
                subscriptionListener?.success(it)
            },
            error = { throwable, connectionError, _ ->
                subscriptionListener?.error(throwable, connectionError)
            },
            executeAnyway = {
                subscriptionListener?.executing(false)
            }
        )
    }

    var getSubscriptionListener: GetSubscriptionListener? = null
    interface GetSubscriptionListener {
        fun success(result: SubscriptionResult)
        fun error(e: Throwable, c: ConnectionError)
        fun executing(isExecuting: Boolean)
    }
    fun getSubscription(userId: Long, countryId: Long, validation: Boolean) {
        getSubscriptionListener?.executing(true)
        // On success only the subscriptions list goes into the Session, while the listener
        // receives the whole SubscriptionResult.
        plusRepository.getSubscriptions(
            userId = userId,
            countryId = countryId,
            validation = validation,
            success = {
                session.plusSubscriptions = it.subscriptions
                getSubscriptionListener?.success(it)
            },
            error = { throwable, connectionError, _ ->
                session.plusSubscriptions = emptyList()
                getSubscriptionListener?.error(throwable, connectionError)
            },
            executeAnyway = {
                getSubscriptionListener?.executing(false)
            }
        )
    }

    var unsubscribeListener: UnsubscribeListener? = null
    interface UnsubscribeListener {
        fun success(result: UnsubscribePlusResult)
        fun error(e: Throwable, c: ConnectionError)
        fun executing(isExecuting: Boolean)
    }
    /**
     * Like postSubscription, this does not update session.plusSubscriptions.
     */
    fun deleteSubscription(userId: Long, planId: Int) {
        unsubscribeListener?.executing(true)
        plusRepository.deleteSubscription(
            userId = userId,
            planId = planId,
            success = {
                unsubscribeListener?.success(it)
            },
            error = { throwable, connectionError, _ ->
                unsubscribeListener?.error(throwable, connectionError)
            },
            executeAnyway = {
                unsubscribeListener?.executing(false)
            }
        )
    }
}
