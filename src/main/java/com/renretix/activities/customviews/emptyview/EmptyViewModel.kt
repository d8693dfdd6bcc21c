package com.renretix.activities.customviews.emptyview

import android.graphics.drawable.Drawable

/**
 * The drawable is null when no icon was set. Unset texts arrive as empty strings, never null.
 */
class EmptyViewModel(
        val drawable: Drawable?,
        val title: String,
        var description: String,
        val action: String
)
