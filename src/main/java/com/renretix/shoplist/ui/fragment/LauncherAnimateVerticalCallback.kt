/*
 * Exposes the presenter's vertical-animation callback as a no-argument function value that
 * forwards each call.
 */
package com.renretix.shoplist.ui.fragment

import com.renretix.shoplist.ui.presenter.ShopListPresenter

internal class LauncherAnimateVerticalCallback(private val presenter: ShopListPresenter) : () -> Unit {
    override fun invoke() {
        presenter.callbackAnimateVertical()
    }
}
