/*
 * Zero-argument callback that notifies the presenter through pagingInvoked each time it is called.
 */
package com.renretix.shoplist.ui.fragment

import com.renretix.shoplist.ui.presenter.ShopListPresenter

private class PagingInvokedAction(
    private val presenter: ShopListPresenter
) : Function0<Unit> {
    override operator fun invoke() {
        presenter.pagingInvoked()
    }
}
