/*
 * Sets an initial value and returns the same LiveData for chaining.
 */
package com.renretix.extensions

import androidx.lifecycle.MutableLiveData

@Suppress("NO_PEDIA_DOC")
fun <T> MutableLiveData<T>.default(initialValue: T): MutableLiveData<T> {
    this.value = initialValue
    return this
}
