/*
 * The three flows are each built lazily from Koin's root scope on first use. onCreate starts
 * authentication only when there is no saved state, so a recreated activity waits for the pending
 * result rather than asking for login again. onActivityResult acts only on request code 10:
 * RESULT_OK opens the user's coupons with couponCode, any other result code goes home, and either
 * way the activity finishes. retrieveAuthentication is the entry point that carries the code in.
 */
package com.renretix.vouchers.delivery.deeplinks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renretix.commons.flows.main.ApplicationFlows
import com.renretix.commons.flows.useractivation.UserActivationFlows
import com.renretix.commons.flows.vouchers.VoucherFlows
import com.renretix.models.extensions.empty
import org.koin.core.KoinComponent

/**
 * Opened by the coupons deep link for a logged-out user: asks for the login, then opens the
 * user's coupons with the link's code, or goes home when the login is left.
 */
class AuthResultReceiverActivity : AppCompatActivity(), KoinComponent {

    private val userActivationFlows: UserActivationFlows by lazy {
        UserActivationFlowsInjection(getKoin().rootScope, null, null).invoke()
    }
    private val voucherFlows: VoucherFlows by lazy { VoucherFlowsInjection(getKoin().rootScope, null, null).invoke() }
    private val applicationFlows: ApplicationFlows by lazy {
        ApplicationFlowsInjection(getKoin().rootScope, null, null).invoke()
    }

    /**
     * Read from the intent on every access; a link with no code falls back to String.empty()
     * rather than null.
     */
    private val couponCode: String
        get() = intent.getStringExtra(COUPON_CODE_EXTRA) ?: String.empty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            userActivationFlows.goToAuthentication(this, ORIGIN, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result under any other request code leaves this activity open.
        if (requestCode == LOGIN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                voucherFlows.gotoMyCoupons(this, couponCode)
            } else {
                applicationFlows.gotoHome(this)
            }
            finish()
        }
    }

    companion object {
        private const val COUPON_CODE_EXTRA = "couponCode"
        private const val ORIGIN = "deeplink"
        private const val LOGIN_REQUEST_CODE = 10

        fun retrieveAuthentication(source: Activity, couponCode: String) {
            source.startActivity(
                Intent(source, AuthResultReceiverActivity::class.java).putExtra(COUPON_CODE_EXTRA, couponCode)
            )
        }
    }
}
