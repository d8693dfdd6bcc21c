/*
 * Login methods, Serializable so they fit in a Bundle; only GOOGLE and FACEBOOK map to a
 * SocialType.
 */
package com.renretix.useraccount.v2.delivery.login

import com.renretix.useraccount.v2.domain.model.SocialType

import java.io.Serializable

enum class LoginMethod : Serializable {
    PHONE, GOOGLE, FACEBOOK, EMAIL;

    fun toSocialType() = when (this) {
        GOOGLE -> SocialType.GOOGLE
        FACEBOOK -> SocialType.FACEBOOK
        else -> null
    }
}
