package com.renretix.detail.businesslogic.extensions

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renretix.baseui.extensions.load
import com.renretix.detail.databinding.NutritionIconLayoutBinding
import com.renretix.detail.entities.ui.NutritionFactsUiModel
import com.renretix.models.models.shopping.product.MenuProduct

/**
 * The nutrition facts cell of a product: its title and the page of the product's back label.
 */
fun MenuProduct.asNutritionFactsUIModel(title: String) =
    NutritionFactsUiModel(url = infoLabels()?.backLabels?.firstOrNull()?.url.orEmpty(), title = title)

/**
 * The images of the product's front labels (the nutrition warning seals).
 */
fun MenuProduct.getNutritionFrontLabelUrls(): List<String> = infoLabels()?.frontLabels.orEmpty().map { it.image }

/**
 * Shows one icon per url in the container, replacing the icons shown before.
 */
fun ViewGroup.setIcons(urls: List<String>) {
    removeAllViews()
    urls.forEach { url ->
        NutritionIconLayoutBinding.inflate(LayoutInflater.from(context), this, true).root.let { icon ->
            (icon as? android.widget.ImageView)?.load(url)
        }
    }
}
