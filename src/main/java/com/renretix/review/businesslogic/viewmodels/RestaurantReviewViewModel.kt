/*
 * Holds the state of a restaurant order review screen. init fills in a default rating list, the
 * shop name, the formatted date and the logo URL, and loads the user name in the background.
 * onClickStar writes scores into that list and turns on the send button once the converter finds
 * it complete. sendReviewOrder builds a request from the list, the comment and the stored reminder
 * channel, then reports loading, success or error through viewState. init must run first, because
 * reminderChannel is lateinit.
 */
package com.renretix.review.businesslogic.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.commons.util.functions.launchTaskViewModel
import com.renretix.models.session.interfaces.UserDataRepository
import com.renretix.review.businesslogic.entities.ReviewOrderType
import com.renretix.review.businesslogic.handlers.ReviewOrderContextWrapper
import com.renretix.review.businesslogic.managers.ReviewOrderConverter
import com.renretix.review.services.repositories.ReviewRepository
import com.renretix.review.view.uimodels.ReviewOrder
import com.renretix.review.view.uimodels.ViewState
import com.renretix.servicecore.internal.providers.ImageUrlProvider

class RestaurantReviewViewModel(
    private val converter: ReviewOrderConverter,
    private val contextWrapper: ReviewOrderContextWrapper,
    private val reviewRepository: ReviewRepository,
    private val imageUrlProvider: ImageUrlProvider,
    private val userDataRepository: UserDataRepository,
) : BaseViewModel() {

    private val _viewState = MutableLiveData<ViewState>()
    val viewState = _viewState as LiveData<ViewState>

    /**
     * Set only in init; reading it in sendReviewOrder before init throws.
     */
    private lateinit var reminderChannel: String
    /**
     * Stays 0 until init sets it, and sendReviewOrder passes it on unchanged.
     */
    private var orderId: Long = 0

    private val _reviewOrderList = MutableLiveData<List<ReviewOrder>>()
    val reviewOrderList = _reviewOrderList as LiveData<List<ReviewOrder>>

    private val _restaurantName = MutableLiveData<String>()
    val restaurantName = _restaurantName as LiveData<String>

    private val _orderDate = MutableLiveData<String>()
    val orderDate = _orderDate as LiveData<String>

    private val _logoUrl = MutableLiveData<String>()
    val logoUrl = _logoUrl as LiveData<String>

    private val _enableButtonSend = MutableLiveData<Boolean>()
    val enableButtonSend = _enableButtonSend as LiveData<Boolean>

    private val _userName = MutableLiveData<String>()
    val userName = _userName as LiveData<String>

    fun init(orderId: Long, orderDate: String, shopName: String, shopImage: String, reminderChannel: String) {
        _viewState.postValue(ViewState.EMPTY)
        this.orderId = orderId
        this.reminderChannel = reminderChannel
        // Uses value rather than postValue so the list is there at once for onClickStar and
        // sendReviewOrder, which means init has to be called on the main thread.
        _reviewOrderList.value = converter.generateDefaultListReviewOrder()
        _restaurantName.postValue(shopName)
        _orderDate.postValue(contextWrapper.getRestaurant(orderDate))
        // The image path is appended straight after the base URL, with no separator added.
        _logoUrl.postValue("${imageUrlProvider.getS3BaseUrlImage()}$shopImage")
        launchTaskViewModel {
            _userName.postValue(userDataRepository.getUserData().userName)
        }
    }

    fun onClickStar(type: ReviewOrderType, score: Int) {
        // reviewOrderList gets no new value here, so its observers are not notified by this call.
        converter.setReviewOrderScore(reviewOrderList.value, score, type)
        // Only ever set to true in this class, so the button stays enabled once the review is
        // complete.
        if (converter.isTheCompleteReview(reviewOrderList.value)) {
            _enableButtonSend.value = true
        }
    }

    fun sendReviewOrder(comment: String) {
        _viewState.postValue(ViewState.LOADING)
        // If init has not run, the list is null, nothing is sent and viewState stays at LOADING.
        reviewOrderList.value?.let { listReviewDT ->
            val reviewDT = converter.getOrderReviewDT(listReviewDT, comment, reminderChannel)
            // SUCCESS is posted only after sendOrderReview returns; failures go to
            // exceptionHandler, which posts ERROR.
            launchTaskViewModel(
                exceptionHandler = { _viewState.postValue(ViewState.ERROR) }
            ) {
                reviewRepository.sendOrderReview(orderId, reviewDT)
                _viewState.postValue(ViewState.SUCCESS)
            }
        }
    }
}
