/*
 * Failure report whose message may be null, tagged with its provider type.
 */
package com.renretix.useraccount.v2.delivery.linkaccount.social.provider

import com.renretix.useraccount.v2.domain.model.SocialType

data class SocialAccessTokenError(
    val message: String?,
    val socialType: SocialType
)
