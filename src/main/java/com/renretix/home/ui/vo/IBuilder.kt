package com.renretix.home.ui.vo

/**
 * A value its Builder fills field by field: copyFrom takes every field of another instance.
 */
interface IBuilder<T> {
    fun copyFrom(item: T)
}
