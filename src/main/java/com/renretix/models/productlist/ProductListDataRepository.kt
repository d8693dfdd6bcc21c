package com.renretix.models.productlist

/**
 * Holds product lists handed over by other screens; add returns the id to open the list by.
 */
interface ProductListDataRepository {
    fun add(productList: ProductListData): Long
}
