/*
 * Lets any Observable be wrapped into a CustomDisposable through an extension call.
 */
package com.renretix.utils

import com.renretix.core.CustomDisposable
import io.reactivex.Observable

fun <T> Observable<T>.toCustomDisposable(): CustomDisposable<T> = CustomDisposable(this)
