/*
 * Holds one cart line's product details, prices, quantity and prescription data as a value that
 * Android can pass between components inside a Parcel.
 */
package com.renretix.cart.service.repository.models

import android.os.Parcelable
import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.product.MenuProduct
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CartItemData(
    val productId: Long,
    val productName: String?,
    val productDescription: String?,
    val productImage: String?,
    val productOptions: Map<Int, Array<Int>>?,
    val productAmountNoDiscount: Double = 0.0,
    val productAmount: Double = 0.0,
    val productQuantity: Int = 0,
    val productAppliesDiscount: Boolean = false,
    val prescription: String = String.empty(),
    val isImageUploaded: Boolean = false,
    val productGuid: String = String.empty(),
    val menuProduct: MenuProduct? = null,
    var sessionCartProductIndex: Int = -1

) : Parcelable
