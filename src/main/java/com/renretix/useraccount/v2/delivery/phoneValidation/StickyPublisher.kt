package com.renretix.useraccount.v2.delivery.phoneValidation

/**
 * Posts events that stay until a later screen takes them.
 */
interface StickyPublisher {
    fun <T> postSticky(event: T)

    fun <T> getLastAndRemoveIt(clazz: Class<T>): T?
}
