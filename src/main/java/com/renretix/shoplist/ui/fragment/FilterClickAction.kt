/*
 * Zero-argument callback that forwards a filter click to the presenter's onFilterClick.
 */
package com.renretix.shoplist.ui.fragment

import com.renretix.shoplist.ui.presenter.ShopListPresenter

private class FilterClickAction(
    private val presenter: ShopListPresenter
) : Function0<Unit> {
    override operator fun invoke() {
        presenter.onFilterClick()
    }
}
