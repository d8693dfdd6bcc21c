/*
 * Predicate that is true for any item whose runtime type is PickUpCardUiModel or a subtype of it.
 */
package com.renretix.shoplist.ui.fragment

import com.renretix.shoplist.view.uimodels.PickUpCardUiModel

private object PickUpCardFilter : Function1<Any, Boolean> {
    override operator fun invoke(it: Any): Boolean = it is PickUpCardUiModel
}
