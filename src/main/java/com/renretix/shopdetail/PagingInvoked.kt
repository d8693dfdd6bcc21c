/*
 * Callback that forwards each paging request to MenuPresenter.pagingInvoked.
 */
package com.renretix.shopdetail

import com.renretix.shopdetail.presenter.MenuPresenter

internal class PagingInvoked(private val presenter: MenuPresenter) : () -> Unit {
    override fun invoke() {
        presenter.pagingInvoked()
    }
}
