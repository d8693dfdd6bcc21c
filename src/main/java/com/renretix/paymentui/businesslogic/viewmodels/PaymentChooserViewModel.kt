/*
 * Exposes the selected shop's online payment methods and drives the WebPay one-click flow.
 * initWebPayOneClickProcess stores the returned token and userName in private fields and publishes
 * the data through getWebPayData. finishWebPayOneClickProcess then sends those stored values back
 * through getFinishOneClick, so it must run after init has completed. Both calls run in
 * viewModelScope and post results from the coroutine.
 */
package com.renretix.paymentui.businesslogic.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.payment.WebpayData
import com.renretix.models.payments.repositories.WebPayOneClickWrapper
import com.renretix.models.session.interfaces.UserDataRepository
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.paymentui.businesslogic.tracking.PaymentChooserTracking

import kotlinx.coroutines.launch

internal class PaymentChooserViewModel(
    private val shop: ShopDataRepository,
    private val webPayOneClickWrapper: WebPayOneClickWrapper,
    private val userDataRepository: UserDataRepository,
    private val paymentChooserTracking: PaymentChooserTracking
) : BaseViewModel() {
    private val _webPayData = MutableLiveData<WebpayData>()
    private val _finishOneClick = MutableLiveData<String>()
    private var token: String? = null
    private var userName: String? = null

    /**
     * Returns only the methods whose isOnline() is true, or an empty list when no shop is selected
     * or it has no payment methods.
     */
    fun getPaymentMethods(): List<PaymentMethod> =
        shop.getSelectedShop()?.paymentMethods?.filter { it.isOnline() } ?: listOf()

    fun getWebPayData(): LiveData<WebpayData> = _webPayData

    fun getFinishOneClick(): LiveData<String> = _finishOneClick

    fun initWebPayOneClickProcess() {
        viewModelScope.launch {
            // The also block saves userName and token before posting; a null result clears both to
            // null.
            _webPayData.postValue(webPayOneClickWrapper.initWebPayOneClick(userDataRepository.getUserId()).also {
                userName = it?.userName
                token = it?.token
            })
        }
    }

    fun finishWebPayOneClickProcess() {
        viewModelScope.launch {
            // Sends the token and userName from the latest completed init, so both are null if no
            // init has finished yet.
            _finishOneClick.postValue(webPayOneClickWrapper.finishWebPayOneClick(token, userName, userDataRepository.getUserId()))
        }
    }

    fun sendPaymentChooserTracking(selectedPaymentMethod: PaymentMethod) {
        val paymentMethods = getPaymentMethods()
        // An empty string stands in when no shop is selected; the id below then becomes the text
        // "null" through Kotlin's nullable toString.
        val businessTypeId = shop.getSelectedShop()?.businessTypeId ?: ""
        paymentChooserTracking.sendTrackCardChooser(
            paymentMethods,
            selectedPaymentMethod,
            businessTypeId,
            shop.getSelectedShop()?.id.toString()
        )
    }
}
