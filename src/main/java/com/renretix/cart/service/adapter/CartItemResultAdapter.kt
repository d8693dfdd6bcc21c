/*
 * Turns cart items returned by the cart service into the app's product and order models.
 * transformToCartDataItem first looks for the matching product in the session's cart and builds a
 * fresh MenuProduct from the server item only when none matches. Display fields such as
 * description and image therefore come from the session product when one exists, while amounts and
 * quantity come from the server item. convertToRepeatableOrder walks a whole GetCartResult into a
 * RepeatableOrder with one detail per item. Both builders copy option groups and their options the
 * same way, marking each as repeatable unless the server flags it notAvailable.
 */
package com.renretix.cart.service.adapter

import com.renretix.cart.service.extension.sameAs
import com.renretix.cart.service.repository.models.CartItemData
import com.renretix.cart.service.repository.models.CartItemsResult
import com.renretix.cart.service.repository.models.GetCartResult
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.isNull
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.Cart
import com.renretix.models.models.shopping.RepeatOrderDetail
import com.renretix.models.models.shopping.RepeatableOrder
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.models.models.shopping.product.MenuProductOption
import com.renretix.models.models.shopping.product.MenuProductOptionDetail

class CartItemResultAdapter(
    private val session: Session
) : CartDataAdapter<CartItemsResult> {

    /**
     * Availability value that marks a cart item as not repeatable; the comparison is exact, so any
     * other value, including a different letter case, counts as repeatable.
     */
    private val NO_AVAILABILITY = "NO"

    /**
     * Fallback for when the session cart holds no matching product: copies names, ids, quantity,
     * notes and option groups from the server item, leaving fields the item lacks, such as
     * description and image, at MenuProduct's defaults.
     */
    private fun convertToMenuProduct(item: CartItemsResult): MenuProduct {
        val options = ArrayList<MenuProductOption>()
        item.optionGroups?.forEach { optionGroup ->
            val option = MenuProductOption()

            option.name = optionGroup.name
            option.id = optionGroup.id
            option.isRepeatable = !optionGroup.notAvailable
            // The group's quantity is taken from amount here, whereas convertToRepeatableOrder
            // reads the group's quantity field.
            option.quantity = optionGroup.amount

            val optionDetails = ArrayList<MenuProductOptionDetail>()
            optionGroup.options?.forEach {
                val optionDetail = MenuProductOptionDetail()

                optionDetail.id = it.id
                optionDetail.name = it.name
                optionDetail.isRepeatable = !it.notAvailable

                optionDetails.add(optionDetail)
            }

            option.details = optionDetails
            options.add(option)
        }

        val product = MenuProduct()
        product.name = item.name
        product.id = item.product
        product.guid = item.guid
        product.count = item.quantity
        product.notes = item.notes
        // Unit price derived from the line total, e.g. subtotal 30 with quantity 3 gives 10.
        product.price = item.subtotal / item.quantity
        product.options = options

        return product
    }

    /**
     * Returns the first product in the session's current cart that sameAs matches to this item, or
     * null when none does; the session cart is read on every call.
     */
    private fun loadMenuProduct(item: CartItemsResult): MenuProduct? {
        val cart: Cart = session.getCart()
        val products: List<MenuProduct> = cart.products

        return products.firstOrNull { product ->
            item.sameAs(product)
        }
    }

    /**
     * Builds a RepeatableOrder holding the cart's notes, registration date and the given shop,
     * plus one detail per cart item carrying its option groups and a MenuProduct rebuilt from the
     * item.
     */
    fun convertToRepeatableOrder(cartResult: GetCartResult, selectedShop: Shop): RepeatableOrder {
        val repeatableOrder = RepeatableOrder()
        repeatableOrder.notes = cartResult.notes
        repeatableOrder.registeredDate = cartResult.registeredDate
        repeatableOrder.shop = selectedShop

        val repeatOrderDetails = ArrayList<RepeatOrderDetail>()
        // items must be non-null, since the !! throws a NullPointerException otherwise; an empty
        // list yields an order with no details.
        cartResult.items!!.forEach { item ->

            val repeatOrderDetail = RepeatOrderDetail()
            repeatOrderDetail.notes = item.notes
            repeatOrderDetail.quantity = item.quantity
            repeatOrderDetail.isRepeatable = item.availability != NO_AVAILABILITY
            val options = ArrayList<MenuProductOption>()

            item.optionGroups?.forEach { option ->
                val repeatOrderDetailOption = MenuProductOption()
                repeatOrderDetailOption.name = option.name
                repeatOrderDetailOption.id = option.id
                repeatOrderDetailOption.isRepeatable = !option.notAvailable
                // Unlike convertToMenuProduct, the group's minimum and maximum quantities are
                // copied as well.
                repeatOrderDetailOption.quantity = option.quantity
                repeatOrderDetailOption.maxQuantity = option.maxQuantity
                repeatOrderDetailOption.minQuantity = option.minQuantity

                val optionDetails = ArrayList<MenuProductOptionDetail>()
                option.options?.forEach {
                    val optionDetail = MenuProductOptionDetail()

                    optionDetail.id = it.id
                    optionDetail.name = it.name
                    optionDetail.isRepeatable = !it.notAvailable

                    optionDetails.add(optionDetail)
                }
                repeatOrderDetailOption.details = optionDetails

                options.add(repeatOrderDetailOption)
            }

            // The same options list is also assigned to menuProduct.options below, so both hold
            // one shared instance and a change through either shows in both.
            repeatOrderDetail.optionGroups = options


            val menuProduct = MenuProduct()
            menuProduct.name = item.name
            menuProduct.id = item.product
            menuProduct.price = item.subtotal / item.quantity
            menuProduct.options = options
            menuProduct.notes = item.notes
            menuProduct.count = item.quantity
            menuProduct.guid = item.guid

            repeatOrderDetail.product = menuProduct
            // A discount applies when the charged line total is below the undiscounted one, e.g.
            // subtotal 8 against subtotalNoDiscount 10 gives true; equal totals give false.
            menuProduct.isAppliesDiscount = item.subtotal < item.subtotalNoDiscount
            // priceNoDiscount keeps the undiscounted line total as sent, not divided by quantity
            // the way price is.
            menuProduct.priceNoDiscount = item.subtotalNoDiscount

            repeatOrderDetails.add(repeatOrderDetail)
        }

        repeatableOrder.details = repeatOrderDetails

        return repeatableOrder
    }

    override fun transformToCartDataItem(item: CartItemsResult): CartItemData {
        var menuProduct: MenuProduct? = this.loadMenuProduct(item)

        // The ?: fallbacks below give an empty string or false whenever the chosen product lacks
        // that field.
        if (menuProduct.isNull()) {
            menuProduct = this.convertToMenuProduct(item)
        }

        val productId: Long = item.product
        val productName = item.name
        val productDescription = menuProduct?.description ?: String.empty()
        val productImage = menuProduct?.image ?: String.empty()
        // Amounts stay the server's line totals rather than unit prices, even when a session
        // product was found.
        val productPrice = item.subtotal
        val productPriceNoDiscount = item.subtotalNoDiscount
        val productQuantity = item.quantity
        val productAppliesDiscount = menuProduct?.isAppliesDiscount ?: false
        val prescriptionBehaviour = menuProduct?.prescriptionBehaviour ?: String.empty()
        val isImageUploaded = menuProduct?.isImageUploaded ?: false
        val productGuid = item.guid

        // The fifth argument is passed positionally as null, which Kotlin accepts only because it
        // sits in its declared position among the named arguments.
        return CartItemData(
            productId = productId,
            productName = productName,
            productDescription = productDescription,
            productImage = productImage,
            null,
            productAmount = productPrice,
            productAmountNoDiscount = productPriceNoDiscount,
            productQuantity = productQuantity,
            productAppliesDiscount = productAppliesDiscount,
            prescription = prescriptionBehaviour,
            isImageUploaded = isImageUploaded,
            productGuid = productGuid,
            menuProduct = menuProduct
        )
    }
}
