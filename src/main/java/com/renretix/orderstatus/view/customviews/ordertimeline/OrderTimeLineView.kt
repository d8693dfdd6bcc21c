/*
 * Shows an order's timeline as a tappable header with the current step text, an arrow, and a
 * RecyclerView of step descriptions. Data bound through setData goes to the injected
 * OrderTimeLineController, which gets this view as its callback in init. The overriding callback
 * methods fill the header text and the adapter and toggle the arrow. A click asks the controller
 * to switch list state only while animationEnd is true, and switchRotation clears that flag until
 * the arrow rotation ends.
 */
package com.renretix.orderstatus.view.customviews.ordertimeline

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.baseui.extensions.setVisible
import com.renretix.commons.util.extensions.animateRotation
import com.renretix.orderstatus.R
import com.renretix.orderstatus.businesslogic.handlers.ordertimeline.OrderTimeLineCallBack
import com.renretix.orderstatus.businesslogic.handlers.ordertimeline.OrderTimeLineController
import com.renretix.orderstatus.view.uimodels.OrderTimeLine
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Lets layouts set app:setData and app:showArrow in data binding, routed to the setData and
 * showArrow methods.
 */
@BindingMethods(
    BindingMethod(
        attribute = "app:setData",
        method = "setData",
        type = OrderTimeLineView::class
    ),
    BindingMethod(
        attribute = "app:showArrow",
        method = "showArrow",
        type = OrderTimeLineView::class
    )
)
class OrderTimeLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent, OrderTimeLineCallBack {

    /**
     * Read only by showArrow; while still false, showArrow(true) hides the arrow instead of
     * showing it.
     */
    private var hasMoreThanOneStep: Boolean = false

    private val progressTimeLineController: OrderTimeLineController by inject()
    private val stepProgressTimeLineAdapter: StepListAdapter by inject()

    /**
     * Gates clicks: it is false while the arrow rotates or is hidden, so taps then do nothing.
     */
    private var animationEnd: Boolean = true

    init {
        LayoutInflater.from(context).inflate(R.layout.order_status_order_time_line_layout, this, true)
        // Replaces any params from the layout with full width and content height.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<RecyclerView>(R.id.rv_steps).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_steps).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.rv_steps).adapter = stepProgressTimeLineAdapter
        progressTimeLineController.setCallBack(this)
        setOnClickListener {
            if (animationEnd) {
                progressTimeLineController.switchListState()
            }
        }
    }

    override fun hasMoreThanOneStep(hasMoreThanOneStep: Boolean) {
        this.hasMoreThanOneStep = hasMoreThanOneStep
    }

    fun setData(orderTimeLine: OrderTimeLine?) {
        progressTimeLineController.setData(orderTimeLine)
    }

    override fun setDescriptionText(stepStatesDescription: List<String>) {
        // first() throws on an empty list, so at least one description is needed; only the first
        // is shown.
        findViewById<TextView>(R.id.tv_current_step).text = stepStatesDescription.first()
    }

    override fun setList(stepStatesDescription: List<String>) {
        stepProgressTimeLineAdapter.setList(stepStatesDescription)
    }

    override fun showArrow(show: Boolean) {
        if (show && hasMoreThanOneStep) {
            findViewById<ImageView>(R.id.iv_arrow).setVisible(true)
            animationEnd = true
        } else {
            // When the controller reports the list is not collapsed, it is asked to switch state
            // before the arrow is hidden.
            if (!progressTimeLineController.getCollapseState()) {
                progressTimeLineController.switchListState()
            }
            findViewById<ImageView>(R.id.iv_arrow).clearAnimation()
            findViewById<ImageView>(R.id.iv_arrow).setVisible(false)
            animationEnd = false
        }
    }

    override fun switchRotation() {
        animationEnd = false
        // Rotation uses the extension's default duration
        findViewById<ImageView>(R.id.iv_arrow)
            .animateRotation(turnToTop = progressTimeLineController.getCollapseState()) {
                // The collapse state flips only after the animation ends, so turnToTop above reads
                // the state from before the switch; clicks are re-enabled only then.
                progressTimeLineController.switchCollapseState()
                animationEnd = true
            }
    }
}
