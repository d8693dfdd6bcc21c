/*
 * Uploads a client's prescription image and relays the outcome to a single registered listener.
 * postPrescription stores the listener, wraps the client GUID and image in request values, and
 * adds the Disposable returned by the task's execute to the task scheduler. The task then calls
 * back into this object, which forwards success and failure to the stored Callback, and
 * unavailability to onDataManagerFail. The task is fetched lazily from the Koin root scope on the
 * first upload.
 */
package com.renretix.prescription

import com.renretix.servicecore.internal.scheduler.TaskScheduler
import javax.inject.Inject
import okhttp3.MultipartBody
import org.koin.core.KoinComponent

class PrescriptionDataManager @Inject constructor(private val taskScheduler: TaskScheduler) : PrescriptionTask.Callback, KoinComponent {
    private var callback: Callback? = null

    override fun processUnavailableError() {
        callback?.onDataManagerFail()
    }

    private val rootScope = getKoin().rootScope

    private val prescriptionTask: PrescriptionTask by lazy {
        rootScope.get()
    }

    interface Callback {
        fun onPostPrescriptionSuccess(prescriptionResult: PrescriptionResult?)
        fun onPostPrescriptionFailed()
        fun onDataManagerFail()
    }

    private fun getPostPrescriptionRequestValues(clientGuid: String, imageBody: MultipartBody.Part): PrescriptionTask.RequestValues {
        return PrescriptionTask.RequestValues(clientGuid, imageBody)
    }

    private fun invokeSendPrescription(clientGuid: String, imageBody: MultipartBody.Part) {
        taskScheduler.add(prescriptionTask.execute(getPostPrescriptionRequestValues(clientGuid, imageBody), this))
    }

    fun clear() {
        taskScheduler.clear()
    }

    override fun onPostPrescriptionFail() {
        if (callback != null) {
            callback!!.onPostPrescriptionFailed()
        }
    }

    override fun onPostPrescriptionSuccess(prescriptionResult: PrescriptionResult?) {
        if (callback != null) {
            callback!!.onPostPrescriptionSuccess(prescriptionResult)
        }
    }

    fun postPrescription(callback: Callback, clientGuid: String, imageBody: MultipartBody.Part) {
        // The listener is overwritten on each call, so results of an earlier upload still in
        // flight reach the newest listener.
        this.callback = callback
        this.invokeSendPrescription(clientGuid, imageBody)
    }
}
