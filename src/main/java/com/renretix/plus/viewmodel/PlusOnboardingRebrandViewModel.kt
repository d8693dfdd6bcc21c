/*
 * Builds the onboarding texts for the rebranded subscription screen from the session's plan
 * config: the promotional slide text, the price button label and a mixed-weight offer sentence.
 * Each property reads the session again on every access and caches nothing. When parts of the
 * config are missing, the text falls back to an empty string or a 0.0 amount.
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

class PlusOnboardingRebrandViewModel : BaseViewModel() {

    private val fontsUtil: FontsUtil by getKoin().rootScope.inject()

    /**
     * This is empty when the config, the benefits list, its first entry, planInfo or slide0 is
     * null, or when the list is empty.
     */
    val promotionalText: String get() = session.getPlusPlanConfig()?.benefits?.firstOrNull()?.planInfo?.slide0 ?: String.empty()

    val buttonText: String
        get() = if (session.getPlusPlanConfig()?.hasPromotionalMonthlyFee == true)
            ResourceProvider.getString(
                R.string.plus_onboarding_button_rebrand_promotional,
                session.getCurrencySymbol(),
                (session.getPlusPlanConfig()?.promotionalMonthlyFee ?: 0.0).toCurrency()
            )
        else
            ResourceProvider.getString(
                R.string.plus_onboarding_button_rebrand,
                session.getCurrencySymbol(),
                session.getPlusMonthlyFee().toCurrency()
            )

    val offerText: CharSequence
        get() {
            // The currency symbol is prefixed directly to the formatted minimum order value of the
            // first benefit, with 0.0 used when it is missing.
            val movText = SpannableString(session.getCurrencySymbol() + (session.getPlusPlanConfig()?.benefits?.firstOrNull()?.mov
                ?: 0.0).toCurrency())

            val countryCodePlusText = SpannableString(ResourceProvider.getString(
                if (session?.returnCountryCode() == "cl")
                    R.string.plus_credit_card
                else
                    R.string.plus_credit_or_debit_card
            ))

            val appName = SpannableString(ResourceProvider.getString(R.string.plus_offer_text_rebrand_3))

            // TextUtils.concat keeps the bold spans of the SpannableString parts, so the amount,
            // card wording and app name stay bold between the plain resource strings.
            val offerText = TextUtils.concat(
                ResourceProvider.getString(R.string.plus_offer_text_rebrand_1),
                movText.setTypeface(fontsUtil.bold),
                ResourceProvider.getString(R.string.plus_with),
                countryCodePlusText.setTypeface(fontsUtil.bold),
                ResourceProvider.getString(R.string.plus_offer_text_rebrand_2),
                appName.setTypeface(fontsUtil.bold)
            )

            return offerText
        }
}
