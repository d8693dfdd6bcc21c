/*
 * Wrapper for one option with a nullable id, used in OptionGroupsRequest's options list.
 */
package com.renretix.cart.service.repository.models

data class Options(
    var id: Int? = null
)
