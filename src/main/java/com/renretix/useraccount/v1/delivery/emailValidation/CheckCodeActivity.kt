/*
 * Verifies the email code passed in through the intent and sends the user on based on the outcome.
 * onCreate sets up the loader and then doCheck runs the CheckEmailCode action on an IO thread,
 * delivering its result on the main thread to onSuccess or onError. Each of those records a
 * tracking event. Every final outcome goes through finishEmailValidationWithResult, which stores
 * it through the view model and then either closes the screen or opens the reloaded shop list.
 * Results for request code 168 reach that same path through onActivityResult.
 */
package com.renretix.useraccount.v1.delivery.emailValidation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.airbnb.lottie.LottieDrawable
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.commons.properties.AppPlatform
import com.renretix.commons.properties.AppProperties
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.useraccount.R
import com.renretix.useraccount.v1.delivery.utils.tracking.EmailValidationGTMHandler
import com.renretix.useraccount.v1.domain.actions.CheckEmailCode
import com.renretix.useraccount.v1.domain.model.EmailValidationResult
import com.renretix.useraccount.v1.domain.model.UserMetadata
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_check_code_v1.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckCodeActivity : BaseMVVMActivity() {

    private val vm: CheckCodeViewModel by viewModel()

    private val appProperties by inject<AppProperties>()
    private val checkoutStateRepository by inject<CheckoutStateRepository>()
    private val checkCode by inject<CheckEmailCode>()
    private val tracking by inject<EmailValidationGTMHandler>()

    private val subscriptions: CompositeDisposable = CompositeDisposable()

    companion object {
        private const val LOADING_ANIMATION = "general_loader.json"

        // The code is stored under the "code" extra that doCheck reads back, so the two keys must
        // stay equal.
        fun getIntent(sourceActivity: Activity, code: String): Intent {
            return Intent(sourceActivity, CheckCodeActivity::class.java).apply {
                putExtra("code", code)
            }
        }
    }

    private fun doCheck() {
        val code = intent.getStringExtra("code")!!
        // Keeping the subscription in subscriptions is what lets onDestroy dispose it.
        subscriptions.add(
            checkCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ emailValidationFlowResult ->
                    onSuccess(emailValidationFlowResult!!)
                }, { onError() })
        )
    }

    /**
     * The result is saved on both branches. The checkout flag is reset before finish(), so a later
     * validation that checkout has not flagged goes to the shop list instead.
     */
    private fun finishEmailValidationWithResult(result: EmailValidationResult) {
        vm.setEmailValidationResult(result)
        if (checkoutStateRepository.isDoingEmailValidation) {
            checkoutStateRepository.isDoingEmailValidation = false
            finish()
        } else {
            navigationUtils.gotoShopListReload(this)
        }
    }

    private fun onError() {
        tracking.trackEmailValidationFailed("register")
        finishEmailValidationWithResult(EmailValidationResult.ERROR)
    }

    /**
     * When userId is 0 this method neither stores a result nor finishes the screen.
     */
    private fun onSuccess(userMetadata: UserMetadata) {
        tracking.trackEmailValidationCompleted("register")
        if (userMetadata.userId == 0L) { // Not registered yet: finish the registration
            navigationUtils.gotoRegisterLastStep(this, userMetadata.email)
        } else {
            finishEmailValidationWithResult(EmailValidationResult.SUCCESS)
        }
    }

    private fun setupAnimation() {
        // The loader is configured only on the PEYA platform. On other platforms animatedLoader is
        // left as the layout defines it.
        if (appProperties.isThisPlatform(AppPlatform.PEYA)) {
            animatedLoader.apply {
                setAnimation(LOADING_ANIMATION)
                setFrame(0)
                alpha = 1.0f
                // Starts at frame 0 at full opacity and loops without end, alternating forward and
                // backward.
                repeatCount = LottieDrawable.INFINITE
                repeatMode = LottieDrawable.REVERSE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 168 is handled: RESULT_OK maps to SUCCESS, -2 to ERROR and
        // RESULT_CANCELED to BACK. Super still receives every result.
        when (requestCode) {
            168 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        finishEmailValidationWithResult(EmailValidationResult.SUCCESS)
                    }
                    -2 -> {
                        finishEmailValidationWithResult(EmailValidationResult.ERROR)
                    }
                    Activity.RESULT_CANCELED -> {
                        finishEmailValidationWithResult(EmailValidationResult.BACK)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_code_v1)
        setupAnimation()
        // The check starts on every onCreate, so a recreated activity runs it again with the same
        // code.
        doCheck()
        tracking.screenOpened("EmailValidationSpinner")
    }

    override fun onDestroy() {
        // This disposes the in-flight check so its callbacks cannot run after destruction; only
        // onCreate starts it again.
        subscriptions.clear()
        super.onDestroy()
    }

}
