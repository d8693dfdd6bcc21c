/*
 * Holds the DecimalFormat patterns and separator characters for the Double extensions; "0.00"
 * always prints two decimals.
 */
package com.renretix.commons.util.extensions

class FormatPattern {
    companion object {
        const val PRICE_HUNDREDTHS_FORMAT = "0.00"
        const val PRICE_LARGE_FORMAT = "#,###.##"
        const val GROUP_SEPARATOR_SPACE = ' '
        const val DECIMAL_SEPARATOR_COMMA = ','
        const val DECIMAL_SEPARATOR_DOT = '.'
        const val CURRENCY_FORMAT = "$##.##"
    }
}
