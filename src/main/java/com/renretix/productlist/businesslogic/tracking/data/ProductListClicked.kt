/*
 * Holds one immutable record of shop, product, list position and search attributes for a product
 * click in a list. Every field has a default, so callers can build it with named arguments and set
 * only what they know.
 */
package com.renretix.productlist.businesslogic.tracking.data

import com.renretix.models.extensions.empty

/**
 * As a data class, equality compares all twenty-five fields, and copy() can derive variants. A
 * default such as shopId 0L or productIndex 0 looks the same as a real zero value.
 */
data class ProductListClicked(
    val shopId: Long = 0L,
    val shopOpen: Boolean = true,
    val shopClosePreOrder: Boolean = false,
    val shopName: String = String.empty(),
    val productSku: Long = 0L,
    val productName: String = String.empty(),
    val productUnitSalePrice: Double = 0.0,
    val productUnitPrice: Double = 0.0,
    val productCategory: String = String.empty(),
    val productCategoryIndex: Int = 0,
    val productIsMostOrdered: Boolean = false,
    val productHasPhoto: String = String.empty(),
    val clickLocation: String = String.empty(),
    val upSellingItem: Boolean = false,
    val productTaxRate: Double = 0.0,
    val menuSection: String = String.empty(),
    val discount: Double = 0.0,
    val hasDescription: Boolean = true,
    val productIndex: Int = 0,
    val sectionHasPhoto: Boolean = false,
    val productLimitQuantity: Int = 0,
    val productSearched: String = String.empty(),
    val searchIsSuggested: Boolean = false,
    val origin: String = String.empty(),
    val searchIsOrganic: Boolean = false
)
