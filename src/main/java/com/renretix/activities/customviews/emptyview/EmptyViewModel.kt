package com.renretix.activities.customviews.emptyview

import android.graphics.drawable.Drawable

/**
 * What an empty screen shows: an icon, a title, a description and the text of its action button.
 */
class EmptyViewModel(val icon: Drawable?, val title: String, val description: String, val action: String)
