package com.renretix.courier.extensions

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The initial value is set at construction, so value reads it right after creation.
 */
fun <T> ViewModel.mutableLiveDataOf(initialValue: T? = null): MutableLiveData<T> =
    MutableLiveData<T>(initialValue)

/**
 * Multiplies by screen density and adds 0.5 to round: 10 at density 2.625 gives 26.
 */
fun Int.toDp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
