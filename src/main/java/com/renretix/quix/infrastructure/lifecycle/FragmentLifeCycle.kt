/*
 * Adds a fixed list of lifecycle observers to each fragment's lifecycle on attach and removes them
 * on detach, letting those observers follow fragment lifecycles alongside the activity's.
 */
package com.renretix.quix.infrastructure.lifecycle

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver

internal class FragmentLifeCycle(private val observers: List<LifecycleObserver>): FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
        super.onFragmentAttached(fm, fragment, context)
        val lifecycle = fragment.lifecycle
        observers.forEach {
            // A newly added observer is brought up to the fragment's current state by the
            // lifecycle itself.
            lifecycle.addObserver(it)
        }
    }

    override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentDetached(fm, fragment)
        val lifecycle = fragment.lifecycle
        observers.forEach {
            lifecycle.removeObserver(it)
        }
    }
}
