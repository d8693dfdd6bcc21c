package com.renretix.baseui.components.rendereradapter

/**
 * The adapter's footer cell: the error layout, or while paging the paging layout, asking loadMore
 * for the next page once.
 */
class FooterUiModel {

    var pagingEnabled = false

    var loadingMoreItems = false

    var showError = false

    var loadMore: (() -> Unit)? = null

    var getErrorLayout: (() -> Int)? = null

    var getPagingLayout: (() -> Int)? = null
}
