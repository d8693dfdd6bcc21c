/*
 * Numeric helpers treating -1 as not set; orNoSet truncates first, so -1.5 shows "(not set)" but
 * -0.5 doesn't.
 */
package com.renretix.models.extensions

fun Int.Companion.noSet(): Int = -1

fun Double.Companion.default(value: Double = 0.0): Double {
    return this.run { value }
}

fun Int.Companion.default(value: Int = 0): Int {
    return this.run { value }
}

fun <T : Number> T.orNoSet(): Any {
    return if (this.toInt() <= -1) "(not set)" else this
}
