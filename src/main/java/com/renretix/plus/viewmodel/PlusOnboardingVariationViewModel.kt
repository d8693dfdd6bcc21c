/*
 * Builds the texts for a variant of the subscription onboarding screen from the session: a header
 * with one extra-bold word, an offer sentence with bold parts and a price button label. Each
 * getter recomputes its value on every read. The offer sentence and button follow the same
 * fallback rules as the rebranded version: a missing minimum order value or promotional fee is
 * formatted as 0.0. This version uses the two-line card strings and a single button string
 * resource.
 */
package com.renretix.plus.viewmodel

import android.text.SpannableString
import android.text.TextUtils

import com.renretix.R
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.customtypeface.setTypeface
import com.renretix.models.extensions.newLine
import com.renretix.plus.toCurrency
import com.renretix.repository.ResourceProvider

class PlusOnboardingVariationViewModel : BaseViewModel() {

    private val fontsUtil: FontsUtil by getKoin().rootScope.inject()

    val headerText: CharSequence
    get() {
        // The header reads as plus_enjoy, then plus_more in extra bold, then a line break, then
        // plus_pay_less; concat keeps the span on the middle part.
        val headerText = TextUtils.concat(
            ResourceProvider.getString(R.string.plus_enjoy),
            SpannableString(ResourceProvider.getString(R.string.plus_more))
                .setTypeface(fontsUtil.extraBold),
            String.newLine(),
            ResourceProvider.getString(R.string.plus_pay_less)
        )

        return headerText
    }

    val offerText: CharSequence
        get() {
            // Only the exact code "cl" chooses the credit-card-only two-line wording.
            val message = if (session?.returnCountryCode() == "cl") {
                R.string.plus_credit_card_two_lines
            }
            else {
                R.string.plus_credit_or_debit_card_two_lines
            }

            val movText = SpannableString(session.getCurrencySymbol() + (session.getPlusPlanConfig()?.benefits?.firstOrNull()?.mov
                ?: 0.0).toCurrency())

            val countryCodePlusText = SpannableString(ResourceProvider.getString(message))

            val appName = SpannableString(ResourceProvider.getString(R.string.plus_app_name))

            // The parts appear in this order: message, bold amount, plus_with, bold card wording,
            // logistics text, bold app name.
            val offerText = TextUtils.concat(
                ResourceProvider.getString(R.string.plus_mov_message),
                movText.setTypeface(fontsUtil.bold),
                ResourceProvider.getString(R.string.plus_with),
                countryCodePlusText.setTypeface(fontsUtil.bold),
                ResourceProvider.getString(R.string.plus_delivery_with_logistics),
                appName.setTypeface(fontsUtil.bold)
            )

            return offerText
        }

    val buttonText: String
        get() {
            // Unlike the rebranded button, one format string serves both cases, and only the fee
            // argument changes. That argument is the promotional fee when the flag is true, and
            // the regular monthly fee otherwise.
            val monthValue = ResourceProvider.getString(
                R.string.plus_onboarding_button_variation,
                session.getCurrencySymbol(),
                if (session.getPlusPlanConfig()?.hasPromotionalMonthlyFee == true)
                    (session.getPlusPlanConfig()?.promotionalMonthlyFee ?: 0.0).toCurrency() else
                    session.getPlusMonthlyFee().toCurrency()
            )

            return monthValue
        }
}
