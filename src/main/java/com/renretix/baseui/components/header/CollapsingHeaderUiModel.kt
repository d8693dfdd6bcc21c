/*
 * Base model type for collapsing headers; it passes title and image up and adds nothing of its
 * own.
 */
package com.renretix.baseui.components.header

import com.renretix.baseui.components.header.model.BaseHeaderUiModel
import com.renretix.baseui.models.ImageResource

abstract class CollapsingHeaderUiModel(
    title: String,
    imageResource: ImageResource
) : BaseHeaderUiModel(
    title,
    imageResource
)
