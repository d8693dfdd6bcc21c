/*
 * Renders a section header row. renderer maps model.typeOfCard, plus supportFirstVersion for
 * headers, to a SectionConfig, and setConfiguration then applies that config to the inflated
 * views. The config sets divider visibility and either a title string or a product count with
 * extra bottom margin. The binding is created once in construction through the container.inflate
 * extension and is shared by every member.
 */
package com.renretix.productlist.view.component.view

import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.renretix.productlist.R
import com.renretix.productlist.businesslogic.entities.TypeOfCard
import com.renretix.productlist.databinding.ItemSectionProductsBinding
import com.renretix.productlist.view.component.base.BaseProductView
import com.renretix.productlist.view.extensions.inflate
import com.renretix.productlist.view.extensions.setProductCount
import com.renretix.productlist.view.uimodels.SectionUiModel

class SectionView private constructor(
    container: ViewGroup,
    attachToRoot: Boolean
) : BaseProductView<SectionUiModel>(container) {

    /**
     * All flags default to off, the title to null and the count to 0. That all-default value is
     * what card types other than SECTION and HEADER receive.
     */
    inner class SectionConfig(
        val withBottomDivider: Boolean = false,
        val withTopDivider: Boolean = false,
        @StringRes val title: Int? = null,
        val firstVersion: Boolean = false,
        val count: Int = 0
    )

    private val viewDataBinding: ItemSectionProductsBinding =
        container.inflate(R.layout.item_section_products, attachToRoot)

    override fun getContainerId(): Int {
        return root.id
    }

    override val root: View
        get() = viewDataBinding.root

    override fun hide() {
        root.visibility = View.GONE
    }

    override fun show() {
        root.visibility = View.VISIBLE
    }

    override fun renderer(model: SectionUiModel) {
        super.renderer(model)

        // Example mappings: SECTION shows both dividers and the list-distribution title. HEADER
        // with supportFirstVersion shows only the bottom divider and model.count with no title.
        // HEADER without it shows the grid-distribution title and no dividers.
        val sectionConfig = when (model.typeOfCard) {
            TypeOfCard.SECTION -> {
                SectionConfig(withBottomDivider = true, withTopDivider = true, title = R.string.text_title_list_distribution)
            }
            TypeOfCard.HEADER -> {
                if (model.supportFirstVersion) {
                    SectionConfig(
                        withBottomDivider = true,
                        firstVersion = true,
                        count = model.count
                    )
                } else {
                    // In this branch supportFirstVersion is false, and the non-null title takes
                    // precedence in setConfiguration anyway.
                    SectionConfig(title = R.string.text_title_grid_distribution, firstVersion = model.supportFirstVersion)
                }
            }
            else -> {
                SectionConfig()
            }
        }
        setConfiguration(sectionConfig)
    }

    /**
     * Does nothing unless the view's layoutParams are ConstraintLayout.LayoutParams. Assigning the
     * params back is what makes the view pick up the new margin.
     */
    private fun View.setBottomMargin() {
        val params = this.layoutParams as? ConstraintLayout.LayoutParams
        params?.bottomMargin = this.context.resources.getDimensionPixelSize(R.dimen.dimen_24dp)
        params?.let { this.layoutParams = it }
    }

    private fun setConfiguration(config: SectionConfig) {
        // Both dividers are set on every render, so a reused view does not keep the visibility
        // from its previous model.
        viewDataBinding.bigDividerSection.visibility = if (config.withTopDivider) View.VISIBLE else View.GONE
        viewDataBinding.bottomDividerSection.visibility = if (config.withBottomDivider) View.VISIBLE else View.GONE
        // A title wins over firstVersion. When neither applies, as with the default config, the
        // title text is left as it was.
        when {
            config.title != null -> {
                viewDataBinding.textSectionTitle.text = getString(config.title)
            }
            config.firstVersion -> {
                viewDataBinding.textSectionTitle.setProductCount(config.count)
                viewDataBinding.bottomDividerSection.setBottomMargin()
            }
        }
    }

    companion object {
        /**
         * attachToRoot defaults to false and is passed through to the inflate extension.
         */
        fun from(container: ViewGroup, attachToRoot: Boolean = false): SectionView {
            return SectionView(container, attachToRoot)
        }
    }
}
