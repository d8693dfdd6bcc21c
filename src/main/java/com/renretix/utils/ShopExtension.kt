/*
 * Turns a cart item result back into a MenuProduct and checks whether a shop must collect a cash
 * amount. Conversion first maps each option group, and each option inside it, into
 * MenuProductOption and MenuProductOptionDetail objects. It then builds the product around those
 * options. The cash check only combines two flags and shares no state with the conversion.
 */
package com.renretix.utils

import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.models.models.shopping.product.MenuProductOption
import com.renretix.models.models.shopping.product.MenuProductOptionDetail
import com.renretix.models.results.CartItemsResult

object ShopExtension {
    @JvmStatic
    fun convertToMenuProduct(item: CartItemsResult): MenuProduct {
        val optionResults: ArrayList<MenuProductOption> = arrayListOf()

        // A null optionGroups yields an empty options list rather than null; a null options list
        // inside a group likewise gives that group empty details.
        item.optionGroups?.forEach {
            optionResults.add(MenuProductOption().apply {
                name = it.name
                id = it.id
                // Repeatability is the inverse of notAvailable, both for groups and for their
                // options.
                isRepeatable = !it.notAvailable
                quantity = it.amount
                details = arrayListOf<MenuProductOptionDetail>().let { details ->
                    it.options?.forEach {
                        details.add(MenuProductOptionDetail().apply {
                            id = it.id
                            name = it.name
                            isRepeatable = !it.notAvailable
                        })
                    }

                    details
                }
            })
        }

        return MenuProduct().apply {
            name = item.name
            id = item.product
            guid = item.guid
            count = item.quantity
            notes = item.notes
            // The unit price is derived from the line total, e.g. subtotal 30 with quantity 3
            // gives a price of 10.
            price = item.subtotal / item.quantity
            options = optionResults
        }
    }

    /**
     * True only when the payment method is a cash type and the shop flags mandatoryPaymentAmount;
     * a card method always gives false.
     */
    @JvmStatic
    fun isCashMandatory(shop: Shop, paymentMethod: PaymentMethod): Boolean {
        return paymentMethod.isCashType && shop.mandatoryPaymentAmount
    }
}
