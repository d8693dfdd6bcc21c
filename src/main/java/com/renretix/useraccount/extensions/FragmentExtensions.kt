/*
 * Helpers that observe LiveData for the lifetime of a Fragment or activity, and swap the fragment
 * in R.id.fragment_container with a slide animation, adding each swap to the back stack.
 */
package com.renretix.useraccount.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.renretix.useraccount.R

fun <T> Fragment.onChange(liveData: LiveData<T>, action: (it: T) -> Unit) {
    liveData.observe(this, Observer { action.invoke(it) })
}

fun FragmentManager.replaceFragment(
    fragment: Fragment
) = slideFragmentToBackStack(
    this,
    fragment,
    R.id.fragment_container
)

private fun slideFragmentToBackStack(
    fragmentManager: FragmentManager,
    fragment: Fragment,
    frameId: Int
) {
    val ft: FragmentTransaction = fragmentManager.beginTransaction()
    // Only the enter and exit animations are given, so popping the back stack plays no animation.
    ft.setCustomAnimations(
        com.renretix.baseui.R.anim.right_in,
        com.renretix.baseui.R.anim.left_out
    )
    // The back-stack entry is named after the fragment's class string, so repeated screens of one
    // class share a name.
    ft.addToBackStack(fragment::class.java.toString())
    // commitAllowingStateLoss lets the swap run even after state is saved, but then the swap may
    // be lost if the activity is restored.
    ft.replace(frameId, fragment).commitAllowingStateLoss()
}

fun <T> AppCompatActivity.onChange(liveData: LiveData<T>, action: (it: T) -> Unit) {
    liveData.observe(this, Observer { action.invoke(it) })
}
