package com.renretix.detail.views.component.bestsellercarousel

import com.renretix.models.models.shopping.product.MenuProduct

class DefaultBestSellerUiModel : BaseBestSellerUiModel<MenuProduct>() {
    companion object {
        const val TAG = "DefaultBestSellerUiModel"
    }

    override fun getType(): String {
        // The class name and TAG are the same string, so the type key is the same either way.
        return DefaultBestSellerUiModel::class.java.simpleName ?: TAG
    }
}
