/*
 * Adapts a plain function to a LiveData Observer by passing each changed value to it.
 */
package com.renretix.chat.view.chat.viewmodel

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        function(t)
    }
}
