/*
 * Builds the greeting and status text for an active Plus subscription. The status text joins six
 * pieces, alternating plain resource strings with bold spans. The bold spans hold the monthly
 * amount, the accepted card type and the free-delivery text. The country code decides which card
 * wording appears.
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

internal class StatusSubscribedViewModel : BaseViewModel() {
    private val fontsUtil: FontsUtil by lazy { getKoin().rootScope.get() }

    /**
     * Evaluated once at construction. A null user name is replaced by an empty string.
     */
    val helloUserText: String = ResourceProvider.getString(R.string.login_welcome_message, session.userName ?: String.empty())

    val subscribedMessage: CharSequence
        get() {
            // The amount is the currency symbol followed by the first benefit's mov. With no
            // config or no benefits, 0.0 is formatted instead.
            val monthlyPrice = "${session.currencySymbol}${(session.plusPlanConfig?.benefits?.firstOrNull()?.mov ?: 0.0).toCurrency()}"
            val subscribedMessageSpannable = SpannableString(monthlyPrice)

            // Chile shows a credit-card-only text
            val charge = when (session.returnCountryCode()) {
                "cl" -> R.string.plus_credit_card
                else -> R.string.plus_credit_or_debit_card
            }
            val creditOrDebitString = ResourceProvider.getString(charge)
            val creditOrDebitSpannable = SpannableString(creditOrDebitString)
            val freeDeliveryMessage = ResourceProvider.getString(R.string.plus_offer_text_rebrand_3)
            val freeDeliverySpannableMessage = SpannableString(freeDeliveryMessage)
            // The order is fixed: status intro, bold price, "made with" text, bold card type,
            // offer text, then the bold free-delivery message. Reordering changes the sentence the
            // user reads.
            return TextUtils.concat(
                ResourceProvider.getString(R.string.plus_status_message),
                subscribedMessageSpannable.apply { setTypeface(fontsUtil.bold) },
                ResourceProvider.getString(R.string.plus_made_with),
                creditOrDebitSpannable.apply { setTypeface(fontsUtil.bold) },
                ResourceProvider.getString(R.string.plus_offer_text_rebrand_2),
                freeDeliverySpannableMessage.apply { setTypeface(fontsUtil.bold) }
            )
        }
}
