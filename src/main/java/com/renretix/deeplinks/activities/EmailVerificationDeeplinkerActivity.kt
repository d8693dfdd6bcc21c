/*
 * Handles email verification links by reading the {code} value from the intent extras and passing
 * it to the user activation flow. The deep link is saved on the session before anything else
 * happens. A link with no code shows an error toast and opens the shop list.
 */
package com.renretix.deeplinks.activities

import android.os.Bundle
import android.widget.Toast
import com.renretix.R
import com.renretix.commons.deeplinks.AppDeepLink
import com.renretix.commons.deeplinks.NoHostDeepLink
import com.renretix.commons.deeplinks.WebDeepLink
import com.renretix.commons.flows.useractivation.UserActivationFlows
import org.koin.android.ext.android.inject

@AppDeepLink("/my-account/verification-code/{code}")
@NoHostDeepLink("//my-account/verification-code/{code}")
@WebDeepLink("/my-account/verification-code/{code}")
class EmailVerificationDeeplinkerActivity: DeepLinkBaseActivity() {

    private val userActivationFlows: UserActivationFlows by inject()
    /**
     * This is only set in onCreate, from the "code" extra, and stays null when that extra is
     * missing.
     */
    private var code: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        code = intent.extras?.getString("code")
        // This is set before the branch, so the session holds the link whether or not a code was
        // found.
        session.deepLink = deeplink

        code?.let { code ->
            userActivationFlows.checkEmailValidationCode(this, code)
            // Handed on: the code check finishes back to the screens under this one.
            finish()
        } ?: run {
            // Unlike the success branch, this path does not call finish() after navigating.
            Toast.makeText(this, R.string.email_validation_error_generic, Toast.LENGTH_LONG).show()
            navigationUtils.gotoShopList(this)
        }
    }
}
