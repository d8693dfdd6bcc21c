/*
 * Groups an optional action field with a mutable product list that starts empty.
 */
package com.renretix.courier.services.dtos

class Purchase(
    val actionField: ActionField? = null,
    val products: MutableList<Product> = mutableListOf()
)
