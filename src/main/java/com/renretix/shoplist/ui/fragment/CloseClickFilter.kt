/*
 * Predicate that is true only for items equal, by equals, to the held DelayMessageUIModel.
 */
package com.renretix.shoplist.ui.fragment

import com.renretix.home.ui.component.renderer.DelayMessageUIModel

private class CloseClickFilter(
    private val model: DelayMessageUIModel
) : Function1<Any, Boolean> {
    override operator fun invoke(it: Any): Boolean = it == model
}
