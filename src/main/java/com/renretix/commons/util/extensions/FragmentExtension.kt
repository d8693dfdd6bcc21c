/*
 * Returns the host AppCompatActivity and its action bar, or null when the fragment is detached or
 * hosted elsewhere.
 */
package com.renretix.commons.util.extensions

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun Fragment.getActivityCompat() = activity as? AppCompatActivity

fun Fragment.getSupportActionBar() = getActivityCompat()?.supportActionBar
