/*
 * Wraps a MenuProduct and exposes its id as a non-null Long.
 */
package com.renretix.models.cart.data

import com.renretix.models.models.shopping.product.MenuProduct

data class Product(val data: MenuProduct){
    /**
     * Read from data on each access; a null id gives 0.
     */
    val id get() :Long = data.id ?: 0
}
