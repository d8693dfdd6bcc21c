/*
 * Formats doubles through DecimalFormat. toFormatted copies the English symbols and overrides
 * their decimal and grouping separators, and withHundredths relies on it to show either two
 * decimals or none.
 */
package com.renretix.commons.util.extensions

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun Double.toCurrencyFormat() = DecimalFormat(FormatPattern.CURRENCY_FORMAT).format(this)

fun Double.withHundredths(excludeRoundNumber: Boolean = true, separator: Char = FormatPattern.DECIMAL_SEPARATOR_DOT): String {
    val fullPriceStr = this.toFormatted(FormatPattern.PRICE_HUNDREDTHS_FORMAT, separator)
    // With the dot separator, 12.0 formats as "12.00", splits into "12" and "00", and returns
    // "12", while 12.5 stays "12.50".
    return if (excludeRoundNumber && fullPriceStr.split(separator)[1] == "00") {
        fullPriceStr.split(separator)[0]
    } else {
        fullPriceStr
    }
}
fun Double?.toNotNullable(): Double = this ?: 0.0

fun Double.toFormatted(
    format: String,
    decimalSeparator: Char = FormatPattern.DECIMAL_SEPARATOR_COMMA,
    groupSeparator: Char = FormatPattern.GROUP_SEPARATOR_SPACE,
    locale: Locale = Locale.ENGLISH
): String = DecimalFormatSymbols(locale).run {
    this.decimalSeparator = decimalSeparator
    this.groupingSeparator = groupSeparator
    // The symbols are applied after DecimalFormat is built, so they replace that format's locale
    // defaults.
    DecimalFormat(format).let {
        it.decimalFormatSymbols = this
        it.format(this@toFormatted)
    }
}
