/*
 * Sends a user's terms-and-conditions registration and reports the result to a caller-supplied
 * Callback. It has the same structure as the get task. execute records the callback, then hands
 * the registration model to the connection manager with this task as the ConnectionCallback. The
 * three service methods turn the outcome into a success or fail call. Because those methods read
 * the stored callback, execute has to come first.
 */
package com.renretix.presenters.terms.api

import com.renretix.presenters.BaseErrorCallback
import com.renretix.models.models.payment.TermsAndConditionsModel
import com.renretix.presenters.base.Task
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionError
import com.renretix.services.core.connection.ConnectionManagerProvider

import io.reactivex.disposables.Disposable

class PostTermsAndConditionsTask(connectionManagerProvider: ConnectionManagerProvider) :
    Task<PostTermsAndConditionsTask.RequestValues, PostTermsAndConditionsTask.Callback>(), ConnectionCallback<TermsAndConditionsModel?> {
    private val connectionManager: TermsAndConditionsConnectionManager

    init {
        connectionManager = connectionManagerProvider.termsAndConditionsConnectionManager
    }

    /**
     * Wraps the registration model that execute forwards without changing it.
     */
    class RequestValues(
        internal var termsAndConditionsRegisterModel: TermsAndConditionsRegisterModel) : Task.RequestValues()

    interface Callback : TaskCallback, BaseErrorCallback {
        fun onPostTermsAndConditionsSuccess(result: TermsAndConditionsModel?)
        fun onPostTermsAndConditionsFail()
    }

    override fun serviceDidSuccess(result: TermsAndConditionsModel?) {
        callback.onPostTermsAndConditionsSuccess(result)
    }

    /**
     * Error details are discarded, so both failure paths end in onPostTermsAndConditionsFail with
     * no arguments.
     */
    override fun serviceDidFail(error: ConnectionError?) {
        callback.onPostTermsAndConditionsFail()
    }

    override fun serviceUnavailable() {
        callback.onPostTermsAndConditionsFail()
    }

    override fun execute(requestValues: RequestValues?, callback: Callback?): Disposable {
        this.callback = callback
        this.requestValues = requestValues
        // requestValues must not be null because of the !!. The Disposable is returned so the
        // caller can cancel.
        return connectionManager.postTermsAndConditions(
                requestValues!!.termsAndConditionsRegisterModel, this)
    }
}
