package com.renretix.detail.entities.ui

/**
 * The second layer (categories catalogue) of a shop's menu.
 */
data class SecondLayerUiModel(val shopId: Long, val menuId: Long)
