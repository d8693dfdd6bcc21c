/*
 * Holds one popular-dishes section: its dishes, title and real-pictures tag flag.
 */
package com.renretix.shopdetail.cells.populardishes

class PopularDishesSectionUIModel(
    val popularDishesSection: List<PopularDishesViewModel>,
    val sectionName: String?,
    val showTagRealPics: Boolean = false
)
