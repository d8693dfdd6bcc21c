/*
 * Pairs an obtained token string with the provider type that issued it.
 */
package com.renretix.useraccount.v2.delivery.linkaccount.social.provider

import com.renretix.useraccount.v2.domain.model.SocialType

data class SocialAccessToken(
    val token: String,
    val socialType: SocialType
)
