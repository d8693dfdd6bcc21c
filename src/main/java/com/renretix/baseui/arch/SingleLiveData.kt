/*
 * A LiveData that delivers each value at most once: setValue raises a pending flag, and a wrapping
 * observer forwards the value only when it clears that flag.
 */
package com.renretix.baseui.arch

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T : Any?> : MutableLiveData<T>() {

    private val mPending = AtomicBoolean(false)

    @MainThread
    fun call() {
        setValue(null)
    }

    @MainThread
    public override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // With several observers, whichever wrapper clears the flag first receives the value, and
        // the others skip it.
        if (hasActiveObservers()) { Log.w(TAG, "Multiple observers registered but only one will be notified of changes.") }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is set before super.setValue, which dispatches to the wrappers.
        mPending.set(true)
        super.setValue(t)
    }

    companion object {
        private const val TAG = "SingleLiveData"
    }

}
