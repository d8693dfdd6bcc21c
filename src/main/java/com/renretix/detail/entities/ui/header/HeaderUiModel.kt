/*
 * Abstract base that pairs the header image, text info and toolbar buttons for subclasses.
 */
package com.renretix.detail.entities.ui.header

abstract class HeaderUiModel(
    val image:HeaderImage,
    val info: HeaderInfo,
    val toolbarButtons:List<ToolbarIconState>
) : BaseHeaderUiModel()
