/*
 * Turns an ExpirationsBalance into the line of text shown for it. getFormattedExpiration picks a
 * string resource by the balance's case and, for single-expiration cases, by whether
 * currentBalance equals the expiring amount. The template is filled through getExpirationText with
 * the formatted amount and date, then returned as plain text, parsed HTML, or a Spannable whose
 * leading words tintExpirationsBalance colors and bolds.
 */
package com.renretix.wallet.delivery.expirations

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat

import com.renretix.commons.util.extensions.toFormatted
import com.renretix.models.extensions.empty
import com.renretix.wallet.R
import com.renretix.wallet.infrastructure.DateManager

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * currentBalance is compared with expirationsBalance.amount by exact Double equality, so only an
 * identical value selects the date-only templates.
 */
class ExpirationsTextFormatter(
    private val expirationsBalance: ExpirationsBalance,
    private val currentBalance: Double
) : KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so a DateManager must be registered before any text
     * is formatted.
     */
    private val dateManager: DateManager by inject()

    /**
     * Fills templates that take the formatted amount first and the formatted expiry date second,
     * both read from the constructor balance.
     */
    private fun getExpirationText(context: Context, stringId: Int): String =
        context.getString(
            stringId,
            getFormattedAmount(expirationsBalance.amount),
            dateManager.getFormattedDate(expirationsBalance.expireDate)
        )

    /**
     * Returns null when amount is null rather than a default text.
     */
    private fun getFormattedAmount(amount: Double?): String? =
        amount?.toFormatted("\$##.##", ',', ',')

    private fun tintExpirationsBalance(context: Context, text: String): Spannable {
        val spannable = SpannableString(text)

        // Highlight the text that precedes the first digit following a whitespace
        val amountRegex = "[\\s](\\d)".toRegex()
        val result = amountRegex.find(text)
        // Without a match the length falls back to 0, so both spans are empty and nothing is
        // highlighted.
        val amountColorLength = result?.range?.first ?: 0
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange_credit_expire)),
            0,
            amountColorLength,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            amountColorLength,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    fun getFormattedExpiration(context: Context): CharSequence =
        when (expirationsBalance.case) {
            ExpirationsBalance.Case.EMPTY -> String.empty()
            // When this one expiration equals the whole balance, only the date is shown; otherwise
            // the amount-and-date template is parsed as HTML.
            ExpirationsBalance.Case.ONE ->
                if (currentBalance == expirationsBalance.amount) {
                    context.getString(
                        R.string.movements_simple_expire_date,
                        dateManager.getFormattedDate(expirationsBalance.expireDate)
                    )
                } else {
                    Html.fromHtml(getExpirationText(context, R.string.movements_custom_expire_date))
                }
            // Both branches go through tintExpirationsBalance, so near-expiry text is always
            // highlighted; only the template changes depending on whether the whole balance
            // expires.
            ExpirationsBalance.Case.ONE_NEARLY ->
                if (currentBalance == expirationsBalance.amount) {
                    val expireDate =
                        context.getString(
                            R.string.movements_custom_expire_date_near,
                            dateManager.getFormattedDate(expirationsBalance.expireDate)
                        )
                    tintExpirationsBalance(context, expireDate)
                } else {
                    tintExpirationsBalance(
                        context,
                        getExpirationText(context, R.string.movements_custom_expire_date_many_near)
                    )
                }
            ExpirationsBalance.Case.MANY ->
                Html.fromHtml(getExpirationText(context, R.string.movements_custom_expire_date))
            ExpirationsBalance.Case.MANY_BUT_ONE_NEARLY ->
                tintExpirationsBalance(
                    context,
                    getExpirationText(context, R.string.movements_custom_expire_date_many_near)
                )
            // Here the amount is the sum of the near expirations computed in
            // getExpirationsBalance, and the template receives no date.
            ExpirationsBalance.Case.MANY_AND_MANY_NEARLY -> {
                val expireDate =
                    context.getString(
                        R.string.movements_custom_all_expire_date,
                        getFormattedAmount(expirationsBalance.amount)
                    )
                Html.fromHtml(expireDate)
            }
        }
}
