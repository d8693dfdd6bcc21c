/*
 * Result of loading one page: either a Page of values with its paging hints, or an Error holding
 * the thrown exception.
 */
package com.renretix.baseui.components.paging.model

sealed class LoadResult<T> {
    data class Page<T>(val values: List<T>, val autoIncrement: Boolean = true, val nextPage: Int? = null) : LoadResult<T>()
    data class Error(val exception: Throwable) : LoadResult<Nothing>()
}
