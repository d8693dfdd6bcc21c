package com.renretix.shoplist.cells.shopcategory.grocerieslist.model

/**
 * What a groceries card shows under its name: cash only, the payment method icons, or the
 * delivery time.
 */
enum class PaymentMethodInfoType {
    CASH, ICONS, DELIVERY
}
