package com.renretix.baseui.components.paging.adapter

/**
 * View types of the paged adapters: a row of the list, or the loading footer.
 */
fun isItem(viewType: Int) = viewType == BasePagedListAdapter.TYPE_ITEM

fun isProgressType(viewType: Int) = viewType == BasePagedListAdapter.TYPE_PROGRESS

@JvmName("isProgressViewType")
fun Int.isProgressType() = isProgressType(this)
