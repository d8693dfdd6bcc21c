/*
 * Hosts the order review screen. A caller builds the launch intent with getIntent, and onCreate
 * reads the order hash and date back from its extras and passes them to
 * ReviewOpinionViewModel.initData. The layout is then bound to that view model. The view model's
 * viewState shows or hides a progress dialog, and the error view's button asks it to request the
 * review again. Both back and toolbar navigation leave with RESULT_CANCELED.
 */
package com.renretix.review.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.components.views.error.ButtonTouchedCallback
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.models.extensions.empty
import com.renretix.review.R
import com.renretix.review.businesslogic.viewmodels.ReviewOpinionViewModel
import com.renretix.review.databinding.RestActivityReviewOrderOpinionBinding
import com.renretix.review.view.uimodels.ViewState
import org.koin.androidx.viewmodel.ext.android.viewModel

public class ReviewOpinionActivity : BaseMVVMActivity(), CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    private val viewModel: ReviewOpinionViewModel by viewModel()

    private lateinit var binding: RestActivityReviewOrderOpinionBinding

    public companion object {
        private const val ORDER_HASH = "order_hash"
        private const val ORDER_DATE = "order_date"

        /**
         * Stores both values under the same keys that onCreate reads, so an intent built here
         * gives initData both values.
         */
        public fun getIntent(sourceActivity: Activity, orderHash: String, orderDate: String): Intent {
            val intent = Intent(sourceActivity, ReviewOpinionActivity::class.java)
            intent.putExtra(ORDER_HASH, orderHash)
            intent.putExtra(ORDER_DATE, orderDate)
            return intent
        }
    }

    override fun onBackPressed() {
        // The launching intent itself is returned as the result data, together with
        // RESULT_CANCELED, before the activity finishes.
        setResult(Activity.RESULT_CANCELED, intent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.rest_activity_review_order_opinion)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // push updates to the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.customPrimaryToolbarReview.setNavigationClickListener(this)

        // If the intent has no extras, initData is not called at all; a missing key becomes the
        // empty string rather than null.
        intent?.extras?.let { bundle ->
            val orderHash = bundle.getString(ORDER_HASH, String.empty())
            val orderDate = bundle.getString(ORDER_DATE, String.empty())

            viewModel.initData(orderHash, orderDate)
        }

        viewModel.viewState.observe(
            this,
            Observer { state ->
                when (state) {
                    // EMPTY is handled like LOADING and keeps the progress dialog up; every other
                    // state dismisses it.
                    ViewState.LOADING, ViewState.EMPTY -> {
                        showProgressDialog()
                    }
                    else -> {
                        cancelProgressDialog()
                    }
                }
            }
        )

        binding.errorView.apply {
            setTitle(R.string.connection_error_view_title)
            setImageResource(R.drawable.ic_connection_error_icon)
            setPrimaryButtonText(R.string.connection_error_button_title)
            // Every button type retries the same way, by requesting the review with the LOADING
            // state.
            setOnButtonTouchedCallback(object : ButtonTouchedCallback {
                override fun onTouch(type: ButtonTouchedCallback.ButtonType) {
                    viewModel.requestReview(ViewState.LOADING)
                }
            })
        }
    }

    /**
     * Routes through onBackPressed so the toolbar sets the same cancelled result.
     */
    override fun onNavigationIconClick() {
        onBackPressed()
    }
}
