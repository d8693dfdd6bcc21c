package com.renretix.checkout.cardform

/** Leaving the card form; type tells how it was left (e.g. "cancel"). */
interface CardFormNavigator {
    fun onBackNavigation(type: String)
}
