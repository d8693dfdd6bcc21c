/*
 * One selectable option; imageToShow returns imageEnabled while isEnabled is true, otherwise
 * imageDisabled.
 */
package com.renretix.challenges.delivery.model

data class OptionUI(
    val id: String,
    val imageEnabled: String,
    val imageDisabled: String,
    val isEnabled: Boolean,
    val challengeId: String,
    val canParticipate: Boolean
) {
    fun imageToShow(): String {
        return if (isEnabled) imageEnabled else imageDisabled
    }
}
