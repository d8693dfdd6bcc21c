package com.renretix.orderstatus.view.uimodels

/**
 * Marks the place of the orders carousel in a renderer list; it holds no state.
 */
class OrderCarouselUiModel
