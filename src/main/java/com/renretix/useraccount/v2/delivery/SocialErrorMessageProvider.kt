/*
 * Maps each social login provider to its localized error text. Because the when is exhaustive, a
 * new SocialType needs a branch here before the code compiles.
 */
package com.renretix.useraccount.v2.delivery

import android.content.Context
import com.renretix.useraccount.R
import com.renretix.useraccount.v2.domain.model.SocialType

class SocialErrorMessageProvider {

    fun findLoginErrorMessage(socialType: SocialType, context: Context): String {
        return when (socialType) {
            SocialType.FACEBOOK -> context.getString(R.string.login_facebook_error)
            SocialType.GOOGLE -> context.getString(R.string.login_google_error)
        }
    }
}
