/*
 * Fetches the terms-and-conditions record for one country and relays the outcome to a
 * caller-supplied Callback. The connection manager is taken from the provider once, at
 * construction. execute stores the callback and request values, then starts the request with this
 * task as its ConnectionCallback. The connection layer answers through serviceDidSuccess,
 * serviceDidFail or serviceUnavailable. These use the stored callback, so execute must run before
 * any of them fires.
 */
package com.renretix.presenters.terms.api

import com.renretix.presenters.BaseErrorCallback
import com.renretix.models.models.payment.TermsAndConditionsModel
import com.renretix.presenters.base.Task
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionError
import com.renretix.services.core.connection.ConnectionManagerProvider

import io.reactivex.disposables.Disposable

class GetTermsAndConditionsTask(connectionManagerProvider: ConnectionManagerProvider) :
    Task<GetTermsAndConditionsTask.RequestValues, GetTermsAndConditionsTask.Callback>(), ConnectionCallback<TermsAndConditionsModel?> {
    private val connectionManager: TermsAndConditionsConnectionManager

    init {
        connectionManager = connectionManagerProvider.termsAndConditionsConnectionManager
    }

    /**
     * The country id is the only input and is passed unchanged to the connection manager.
     */
    class RequestValues(internal var countryId: Long) : Task.RequestValues()

    interface Callback : TaskCallback, BaseErrorCallback {
        fun onGetTermsAndConditionsSuccess(result: TermsAndConditionsModel?)
        fun onGetTermsAndConditionsFail()
    }

    override fun serviceDidSuccess(result: TermsAndConditionsModel?) {
        callback.onGetTermsAndConditionsSuccess(result)
    }

    /**
     * The ConnectionError is dropped, so a failed request and an unavailable service look the same
     * to the caller.
     */
    override fun serviceDidFail(error: ConnectionError?) {
        callback.onGetTermsAndConditionsFail()
    }

    override fun serviceUnavailable() {
        callback.onGetTermsAndConditionsFail()
    }

    override fun execute(requestValues: RequestValues?, callback: Callback?): Disposable {
        this.callback = callback
        this.requestValues = requestValues
        // A null requestValues throws here. The returned Disposable lets the caller drop the
        // pending request.
        return connectionManager.getTermsAndConditions(requestValues!!.countryId, this)
    }
}
