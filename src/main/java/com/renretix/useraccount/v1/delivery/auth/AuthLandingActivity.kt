/*
 * Shows the sign-in landing screen, styles its background and logo per platform, and turns
 * numbered navigation events from AuthLandingViewModel into screen launches, Google or Facebook
 * sign-in calls and error snackbars. onCreate binds the view model and calls onViewStarted. It
 * then reads extras from the intent or the saved state, sets up the toolbar and prepares both
 * login providers. Results from the Google sign-in intent go back to the view model, while other
 * results either end the flow or reach the Facebook callback manager. When opened from a review
 * push, the screen keeps the user and order hashes across recreation, and on finishing the flow it
 * opens the review opinion screen instead of asking the view model to handle authentication.
 */
package com.renretix.useraccount.v1.delivery.auth

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.renretix.baseui.components.views.snackbar.SnackbarBuilder
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.commons.flows.reviews.ReviewFlows
import com.renretix.commons.properties.AppPlatform
import com.renretix.countryselection.delivery.CountrySelectionBottomSheetFragment
import com.renretix.models.extensions.empty
import com.renretix.useraccount.R
import com.renretix.useraccount.databinding.ActivityAuthLandingV1Binding
import com.renretix.useraccount.v1.delivery.UABaseMVVMActivity
import com.renretix.useraccount.v1.delivery.UABaseViewModel
import com.renretix.useraccount.v1.delivery.emailValidation.RegisterEmailActivity
import com.renretix.useraccount.v1.delivery.utils.getPlatformName
import com.renretix.useraccount.v1.domain.model.FacebookData
import org.koin.android.ext.android.getKoin

class AuthLandingActivity : UABaseMVVMActivity() {

    private lateinit var binding: ActivityAuthLandingV1Binding

    /**
     * Resolved from the Koin root scope on first access, which only happens in finishFlow when
     * pushedReview is true.
     */
    private val reviewFlows: ReviewFlows by lazy {
        getKoin().rootScope.get<ReviewFlows>()
    }

    /**
     * Read from the intent on every creation and not saved to the bundle, because the launching
     * intent is redelivered after recreation.
     */
    private var cameFromCart: Boolean = false

    private lateinit var vm: AuthLandingViewModel

    /**
     * Together with the two hashes below, this decides what back, up and finishFlow do; it is true
     * only for launches built by getIntentWithOrder.
     */
    private var pushedReview: Boolean = false
    /**
     * Starts empty but becomes null if the extra is absent; finishFlow substitutes "" for null
     * before using it.
     */
    private var pushUserHash: String? = String.empty()
    private var pushOrderHash: String? = String.empty()

    override fun getVM(): UABaseViewModel = vm

    override fun initViewModel() {
        // vm is lateinit and onCreate hands it to the binding, so this assignment must happen
        // before that point or the property access throws.
        vm = getViewModelKoin(AuthLandingViewModel::class)
    }

    /**
     * Returning null gives the base class no progress bar to show or hide for this screen.
     */
    override fun getProgressBar(): ProgressBar? = null

    override fun handleStatus(status: UABaseViewModel.Status) {
        // Do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@AuthLandingActivity, R.layout.activity_auth_landing_v1)
        binding.vm = vm
        vm.onViewStarted()
        // Must run before initUI, which passes cameFromCart to screen tracking.
        getExtras(savedInstanceState)
        setTransparentToolbar()
        initUI()
    }

    private fun getExtras(savedInstanceState: Bundle?) {
        cameFromCart = intent.getBooleanExtra(IS_FROM_CART, false)

        // On first launch the values come from the intent; after a rotation they come from the
        // bundle written in onSaveInstanceState.
        if (savedInstanceState == null) {
            pushedReview = intent.getBooleanExtra(PUSHED_REVIEW, false)
            pushUserHash = intent.getStringExtra(USER_HASH)
            pushOrderHash = intent.getStringExtra(ORDER_HASH)
        } else {
            pushedReview = savedInstanceState.getBoolean(PUSHED_REVIEW, false)
            pushUserHash = savedInstanceState.getString(USER_HASH)
            pushOrderHash = savedInstanceState.getString(ORDER_HASH)
        }
    }

    override fun onResume() {
        super.onResume()
        // If the view model already holds an email validation result, the screen closes as soon as
        // the user comes back to it.
        if (vm.hasEmailValidationResult()) {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored as a boxed Boolean, so getBoolean in getExtras reads it back unchanged.
        outState.putSerializable(PUSHED_REVIEW, pushedReview)
        outState.putString(USER_HASH, pushUserHash)
        outState.putString(ORDER_HASH, pushOrderHash)
        super.onSaveInstanceState(outState)
    }

    private fun initUI() {
        vm.setupFacebookLogin()
        vm.setupGoogleLogin()
        // ORIGIN may be missing when getIntent was called with a null origin, so tracking can
        // receive null.
        vm.trackScreenLoaded(cameFromCart, intent.getStringExtra(ORIGIN))
        setBackground()
        setLogo()
    }

    private fun openCountrySelection() {
        val countrySelectionFragment = CountrySelectionBottomSheetFragment.newInstance()
        countrySelectionFragment.isCancelable = false
        countrySelectionFragment.show(supportFragmentManager, COUNTRY_SELECTION_FRAGMENT)
    }

    private fun setBackground() {
        // Platforms other than these three keep the background defined in the layout; setLogo
        // follows the same rule.
        when (vm.platform) {
            AppPlatform.PEYA ->
                findViewById<CoordinatorLayout>(R.id.bg_image).background = getDrawable(R.drawable.bg_photo_peya)
            AppPlatform.APP24 ->
                findViewById<CoordinatorLayout>(R.id.bg_image).background = getDrawable(R.drawable.bg_photo_app24)
            AppPlatform.DOMI ->
                findViewById<CoordinatorLayout>(R.id.bg_image).background = getDrawable(R.drawable.bg_photo_domi)
            else -> {
            }
        }
    }

    private fun setLogo() {
        when (vm.platform) {
            AppPlatform.PEYA -> findViewById<ImageView>(R.id.logo).setImageDrawable(getDrawable(R.drawable.logo_app_peya))
            AppPlatform.APP24 -> findViewById<ImageView>(R.id.logo).setImageDrawable(getDrawable(R.drawable.logo_app_app24))
            AppPlatform.DOMI -> findViewById<ImageView>(R.id.logo).setImageDrawable(getDrawable(R.drawable.logo_app_domi))
            else -> {
            }
        }
    }

    private fun setTransparentToolbar() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back)
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setColorFilter(
            resources.getColor(R.color.white),
            PorterDuff.Mode.SRC_ATOP
        )

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDefaultDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle(String.empty())

        val decorView = window.decorView
        // These flags let the layout draw under the status bar, and with the transparent status
        // bar set below, the background photo shows through behind it.
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    override fun navigation(event: NavigationEvent<*>) {
        when (event.code) {
            // Codes 1, 3, 10 and 11 force-unwrap their payload, so the view model must send
            // non-null data with them or this throws.
            1 ->
                navigationUtils.goLogin(this, cameFromCart, (event as NavigationEvent<String>).data!!)
            2 ->
                vm.facebookLoginManager?.logInWithReadPermissions(this, vm.facebookLoginPermissions)

            3 -> {
                val facebookData: FacebookData = (event as NavigationEvent<FacebookData>).data!!
                navigationUtils.goRegisterFromFacebook(this, facebookData.name, facebookData.lastName, facebookData.fbToken)
            }
            4 -> showFacebookErrorMessage()

            5 -> startActivityForResult(vm.googleSignInClient?.signInIntent, GOOGLE_REQUEST_CODE)

            6 -> showGoogleErrorMessage()

            // Payload is a Boolean: true opens email registration for the current platform name;
            // false opens the regular register screen.
            7 -> {
                if (event.data as Boolean) {
                    startActivity(
                        RegisterEmailActivity.getIntent(
                            this,
                            getPlatformName(vm.platform)
                        )
                    )
                } else {
                    // For example, an intent built by getIntent with a null origin reaches
                    // goRegister with "registration".
                    val origin = intent.getStringExtra(ORIGIN) ?: REGISTRATION
                    navigationUtils.goRegister(this, cameFromCart, origin)
                }
            }

            8 -> showGenericErrorMessage()

            9 -> {
                finishFlow()
            }

            10 -> {
                // The String payload is substituted into the welcome format string before it is
                // broadcast.
                val successmsg: String = String.format(
                    getString(R.string.register_welcome_message),
                    ((event as NavigationEvent<String>).data!!)
                )
                setWelcomeMessageAndFinish(successmsg)
            }

            11 -> {
                val successmsg: String = String.format(
                    getString(R.string.login_welcome_message),
                    (event as NavigationEvent<String>).data!!
                )
                setWelcomeMessageAndFinish(successmsg)
            }

            12 -> openCountrySelection()
        }
    }

    private fun finishFlow() {
        // A review-push session opens the review opinion with the stored hashes and closes this
        // screen; any other session hands control back to the view model.
        if (pushedReview) {
            reviewFlows.goToSeeReviewOpinion(this, pushOrderHash ?: "", pushUserHash ?: "", pushedReview)
            finish()
        } else {
            vm.handleAuthentication()
        }
    }

    private fun setWelcomeMessageAndFinish(successmsg: String) {
        vm.broadcastWelcomeMessage(successmsg)
        // RESULT_OK tells the launching screen that sign-in or registration succeeded.
        setResult(RESULT_OK)
        finish()
    }

    private fun showFacebookErrorMessage() {
        SnackbarBuilder(
            findViewById<CoordinatorLayout>(R.id.bg_image),
            R.color.red, fontsUtil.regular
        )
            .show(resources.getString(R.string.login_facebook_error))
    }

    private fun showGenericErrorMessage() {
        SnackbarBuilder(
            findViewById<CoordinatorLayout>(R.id.bg_image),
            R.color.red, fontsUtil.regular
        )
            .show(resources.getString(R.string.generic_error))
    }

    private fun showGoogleErrorMessage() {
        SnackbarBuilder(
            findViewById<CoordinatorLayout>(R.id.bg_image),
            R.color.red, fontsUtil.regular
        )
            .show(resources.getString(R.string.login_google_error))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Google request code is handled whatever the result code is; GoogleSignIn yields a
        // failed task when sign-in was cancelled, and doGoogleLogin receives it either way.
        if (requestCode == GOOGLE_REQUEST_CODE) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            vm.doGoogleLogin(task)
        } else {
            // Other results branch on resultCode first: OK with request codes 27 or 28 ends the
            // flow, and any other OK result is passed to the Facebook callback manager.
            when (resultCode) {
                RESULT_OK ->
                    when (requestCode) {
                        27, 28 -> finishFlow()
                        else -> try {
                            super.onActivityResult(requestCode, resultCode, data)
                            vm.fbCallbackManager?.onActivityResult(requestCode, resultCode, data)
                        } catch (e: Exception) {
                            // A failure while delivering the result to the base class or to
                            // Facebook is shown as the Facebook error snackbar.
                            showFacebookErrorMessage()
                        }
                    }
                // This custom result code carries the EMAIL extra; a missing extra makes the
                // force-unwrap below throw.
                29 -> {
                    val email = data?.getStringExtra(EMAIL)
                    vm.trackEmailLoginStarted()
                    navigationUtils.goLogin(this, cameFromCart, email!!)
                }
                // Result codes other than OK, 29 and 24 are ignored.
                24 ->
                    vm.goRegister()
            }
        }
    }

    override fun onBackPressed() {
        if (pushedReview) {
            // A review-push launch cleared its task, so there is no earlier screen to return to,
            // and the app is sent to the background instead.
            moveTaskToBack(true)
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            // In a review-push session, up goes to the shop list because no parent screen exists
            // in the task.
            android.R.id.home -> {
                if (pushedReview) {
                    navigationUtils.gotoShopList(this)
                } else {
                    onBackPressed()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Public key used to read the email from results carrying code 29.
         */
        const val EMAIL = "email"
        /**
         * Must stay distinct from 24, 27, 28 and 29, because onActivityResult checks this code
         * before looking at resultCode.
         */
        private const val GOOGLE_REQUEST_CODE = 7777
        private const val COUNTRY_SELECTION_FRAGMENT = "country_selection_fragment_tag"
        private const val IS_FROM_CART = "is_from_cart"
        private const val PUSHED_REVIEW = "pushed_review"
        private const val USER_HASH = "user_hash"
        private const val ORDER_HASH = "order_hash"
        private const val ORIGIN = "origin"
        private const val REGISTRATION = "registration"
        fun getIntent(sourceActivity: Activity, origin: String?, fromCart: Boolean): Intent {
            val intent = Intent(sourceActivity, AuthLandingActivity::class.java)
            // ORIGIN is only set when non-null, so readers see null and the register path falls
            // back to REGISTRATION.
            if (origin != null) {
                intent.putExtra(ORIGIN, origin)
            }
            intent.putExtra(IS_FROM_CART, fromCart)
            return intent
        }

        fun getIntentWithOrder(sourceActivity: Activity, userHash: String, orderHash: String): Intent {
            val intent = Intent(sourceActivity, AuthLandingActivity::class.java)
            intent.putExtra(PUSHED_REVIEW, true)
            intent.putExtra(USER_HASH, userHash)
            intent.putExtra(ORDER_HASH, orderHash)
            // Starts a fresh task with this screen at its root, which is why back and up have
            // special handling when pushedReview is true.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }
    }
}
