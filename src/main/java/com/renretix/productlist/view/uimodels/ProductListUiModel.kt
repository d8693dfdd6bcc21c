/*
 * Carries the list's id and origin plus mutable navigation extras; only id and origin take part in
 * data-class equality and copy.
 */
package com.renretix.productlist.view.uimodels

import com.renretix.models.extensions.empty

data class ProductListUiModel(val id: Long, val origin: String = String.empty()) {
    var channel: String? = null
    var fromDeepLink: Boolean = false
    var tags: String? = null
    var businessType: String = String.empty()
    var deepLink: String = String.empty()
}
