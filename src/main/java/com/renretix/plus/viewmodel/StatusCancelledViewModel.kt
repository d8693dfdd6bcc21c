/*
 * Builds the greeting and cancellation text for a cancelled Plus subscription from session data.
 * The text joins a country-specific amount sentence with the first subscription's charge-date
 * sentence set in bold.
 */
package com.renretix.plus.viewmodel

import android.text.SpannableString
import android.text.TextUtils
import com.renretix.R
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.customtypeface.setTypeface
import com.renretix.models.extensions.empty
import com.renretix.plus.toCurrency
import com.renretix.repository.ResourceProvider

internal class StatusCancelledViewModel : BaseViewModel() {

    private val fontsUtil: FontsUtil by lazy { getKoin().rootScope.get() }
    /**
     * Computed once when the instance is built. A null user name becomes an empty string.
     */
    val helloUserText: String = ResourceProvider.getString(R.string.plus_cancelled_welcome_message, session.userName ?: String.empty())
    /**
     * The getter rebuilds the text on every read, so it reflects the session at that moment. A
     * missing charge date falls back to empty and a missing amount to 0.0.
     */
    val cancelledMessage: CharSequence
        get() {
            val cancelledMessage = ResourceProvider.getString(
                R.string.plus_cancelled_info_2,
                session.plusSubscriptions?.firstOrNull()?.chargeDate ?: String.empty()
            )
            val cancelledSpannableMessage = SpannableString(cancelledMessage)
            // The country code "cl" selects the Chile wording. Every other code uses the general
            // string.
            val montlyAmount = if (session.returnCountryCode() == "cl") {
                R.string.plus_cancelled_info_chile_rebrand
            } else {
                R.string.plus_cancelled_info_rebrand
            }
            return TextUtils.concat(
                ResourceProvider.getString(montlyAmount, "${session.currencySymbol}${(session.plusPlanConfig?.benefits?.firstOrNull()?.mov ?: 0.0).toCurrency()}"),
                cancelledSpannableMessage.apply { setTypeface(fontsUtil.bold) }
            )
        }
}
