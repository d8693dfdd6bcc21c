/*
 * Declares a store of product lists and headers keyed by Long ids. add and addHeader return a
 * Long, and get has a single-id form and a list form.
 */
package com.renretix.productlist.services.source

import com.renretix.productlist.businesslogic.entities.Header
import com.renretix.productlist.businesslogic.entities.ProductList

interface CacheDataSource {
    fun add(item: ProductList): Long
    fun addHeader(header: Header): Long
    fun cleanHeaders()
    fun clear()
    fun exists(id: Long): Boolean
    fun get(id: Long): ProductList?
    fun getHeader(id: Long): Header?
    fun getLastHeader(): Header?
    fun get(ids: List<Long>): List<ProductList>
}
