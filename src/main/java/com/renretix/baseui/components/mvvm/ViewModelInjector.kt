/*
 * Supplies lifecycleOwner by casting the wrapped context, so it can serve as a ViewModelAccessor
 * delegate.
 */
package com.renretix.baseui.components.mvvm

import android.content.Context

import androidx.lifecycle.LifecycleOwner

class ViewModelInjector(val context: Context) : ViewModelAccessor {
    /**
     * The cast runs on every access, and a context that isn't a LifecycleOwner fails with a
     * clearer message.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = try {
            context as LifecycleOwner
        } catch (e: ClassCastException) {
            throw ClassCastException("Please ensure that the provided Context is a valid LifecycleOwner")
        }
}
