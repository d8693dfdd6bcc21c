package com.renretix.baseui.components.adapters

/**
 * A choice in an options list: its texts, whether it can be chosen and whether it is chosen.
 */
interface Option {

    val title: String

    val subTitle: String

    val isEnable: Boolean

    val isSelected: Boolean
}

/**
 * An option of a selectable options list.
 */
abstract class OptionUiModel(override val isEnable: Boolean, selected: Boolean) : SelectableUiModel(selected), Option

/**
 * An option whose subtitle is a clickable text.
 */
interface OptionClickableText : Option

abstract class OptionClickableTextUiModel(isEnable: Boolean, selected: Boolean) : OptionUiModel(isEnable, selected), OptionClickableText
