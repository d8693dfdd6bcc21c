/*
 * Maps a locally held MenuProduct straight to CartItemData, computing its amounts with
 * calculateMenuProductTotal and keeping the product itself on the row.
 */
package com.renretix.cart.service.adapter

import androidx.annotation.NonNull
import com.renretix.cart.service.repository.models.CartItemData
import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.product.MenuProduct

class MenuProductAdapter : CartDataAdapter<MenuProduct> {
    override fun transformToCartDataItem(@NonNull item: MenuProduct): CartItemData {
        return CartItemData(
            productId = item.id,
            productName = item.name,
            productDescription = item.description,
            productImage = item.image,
            null,
            productAmount = item.calculateMenuProductTotal(),
            productAmountNoDiscount = item.calculateMenuProductTotal(false),
            productQuantity = item.count,
            productAppliesDiscount = item.isAppliesDiscount,
            prescription = item.prescriptionBehaviour ?: String.empty(),
            isImageUploaded = item.isImageUploaded,
            productGuid = String.empty(),
            menuProduct = item
        )
    }

}
