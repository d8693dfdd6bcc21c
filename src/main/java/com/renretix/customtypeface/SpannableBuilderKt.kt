/*
 * Adds a typeface span covering the whole string and returns the same instance for chaining.
 * JvmName sets the Java class name.
 */
@file:JvmName("SpannableBuilderKt")

package com.renretix.customtypeface

import android.graphics.Typeface
import android.text.SpannableString

import com.renretix.baseui.utils.CustomTypefaceSpan
import com.renretix.models.extensions.empty

fun SpannableString.setTypeface(type: Typeface?): SpannableString {
    setSpan(CustomTypefaceSpan(String.empty(), type), 0, length, 0)
    return this
}
