/*
 * Parameters for loading one product list; productListId simply returns id.
 */
package com.renretix.productlist.businesslogic.entities

import com.renretix.models.extensions.empty

data class ProductListRequest(
    val id: Long,
    val origin: String = String.empty(),
    val fromDeepLink: Boolean = false,
    val tags: String? = null,
    val channel: String? = null,
    val deepLink: String = String.empty()
) {
    val productListId: Long get() = id
    /**
     * headerId and swimLaneTitle are mutable body properties, left out of equals, hashCode and
     * copy.
     */
    var headerId: Long? = null
    var swimLaneTitle: String = String.empty()
}
