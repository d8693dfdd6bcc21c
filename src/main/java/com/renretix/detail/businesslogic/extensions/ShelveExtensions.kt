package com.renretix.detail.businesslogic.extensions

import com.renretix.detail.entities.domain.SimpleSection
import com.renretix.detail.entities.ui.header.search.SearchHeaderUiModel
import com.renretix.detail.entities.ui.shelve.ShopDetailShelveUiModel
import com.renretix.detail.entities.vo.ShopDetailShelveVo
import com.renretix.detail.views.component.header.groceries.SectionTabItem
import com.renretix.models.models.shopping.shop.MenuSection

fun List<MenuSection>.asSimpleSectionUIModel(): List<SimpleSection> = map {
    SimpleSection(id = it.id ?: 0L, name = it.sectionName.orEmpty(), requiereAgeCheck = it.requiresAgeCheck)
}

fun List<SimpleSection>.asSectionTabsItems(): MutableList<SectionTabItem> = map { SectionTabItem(it.id, it.name) }.toMutableList()

fun ShopDetailShelveUiModel.asHeaderUiModel(): SearchHeaderUiModel = SearchHeaderUiModel(title).also {
    it.sectionId = sectionId
}

/**
 * The request of a shelve's products: the section, category or search it was opened from; a search
 * opens with no query (its title is the shop's name) until the user types one.
 */
fun ShopDetailShelveUiModel.asValueObject() = ShopDetailShelveVo(
    simpleMenuSection = simpleMenuSection,
    menuId = menuId,
    categoryId = categoryId.toLong(),
    shopId = shopId,
    sectionId = sectionId,
    typeOfDetailShelve = fromSection,
    hidePrice = hidePrices,
)
