/*
 * Drives a post-order review screen in one of two modes: rider, with a positive or negative
 * choice, or verticals, with a one-to-five star rating. It exposes LiveData for the view to
 * observe. The expected order of calls is start, then getSurvey, which loads feature flags, the
 * order status and the survey, and posts one ViewResult. After that, organizeDataForReview walks
 * the survey's prompt graph from its start prompt to the follow-up prompt behind each choice. As
 * the user answers, the validate methods fill four response entities, saveReview collects them
 * into reviewResult and uploads it, and the track methods forward the current order status and
 * rating to TrackingEvent.
 */
package com.renretix.review.businesslogic.viewmodels

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renretix.baseui.deprecated.navigation.NavigationCommandI
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.commons.util.functions.DispatcherType
import com.renretix.commons.util.functions.launchTaskViewModel
import com.renretix.commons.util.functions.multiTaskViewModel
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.notNull
import com.renretix.models.extensions.toLowerRoot
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.filter.shops.VerticalType
import com.renretix.review.R
import com.renretix.review.businesslogic.entities.Choice
import com.renretix.review.businesslogic.entities.OrderStatus
import com.renretix.review.businesslogic.entities.Prompt
import com.renretix.review.businesslogic.entities.Review
import com.renretix.review.businesslogic.entities.ReviewFeatures
import com.renretix.review.businesslogic.entities.ReviewResponsesEntity
import com.renretix.review.businesslogic.entities.ReviewResultEntity
import com.renretix.review.businesslogic.entities.ViewResult
import com.renretix.review.businesslogic.tracking.TrackingEvent
import com.renretix.review.services.repositories.OrderStatusRepository
import com.renretix.review.services.repositories.SurveyRepository
import com.renretix.review.utils.enums.DeliveryType
import com.renretix.review.view.extensions.createDateCurrentDate
import com.renretix.review.view.uimodels.ReviewType

/**
 * Holds the state of one review session. The public prompt and choice fields stay null until
 * organizeDataForReview has wired the loaded survey, and the view reads them from there.
 */
class ReviewViewModel(
    private val surveyRepository: SurveyRepository,
    private val orderStatusRepository: OrderStatusRepository,
    private val fwfExecutor: FwfExecutor,
    private val trackingEvent: TrackingEvent,
    private val locationDataRepository: LocationDataRepository,
    private val navigation: NavigationCommandI,
) : ViewModel() {
    /**
     * Question shown above the rating controls. It comes from the start prompt's text, or is built
     * from the rider name when the rider-name flag is on and a name is present.
     */
    private val _surveyQuestion = MutableLiveData<String>()
    val surveyQuestion: LiveData<String>
        get() = _surveyQuestion
    private val _score = MutableLiveData<Int>()
    val score: LiveData<Int>
        get() = _score
    private val _reviewStarsVisible = MutableLiveData<Boolean>()
    val reviewStarsVisible: LiveData<Boolean>
        get() = _reviewStarsVisible
    private val _reviewThumbsVisible = MutableLiveData<Boolean>()
    val reviewThumbsVisible: LiveData<Boolean>
        get() = _reviewThumbsVisible
    private val _loaderVisible = MutableLiveData<Boolean>()
    val loaderVisible: LiveData<Boolean>
        get() = _loaderVisible
    /**
     * Header image drawable, chosen by setImageReview from the delivery type or the business
     * vertical.
     */
    private val _resId = MutableLiveData<Int>()
    val resId: LiveData<Int>
        get() = _resId
    /**
     * Each of the five star fields holds either the selected or the plain star drawable,
     * recomputed together by setScore.
     */
    private val _oneStarResId = MutableLiveData<Int>()
    val oneStarResId: LiveData<Int>
        get() = _oneStarResId
    private val _twoStarResId = MutableLiveData<Int>()
    val twoStarResId: LiveData<Int>
        get() = _twoStarResId
    private val _threeStarResId = MutableLiveData<Int>()
    val threeStarResId: LiveData<Int>
        get() = _threeStarResId
    private val _fourStarResId = MutableLiveData<Int>()
    val fourStarResId: LiveData<Int>
        get() = _fourStarResId
    private val _fiveStarResId = MutableLiveData<Int>()
    val fiveStarResId: LiveData<Int>
        get() = _fiveStarResId
    /**
     * Single outcome channel for the view: LoadSuccess after getSurvey, SaveSuccess after
     * saveReview, or ErrorState from either.
     */
    private val _surveyResult = MutableLiveData<ViewResult>()
    val surveyResult: LiveData<ViewResult>
        get() = _surveyResult
    private val _review = MutableLiveData<Review?>()
    val review: LiveData<Review?>
        get() = _review
    private val _orderStatus = MutableLiveData<OrderStatus?>()
    val orderStatus: LiveData<OrderStatus?>
        get() = _orderStatus

    /**
     * Set by the view to the prompt whose pills are being answered; validateAnswer stores answers
     * under its id.
     */
    var selectedPrompt: Prompt? = null
    var negativePrompt: Prompt? = null
    var positivePrompt: Prompt? = null
    var delayedPrompt: Prompt? = null
    var onePrompt: Prompt? = null
    var twoPrompt: Prompt? = null
    var threePrompt: Prompt? = null
    var fourPrompt: Prompt? = null
    var fivePrompt: Prompt? = null
    var selectedChoice: Choice? = null
    /**
     * Filled by organizeDataForRiderReview; the choiceOne to choiceFive fields below are filled by
     * organizeDataForNewVerticals.
     */
    var choiceNegative: Choice? = null
    var choicePositive: Choice? = null
    var choiceDelayed: Choice? = null
    var choiceOne: Choice? = null
    var choiceTwo: Choice? = null
    var choiceThree: Choice? = null
    var choiceFour: Choice? = null
    var choiceFive: Choice? = null
    /**
     * Must be set by start before getSurvey, saveReview or any track method runs; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var reviewType: ReviewType

    /**
     * Fetched only for rider reviews, so it stays false for verticals.
     */
    private var flagRiderName: Boolean = false
    var flagOrderLate: Boolean = false
    /**
     * Set from outside; trackOptionSelected turns it into "+1" or "-1" for rider reviews.
     */
    var isPositive: Boolean = false

    var orderId: Long = 0

    /**
     * Its data list is replaced on every saveReview call, so repeated saves do not pile up
     * entries.
     */
    var reviewResult = ReviewResultEntity()

    /**
     * The four response entities are the header choice, the main pills, the delay pills and the
     * free-text comment, in the order saveReview sends them.
     */
    var responseChosen = ReviewResponsesEntity()
    private var delayChosen = ReviewResponsesEntity()
    private var responseChosenText = ReviewResponsesEntity()
    private var responseChosenHeader = ReviewResponsesEntity()
    private var riderReviewPrompt: Prompt? = null

    /**
     * Replaced by organizeDataForRiderReview with the follow-up prompt ids, which become null when
     * a choice or its next prompt is missing.
     */
    private var positiveId: String? = String.empty()
    private var negativeId: String? = String.empty()
    private var delayId: String? = String.empty()

    var initRating: Int = 0

    /**
     * Seeds the session from the caller. An unknown type string falls back to VERTICALS for
     * reviewType.
     */
    fun start(orderId: Long, reviewType: String, initRating: Int) {
        this.orderId = orderId
        this.initRating = initRating
        this.reviewType = if (reviewType == ReviewType.RIDER.name) ReviewType.RIDER else ReviewType.VERTICALS
        // The visibility flags compare the raw string, so exactly one control is shown when it
        // equals a ReviewType name.
        _reviewStarsVisible.value = reviewType == ReviewType.VERTICALS.name
        _reviewThumbsVisible.value = reviewType == ReviewType.RIDER.name
    }

    /**
     * Does nothing until orderStatus holds a value. Rider reviews pick the bike image by delivery
     * type. Verticals map the business name to a vertical drawable, for example "PETS" to
     * vertical_pets, and fall back to the bike image for any other name.
     */
    private fun setImageReview() {
        orderStatus.value?.let {
            if (reviewType == ReviewType.RIDER) {
                _resId.value =
                    if (it.type == DeliveryType.OWN_DELIVERY.value) R.drawable.own_delivery_bike else R.drawable.vendor_delivery_bike
            } else {
                _resId.value = when (it.business) {
                    VerticalType.DRINKS.name -> R.drawable.vertical_drinks
                    VerticalType.GROCERIES.name -> R.drawable.vertical_groceries
                    VerticalType.PETS.name -> R.drawable.vertical_pets
                    VerticalType.PHARMACY.name -> R.drawable.vertical_pharmacy
                    VerticalType.COFFEE.name -> R.drawable.vertical_coffee
                    VerticalType.SHOP.name -> R.drawable.vertical_shop
                    VerticalType.FLOWERS.name -> R.drawable.vertical_flowers
                    else -> if (it.type == DeliveryType.OWN_DELIVERY.value) R.drawable.own_delivery_bike else R.drawable.vendor_delivery_bike
                }
                // Only verticals reset the stars, so the rating starts with every star plain.
                setScore(0)
            }
        }
    }

    /**
     * Star n is lit when the score lies in n..5. A score of 3 lights stars one to three, while 0,
     * a negative score or anything above 5 lights none.
     */
    private fun fiveStarCondition(score: Int): Boolean = score == SCORE_FIVE

    private fun fourStarCondition(score: Int): Boolean = score in SCORE_FOUR..SCORE_FIVE

    private fun threeStarCondition(score: Int): Boolean =
        score in SCORE_THREE..SCORE_FIVE

    private fun twoStarCondition(score: Int): Boolean =
        score in SCORE_TWO..SCORE_FIVE

    private fun oneStarCondition(score: Int): Boolean =
        score in SCORE_ONE..SCORE_FIVE

    /**
     * Publishes the score and recomputes all five star drawables at once, so the view never shows
     * a partial update.
     */
    fun setScore(score: Int) {
        _score.value = score
        _oneStarResId.value =
            if (oneStarCondition(score)) R.drawable.ic_star_selected else R.drawable.ic_star
        _twoStarResId.value =
            if (twoStarCondition(score)) R.drawable.ic_star_selected else R.drawable.ic_star
        _threeStarResId.value =
            if (threeStarCondition(score)) R.drawable.ic_star_selected else R.drawable.ic_star
        _fourStarResId.value =
            if (fourStarCondition(score)) R.drawable.ic_star_selected else R.drawable.ic_star
        _fiveStarResId.value =
            if (fiveStarCondition(score)) R.drawable.ic_star_selected else R.drawable.ic_star
    }

    /**
     * Resolves the id of the first start entry, finds the matching prompt, publishes the question
     * and wires the follow-ups for the current mode. If start is empty or its id is null, the
     * whole block is skipped and only the image is set.
     */
    fun organizeDataForReview(result: Review) {
        _review.postValue(result)

        review.value?.start?.firstOrNull()?.id?.let { startPromptId ->
            riderReviewPrompt = review.value?.prompts?.firstOrNull { it.id == startPromptId }
            // With the flag on and a rider name R, the title becomes PROMPT_RIDER_NAME + R + "?".
            // Otherwise it uses the start prompt's text, or DEFAULT_PROMPT when that prompt or its
            // text is missing.
            val promptTitle =
                if (flagRiderName && (orderStatus.value?.riderName ?: String.empty()).isNotEmpty()) Companion.PROMPT_RIDER_NAME + (orderStatus.value?.riderName
                    ?: String.empty()) + Companion.QUESTION_MARK
                else riderReviewPrompt?.text ?: Companion.DEFAULT_PROMPT

            _surveyQuestion.postValue(promptTitle)

            when (reviewType) {
                ReviewType.RIDER -> {
                    organizeDataForRiderReview()
                }

                ReviewType.VERTICALS -> {
                    organizeDataForNewVerticals()
                }
            }
        }
        // Runs whether or not a start prompt was found, so the header image depends only on
        // orderStatus.
        setImageReview()
    }

    /**
     * Walks two levels. The start prompt's positive and negative choices lead to their first next
     * prompts, and the negative prompt's "took_too_long" choice leads to delayedPrompt. Only the
     * first next prompt of each choice is followed.
     */
    private fun organizeDataForRiderReview() {
        choiceNegative = riderReviewPrompt?.choices?.firstOrNull { it.value == CHOICE_NEGATIVE }
        choicePositive = riderReviewPrompt?.choices?.firstOrNull { it.value == CHOICE_POSITIVE }

        negativeId = choiceNegative?.next?.prompts?.firstOrNull()?.id
        positiveId = choicePositive?.next?.prompts?.firstOrNull()?.id

        negativePrompt = review.value?.prompts?.firstOrNull { it.id == negativeId }
        positivePrompt = review.value?.prompts?.firstOrNull { it.id == positiveId }

        choiceDelayed = negativePrompt?.choices?.firstOrNull { it.value == "took_too_long" }
        delayId = choiceDelayed?.next?.prompts?.firstOrNull()?.id
        delayedPrompt = review.value?.prompts?.firstOrNull { it.id == delayId }
    }

    /**
     * Choices are matched by their values "1" to "5". A missing choice or next prompt becomes an
     * empty id, which leaves the matching prompt null unless a prompt's id is the empty string.
     */
    private fun organizeDataForNewVerticals() {
        choiceOne = riderReviewPrompt?.choices?.firstOrNull { it.value == SCORE_ONE.toString() }
        choiceTwo = riderReviewPrompt?.choices?.firstOrNull { it.value == SCORE_TWO.toString() }
        choiceThree = riderReviewPrompt?.choices?.firstOrNull { it.value == SCORE_THREE.toString() }
        choiceFour = riderReviewPrompt?.choices?.firstOrNull { it.value == SCORE_FOUR.toString() }
        choiceFive = riderReviewPrompt?.choices?.firstOrNull { it.value == SCORE_FIVE.toString() }

        onePrompt =
            review.value?.prompts?.firstOrNull { it.id == (choiceOne?.next?.prompts?.firstOrNull()?.id ?: String.empty()) }
        twoPrompt =
            review.value?.prompts?.firstOrNull { it.id == (choiceTwo?.next?.prompts?.firstOrNull()?.id ?: String.empty()) }
        threePrompt =
            review.value?.prompts?.firstOrNull { it.id == (choiceThree?.next?.prompts?.firstOrNull()?.id ?: String.empty()) }
        fourPrompt =
            review.value?.prompts?.firstOrNull { it.id == (choiceFour?.next?.prompts?.firstOrNull()?.id ?: String.empty()) }
        fivePrompt =
            review.value?.prompts?.firstOrNull { it.id == (choiceFive?.next?.prompts?.firstOrNull()?.id ?: String.empty()) }
    }

    /**
     * Shows the loader and runs three tasks inside multiTaskViewModel: feature flags, order status
     * and survey. On finish it hides the loader and decides between success and error on the main
     * thread.
     */
    fun getSurvey() {
        multiTaskViewModel {
            onPreExecution {
                _loaderVisible.postValue(true)
            }

            task {
                fwfExecutor.getFeatures {
                    // The rider-name flag is requested only for rider reviews, while the
                    // order-late flag is requested for both.
                    if (reviewType == ReviewType.RIDER) {
                        get(
                            ReviewFeatures.RIDER_NAME.feature,
                            ReviewFeatures.RIDER_NAME.default
                        ) {
                            flagRiderName = it.isEnabled
                        }
                    }
                    get(
                        ReviewFeatures.ORDER_LATE.feature,
                        ReviewFeatures.ORDER_LATE.default,
                        true
                    ) {
                        flagOrderLate = it.isEnabled
                    }
                }
            }

            task {
                _orderStatus.postValue(orderStatusRepository.getOrderStatus(orderId))
            }

            task {
                // The survey is requested with the lowered review type name, the fixed language
                // and the country code, which is empty when unknown.
                _review.postValue(
                    surveyRepository.getSurvey(
                        orderId,
                        reviewType.name.toLowerRoot(),
                        DEFAULT_LANGUAGE,
                        locationDataRepository.countryCode ?: String.empty()
                    )
                )
            }

            // Any task failure is reported with its message, or an empty message when it has none.
            onException {
                _surveyResult.postValue(ViewResult.ErrorState(it.message ?: String.empty()))
            }

            onFinishExecution {
                _loaderVisible.postValue(false)
                // The tasks post their values to the main thread: read them there, once they have landed.
                launchTaskViewModel(dispatcherJob = DispatcherType.MAIN) {
                    // Both the order status and the survey must be present. If either is missing,
                    // an ErrorState with the "took_too_long" text is posted.
                    if (orderStatus.value.notNull() && _review.value.notNull()) {
                        _surveyResult.postValue(ViewResult.LoadSuccess(_review.value!!))
                    } else {
                        _surveyResult.postValue(ViewResult.ErrorState("took_too_long"))
                    }
                }
            }
        }
    }

    /**
     * Stores the chosen pills under the selected prompt's id, or under an empty id when no prompt
     * is selected. The caller supplies the timestamp.
     */
    fun validateAnswer(result: ArrayList<String>, pillsCreatedAt: String) {
        responseChosen.promptId = selectedPrompt?.id ?: ""
        responseChosen.chosen = result
        responseChosen.createdAt = pillsCreatedAt
    }

    /**
     * Same as validateAnswer, but for the delay pills, stored under delayedPrompt's id.
     */
    fun validateDelayedAnswer(result: ArrayList<String>, pillsDelayCreatedAt: String) {
        delayChosen.promptId = delayedPrompt?.id ?: ""
        delayChosen.chosen = result
        delayChosen.createdAt = pillsDelayCreatedAt
    }

    fun validateHeaderReview(choice: Choice?, headerCreatedAt: String) {
        // Requires a loaded survey with at least one prompt, since get(0) throws on an empty list.
        // A null choice still produces a one-entry list holding an empty string.
        responseChosenHeader.promptId = review.value?.prompts?.get(0)?.id ?: String.empty()
        responseChosenHeader.chosen = ArrayList<String>().apply {
            add(choice?.value ?: String.empty())
        }
        responseChosenHeader.createdAt = headerCreatedAt
    }

    fun validateTextComment(text: String) {
        // last() throws NoSuchElementException when the prompt list is empty. An empty text leaves
        // chosen empty, and saveReview reads that as no comment.
        responseChosenText.promptId = review.value?.prompts?.last()?.id ?: String.empty()
        responseChosenText.chosen = ArrayList<String>().apply {
            if (text.isNotEmpty()) {
                add(text)
            }
        }
        // Unlike the other validate methods, this stamps the current time itself instead of taking
        // a timestamp from the caller.
        responseChosenText.createdAt = createDateCurrentDate()
    }

    /**
     * Builds the payload in a fixed order: header, main pills, delay pills, text. The header is
     * always included, even if validateHeaderReview was never called. For example, pills ["a"]
     * with no delay and no text give [header, pills].
     */
    fun saveReview() {
        reviewResult.data = ArrayList()

        reviewResult.data!!.add(responseChosenHeader)

        if (responseChosen.chosen.isNotEmpty()) {
            reviewResult.data!!.add(responseChosen)
        } else if (responseChosenText.chosen.isNotEmpty()) {
            reviewResult.data!!.add(responseChosen)
        }

        if (delayChosen.chosen.isNotEmpty()) {
            reviewResult.data!!.add(delayChosen)
        }

        if (responseChosenText.chosen.isNotEmpty()) {
            reviewResult.data!!.add(responseChosenText)
        }
        // On failure this hides the loader and posts ErrorState. On success it posts SaveSuccess
        // carrying the order status that putSurvey returns.
        launchTaskViewModel(exceptionHandler = {
            _loaderVisible.postValue(false)
            _surveyResult.postValue(ViewResult.ErrorState(it.message ?: String.empty()))
        }) {
            // Sent under the survey's id, or an empty id when no survey is loaded, with the same
            // type and country values used in getSurvey.
            val orderStatus = surveyRepository.putSurvey(
                review.value?.id ?: String.empty(),
                reviewType.name.toLowerRoot(),
                locationDataRepository.countryCode ?: String.empty(),
                reviewResult
            )
            _loaderVisible.postValue(false)
            _surveyResult.postValue(ViewResult.SaveSuccess(orderStatus))
        }
    }

    /**
     * Delay pills are tracked as a late-order selection with the fixed "took_too_long" reason.
     * Other pills carry "+1" or "-1" from isPositive for rider reviews, or the current star score
     * as text for verticals.
     */
    fun trackOptionSelected(isDelayPills: Boolean, radioButtonSelect: String, selectText: String) {
        val isRiderFeature = reviewType == ReviewType.RIDER
        if (isDelayPills) {
            trackingEvent.feedbackLateSelected(
                orderStatus.value,
                radioButtonSelect,
                "took_too_long",
                selectText
            )
        } else {
            trackingEvent.feedbackSelected(
                orderStatus.value,
                if (isRiderFeature) (if (isPositive) "+1" else "-1") else score.value.toNotNullable()
                    .toString(),
                selectText,
                isRiderFeature
            )
        }
    }

    fun trackFeedbackLoaded() {
        trackingEvent.feedbackLoaded(
            orderStatus.value,
            isRiderReview = reviewType == ReviewType.RIDER,
        )
    }

    /**
     * Rider reviews pass the caller's rating through, while verticals ignore it and send the
     * current star score. The submit and cancel trackers below follow the same rule.
     */
    fun trackFeedbackOptionsLoaded(rating: String) {
        val isRiderFeature = reviewType == ReviewType.RIDER
        trackingEvent.feedbackOptionsLoaded(
            orderStatus.value,
            if (isRiderFeature) rating else score.value.toNotNullable().toString(),
            isRiderFeature,
        )
    }

    fun trackFeedbackSubmitted(rating: String, riderFeedback: String, riderLate: String) {
        val isRiderFeature = reviewType == ReviewType.RIDER
        trackingEvent.feedbackSubmitted(
            orderStatus.value,
            if (isRiderFeature) rating else score.value.toNotNullable().toString(),
            riderFeedback,
            riderLate,
            isRiderFeature,
        )
    }

    fun trackFeedbackCancelled(rating: String, riderFeedback: String) {
        val isRiderFeature = reviewType == ReviewType.RIDER
        trackingEvent.feedbackCancelled(
            orderStatus.value,
            if (isRiderFeature) rating else score.value.toNotNullable().toString(),
            riderFeedback,
            isRiderFeature,
        )
    }

    /**
     * Records the help click with the current order status before navigating, then passes orderId
     * and fixed source strings to the navigation command.
     */
    fun gotoHelpChat(source: Activity) {
        trackingEvent.onlineHelpClicked(orderStatus.value)
        navigation.gotoHelpChat(source, orderId, "orderstatus", "alan")
    }

    companion object {
        /**
         * The survey is always requested in this language, and DEFAULT_PROMPT is shown when the
         * start prompt has no text.
         */
        private const val DEFAULT_LANGUAGE = "es"
        private const val DEFAULT_PROMPT = "¿Cómo llegó tu pedido?"
        private const val PROMPT_RIDER_NAME = "¿Cómo llegó tu pedido de "
        private const val QUESTION_MARK = "?"
        /**
         * Choice values matched in organizeDataForRiderReview. The score constants double as the
         * string choice values for verticals and as the star bounds in the star conditions.
         */
        private const val CHOICE_POSITIVE = "positive"
        private const val CHOICE_NEGATIVE = "negative"
        private const val SCORE_ONE = 1
        private const val SCORE_TWO = 2
        private const val SCORE_THREE = 3
        private const val SCORE_FOUR = 4
        private const val SCORE_FIVE = 5
    }
}
