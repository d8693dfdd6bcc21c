/*
 * Generic item with a title, an image string and an optional typed extra.
 */
package com.renretix.home.ui.vo

import com.renretix.models.extensions.empty

open class SimpleItem<T>(val title: String = String.empty(), val image: String = String.empty(), val extra: T? = null)
