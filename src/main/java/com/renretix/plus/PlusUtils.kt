/*
 * Formatting helpers that turn dates and amounts into display strings.
 */
package com.renretix.plus

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.toFormatString(): String {
    val myFormat = "yyyy-MM-dd HH:mm:ss"
    val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
    return sdf.format(this)
}

/**
 * Comma decimals, dot grouping, at most two decimals: 1234567.891 gives "1.234.567,89" and 5.0
 * gives "5".
 */
fun Double.toCurrency(): String {
    val symbols = DecimalFormatSymbols()
    symbols.decimalSeparator = ','
    symbols.groupingSeparator = '.'
    val numberFormat = DecimalFormat("###,###.##", symbols)
    return numberFormat.format(this)
}
