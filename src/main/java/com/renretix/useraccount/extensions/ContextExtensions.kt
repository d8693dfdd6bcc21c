/*
 * Gives any Context its regular typeface, built through a new FontsUtil on each call.
 */
package com.renretix.useraccount.extensions

import android.content.Context
import android.graphics.Typeface

import com.renretix.baseui.utils.ui.FontsUtil

fun Context.getRegularFont(): Typeface? = FontsUtil(this).regular
