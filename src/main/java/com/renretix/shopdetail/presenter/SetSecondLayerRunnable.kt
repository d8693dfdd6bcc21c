/*
 * Runnable that hands a SetSecondLayerShopAction bound to itself to the presenter's safeShop.
 */
package com.renretix.shopdetail.presenter

internal class SetSecondLayerRunnable(val presenter: MenuPresenter) : Runnable {
    override fun run() {
        presenter.safeShop(SetSecondLayerShopAction(this))
    }
}
