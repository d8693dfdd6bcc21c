/*
 * Runs the get and post terms-and-conditions tasks for the session's selected country and forwards
 * their outcomes to one Callback. Both public methods store the callback first, then build request
 * values from the country, execute the task with this class as its callback, and add it to the
 * TaskScheduler. The tasks report back through the override methods, which relay a success result
 * or a failure. Because the callback field is shared, a later call replaces the receiver of any
 * pending result. If no country is selected, failure is reported at once and no task is scheduled.
 */
package com.renretix.presenters.terms.api

import com.renretix.presenters.BaseErrorCallback
import com.renretix.models.models.Session
import com.renretix.models.models.location.Country
import com.renretix.models.models.payment.TermsAndConditionsModel
import com.renretix.presenters.base.Task
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import org.koin.core.KoinComponent
import org.koin.core.inject

class TermsAndConditionsDataManager(
    val taskScheduler: TaskScheduler,
    val session: Session
) : GetTermsAndConditionsTask.Callback, PostTermsAndConditionsTask.Callback, KoinComponent {

    interface Callback : Task.TaskCallback, BaseErrorCallback {
        fun onTermsAndConditionsSuccess(result: TermsAndConditionsModel?)
        fun onTermsAndConditionsFail()
    }

    /**
     * Stays null until the first public call, so any result that arrives earlier is dropped by the
     * safe calls below.
     */
    var callback: Callback? = null
    /**
     * Resolved lazily from Koin on first access through the inject delegate.
     */
    private val postTermsAndConditionsTask: PostTermsAndConditionsTask by inject()

    private val getTermsAndConditionsTask: GetTermsAndConditionsTask by inject()

    private fun getTermsAndConditionsRequestValues(country: Country): GetTermsAndConditionsTask.RequestValues {
        return GetTermsAndConditionsTask.RequestValues(country.id)
    }

    private fun invokeGetTermsAndConditions() {
        val country = session.getSelectedCountry()
        if (country != null) {
            // Passing this as the task callback routes the task's outcome into the override
            // methods below.
            val task = getTermsAndConditionsTask.execute(getTermsAndConditionsRequestValues(country), this)
            taskScheduler.add(task)
        } else {
            callback?.onTermsAndConditionsFail()
        }
    }

    private fun invokePostTermsAndConditions() {
        val country = session.getSelectedCountry()
        if (country != null) {
            val task = postTermsAndConditionsTask.execute(postTermsAndConditionsRequestValues(country), this)
            taskScheduler.add(task)
        } else {
            callback?.onTermsAndConditionsFail()
        }
    }

    private fun postTermsAndConditionsRequestValues(country: Country): PostTermsAndConditionsTask.RequestValues {
        // Only countryId is filled in, so the other fields keep their defaults, such as an empty
        // ip and gps.
        val model = TermsAndConditionsRegisterModel()

        model.countryId = country.id

        return PostTermsAndConditionsTask.RequestValues(model)
    }

    fun getTermsAndConditions(callback: Callback) {
        this.callback = callback
        invokeGetTermsAndConditions()
    }

    override fun onGetTermsAndConditionsFail() {
        callback?.onTermsAndConditionsFail()
    }

    override fun onGetTermsAndConditionsSuccess(result: TermsAndConditionsModel?) {
        callback?.onTermsAndConditionsSuccess(result)
    }

    override fun onPostTermsAndConditionsFail() {
        callback?.onTermsAndConditionsFail()
    }

    override fun onPostTermsAndConditionsSuccess(result: TermsAndConditionsModel?) {
        callback?.onTermsAndConditionsSuccess(result)
    }

    fun postTermsAndConditions(callback: Callback) {
        this.callback = callback
        invokePostTermsAndConditions()
    }

    /**
     * An unavailable-service error reaches the caller the same way as a missing country, as a
     * plain failure.
     */
    override fun processUnavailableError() {
        callback?.onTermsAndConditionsFail()
    }
}
