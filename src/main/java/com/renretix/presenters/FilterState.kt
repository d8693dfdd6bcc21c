/*
 * Keeps one nullable filter word in a singleton-scoped holder; clear() resets it to null.
 */
package com.renretix.presenters

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FilterState @Inject constructor() {

    var keepFilterWord: String? = null

    fun clear() {
        keepFilterWord = null
    }

}
