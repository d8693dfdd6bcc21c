/*
 * Sends the refer-a-friend analytics events through TrackingManager. Each one is built with
 * createEvent, given string properties with addProperty and dispatched with send. Event names and
 * property keys live in the companion object, so callers pass only the values that change, such as
 * the origin or the referral code.
 */
package com.renretix.raf.domain.tracking

import com.renretix.tracking.TrackingManager

class ReferAFriendTracking {
    fun sendRafScreenLoadedEvent(originType: String) {
        TrackingManager.createEvent(RAF_SCREEN_LOADED)
            .addProperty(TAG_TYPE, originType)
            .send()
    }

    fun sendShareClickedEvent(code: String, origin: String) {
        TrackingManager.createEvent(REFERRAL_SHARE_CLICKED)
            .addProperty(TAG_REFERRAL_CODE, code)
            .addProperty(TAG_ORIGIN, origin)
            .addProperty(TAG_REFERRAL_VOUCHER_AMOUNT, "(not set)")
            .addProperty(TAG_REFERRAL_SHARE_CHANNEL, "(not set)")
            .send()
    }

    fun sendCodeCopiedEvent(code: String) {
        TrackingManager.createEvent(REFERRAL_CODE_COPIED)
            .addProperty(TAG_REFERRAL_CODE, code)
            .addProperty(TAG_REFERRAL_VOUCHER_AMOUNT, "(not set)")
            .send()
    }

    /**
     * Takes no arguments; the only property it sends is the placeholder voucher amount.
     */
    fun sendTermsConditionsClickedEvent() {
        TrackingManager.createEvent(REFERRAL_INFO_CLICKED)
            .addProperty(TAG_REFERRAL_VOUCHER_AMOUNT, "(not set)")
            .send()
    }

    companion object {
        const val RAF_SCREEN_LOADED = "referral_screen_loaded"
        const val REFERRAL_CODE_COPIED = "referral_code_copied"
        const val REFERRAL_INFO_CLICKED = "referral_info_clicked"
        const val REFERRAL_SHARE_CLICKED = "referral_share_clicked"

        const val SHARE_APP = "share_app"
        const val SHARE_RAF_CODE = "share_raf_code"

        const val TAG_ORIGIN = "origin"
        const val TAG_REFERRAL_SHARE_CHANNEL = "shareChannel"
        const val TAG_REFERRAL_CODE = "referralCode"
        const val TAG_REFERRAL_VOUCHER_AMOUNT = "referralVoucherAmount"
        const val TAG_TYPE = "type"
    }
}
