package com.renretix.shoplist.ui.fragment

import com.renretix.shoplist.ui.presenter.ShopListPresenter

/**
 * Click callback that forwards to the presenter's search-expanded handler.
 */
private class SearchExpandedClickAction2(
    private val presenter: ShopListPresenter
) : Function0<Unit> {
    override operator fun invoke() {
        presenter.onSearchExpandedClick()
    }
}
