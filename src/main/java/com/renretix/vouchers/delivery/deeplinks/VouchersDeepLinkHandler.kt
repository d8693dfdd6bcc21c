/*
 * Handles the my-coupons deep links in app, hostless and web form. The coupon code is pulled from
 * the incoming intent's URI. A logged-in user then goes straight to MyCouponsActivity with the
 * code as an extra, while any other user is handed to AuthResultReceiverActivity with the code so
 * authentication comes first.
 */
package com.renretix.vouchers.delivery.deeplinks

import android.app.Activity
import android.content.Intent
import com.renretix.commons.deeplinks.AppDeepLink
import com.renretix.commons.deeplinks.NoHostDeepLink
import com.renretix.commons.deeplinks.WebDeepLink
import com.renretix.models.extensions.empty
import com.renretix.routing.businesslogic.handlers.BaseDeeplinkHandler
import com.renretix.vouchers.delivery.mycoupons.MyCouponsActivity

@AppDeepLink("/mycoupons", "/mycoupons/couponCode={couponCode}")
@NoHostDeepLink("//mycoupons", "//mycoupons/couponCode={couponCode}")
@WebDeepLink("/mycoupons", "/mycoupons/couponCode={couponCode}")
class VouchersDeepLinkHandler : BaseDeeplinkHandler() {

    override fun gotoActivity(source: Activity, failedEvaluation: (() -> Unit)?) {
        // A missing URI yields an empty code, so the coupons screen still opens without one.
        val couponCode = getCouponCode(source.intent.data?.toString())

        if (userIsLogged()) {
            val intent = Intent(source, MyCouponsActivity::class.java).apply {
                putExtra("couponCode", couponCode)
            }
            source.startActivity(intent)
        } else {
            AuthResultReceiverActivity.retrieveAuthentication(source, couponCode)
        }
    }

    companion object {
        private const val COUPON_CODE_PARAM = "couponCode="
        private const val NOT_FOUND = -1

        // Returns the text after the last "couponCode=" up to the next '&', or empty if absent.
        fun getCouponCode(url: String?): String {
            var couponCode = String.empty()

            url?.also {
                if (it.isNotEmpty()) {
                    // lastIndexOf picks the final occurrence, so for
                    // "/mycoupons/couponCode=A&couponCode=B" the result is "B".
                    var indexFrom = it.lastIndexOf(COUPON_CODE_PARAM)

                    if (indexFrom != NOT_FOUND) {
                        indexFrom += COUPON_CODE_PARAM.length

                        val tempCode = it.substring(indexFrom)

                        // For "couponCode=AB12&x=1" the tail is "AB12&x=1", which is cut at index
                        // 4 to "AB12"; with no '&' the whole tail is kept, and that tail may be
                        // empty.
                        val ampersandCharIndex = tempCode.indexOf("&")

                        couponCode = if (ampersandCharIndex != NOT_FOUND) {
                            tempCode.substring(0, ampersandCharIndex)
                        } else {
                            tempCode
                        }
                    }
                }
            }

            return couponCode
        }
    }
}
