/*
 * Holds a Long time together with a currency string.
 */
package com.renretix.ncr.joker.models

class JokerTimeModel(
    val time: Long,
    val currency: String,
    discount: Long = 0
)
