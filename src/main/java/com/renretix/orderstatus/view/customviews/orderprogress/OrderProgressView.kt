/*
 * Shows an order's estimated time, its time label and a Lottie progress-line animation, while
 * OrderProgressController decides what to show. The view registers itself as the controller's
 * callback during construction. setData hands an OrderTimeLine to the controller, which answers
 * through the OrderProgressCallBack methods that set the texts, the animation file and the frame
 * range. setOrderProgressViewEnable switches between looping the controller's last progress state
 * and its zero-step range.
 */
package com.renretix.orderstatus.view.customviews.orderprogress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.renretix.orderstatus.R
import com.renretix.orderstatus.businesslogic.handlers.orderprogress.OrderProgressCallBack
import com.renretix.orderstatus.businesslogic.handlers.orderprogress.OrderProgressController
import com.renretix.orderstatus.view.customviews.ordertimeline.OrderTimeLineView
import com.renretix.orderstatus.view.uimodels.OrderTimeLine
import org.koin.core.KoinComponent
import org.koin.core.scope.Scope

@BindingMethods(value = [BindingMethod(type = OrderTimeLineView::class, attribute = "app:setData", method = "setData")])
class OrderProgressView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defaultStyleAttr: Int = 0
) : LinearLayout(context, attrs, defaultStyleAttr), KoinComponent, OrderProgressCallBack {

    private val rootScope: Scope = getKoin().rootScope

    /**
     * The controller is lazy but is first read in init, so it is resolved from the Koin root scope
     * while the view is being constructed.
     */
    private val orderProgressController: OrderProgressController by lazy {
        rootScope.get<OrderProgressController>()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.order_status_order_progress_layout, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        // This must follow the inflate, because the callbacks find their text and animation views
        // by id.
        orderProgressController.setOrderProgressCallBack(this)
    }

    override fun playLottieAnimation() {
        findViewById<LottieAnimationView>(R.id.lv_progress_line).playAnimation()
    }

    /**
     * Nothing is drawn here; the controller turns the timeline, null included, into the callback
     * calls below.
     */
    fun setData(orderTimeLine: OrderTimeLine?) {
        orderProgressController.setData(orderTimeLine)
    }

    override fun setEstimatedTime(estimatedTime: String) {
        findViewById<TextView>(R.id.tv_estimated_time).text = estimatedTime
    }

    override fun setOrderProgressAnimation(filePath: String) {
        findViewById<LottieAnimationView>(R.id.lv_progress_line).setAnimation(filePath)
    }

    /**
     * When enabled, the view loops the frame range of the controller's last progress state
     * forever; when disabled, it uses the zero-step range without infinite repeat. In both cases
     * playback is then started.
     */
    fun setOrderProgressViewEnable(isEnable: Boolean) {
        if (isEnable)
            setUpAnimation(true, orderProgressController.getLastProgressState())
        else
            setUpAnimation(false, OrderProgressController.ZERO_STEP_ANIMATION_TIME)
        playLottieAnimation()
    }

    override fun setTimeLabel(isPickUp: Boolean) {
        if(isPickUp)
            findViewById<TextView>(R.id.tv_estimated_time_label).setText(R.string.order_status_order_ready_between)
        else
            findViewById<TextView>(R.id.tv_estimated_time_label).setText(R.string.order_estimated)
    }

    /**
     * state holds the start frame at index 0 and the end frame at index 1, so it needs at least
     * two entries; for example, [0, 60] limits playback to frames 0 through 60.
     */
    override fun setUpAnimation(infinite: Boolean, state: IntArray) {
        val repeatCount = if (infinite) LottieDrawable.INFINITE else ANIMATION_FINISH_INDEX
        findViewById<LottieAnimationView>(R.id.lv_progress_line).repeatCount = repeatCount
        findViewById<LottieAnimationView>(R.id.lv_progress_line).setMinAndMaxFrame(state[ANIMATION_START_INDEX], state[ANIMATION_FINISH_INDEX])
    }

    companion object {
        private const val ANIMATION_START_INDEX = 0
        private const val ANIMATION_FINISH_INDEX = 1
    }
}
