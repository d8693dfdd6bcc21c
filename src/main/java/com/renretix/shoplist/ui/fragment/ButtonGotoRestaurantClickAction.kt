/*
 * Zero-argument callback that reports a go-to-restaurant button click to the presenter and passes
 * no data.
 */
package com.renretix.shoplist.ui.fragment

import com.renretix.shoplist.ui.presenter.ShopListPresenter

private class ButtonGotoRestaurantClickAction(
    private val presenter: ShopListPresenter
) : Function0<Unit> {
    override operator fun invoke() {
        presenter.buttonGotoRestaurantClicked()
    }
}
