/*
 * Data binding adapter that maps a Boolean to VISIBLE or GONE, never INVISIBLE.
 */
package com.renretix.tips.view.extensions

import android.view.View

import androidx.databinding.BindingAdapter

@BindingAdapter("app:setVisibility")
fun View.setVisibilityKt(value: Boolean) { this.visibility = if (value) View.VISIBLE else View.GONE }
