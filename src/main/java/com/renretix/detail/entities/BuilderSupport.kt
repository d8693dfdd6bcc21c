package com.renretix.detail.entities

/**
 * A ui model built by a builder: type names the model and copyFrom takes over another's fields.
 */
interface BuilderSupport<T> {
    val type: String

    fun copyFrom(item: T)
}
