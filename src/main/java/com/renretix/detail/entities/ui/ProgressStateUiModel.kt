/*
 * Holds a numeric from and to pair, both defaulting to 0.0.
 */
package com.renretix.detail.entities.ui

data class ProgressStateUiModel(
    val from: Double = 0.0,
    val to: Double = 0.0
)
