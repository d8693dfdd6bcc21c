/*
 * Unannotated option group: an id plus an optional list of integer options, defaulting to null.
 */
package com.renretix.cart.service.repository.models

data class OptionGroups(
    var id: Int,
    var options: ArrayList<Int>? = null
)
