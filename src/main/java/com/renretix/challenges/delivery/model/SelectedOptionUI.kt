/*
 * Pairs a tapped option with the adapter position it was bound at.
 */
package com.renretix.challenges.delivery.model

data class SelectedOptionUI(val option: OptionUI, val position: Int)
