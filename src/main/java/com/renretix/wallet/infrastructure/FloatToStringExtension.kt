/*
 * Formats a Float with at most two fraction digits and no trailing zeros, using the default
 * locale.
 */
package com.renretix.wallet.infrastructure

import java.text.DecimalFormat

fun Float.twoDecimalFormat(): String {
    return DecimalFormat("0.##").format(this)
}
