/*
 * Holds a distance as display text plus an integer value, defaulting to an empty string and zero.
 */
package com.renretix.models.shop.dto

import com.renretix.models.extensions.empty

data class Distance(
    val text: String = String.empty(),
    val value: Int = 0
)
