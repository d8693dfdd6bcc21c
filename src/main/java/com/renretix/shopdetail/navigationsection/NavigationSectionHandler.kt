/*
 * Builds the section bar's entries from a flat list of menu items and marks which entry matches a
 * scroll position. Each section records its own index in the item list and, through maxPosition,
 * the last index before the next section, so that every item in that range belongs to one entry.
 */
package com.renretix.shopdetail.navigationsection

import com.renretix.listadapters.items.SectionHeaderListViewModel
import com.renretix.shopdetail.cells.populardishes.PopularDishesSectionUIModel
import javax.inject.Inject

class NavigationSectionHandler @Inject constructor() {
    fun getNavigationSectionList(productViewModels: List<Any>): ArrayList<NavigationSection> {
        val result = ArrayList<NavigationSection>()
        var positionInNavigationSection = 0
        // For items [header A, dish, dish, header B, dish], A gets position 0 and maxPosition 2,
        // and B gets position 3 and maxPosition 4.
        productViewModels.forEachIndexed { index, productViewModel ->
            setMaxPosition(index, positionInNavigationSection, result)
            // Any other item type adds no entry and only extends the current section's range.
            when (productViewModel) {
                is PopularDishesSectionUIModel -> {
                    result.add(
                        getNavigationSection(
                            positionInNavigationSection = positionInNavigationSection,
                            title = productViewModel.sectionName,
                            index = index,
                            type = NavigationSectionType.POPULAR_DISHES,
                        ),
                    )
                    positionInNavigationSection++
                }
                is SectionHeaderListViewModel -> {
                    result.add(
                        getNavigationSection(
                            id = productViewModel.id,
                            positionInNavigationSection = positionInNavigationSection,
                            title = productViewModel.title,
                            index = index,
                            type = NavigationSectionType.MENU_SECTION,
                        ),
                    )
                    positionInNavigationSection++
                }
            }
        }
        // Closes the last section's range at the final item index.
        setMaxPosition(productViewModels.size, positionInNavigationSection, result)

        return result
    }

    fun updateNavigationSectionList(sectionNavigations: List<NavigationSection>, position: Int) {
        var isSelected = false
        for (i in sectionNavigations.indices) {
            val section = sectionNavigations[i]
            if (!isSelected) {
                // The first section whose range reaches the position wins and every later one is
                // cleared, so with the ranges above position 4 selects only B, position 1 selects
                // only A, and a position past the last maxPosition selects none.
                isSelected = (position == section.position || position <= section.maxPosition)
                section.selected = isSelected
            } else {
                section.selected = false
            }
        }
    }

    private fun getNavigationSection(
        id: Long? = null,
        positionInNavigationSection: Int,
        title: String?,
        index: Int,
        type: NavigationSectionType,
    ): NavigationSection =
        NavigationSection(
            id = id,
            positionInNavigationSection = positionInNavigationSection,
            title = title,
            position = index,
            selected = index == 0,
            type = type,
        )

    /**
     * This overwrites the newest section's end with index - 1 on every item, so the last write
     * before the next section is added leaves the end just before it. The isNotEmpty check keeps
     * positionInNavigationSection - 1 in bounds, since that counter equals result.size.
     */
    private fun setMaxPosition(index: Int, positionInNavigationSection: Int, result: ArrayList<NavigationSection>) {
        if (result.isNotEmpty()) {
            result[positionInNavigationSection - 1].maxPosition = index - 1
        }
    }
}
