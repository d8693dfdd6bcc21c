/*
 * Loads one order's review and exposes it to a screen as LiveData. initData posts the order date,
 * stores the order hash and calls requestReview. requestReview posts a starting state, fetches the
 * review in a task launched by launchTaskViewModel, turns it into a ReviewOrderOpinion, posts the
 * user's name and avatar, and ends in SUCCESS. If the task throws, its exception handler posts
 * ERROR. Derived LiveData map the opinion to comment visibility and score colors, and map the view
 * state to which layout shows.
 */
package com.renretix.review.businesslogic.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.renretix.baseui.components.views.ratingview.RatingUtils
import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.commons.util.functions.launchTaskViewModel
import com.renretix.models.session.interfaces.UserDataRepository
import com.renretix.review.R
import com.renretix.review.businesslogic.entities.OrderReview
import com.renretix.review.businesslogic.handlers.ReviewOrderContextWrapper
import com.renretix.review.services.repositories.ReviewRepository
import com.renretix.review.view.uimodels.ReviewOrderOpinion
import com.renretix.review.view.uimodels.UserData
import com.renretix.review.view.uimodels.ViewState
import com.renretix.servicecore.internal.providers.ImageUrlProvider

class ReviewOpinionViewModel(
    private val contextWrapper: ReviewOrderContextWrapper,
    private val reviewRepository: ReviewRepository,
    private val userDataRepository: UserDataRepository,
    private val resourceHelper: ResourceHelper,
    private val imageUrlProvider: ImageUrlProvider
) : BaseViewModel() {

    /**
     * Set only by initData, and requestReview reads it, so calling requestReview before initData
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var orderHash: String

    private val mutableViewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = mutableViewState

    private val mutableUserData = MutableLiveData<UserData>()
    val userData: LiveData<UserData> = mutableUserData

    private val mutableReviewOpinion = MutableLiveData<ReviewOrderOpinion>()
    val reviewOpinion: LiveData<ReviewOrderOpinion> = mutableReviewOpinion

    private val mutableOrderDate = MutableLiveData<String>()
    val orderDate: LiveData<String> = mutableOrderDate

    val commentVisibility: LiveData<Boolean> = Transformations.map(reviewOpinion) {
        it.reviewComment.isNotBlank()
    }

    /**
     * Each color map reruns whenever reviewOpinion gets a value. A null opinion or score reaches
     * getColor as null and yields no_rating.
     */
    val speedColor: LiveData<Int> = Transformations.map(reviewOpinion) {
        getColor(it?.scoreVelocity?.toDouble())
    }

    val foodColor: LiveData<Int> = Transformations.map(reviewOpinion) {
        getColor(it?.scoreFood?.toDouble())
    }

    val serviceColor: LiveData<Int> = Transformations.map(reviewOpinion) {
        getColor(it?.scoreService?.toDouble())
    }

    val generalScoreColor: LiveData<Int> = Transformations.map(reviewOpinion) {
        getColor(it?.generalScore)
    }

    /**
     * Only SUCCESS shows the review layout, and LOADING or ERROR show the error layout. EMPTY
     * hides both, which is what the first load in initData posts.
     */
    val reviewLayoutVisibility: LiveData<Boolean> = Transformations.map(viewState) {
        viewState.value == ViewState.SUCCESS
    }

    val errorLayoutVisibility: LiveData<Boolean> = Transformations.map(viewState) {
        viewState.value == ViewState.ERROR || viewState.value == ViewState.LOADING
    }

    /**
     * Integer scores are widened to Double, so a score of 3 maps to rating_2 and 4.5 maps to
     * rating_4. The score is banded at one decimal, as its text shows it, so 2.65 maps to rating_2.
     * Null, negative or above-5.0 values fall to no_rating.
     */
    private fun getColor(rating: Double?) = resourceHelper.getColor(when (rating?.let { Math.round(it * 10) / 10.0 } ?: -1.0) {
        in 0.0..2.6 -> R.color.rating_1
        in 2.7..3.6 -> R.color.rating_2
        in 3.7..4.2 -> R.color.rating_3
        in 4.3..4.6 -> R.color.rating_4
        in 4.7..5.0 -> R.color.rating_5
        else -> R.color.no_rating
    })

    /**
     * The order-date text comes from contextWrapper.getRestaurant(reviewDate), the same call
     * initData uses for orderDate. The image URL is the base URL with restaurantImage appended
     * directly, with no separator added.
     */
    private fun getReviewOrderOpinion(orderReview: OrderReview) =
            ReviewOrderOpinion(orderReview.generalScore, RatingUtils.getText(contextWrapper.getContext(),
                    orderReview.generalScore), contextWrapper.getReviewVelocityOpinion(orderReview.speed),
                    contextWrapper.getReviewFoodOpinion(orderReview.food), contextWrapper.getReviewServiceOpinion(orderReview.service),
                    orderReview.speed, orderReview.food, orderReview.service, orderReview.comment,
                    contextWrapper.getRestaurant(orderReview.reviewDate), orderReview.restaurantName,
                    "${imageUrlProvider.getS3BaseUrlImage()}${orderReview.restaurantImage}")

    /**
     * The date is posted and the hash stored before requestReview, because requestReview needs
     * orderHash.
     */
    fun initData(orderHash: String, orderDate: String) {
        mutableOrderDate.postValue(contextWrapper.getRestaurant(orderDate))
        this.orderHash = orderHash
        requestReview(ViewState.EMPTY)
    }

    /**
     * The caller's state is posted first, so it decides the visible layout while the fetch runs.
     */
    fun requestReview(state: ViewState) {
        mutableViewState.postValue(state)
        launchTaskViewModel(exceptionHandler = {
            mutableViewState.postValue(ViewState.ERROR)
        }) {
            // Posts run in order: opinion, then user data, then SUCCESS. The review layout
            // therefore turns visible only after its data was posted. A throw in a later step
            // still leaves an already-posted opinion in place while the state becomes ERROR.
            val orderReview = reviewRepository.getOrderReview(orderHash)
            mutableReviewOpinion.postValue(getReviewOrderOpinion(orderReview))
            // A null name or avatar becomes an empty string.
            val userName = userDataRepository.getUserData().userName ?: ""
            val userAvatar = userDataRepository.getUserData().userAvatar ?: ""
            mutableUserData.postValue(UserData(userName, userAvatar))
            mutableViewState.postValue(ViewState.SUCCESS)
        }
    }
}
