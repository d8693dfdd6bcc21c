/*
 * Holds a mutable snapshot of a user's profile and notification preferences, with login state
 * derived from the hash.
 */
package com.renretix.models.session.data

import android.text.TextUtils

import com.renretix.models.models.payment.CreditCard

/**
 * Class to be used to represent a User
 */
class UserData {
    var userEmail: String? = null
    var userLastName: String? = null
    var userNickname: String? = null
    var userIdentityCard: String? = null
    var userAvatar: String? = null
    var userMobile: String? = null
    /**
     * Stays 0 until set, for example by asUserData.
     */
    var userId: Long = 0

    /**
     * Preference flags start false until something assigns them.
     */
    var userReceiveSMS = false
    var userName: String? = null
    var userHash: String? = null
    var userRegisteredDate: String? = null
    var userFacebookAutoShare = false
    var userReceivesReviewReminder = false
    var userReceivesNewsletter = false
    var userReceivesPushNewsletter = false
    var userReceivesPushReviewReminder = false
    var userReceivesPushOrderConfirmation = false

    @Deprecated("not used")
    var creditCard: CreditCard? = null

    /**
     * True only for a non-null, non-empty hash: null or "" gives false, "abc" gives true.
     */
    val isLogged: Boolean
        get() = !TextUtils.isEmpty(userHash)
}
