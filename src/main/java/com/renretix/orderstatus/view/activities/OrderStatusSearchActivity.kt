/*
 * Runs the order search screen, which the view model drives through four callbacks that
 * initViewModel assigns. onCreate binds the layout to the view model and calls getFlags, so
 * initViewModel must have run before it or reading the lateinit viewModel throws. When the view
 * model signals the end of the splash, a circular reveal grows over view_reveal. The reveal's end
 * comes back through revealAnimationFinish, which shows and fades in the search controls and
 * starts the looping logo bounce.
 */
package com.renretix.orderstatus.view.activities

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.renretix.baseui.extensions.setVisible
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.orderstatus.R
import com.renretix.orderstatus.businesslogic.viewmodels.SearchActivityViewModel
import com.renretix.orderstatus.databinding.OrderStatusActivityOrderStatusSearchLayoutBinding
import com.renretix.orderstatus.utils.animation.CircularAnimationListener
import com.renretix.orderstatus.utils.animation.SplashRevealListener
import com.renretix.orderstatus.utils.enums.OrderStatusOrigin
import com.renretix.orderstatus.utils.helper.OrderStatusFlagState
import org.koin.android.ext.android.inject

class OrderStatusSearchActivity : BaseMVVMActivity(), SplashRevealListener {

    companion object {
        /**
         * Length in milliseconds of each fade-in in startFadeIn.
         */
        const val ANIM_DURATION = 600L
        /**
         * Wait in milliseconds before each logo bounce in loopLogoAnimation.
         */
        const val ANIM_DELAY = 5000L

        fun createAndLaunchInstance(context: Context) {
            context.startActivity(Intent(context, OrderStatusSearchActivity::class.java))
        }
    }

    private lateinit var binding: OrderStatusActivityOrderStatusSearchLayoutBinding
    private lateinit var viewModel: SearchActivityViewModel

    /**
     * Injected listener. finishSplashScreen points its splashRevealListener at this activity
     * before attaching it to the reveal animator.
     */
    private val circularAnimationListener by inject<CircularAnimationListener>()


    override fun initViewModel() {
        viewModel = getViewModelKoin(SearchActivityViewModel::class)
        // Plain lambdas let the view model trigger these screen actions without a reference to the
        // activity.
        viewModel.finishSplash = { finishSplashScreen() }
        viewModel.closeKeyBoard = { closeKeyBoard() }
        viewModel.openOrderStatus = {orderId -> openOrderStatus(orderId)}
        viewModel.onError = { onError() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.order_status_activity_order_status_search_layout
        )

        // The binding gets the view model before getFlags runs, so the layout is bound before any
        // flag results arrive.
        binding.viewModel = viewModel
        viewModel.getFlags()
    }

    private fun closeKeyBoard() {
        val view = this.currentFocus

        // hideSoftInputFromWindow needs a window token from a focused view, so with no focused
        // view nothing is hidden.
        if (null != view) {
            (this.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                view.windowToken, 0
            )
        }
    }

    private fun finishSplashScreen() {
        val myView = findViewById<ConstraintLayout>(R.id.view_reveal)

        // get the center of the clipping circle
        val cx: Int = myView.getMeasuredWidth() / 2
        // Example: a 1080×1920 view gives cx 540, cy 960 and, below, finalRadius max(1080, 1920) /
        // 2 = 960.
        val cy: Int = myView.getMeasuredHeight() / 2

        val finalRadius =
            Math.max(myView.getWidth(), myView.getHeight()) / 2

        // create the animator for this view (the start radius is zero)
        val anim = ViewAnimationUtils.createCircularReveal(
            myView,
            cx,
            cy,
            0f,
            finalRadius.toFloat()
        )

        // The listener is wired before start so the animation's end reaches this activity.
        circularAnimationListener.splashRevealListener = this
        anim.addListener(circularAnimationListener)

        // The view is made visible just before start, so it appears from a zero radius instead of
        // at full size.
        findViewById<ConstraintLayout>(R.id.view_reveal).setVisible()
        anim.start()
    }

    override fun revealAnimationFinish() {
        val logo = findViewById<ImageView>(R.id.iv_logo)
        logo.setVisible()
        val editText = findViewById<EditText>(R.id.edt_order_id)
        editText.setVisible()
        val checkButton = findViewById<Button>(R.id.btn_check)
        checkButton.setVisible()
        val checkBox = findViewById<CheckBox>(R.id.cbx_use_map_version)
        checkBox.setVisible()

        // Only these three views fade in. The checkbox is shown without animation.
        startFadeIn(logo)
        startFadeIn(editText)
        startFadeIn(checkButton)

        loopLogoAnimation(logo)
        // Each toggle overwrites OrderStatusFlagState.isOrderStatusMapEnabled with the box's
        // current state.
        checkBox
            .setOnCheckedChangeListener { _, isChecked ->
                OrderStatusFlagState.isOrderStatusMapEnabled = isChecked
            }
    }

    private fun startFadeIn(view: View) {
        YoYo.with(Techniques.FadeIn)
            .duration(ANIM_DURATION)
            .playOn(view)
    }

    /**
     * Each run schedules the next from its end callback, so the logo bounces every ANIM_DELAY (5
     * s) until the activity is finishing or destroyed. The call comes from the callback, not
     * nested, so the stack does not grow.
     */
    private fun loopLogoAnimation(b: View) {
        YoYo.with(Techniques.RubberBand)
            .delay(ANIM_DELAY)
            .onEnd(object : YoYo.AnimatorCallback {
                override fun call(animator: Animator?) {
                    // Stops the loop once the activity is finishing or destroyed, so no bounce is
                    // queued on a dead screen.
                    if (!isFinishing && !isDestroyed) {
                        loopLogoAnimation(b)
                    }
                }
            })
            .playOn(b)
    }

    private fun openOrderStatus(orderId: Long) {
        // Opens the status screen for the given order id with the PUSH origin.
        OrderStatusActivity.createAndLaunchInstance(
            this,
            orderId,
            OrderStatusOrigin.PUSH.origing,
            false,
        )
    }

    private fun onError() {
        // Shows the prompt to type an order id whenever the view model reports an error.
        Toast.makeText(this, R.string.type_your_order_id, Toast.LENGTH_LONG).show()
    }
}
