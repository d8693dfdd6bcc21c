package com.renretix.home.ui.component.empty

/**
 * The row shown when a search finds no shop.
 */
class EmptySearchUiModel
