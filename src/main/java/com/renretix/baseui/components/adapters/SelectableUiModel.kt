package com.renretix.baseui.components.adapters

/**
 * An item of a SelectableAdapter; the adapter sets isSelected as it binds the item.
 */
abstract class SelectableUiModel(var isSelected: Boolean)
