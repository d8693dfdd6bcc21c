/*
 * Shows a review form for one order and sends the review through RestaurantReviewViewModel.
 * getIntent packs the order id, date, shop name, shop image and reminder channel as extras, and
 * onCreate passes them to the view model's init. The screen then watches the view model's
 * LiveData: the send button's enabled state, the list shown in the star-rating adapter, and a
 * ViewState that switches between the progress dialog, an error dialog with a retry button and a
 * success layout. Star taps and the send button go back to the view model, and the result returned
 * is RESULT_OK from the view-orders button or RESULT_CANCELED when leaving through back.
 */
package com.renretix.review.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.Button

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.dialogs.CustomDialogButton
import com.renretix.baseui.dialogs.CustomDialogButtonListener
import com.renretix.baseui.dialogs.CustomDialogButtonOrientation
import com.renretix.baseui.dialogs.CustomDialogConfiguration
import com.renretix.baseui.dialogs.CustomDialogFragment
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.baseui.utils.KeyboardUtils
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.models.extensions.empty
import com.renretix.review.R
import com.renretix.review.businesslogic.entities.ReviewOrderType
import com.renretix.review.businesslogic.viewmodels.RestaurantReviewViewModel
import com.renretix.review.databinding.RestActivityReviewBinding
import com.renretix.review.view.adapter.ReviewOrderAdapter
import com.renretix.review.view.adapter.ReviewOrderStarClickListener
import com.renretix.review.view.uimodels.ViewState

import org.koin.androidx.viewmodel.ext.android.getViewModel

class RestaurantReviewActivity :
    BaseMVVMActivity(),
    CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick,
    ReviewOrderStarClickListener {

    private lateinit var binding: RestActivityReviewBinding

    /**
     * Resolved through Koin on first access, which happens in onCreate when it is bound to the
     * layout.
     */
    private val viewModel: RestaurantReviewViewModel by lazy {
        getViewModel<RestaurantReviewViewModel>()
    }

    override fun onClickCard() {
        closeKeyboard()
    }

    /**
     * Records the score in the view model, then hides the keyboard so the comment field does not
     * keep focus while rating.
     */
    override fun onClickReviewOrderStar(type: ReviewOrderType, score: Int) {
        viewModel.onClickStar(type, score)
        closeKeyboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.rest_activity_review)
        // The lifecycle owner must be set so that LiveData bound in the layout refreshes the
        // views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.customPrimaryToolbar.setNavigationClickListener(this)

        // If the activity starts without extras, init is never called. A missing key falls back to
        // 0 for the id and an empty string for the text values.
        intent?.extras?.let {
            viewModel.apply {
                init(
                    it.getLong(ORDER_ID, 0),
                    it.getString("order_date", String.empty()),
                    it.getString("shop_name", String.empty()),
                    it.getString("shop_image", String.empty()),
                    it.getString("review_reminder_channel", String.empty())
                )
            }
        }

        // Looked up by id instead of through the binding, so it is nullable and every use below is
        // a safe call.
        val buttonSendReview = findViewById<Button>(R.id.buttonSendReview)

        // Only a true value changes the button. False or null leaves it as it is, so once enabled
        // it stays enabled.
        viewModel.enableButtonSend.observe(this) { enableButtonSend ->
            if (enableButtonSend == true) {
                buttonSendReview?.apply {
                    isEnabled = true
                    setBackgroundResource(R.drawable.button_primary_background)
                }
            }
        }

        binding.editTextComment.apply {
            imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
        }

        // This activity is the adapter's star-click listener, so taps come back to
        // onClickReviewOrderStar.
        val reviewOrderAdapter = ReviewOrderAdapter(this)

        binding.recyclerViewReviewOrder.apply {
            adapter = reviewOrderAdapter
            layoutManager = LinearLayoutManager(this@RestaurantReviewActivity,
                LinearLayoutManager.VERTICAL,
                false)
        }

        // Each emission replaces the adapter's whole data set.
        viewModel.reviewOrderList.observe(this) { reviewOrderList ->
            reviewOrderAdapter.data = reviewOrderList
        }

        buttonSendReview?.setOnClickListener {
            sendReview()
        }

        // Every state except LOADING dismisses the progress dialog. SUCCESS hides the form and the
        // send-button container and shows the success layout in their place.
        viewModel.viewState.observe(this) {
            when (it) {
                ViewState.ERROR -> {
                    cancelProgressDialog()
                    // The dialog's buttons come from getButtons: one leaves the screen and the
                    // other resends the review.
                    CustomDialogFragment.newInstance(
                        CustomDialogConfiguration()
                            .setTitle(getString(R.string.error_cell_title))
                            .setMessage(getString(R.string.connection_error_view_title))
                            .setButtons(getButtons())
                            .setPaddingAroundImage(true)
                            .setOrientation(CustomDialogButtonOrientation.VERTICAL)
                            .setImageResource(R.drawable.ic_connection_error_icon)
                    ).show(supportFragmentManager, CustomDialogFragment::class.java.name)
                }

                ViewState.LOADING -> {
                    showProgressDialog()
                }

                ViewState.SUCCESS -> {
                    cancelProgressDialog()
                    binding.apply {
                        sendReviewLayout.setGone()
                        frameLayoutButtonContainer.setGone()
                        successLayout.setVisible()
                    }
                }

                else -> cancelProgressDialog()
            }
        }

        // Tapping the animation plays it again.
        binding.animationView.setOnClickListener {
            binding.animationView.playAnimation()
        }

        binding.buttonViewOrders.setOnClickListener {
            // Returns the launch intent with RESULT_OK so the caller can tell that the user moved
            // on to view orders.
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Hides the keyboard using the comment field's window token, then gives focus to the parent
     * layout so the field loses it.
     */
    private fun closeKeyboard() {
        KeyboardUtils.forceCloseKeyboard(this, binding.editTextComment.windowToken)
        binding.linearLayoutParent.requestFocus()
    }

    /**
     * The first button calls onBackPressed, so the caller gets RESULT_CANCELED. The second resends
     * with whatever text is in the comment field at that moment.
     */
    private fun getButtons(): MutableList<CustomDialogButton> = mutableListOf(
        CustomDialogButton(getString(R.string.str_review_order_success_button),
            object : CustomDialogButtonListener {
                override fun onDialogButtonClick() {
                    onBackPressed()
                }
            }, false),
        CustomDialogButton(getString(R.string.connection_error_button_title),
            object : CustomDialogButtonListener {
                override fun onDialogButtonClick() {
                    sendReview()
                }
            }, true))

    private fun sendReview() {
        // A null editor text becomes an empty string, so the view model always gets a non-null
        // comment.
        viewModel.sendReviewOrder(binding.editTextComment.text?.toString() ?: "")
        closeKeyboard()
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives RESULT_CANCELED.
        setResult(RESULT_CANCELED, intent)
        super.onBackPressed()
    }

    override fun onNavigationIconClick() {
        onBackPressed()
    }

    companion object {
        /**
         * The extra keys here must match those read in onCreate. The order id uses the ORDER_ID
         * constant, and the other keys are repeated as string literals in both places.
         */
        fun getIntent(
            sourceActivity: Activity,
            orderId: Long,
            orderDate: String,
            shopName: String,
            shopImage: String,
            reminderChannel: String,
        ): Intent = Intent(sourceActivity, RestaurantReviewActivity::class.java)
            .putExtras(bundleOf(
                ORDER_ID to orderId,
                "order_date" to orderDate,
                "shop_name" to shopName,
                "shop_image" to shopImage,
                "review_reminder_channel" to reminderChannel)
            )

        private const val ORDER_ID = "order_id"
    }
}
