/*
 * Drives the QR delivery confirmation screen. init stores the origin and order id and tracks the
 * start. onBarcodeReceived then takes a scanned secret and confirms the delivery in
 * viewModelScope. Results reach the UI through three Boolean LiveData flags for loading, success
 * and error, all set with postValue. On success the order is fetched for richer tracking, while a
 * failed confirmation is tracked as invalid and retags the origin for later events. init should
 * run before barcodes arrive, or orderId stays 0.
 */
package com.renretix.wallet_npo.qr.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.mlkit.vision.barcode.Barcode
import com.renretix.commons.util.functions.launchTask
import com.renretix.wallet_npo.qr.actions.ConfirmDelivery
import com.renretix.wallet_npo.qr.actions.GetOrder
import com.renretix.wallet_npo.qr.domain.DeliveryConfirmation
import com.renretix.wallet_npo.qr.domain.QrTracking
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class QrViewModel(
    private val confirmDeliveryAction: ConfirmDelivery,
    private val getOrder: GetOrder,
    private val qrTracking: QrTracking
) : ViewModel() {

    private val _showLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean> = _showLoading

    private val _showSuccess = MutableLiveData<Boolean>()
    val showSuccess: LiveData<Boolean> = _showSuccess

    private val _showError = MutableLiveData<Boolean>()
    val showError: LiveData<Boolean> = _showError

    private var origin = ""
    private var orderId: Long = 0

    fun init(origin: String, orderId: Long) {
        this.origin = origin
        this.orderId = orderId
        qrTracking.trackQrInit(origin)
    }

    fun onBarcodeReceived(barcodes: List<Barcode>) {
        _showLoading.postValue(true)
        // Only the first barcode of text type is used. An empty list, or one with no text barcode,
        // gives a null token and the error state.
        val token = barcodes.firstOrNull {
            it.valueType == Barcode.TYPE_TEXT
        }?.rawValue

        if (token != null) {
            // Failures while confirming the delivery are reported through onConfirmationError
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> onConfirmationError(throwable) }) {
                val deliveryConfirmation = DeliveryConfirmation(
                    orderId = orderId.toString(),
                    secret = token
                )
                confirmDeliveryAction(deliveryConfirmation)
                // Reached only when confirmDeliveryAction returns without throwing.
                onConfirmationSuccess()
            }
        } else {
            onError()
        }
    }

    private fun onConfirmationSuccess() {
        _showLoading.postValue(false)
        _showSuccess.postValue(true)

        // The exceptionHandler lambda still records success, but with the origin alone and without
        // order details.
        launchTask(
            exceptionHandler = {
                qrTracking.trackQrSuccess(origin)
            },
            block = {
                val order = getOrder(orderId)
                qrTracking.trackQrSuccess(order, origin)
            }
        )

    }

    private fun onError() {
        _showLoading.postValue(false)
        _showError.postValue(true)
    }

    private fun onConfirmationError(throwable: Throwable) {
        onError()
        qrTracking.trackQrInvalid(origin)
        // Later tracking calls, such as those for a retried scan, report reloadedQR as their
        // origin.
        origin = "reloadedQR"
    }
}
