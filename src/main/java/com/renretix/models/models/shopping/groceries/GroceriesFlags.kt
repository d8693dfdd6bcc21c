package com.renretix.models.models.shopping.groceries

/**
 * The groceries flag results that the shop list reads; T is the flag result type.
 */
class GroceriesFlags<T> {
    var flagShopperMessage: T? = null
    var flagPaymentMethodInfoCard: T? = null
    var flagFPNewVertical: T? = null
    var flagLauncherHideVerticalsBottomSheet: T? = null
}
