/*
 * Adapts a generic ConnectionManager to the two terms-and-conditions calls. Each public method
 * builds an Observable from a TermsAndConditionsInterface request. It then passes that Observable
 * and the caller's ConnectionCallback to executeService and returns the resulting Disposable. The
 * get and post tasks pass themselves as that callback, so results come back to their service
 * methods.
 */
package com.renretix.presenters.terms.api

import com.renretix.models.models.payment.TermsAndConditionsModel
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionManager

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class TermsAndConditionsConnectionManager(val termsAndConditionsConnectionManager: ConnectionManager<TermsAndConditionsModel?, TermsAndConditionsInterface>) {

    /**
     * This only builds the Observable. The public methods below pair it with a callback through
     * executeService.
     */
    private fun getTermsAndConditionsObservable(countryId: Long): Observable<TermsAndConditionsModel> {
        return termsAndConditionsConnectionManager.createRequest(TermsAndConditionsInterface::class.java).getTermsAndConditions(countryId)
    }

    private fun postTermsAndConditionsObservable(termsAndConditionsRegisterModel: TermsAndConditionsRegisterModel): Observable<TermsAndConditionsModel> {
        return termsAndConditionsConnectionManager.createRequest(TermsAndConditionsInterface::class.java).postTermsAndConditions(termsAndConditionsRegisterModel)
    }

    fun getTermsAndConditions(
            countryId: Long,
            connectionCallback: ConnectionCallback<TermsAndConditionsModel?>): Disposable {
        val observable = getTermsAndConditionsObservable(countryId)
        // The callback given here receives the outcome. The Disposable is returned to the task's
        // caller.
        return termsAndConditionsConnectionManager.executeService(observable, connectionCallback)
    }

    fun postTermsAndConditions(
            termsAndConditionsRegisterModel: TermsAndConditionsRegisterModel,
            connectionCallback: ConnectionCallback<TermsAndConditionsModel?>): Disposable {
        val observable = postTermsAndConditionsObservable(termsAndConditionsRegisterModel)
        // This follows the same path as the get request but carries the registration model instead
        // of a country id.
        return termsAndConditionsConnectionManager.executeService(observable, connectionCallback)
    }
}
