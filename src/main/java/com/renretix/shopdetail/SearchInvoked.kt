/*
 * Forwards a search query and the current item list to MenuPresenter.onSearch and returns its
 * result as is.
 */
package com.renretix.shopdetail

import com.renretix.shopdetail.presenter.MenuPresenter

internal class SearchInvoked(private val presenter: MenuPresenter) : (String, List<Any>) -> List<Any?> {
    override fun invoke(query: String, list: List<Any>): List<Any?> = presenter.onSearch(query, list)
}
