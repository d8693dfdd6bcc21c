/*
 * Fixed header title and image, with mutable flags that default to an auto-hidden menu and a
 * non-collapsing title.
 */
package com.renretix.baseui.components.header.model

import com.renretix.baseui.models.ImageResource

abstract class BaseHeaderUiModel constructor(
    val title: String,
    val imageResource: ImageResource,
    var autoHideMenu: Boolean = true,
    var withCollapsingTitle: Boolean = false
)
