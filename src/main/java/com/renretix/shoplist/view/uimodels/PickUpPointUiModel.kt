/*
 * Base for pick-up points, with a fixed id and a reassignable coordinate.
 */
package com.renretix.shoplist.view.uimodels

abstract class PickUpPointUiModel(val id: Long, var coordinate: CoordinateUiModel)
