/*
 * Performs the prescription upload. execute keeps the caller's callback and request values, then
 * asks the product-detail connection manager to post the image, passing itself as the connection
 * callback. A successful response goes to onPostPrescriptionSuccess, while an unavailable service
 * and a failed call both go to onPostPrescriptionFail, so the caller receives the same signal for
 * both.
 */
package com.renretix.prescription

import com.renretix.presenters.base.Task
import com.renretix.presenters.BaseErrorCallback
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionError
import com.renretix.services.core.connection.ConnectionManagerProvider
import io.reactivex.disposables.Disposable
import okhttp3.MultipartBody

class PrescriptionTask(connectionManagerProvider: ConnectionManagerProvider) : Task<PrescriptionTask.RequestValues, PrescriptionTask.Callback>(),
    ConnectionCallback<PrescriptionResult> {
    /**
     * Taken from the provider once, at construction, and reused by every execute.
     */
    private val connectionManager: ProductDetailConnectionManager = connectionManagerProvider.productDetailConnectionManager

    interface Callback : TaskCallback, BaseErrorCallback {
        fun onPostPrescriptionSuccess(prescriptionResult: PrescriptionResult?)
        fun onPostPrescriptionFail()
    }

    class RequestValues(internal var cliendGuid: String, var imageBody: MultipartBody.Part) : Task.RequestValues()

    override fun execute(requestValues: RequestValues, callback: Callback?): Disposable {
        this.callback = callback
        this.requestValues = requestValues
        /**
         * This Disposable is what the data manager adds to its task scheduler.
         */
        return connectionManager.postPrescription(requestValues.cliendGuid, requestValues.imageBody, this)
    }

    override fun serviceDidSuccess(prescriptionResult: PrescriptionResult?) {
        callback!!.onPostPrescriptionSuccess(prescriptionResult)
    }

    override fun serviceUnavailable() {
        callback!!.onPostPrescriptionFail()
    }

    override fun serviceDidFail(error: ConnectionError?) {
        callback!!.onPostPrescriptionFail()
    }
}
