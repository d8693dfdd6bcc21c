/*
 * A best-seller UI model for MenuProduct whose type is its class's simple name, or TAG when that
 * name is null.
 */
package com.renretix.detail.views.component.bestsellercarousel

import com.renretix.models.models.shopping.product.MenuProduct

class DefaultBestSellerUiModel : BaseBestSellerUiModel<MenuProduct>() {
    companion object {
        const val TAG = "DefaultBestSellerUiModel"
    }

    override val type: String
        get() = DefaultBestSellerUiModel::class.java.simpleName ?: TAG
}
