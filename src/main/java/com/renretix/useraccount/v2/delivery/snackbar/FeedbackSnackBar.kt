/*
 * Shows snack bars on a given root view in the regular font from the stored context. The message
 * is either supplied by the caller or looked up as a login error for a social type.
 */
package com.renretix.useraccount.v2.delivery.snackbar

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import com.renretix.useraccount.R
import com.renretix.useraccount.extensions.getRegularFont
import com.renretix.useraccount.extensions.showSnackBar
import com.renretix.useraccount.v2.delivery.SocialErrorMessageProvider
import com.renretix.useraccount.v2.domain.model.SocialType

/**
 * Show Snack bar messages
 */
class FeedbackSnackBar(private val context: Context, private val errorMessageProvider: SocialErrorMessageProvider) {

    /**
     * Allows to show the given error message
     */
    fun showError(
        rootView: View,
        message: String,
        @ColorRes backgroundColor: Int = R.color.error_background
    ) {
        // The background defaults to the error colour unless the caller passes another colour
        // resource.
        rootView.showSnackBar(context.getRegularFont(), backgroundColor, message)
    }

    /**
     * Allows to show the login error message for the given social type
     */
    fun showSocialError(
        rootView: View,
        socialType: SocialType,
        @ColorRes backgroundColor: Int = R.color.error_background
    ) {
        // The text comes from the provider for this social type, and the background uses the same
        // error default as showError.
        rootView.showSnackBar(
            context.getRegularFont(),
            backgroundColor,
            errorMessageProvider.findLoginErrorMessage(socialType, context)
        )
    }
}
