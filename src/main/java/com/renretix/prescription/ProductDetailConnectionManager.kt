/*
 * Builds the prescription POST request through the generic connection manager and runs it. The
 * result goes to the caller's ConnectionCallback, and the returned Disposable represents the
 * running call.
 */
package com.renretix.prescription

import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import okhttp3.MultipartBody

class ProductDetailConnectionManager(var prescriptionConnectionManager: ConnectionManager<PrescriptionResult, PrescriptionServiceInterface>) {

    private fun getPrescriptionObservable(clientGuid: String, imageBody: MultipartBody.Part): Observable<PrescriptionResult>{
        // createRequest is called on every upload to get the PrescriptionServiceInterface used for
        // that call.
        return prescriptionConnectionManager.createRequest(PrescriptionServiceInterface::class.java).postPrescription(clientGuid, imageBody)
    }

    fun postPrescription(clientGuid: String, imageBody: MultipartBody.Part, callback: ConnectionCallback<PrescriptionResult>): Disposable {
        return prescriptionConnectionManager.executeService(getPrescriptionObservable(clientGuid, imageBody), callback)
    }
}
