/*
 * Runs the screen where a user reviews one order, either with a positive/negative choice or with a
 * one-to-five score, and then answers that choice's follow-up options and comment. Intent extras
 * go into the view model, which loads the survey; its results, score and loader state come back
 * through observers that switch the layout between loading, error, question and thank-you states.
 * Each header choice fills the options poll from its prompt and stores the selected choice and
 * prompt on the view model, which the send button later gathers before saving. For rider surveys,
 * picking the "took too long" option swaps the poll to a second set of options and puts the screen
 * into a delayed mode that changes what is saved and tracked.
 */
package com.renretix.review.view.activities

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionManager
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.renretix.baseui.components.tooltip.Tooltip
import com.renretix.baseui.components.views.error.ButtonTouchedCallback
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.commons.flows.reviews.ReviewFlows
import com.renretix.commons.flows.tips.TipReviewView
import com.renretix.commons.flows.tips.TipViews
import com.renretix.models.extensions.empty
import com.renretix.models.utils.DateFormatter
import com.renretix.review.R
import com.renretix.review.businesslogic.entities.Choice
import com.renretix.review.businesslogic.entities.OrderStatus
import com.renretix.review.businesslogic.entities.ViewResult
import com.renretix.review.businesslogic.viewmodels.ReviewViewModel
import com.renretix.review.databinding.ActivityOrderReviewBinding
import com.renretix.review.utils.enums.DeliveryType
import com.renretix.review.view.customviews.AnswerReviewView
import com.renretix.review.view.extensions.createDateCurrentDate
import com.renretix.review.view.uimodels.ReviewType
import kotlinx.android.synthetic.main.activity_order_review.*
import org.koin.android.ext.android.inject

class OrderReviewActivity : BaseMVVMActivity(), AnswerReviewView.SelectedTextListener {

    private val viewModel: ReviewViewModel by inject()
    private val tipViews: TipViews by inject()
    private lateinit var binding: ActivityOrderReviewBinding
    private lateinit var tipReviewView: TipReviewView

    /**
     * Becomes true only after a save succeeds; the back handler uses it to choose between
     * RESULT_OK and RESULT_CANCELED.
     */
    private var isFromMain = false
    /**
     * Guards startAnimation so the expanding animation runs only once; it starts false and is
     * flipped to true on that first run.
     */
    private var set = false
    /**
     * Label passed to the poll and to every tracking call: "+1" for positive, "-1" for negative or
     * delayed.
     */
    private var radioButtonSelect = String.empty()
    /**
     * Timestamp of the latest header choice; it is reset on every choice and sent with the header
     * when the review is saved.
     */
    private lateinit var headerCreatedAt: String
    /**
     * Set on each option click; it is read only in delayed mode, and by then at least one click
     * has set it.
     */
    private lateinit var pillsCreatedAt: String
    /**
     * Set just before the poll switches to the delayed options, so it is always initialized
     * whenever showingTooLong is true.
     */
    private lateinit var pillsLaterCreatedAt: String
    private var riderFeedBack = String.empty()
    private var riderComment = String.empty()
    /**
     * First-round options captured before the swap to delayed options; assigned before
     * setAnswerDelayed reads it.
     */
    private lateinit var selectDelayPillLater: List<Choice>
    /**
     * True while the delayed options are shown; only choosing the positive button resets it.
     */
    private var showingTooLong = false

    companion object {
        /**
         * Radio label for the delayed state; it has the same value as the negative label.
         */
        private const val DELAYED_ACTION = "-1"
        /**
         * Delay, in milliseconds, between picking "took too long" and replacing the options.
         */
        private const val DELAY_TIME = 500L
        /**
         * The three option values below are the only answers that make validateOnlineHelpResources
         * return true.
         */
        private const val ORDER_NEVER_ARRIVED = "my_order_never_arrived"
        private const val ORDER_MISSING_PRODUCTS = "missing_products"
        private const val ORDER_PRODUCT_BAD_SHAPE = "products_in_bad_shape"
        private const val ORDER_ID = "order_id"
        private const val REVIEW_TYPE = "review_type"
        private const val INIT_RATING = "init_rating"

        /**
         * Builds the launch intent; the extra keys are read back by setIntentVariables, and the
         * review type travels as its enum name.
         */
        fun getIntent(
            sourceActivity: Activity,
            orderId: Long,
            initRating: Int,
            type: ReviewType
        ): Intent {
            return Intent(sourceActivity, OrderReviewActivity::class.java).apply {
                putExtra(REVIEW_TYPE, type.name)
                putExtra(ORDER_ID, orderId)
                putExtra(INIT_RATING, initRating)
            }
        }
    }

    /**
     * Constraints of the screen as first inflated; startAnimationEnd applies them again after a
     * save.
     */
    private val constraintHolderRootLayout = ConstraintSet()
    /**
     * Constraints from the animation layout, applied by startAnimation when options are first
     * shown.
     */
    private val constraintHolderSecondaryLayout = ConstraintSet()

    /**
     * Must run after the content view is set, because cloning copies the constraints the layout
     * holds at that moment.
     */
    private fun addAnimationOperations() {
        constraintHolderRootLayout.clone(mainConstrainLayout)
        constraintHolderSecondaryLayout.clone(this, R.layout.animation_layout)
    }

    /**
     * Only restores defaults once the poll has been given choices, so it is a no-op before the
     * first header choice.
     */
    private fun clearPoll() {
        if (pollReviewAnswer.choices.isNotEmpty()) {
            pollReviewAnswer.restoreDefaults()
        }
    }

    /**
     * Clears and locks the comment box on every header change; only an option click unlocks it
     * again, so a comment always follows an option.
     */
    private fun disableCommentsField() {
        editTextReview.apply {
            setText(String.empty())
            isEnabled = false
            isFocusable = false
        }
    }

    /**
     * Tints the hint, highlight and underline with the secondary color and restores focus so the
     * user can type.
     */
    private fun enabledCommentsField() {
        editTextReview.isEnabled = true
        input_layout_review.setDefaultHintTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.secondary
                )
            )
        )
        editTextReview.highlightColor = ContextCompat.getColor(this, R.color.secondary)
        val colorSecondary =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.secondary))
        ViewCompat.setBackgroundTintList(editTextReview, colorSecondary)
        editTextReview.isFocusableInTouchMode = true
        editTextReview.isFocusable = true
    }

    /**
     * On load, the data must be organized before onSurveyLoaded, since that method reads the view
     * model's choices and prompts. Save success hides the loader before showing the thank-you
     * state.
     */
    private fun handlerMessage(viewResult: ViewResult) {
        when (viewResult) {
            is ViewResult.LoadSuccess -> {
                viewModel.organizeDataForReview(viewResult.data)
                onSurveyLoaded()
            }
            is ViewResult.SaveSuccess -> {
                loader(View.GONE)
                onSurveyResult()
            }
            is ViewResult.ErrorState -> {
                onError()
            }
        }
    }

    private fun initActionBar() {
        with(toolbarReview) {
            setNavigationIcon(R.drawable.ic_close_black)
            setSupportActionBar(this)
        }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.review_title)
        }
    }

    /**
     * A null loader value counts as hidden; the survey request is made after the observer is
     * attached so the loader change is not missed.
     */
    private fun initObserver() {
        viewModel.loaderVisible.observe(this, Observer<Boolean> { show ->
            loader(if (show == true) View.VISIBLE else View.GONE)
        })
        viewModel.getSurvey()
    }

    /**
     * Applies the rating passed in the intent. A rider survey checks the matching thumb button,
     * while a verticals survey pushes the score through the score observer, which ignores anything
     * outside 1..5, such as the default 0.
     */
    private fun initSelectedState() {
        headerCreatedAt = createDateCurrentDate()
        when (viewModel.reviewType) {
            ReviewType.RIDER -> setInitRatingForRiderDelivery()
            ReviewType.VERTICALS -> viewModel.setScore(viewModel.initRating)
            else -> {
                // Do nothing here
            }
        }
    }

    /**
     * The tip widget is keyed by the order id as a string and added inside the tip container of
     * the binding.
     */
    private fun initTipsWidget() {
        tipReviewView = tipViews.getTipReviewView(this)
        tipReviewView.init(viewModel.orderId.toString())
        binding.tipWidgetLayout.addView(tipReviewView as View)
    }

    /**
     * Setting isChecked alone does not invoke the click handler, so onRadioButtonClicked is called
     * directly to build the options. Ratings that are neither polar value leave the screen
     * untouched.
     */
    private fun setInitRatingForRiderDelivery() {
        when (viewModel.initRating) {
            ReviewFlows.PolarRating.POSITIVE.value -> {
                buttonPositiveReview.isChecked = true
                onRadioButtonClicked(buttonPositiveReview)
            }
            ReviewFlows.PolarRating.NEGATIVE.value -> {
                buttonNegativeReview.isChecked = true
                onRadioButtonClicked(buttonNegativeReview)
            }
            else -> {
                // Do nothing here as it's not a Polar rating.
            }
        }
    }

    /**
     * Hides the survey and shows a connection error whose button shows the loader and requests the
     * survey again; the retry result arrives through the same surveyResult observer.
     */
    private fun onError() {
        scrollViewReviewOrder.setVisible(false)
        errorView.setVisible(false)
        errorView.apply {
            setTitle(R.string.connection_error_view_title)
            setImageResource(R.drawable.ic_connection_error_icon)
            setPrimaryButtonText(R.string.connection_error_button_title)
            setOnButtonTouchedCallback(object : ButtonTouchedCallback {
                override fun onTouch(type: ButtonTouchedCallback.ButtonType) {
                    loader(View.VISIBLE)
                    viewModel.getSurvey()
                }
            })
            setVisible(true)
        }
    }

    /**
     * Choices are attached to the buttons as tags before the initial rating is applied.
     */
    private fun onSurveyLoaded() {
        errorView.setGone()
        scrollViewReviewOrder.setVisible()
        setButtonsReview()
        initSelectedState()
        mainConstrainLayout.setVisible()
        viewModel.trackFeedbackLoaded()
    }

    /**
     * Collapses the layout and hides the controls, then picks the thank-you text from isPositive,
     * which was set by the last setAnswers call. Resetting isPositive and marking isFromMain makes
     * a later back press return RESULT_OK.
     */
    private fun onSurveyResult() {
        errorView.setGone()
        startAnimationEnd()
        setReviewControlsGone()
        if (viewModel.reviewType == ReviewType.VERTICALS) {
            val helpDrawable =
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.ic_with_order
                )
            imageViewReview.setImageDrawable(helpDrawable)
        }
        if (viewModel.isPositive) {
            setReviewPositiveMessage()
        } else {
            validateHelpCases()
            setReviewNegativeMessage()
        }
        clearPoll()
        viewModel.isPositive = false
        isFromMain = true
    }

    /**
     * Own-delivery orders get the standard negative text plus the help chat button; every other
     * delivery type gets the marketplace text.
     */
    private fun orderType() {
        if (viewModel.orderStatus.value?.type == DeliveryType.OWN_DELIVERY.value) {
            setTextNegativeResultType(resources.getString(R.string.review_result_negative))
            setButtonNeedHelp()
        } else {
            setTextNegativeResultType(resources.getString(R.string.review_result_negative_market_place))
        }
    }

    /**
     * Enters delayed mode and refills the poll with the delayed prompt's options, throwing if that
     * prompt or its choices are missing. The first option captured before the swap, or null if
     * none, is handed to the poll.
     */
    private fun setAnswerDelayed() {
        showingTooLong = true
        pollReviewAnswer.init(
            viewModel.delayedPrompt?.choices
                ?: throw NullPointerException(),
            isRider = viewModel.reviewType == ReviewType.RIDER,
            selectedTextListener = this
        )
        pollReviewAnswer.setRadioButtonSelect(radioButtonSelect)
        pollReviewAnswer.setPreviousSelectText(true)
        pollReviewAnswer.setIsDelayPills(selectDelayPillLater.firstOrNull()?.value)
    }

    /**
     * Records whether the header choice was positive and refills the poll with that prompt's
     * options.
     */
    private fun setAnswers(answerPositive: Boolean, choices: List<Choice>) {
        viewModel.isPositive = answerPositive
        pollReviewAnswer.init(
            choices,
            isRider = viewModel.reviewType == ReviewType.RIDER,
            selectedTextListener = this
        )
        pollReviewAnswer.setRadioButtonSelect(radioButtonSelect)
    }

    /**
     * Shown only from orderType for own-delivery orders; the button opens the help chat through
     * the view model.
     */
    private fun setButtonNeedHelp() {
        need_help_button.setVisible(true)
        need_help_button.setOnClickListener {
            viewModel.gotoHelpChat(this@OrderReviewActivity)
        }
    }

    private fun setButtonsReview() {
        buttonNegativeReview.tag = viewModel.choiceNegative
        buttonPositiveReview.tag = viewModel.choicePositive
        imageViewStar1.tag = viewModel.choiceOne
        imageViewStar2.tag = viewModel.choiceTwo
        imageViewStar3.tag = viewModel.choiceThree
        imageViewStar4.tag = viewModel.choiceFour
        imageViewStar5.tag = viewModel.choiceFive
    }

    /**
     * Pushes the header choice with its timestamp, the selected options and the comment into the
     * view model, in that order, before saveReview; the outcome returns as a SaveSuccess or
     * ErrorState through surveyResult.
     */
    private fun setClickListenerSend() {
        send_review.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                viewModel.validateHeaderReview(validateHeaderInfo(), headerCreatedAt)
                validateAndSaveAnswerSelected()
                viewModel.validateTextComment(editTextReview.text.toString())
                loader(View.VISIBLE)
                viewModel.saveReview()
                trackingEventSave()
            }
        })
    }

    /**
     * Recomputed before each tracking call. With more than one result entry the feedback is the
     * first chosen value, and with more than two the comment gets that same first value; for
     * example, three entries and chosen ["late"] set both to "late".
     */
    private fun setCommentsAndFeedForTracking() {
        riderFeedBack = String.empty()
        riderComment = String.empty()
        viewModel.reviewResult.data?.apply {
            if (size > 1) {
                riderFeedBack = viewModel.responseChosen.chosen.firstOrNull().orEmpty()
            }
            if (size > 2) {
                riderComment = viewModel.responseChosen.chosen.firstOrNull().orEmpty()
            }
        }
    }

    private fun setCommentsFieldVisible() {
        input_layout_review.setVisible()
        textViewCharacterCount.setVisible()
        textViewTotalCount.setVisible()
    }

    /**
     * Missing keys fall back to 0, an empty type and 0; if the intent has no extras at all, start
     * is never called.
     */
    private fun setIntentVariables() {
        intent?.extras?.apply {
            viewModel.start(
                getLong(ORDER_ID, 0),
                getString(REVIEW_TYPE, String.empty()),
                getInt(INIT_RATING, 0)
            )
        }
    }

    private fun setListenerCount() {
        editTextReview.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // No-op
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                // No-op
            }

            // Shows the current length on every change, so clearing the box in
            // disableCommentsField resets the counter to 0.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                textViewCharacterCount.text = s.toString().length.toString()
            }
        })
    }

    /**
     * Shows the shop name and reformats the order date from the ISO-style UTC pattern to
     * day/month/two-digit year; a null status leaves the views unchanged.
     */
    private fun setRestaurantNameAndDate() {
        viewModel.orderStatus.observe(this, object : Observer<OrderStatus?> {
            override fun onChanged(orderStatus: OrderStatus?) {
                orderStatus?.let {
                    text_view_restaurant_name.text = it.shopName
                    text_view_date.text = DateFormatter.formatDate(
                        it.dateFrom,
                        "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        "dd/MM/yy"
                    )
                }
            }
        })
    }

    private fun setReviewControlsGone() {
        textViewReviewTitle.setVisible(false)
        input_layout_review.setVisible(false)
        textViewCharacterCount.setVisible(false)
        textViewTotalCount.setVisible(false)
        pollReviewAnswer.setVisible(false)
        send_review.setVisible(false)
        review_options.setVisible(false)
    }

    /**
     * startAnimation runs its layout change only on the first call, so later header changes only
     * toggle visibility.
     */
    private fun setReviewControlsVisible() {
        textViewReviewTitle.setVisible()
        pollReviewAnswer.setVisible()
        send_review.setVisible()
        startAnimation()
    }

    /**
     * Shows the delayed prompt's title and tracks that the delayed options were loaded.
     */
    private fun setReviewDelayedVisible() {
        textViewReviewTitle.text = viewModel.delayedPrompt?.text
        radioButtonSelect = DELAYED_ACTION
        viewModel.trackFeedbackOptionsLoaded(radioButtonSelect)
    }

    private fun setReviewNegativeMessage() {
        textViewReviewQuestion.text = getString(R.string.review_thanks_message)
        textViewReviewMessageResult.setVisible(true)
        showTipsToolTip()
    }

    /**
     * The tip widget is shown only for rider surveys. The title set here is overwritten afterwards
     * by the callers from the score observer.
     */
    private fun setReviewNegativeVisible() {
        textViewReviewTitle.text = viewModel.negativePrompt?.text
        radioButtonSelect = "-1"
        binding.tipWidgetLayout.setVisible(viewModel.reviewType == ReviewType.RIDER)
        viewModel.trackFeedbackOptionsLoaded(radioButtonSelect)
    }

    private fun setReviewPositiveMessage() {
        textViewReviewQuestion.text = getString(R.string.review_thanks_for_your_time)
        textViewReviewMessageResult.setVisible(true)
        textViewReviewMessageResult.text = getString(R.string.review_result_positive)
        showTipsToolTip()
    }

    private fun setReviewPositiveVisible() {
        textViewReviewTitle.text = viewModel.positivePrompt?.text
        radioButtonSelect = "+1"
        binding.tipWidgetLayout.setVisible(viewModel.reviewType == ReviewType.RIDER)
        viewModel.trackFeedbackOptionsLoaded(radioButtonSelect)
    }

    private fun setTextNegativeResultType(message: String) {
        textViewReviewMessageResult.text = message
    }

    /**
     * Only when the tip widget reports an amount: a non-dismissable tooltip with that amount
     * appears under the restaurant name, and the tip is then sent.
     */
    private fun showTipsToolTip() {
        tipReviewView.getTipAmount()?.let { tipAmount ->
            Tooltip(this).anchor(binding.restaurantNameContainer, Tooltip.Position.BOTTOM)
                .content(getString(R.string.review_with_tips_tooltip, tipAmount))
                .animate(Tooltip.Animation.FADE, 300)
                .wrapContent(false)
                .noTip()
                .setColor(R.color.tips_green_tooltip)
                .dismissOnTouch(false)
                .show()
            tipReviewView.sendTip()
        }
    }

    /**
     * Shrinks the question text to 20sp, switches the thumbs to the 56 selectors and animates into
     * the secondary constraints, keeping the thumbs' current visibility instead of the one from
     * the animation layout.
     */
    private fun startAnimation() {
        if (!set) {
            textViewReviewQuestion.setVisible(false)
            textViewReviewQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f)
            review_options.setVisible(false)
            buttonNegativeReview.setButtonDrawable(R.drawable.review_selector_negative_56)
            buttonPositiveReview.setButtonDrawable(R.drawable.review_selector_positive_56)
            TransitionManager.beginDelayedTransition(mainConstrainLayout)
            constraintHolderSecondaryLayout.withBoundVisibility(reviewOptions2).applyTo(mainConstrainLayout)
            set = set xor true
        }
    }

    /**
     * A set gives each of its views the visibility it was cloned with: the thumbs and the stars keep the one the
     * binding gave them for the survey's type (a verticals' survey has stars, a rider's thumbs).
     */
    private fun ConstraintSet.withBoundVisibility(vararg views: View) = apply {
        views.forEach { setVisibility(it.id, it.visibility) }
    }

    /**
     * Help cases on orders that are not vendor-delivered restore the initial constraints
     * unchanged. Otherwise the review image is first pinned 30dp below the parent top; this change
     * stays in the stored set.
     */
    private fun startAnimationEnd() {
        if (validateOnlineHelpResources() && viewModel.orderStatus.value?.type != DeliveryType.VENDOR_DELIVERY.value) {
            constraintHolderRootLayout.withBoundVisibility(reviewOptions2, linearLayoutStarContent).applyTo(mainConstrainLayout)
            return
        }
        val convertPixel =
            resources.getDimensionPixelSize(R.dimen.dimen_30dp)
        constraintHolderRootLayout.connect(
            imageViewReview.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            convertPixel
        )
        constraintHolderRootLayout.withBoundVisibility(reviewOptions2, linearLayoutStarContent).applyTo(mainConstrainLayout)
    }

    /**
     * Cancellation is tracked on every back press, including after a successful save.
     */
    private fun trackingEventClose() {
        setCommentsAndFeedForTracking()
        viewModel.trackFeedbackCancelled(radioButtonSelect, riderFeedBack)
    }

    /**
     * The third value is the first option selected in the poll, but only in delayed mode;
     * otherwise it is empty.
     */
    private fun trackingEventSave() {
        setCommentsAndFeedForTracking()
        viewModel.trackFeedbackSubmitted(
            radioButtonSelect,
            riderFeedBack,
            if (showingTooLong) pollReviewAnswer.getSelectedChoice().firstOrNull()?.value.orEmpty() else String.empty()
        )
    }

    /**
     * In delayed mode the first-round options are saved as the main answer with their click time,
     * and the current poll selection is saved as the delayed answer. Otherwise the delayed answer
     * is cleared with an empty list and date, and the main answer is stamped with the current
     * time.
     */
    private fun validateAndSaveAnswerSelected() {
        if (showingTooLong) {
            viewModel.validateAnswer(validateDelayedAnswers(), pillsCreatedAt)
            viewModel.validateDelayedAnswer(validateAnswers(), pillsLaterCreatedAt)
        } else {
            viewModel.validateDelayedAnswer(arrayListOf(), String.empty())
            viewModel.validateAnswer(validateAnswers(), createDateCurrentDate())
        }
    }

    private fun validateAnswers(): ArrayList<String> {
        val answers = arrayListOf<String>()
        pollReviewAnswer.getSelectedChoice().forEach { answer ->
            answers.add(answer.value)
        }
        return answers
    }

    private fun validateDelayedAnswers(): ArrayList<String> {
        val answers = arrayListOf<String>()
        selectDelayPillLater.forEach { answer ->
            answers.add(answer.value)
        }
        return answers
    }

    /**
     * Requires more than one result entry and a non-empty chosen list, which makes the index 0
     * read in validateOnlineHelpResources safe.
     */
    private fun validateEmptyChosenAnswers(): Boolean {
        return viewModel.reviewResult.data.size > 1 && viewModel.responseChosen.chosen.isNotEmpty()
    }

    private fun validateHeaderInfo(): Choice? {
        return viewModel.selectedChoice
    }

    private fun validateHelpCases() {
        if (validateOnlineHelpResources()) {
            orderType()
        } else {
            setTextNegativeResultType(resources.getString(R.string.review_result_negative_market_place))
        }
    }

    /**
     * True only when the first chosen value is one of the three help-case options; a null first
     * value gives false.
     */
    private fun validateOnlineHelpResources(): Boolean {
        if (validateEmptyChosenAnswers()) {
            viewModel.responseChosen.chosen[0]?.run {
                if ((this == ORDER_NEVER_ARRIVED) || (this == ORDER_MISSING_PRODUCTS) || (this == ORDER_PRODUCT_BAD_SHAPE)
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Score changes drive the star rating. Values 1 to 3 build a negative state and 4 and 5 a
     * positive one, each with its own prompt and choice; any other value does nothing.
     */
    override fun initViewModel() {
        viewModel.surveyResult.observe(this, object : Observer<ViewResult> {
            override fun onChanged(viewResult: ViewResult) {
                handlerMessage(viewResult)
            }
        })
        viewModel.score.observe(this, object : Observer<Int> {
            override fun onChanged(score: Int) {
                when (score) {
                    in 1..5 -> {
                        clearPoll()
                        headerCreatedAt = createDateCurrentDate()
                        disableCommentsField()
                        // Overwritten right after by setReviewNegativeVisible or
                        // setReviewPositiveVisible, so a score of 2 ends with the label "-1" and a
                        // score of 5 with "+1".
                        radioButtonSelect = score.toString()
                        setCommentsFieldVisible()
                        when (score) {
                            1 -> {
                                setReviewNegativeVisible()
                                textViewReviewTitle.text = viewModel.onePrompt?.text
                                // Throws if the prompt for this score, or its choices, is missing;
                                // the same holds for the other four scores.
                                setAnswers(
                                    false,
                                    viewModel.onePrompt?.choices
                                        ?: throw NullPointerException()
                                )
                                viewModel.selectedChoice = viewModel.choiceOne
                                viewModel.selectedPrompt = viewModel.onePrompt
                            }
                            2 -> {
                                setReviewNegativeVisible()
                                textViewReviewTitle.text = viewModel.twoPrompt?.text
                                setAnswers(
                                    false,
                                    viewModel.twoPrompt?.choices
                                        ?: throw NullPointerException()
                                )
                                viewModel.selectedChoice = viewModel.choiceTwo
                                viewModel.selectedPrompt = viewModel.twoPrompt
                            }
                            3 -> {
                                setReviewNegativeVisible()
                                textViewReviewTitle.text = viewModel.threePrompt?.text
                                setAnswers(
                                    false,
                                    viewModel.threePrompt?.choices
                                        ?: throw NullPointerException()
                                )
                                viewModel.selectedChoice = viewModel.choiceThree
                                viewModel.selectedPrompt = viewModel.threePrompt
                            }
                            4 -> {
                                setReviewPositiveVisible()
                                textViewReviewTitle.text = viewModel.fourPrompt?.text
                                setAnswers(
                                    true,
                                    viewModel.fourPrompt?.choices
                                        ?: throw NullPointerException()
                                )
                                viewModel.selectedChoice = viewModel.choiceFour
                                viewModel.selectedPrompt = viewModel.fourPrompt
                            }
                            5 -> {
                                setReviewPositiveVisible()
                                textViewReviewTitle.text = viewModel.fivePrompt?.text
                                setAnswers(
                                    true,
                                    viewModel.fivePrompt?.choices
                                        ?: throw NullPointerException()
                                )
                                viewModel.selectedChoice = viewModel.choiceFive
                                viewModel.selectedPrompt = viewModel.fivePrompt
                            }
                        }
                        setReviewControlsVisible()
                    }
                    else -> {
                        // No-op
                    }
                }
            }
        })
    }

    /**
     * Tracks the cancel, then returns RESULT_OK only after a successful save, and closes with a
     * slide-out animation.
     */
    override fun onBackPressed() {
        trackingEventClose()
        if (isFromMain) setResult(Activity.RESULT_OK) else setResult(Activity.RESULT_CANCELED)

        finish()
        overridePendingTransition(R.anim.no_change, R.anim.out_to_right)
    }

    /**
     * The content view must be set before any view is touched, and addAnimationOperations must
     * follow it so the cloned constraints match the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_review)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        initActionBar()
        setIntentVariables()
        setListenerCount()
        setRestaurantNameAndDate()
        initObserver()
        setClickListenerSend()
        addAnimationOperations()
        initTipsWidget()
    }

    /**
     * Any option click unlocks the comment box. Only "took_too_long" on an order flagged late
     * schedules the swap to delayed options after DELAY_TIME, capturing the current selection
     * before the poll is cleared.
     */
    override fun onItemDelayClick(selectedText: String) {
        enabledCommentsField()
        pillsCreatedAt = createDateCurrentDate()
        if (viewModel.flagOrderLate && selectedText == "took_too_long") {
            Handler().postDelayed({
                textViewReviewTitle.text = viewModel.delayedPrompt?.text ?: ""
                selectDelayPillLater = pollReviewAnswer.getSelectedChoice()
                pillsLaterCreatedAt = createDateCurrentDate()
                clearPoll()
                setAnswerDelayed()
            }, DELAY_TIME)
        }
    }

    /**
     * Every click resets the poll, the comment box and the header time. Negative in delayed mode
     * shows the delayed options again instead of the negative ones, and positive leaves delayed
     * mode; the controls are shown even when the button ends up unchecked.
     */
    fun onRadioButtonClicked(view: View) {
        val checked = (view as RadioButton).isChecked
        clearPoll()
        headerCreatedAt = createDateCurrentDate()
        disableCommentsField()
        setCommentsFieldVisible()
        when (view.getId()) {
            R.id.buttonNegativeReview -> {
                if (checked) {
                    if (!showingTooLong) {
                        setReviewNegativeVisible()
                        setAnswers(
                            false,
                            viewModel.negativePrompt?.choices
                                ?: throw NullPointerException()
                        )
                        viewModel.selectedChoice = viewModel.choiceNegative
                        viewModel.selectedPrompt = viewModel.negativePrompt
                    } else {
                        setReviewDelayedVisible()
                        setAnswerDelayed()
                        viewModel.selectedChoice = viewModel.choiceDelayed
                        viewModel.selectedPrompt = viewModel.delayedPrompt
                    }
                }
            }
            R.id.buttonPositiveReview -> {
                if (checked) {
                    if (showingTooLong) {
                        pollReviewAnswer.setVisible(true)
                        showingTooLong = false
                    }
                    setReviewPositiveVisible()
                    setAnswers(
                        true,
                        viewModel.positivePrompt?.choices
                            ?: throw NullPointerException()
                    )
                    viewModel.selectedChoice = viewModel.choicePositive
                    viewModel.selectedPrompt = viewModel.positivePrompt
                }
            }
        }
        setReviewControlsVisible()
    }

    /**
     * Forwards each option pick to tracking unchanged.
     */
    override fun onSelectOption(
        isDelayPills: Boolean,
        radioButtonSelect: String,
        selectText: String
    ) {
        viewModel.trackOptionSelected(isDelayPills, radioButtonSelect, selectText)
    }

    /**
     * Makes the toolbar's close icon behave exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
