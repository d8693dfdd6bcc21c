/*
 * Shows a screen telling the user to check their inbox, with a tappable resend link inside the
 * info text that asks the view model to send the code again. onCreate requires the email extra,
 * builds that text, and sends screen-opened tracking. Each onResume asks the view model whether a
 * validation result is already stored and closes the screen if so.
 */
package com.renretix.useraccount.v1.delivery.emailValidation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.useraccount.R
import com.renretix.useraccount.v1.delivery.UABaseMVVMActivity
import com.renretix.useraccount.v1.delivery.UABaseViewModel
import com.renretix.useraccount.v1.delivery.utils.createLink

import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class CheckYourEmailActivity : UABaseMVVMActivity() {

    private val vm by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<CheckYourEmailViewModel>()
    }

    /**
     * The span starts at the first occurrence of the resend text and ends just before the final
     * character of the full string, since setSpan treats the end index as exclusive.
     */
    private fun buildInfoText(email: String) {
        val linkText = getString(R.string.check_your_email_resend)
        val text = getString(R.string.check_your_email_text, email, linkText)

        // Each tap resends to the same email the screen was opened with.
        val link = createLink(ResourcesCompat.getColor(resources, R.color.red, null)) {
            vm.resendCode(email)
        }

        val spannableString = SpannableString(text)
        spannableString.setSpan(link, text.indexOf(linkText), text.length - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        val infoText = findViewById<TextView>(R.id.infoText)
        infoText.text = spannableString
        // Without LinkMovementMethod the clickable span would not receive taps.
        infoText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_check_email_v1)

        findViewById<CustomPrimaryToolbar>(R.id.collapsingToolbar).setNavigationClickListener(object : CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {
            override fun onNavigationIconClick() = onBackPressed()
        })

        (intent.getStringExtra(EMAIL) ?: throw NullPointerException()).also {
            // Reached only when the email extra exists; a missing extra throws before any text is
            // built.
            buildInfoText(it)
        }

        vm.sendScreenOpenedTracking()
    }

    override fun onResume() {
        super.onResume()

        // A result stored in shared state while the user was away closes this screen on return.
        if (vm.hasEmailValidationResult())
            finish()
    }

    override fun getProgressBar(): ProgressBar? = findViewById<ProgressBar>(R.id.progressBar)

    override fun getVM(): CheckYourEmailViewModel = vm

    /**
     * The sent and failed statuses posted by resendCode are not acted on here.
     */
    override fun handleStatus(status: UABaseViewModel.Status) { }

    companion object {
        const val EMAIL = "email"

        /**
         * Only the EMAIL extra is read by this screen; app_domain is passed along under a literal
         * key.
         */
        fun getIntent(sourceActivity: Activity, email: String, appDomain: String): Intent {
            return Intent(sourceActivity, CheckYourEmailActivity::class.java)
                .putExtra(EMAIL, email)
                .putExtra("app_domain", appDomain)
        }
    }
}
