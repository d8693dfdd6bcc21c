/*
 * Handles a view-all click on a menu section: it builds SectionMoreData from the section and shop,
 * hands it to the view, then tracks the click.
 */
package com.renretix.shopdetail.presenter

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.shop.MenuSection
import com.renretix.shopdetail.viewmodel.SectionMoreData

internal class ViewAllClickAction(
    private val section: MenuSection,
    private val presenter: MenuPresenter,
    private val sectionIdInlined: Long?,
    private val viewAllCellInlined: String?
) : (Shop) -> Unit {
    override operator fun invoke(shop: Shop) {
        // A null section name or null tags become empty strings.
        val data = SectionMoreData(
            sectionIdInlined.toNotNullable(),
            section.sectionName ?: "",
            section.tags ?: "",
            section.requiresAgeCheck.toNotNullable()
        ).apply {
            shopId = shop.id.toNotNullable()
            businessType = shop.getBusinessTypeId()
            isDarkStore = shop.isDarkstore
            // A null view-all cell value becomes an empty string, both here and in tracking.
            tacking = viewAllCellInlined.orEmpty()
            menuId = shop.menuType.id.toNotNullable()
            shopName = shop.name
        }
        presenter.view?.onShowMoreClicked(data)
        // Tracking runs even if the view is null and nothing was shown.
        presenter.trackSectionClicked(shop, section, viewAllCellInlined.orEmpty())
    }
}
