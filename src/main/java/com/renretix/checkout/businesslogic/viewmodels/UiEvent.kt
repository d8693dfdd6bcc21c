/*
 * Singleton checkout UI signals, so a when over UiEvent can be exhaustive.
 */
package com.renretix.checkout.businesslogic.viewmodels

sealed class UiEvent {
    object NoTimeCapacityDialog : UiEvent()
    object NoAsapAvailable : UiEvent()
}
