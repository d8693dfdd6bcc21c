/*
 * Hosts the Plus subscription status screens. onCreate binds the layout to PlusStatusViewModel and
 * starts it with the launch origin. From then on, numbered navigation events from the view model
 * swap fragments in one container, open a confirm dialog or web view, or leave the screen. The
 * origin passed through getIntent decides where back navigation goes. viewModel is read right
 * after super.onCreate, so it must already be assigned by then.
 */
package com.renretix.plus.view.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.databinding.DataBindingUtil
import com.renretix.R
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.extensions.replaceFragment
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.databinding.ActivityPlusStatusBinding
import com.renretix.extensions.ContextUtils
import com.renretix.models.extensions.isBooleanAndTrue
import com.renretix.plus.view.fragments.PlusInfoFragment
import com.renretix.plus.view.fragments.PlusOnboardingFragment
import com.renretix.plus.view.fragments.PlusOnboardingRebrandFragment
import com.renretix.plus.view.fragments.PlusOnboardingVariationFragment
import com.renretix.plus.view.fragments.StatusCancelledFragment
import com.renretix.plus.view.fragments.StatusCancelledRebrandFragment
import com.renretix.plus.view.fragments.StatusSubscribedFragment
import com.renretix.plus.view.fragments.StatusSubscribedRebrandFragment
import com.renretix.plus.viewmodel.PlusStatusViewModel

class PlusStatusActivity : BaseMVVMActivity() {
    companion object {
        /**
         * These origin values are stored under the "origin" extra, and onBackPressed branches on
         * them.
         */
        const val ORIGIN_SIDE_MENU = "menu"
        const val ORIGIN_DEEPLINK = "deeplink"
        const val ORIGIN_CHECK_OUT = "checkout"

        @JvmStatic
        fun getIntent(activity: Activity, origin: String): Intent =
            Intent(activity, PlusStatusActivity::class.java).apply {
                // This key must match the one read in onCreate.
                putExtra("origin", origin)
            }
    }

    /**
     * Assigned in onCreate. navigation reads its fragment container id, so an event arriving
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var bindingSubscribed: ActivityPlusStatusBinding

    override fun initializeInjector() {
        val component = ContextUtils.getUiComponent(this)
        component.inject(this)
    }

    override fun initViewModel() {
        viewModel = getViewModel(PlusStatusViewModel::class.java)
    }

    /**
     * lateinit, so any read before initViewModel assigns it throws.
     */
    private lateinit var viewModel: PlusStatusViewModel

    private fun initView() {
        val decorView = window.decorView
        // Lay out the content behind a transparent status bar.
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The transparent status bar colour is applied only on API 21 and up, while the layout
        // flags are applied on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
        }
        decorView.systemUiVisibility = uiOptions
    }

    private fun showConfirmDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps do not close the dialog, so the user must choose one of
        // its two buttons.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_custom)

        val cancelButton = dialog.findViewById<View>(R.id.cancel_button) as Button
        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        val confirmButton = dialog.findViewById<View>(R.id.confirm_button) as Button
        confirmButton.setOnClickListener {
            // The dialog closes first, and unsubscribe runs only on confirm; cancel just
            // dismisses.
            dialog.dismiss()
            viewModel.unsubscribe()
        }
        // Tracked before the dialog is shown, under a fixed modal name.
        viewModel.trackModalLoaded("cancel_subscription")
        dialog.show()
    }

    private fun showTermsAndConditions(url: String) {
        viewModel.trackTermsShown()
        navigationUtils.gotoWebView(
            this,
            getString(R.string.terms_and_conditions_title),
            url,
        )
    }

    override fun navigation(it: NavigationEvent<*>) {
        val idFragment = bindingSubscribed.plusStatusFragmentContainer.id

        // Codes 0 and 1 both behave like back, and any code not listed is ignored. Codes 5 to 8
        // and 10 to 12 replace the fragment in the single container, so only one status screen is
        // visible at a time.
        when (it.code) {
            0 -> onBackPressed()
            1 -> {
                onBackPressed()
            }
            2 -> {
                // Passes the origin on, then finishes this activity so back from the subscribe
                // screen does not return here.
                navigationUtils.gotoPlusSubscribeActivity(this, viewModel.origin)
                finish()
            }
            3 -> showConfirmDialog()
            4 -> {
                // data must be a String url; any other type throws ClassCastException.
                showTermsAndConditions(it.data as String)
            }
            5 -> {
                replaceFragment(PlusInfoFragment.getInstance(), idFragment)
            }
            6 -> {
                // For example, code 6 with data true shows the variation onboarding, and any other
                // data shows the standard onboarding.
                if (it.data.isBooleanAndTrue()) {
                    replaceFragment(PlusOnboardingVariationFragment.getInstance(), idFragment)
                } else {
                    replaceFragment(PlusOnboardingFragment.getInstance(), idFragment)
                }
            }
            7 -> {
                replaceFragment(StatusSubscribedFragment.getInstance(), idFragment)
            }
            8 -> {
                replaceFragment(StatusCancelledFragment.getInstance(), idFragment)
            }
            9 -> {
                // Opens the shop list and finishes, dropping this screen from the back stack.
                navigationUtils.gotoShopList(this)
                finish()
            }
            10 -> {
                replaceFragment(PlusOnboardingRebrandFragment.getInstance(), idFragment)
            }
            11 -> {
                replaceFragment(StatusSubscribedRebrandFragment.getInstance(), idFragment)
            }
            12 -> {
                replaceFragment(StatusCancelledRebrandFragment.getInstance(), idFragment)
            }
        }
    }

    override fun onBackPressed() {
        // For example, origin "checkout" reopens checkout with a slide-up animation and "deeplink"
        // opens the shop list. "menu" and any unknown origin just finish with a slide to the
        // right.
        when (viewModel.origin) {
            ORIGIN_CHECK_OUT -> {
                navigationUtils.gotoCheckOut(this, false)
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
                finish()
            }
            ORIGIN_DEEPLINK -> {
                navigationUtils.gotoShopList(this)
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
                finish()
            }
            ORIGIN_SIDE_MENU -> {
                finish()
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right)
            }
            else -> {
                finish()
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingSubscribed = DataBindingUtil.setContentView(
            this,
            R.layout.activity_plus_status,
        )
        bindingSubscribed.viewModel = viewModel

        // A missing intent, missing extras or missing key all fall back to the side-menu origin.
        val origin = intent?.extras?.getString("origin") ?: ORIGIN_SIDE_MENU
        // Start runs after the binding receives the view model, so whatever it publishes reaches a
        // bound layout.
        viewModel.start(origin)
        // The system UI flags are set once the content view is attached to the window.
        initView()
    }
}
