package com.renretix.baseui.utils

/**
 * Builds a deep link of type T part by part.
 */
interface DeepLinkBuilder<T> {

    fun addScheme(scheme: String): DeepLinkBuilder<T>

    fun addAuthority(authority: String): DeepLinkBuilder<T>

    fun addVertical(vertical: String): DeepLinkBuilder<T>

    fun addPaymentMethods(paymentMethod: Int): DeepLinkBuilder<T>

    fun addPaymentMethods(vararg paymentMethod: Int): DeepLinkBuilder<T>

    fun build(): T
}
