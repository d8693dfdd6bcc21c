package com.renretix.home.ui.component.messagecard

/**
 * The shopper message card of the shop list, for the country the user is in.
 */
class ShopperMessageUIModel(val selectedCountry: Long)
