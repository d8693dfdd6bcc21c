/*
 * Base for list item models: two identifiers plus a content comparison each subclass must define,
 * with layout fields set after construction.
 */
package com.renretix.productlist.view.uimodels

import com.renretix.productlist.businesslogic.entities.TypeOfCard

abstract class BaseItemUiModel(val primaryIdentifier: Long, val secondaryIdentifier: Long) {
    open fun isProduct(): Boolean = false

    abstract fun areContentsTheSame(newItem: BaseItemUiModel): Boolean

    /**
     * These mutable fields are not constructor values; they start as position 0, GRID cards and
     * span 2.
     */
    var position: Int = 0
    var supportFirstVersion: Boolean = false
    var typeOfCard: TypeOfCard = TypeOfCard.GRID
    var span: Int = 2
}
