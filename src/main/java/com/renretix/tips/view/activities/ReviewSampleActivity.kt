/*
 * Sample screen that shows the tip review widget from the injected TipViews, tied to a fixed order
 * id, and sends the tip when the button below it is clicked.
 */
package com.renretix.tips.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.commons.flows.tips.TipViews
import com.renretix.tips.R
import com.renretix.tips.databinding.ActivityReviewSampleBinding
import org.koin.android.ext.android.inject

internal class ReviewSampleActivity : BaseMVVMActivity() {

    private lateinit var binding: ActivityReviewSampleBinding
    private val tipViews by inject<TipViews>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_review_sample)
        binding.lifecycleOwner = this

        val tipReviewView = tipViews.getTipReviewView(this)
        // The widget is given the order id before it is added to the layout.
        tipReviewView.init(fakeOrderId)
        // Cast so the widget can be added to the container as a View.
        binding.tipWidgetLayout.addView(tipReviewView as View)

        binding.sendTipButton.setOnClickListener { tipReviewView.sendTip() }
    }

    companion object {

        /**
         * Fixed order id given to the widget on every launch.
         */
        private const val fakeOrderId = "9876258"

        /**
         * Builds the Intent that opens this screen from another activity.
         */
        internal fun getIntent(activity: Activity) = Intent(activity, ReviewSampleActivity::class.java)
    }
}
