/*
 * Presents a coordinate as a pick-up point, handing its id and coordinate to PickUpPointUiModel;
 * the id defaults to 123456L.
 */
package com.renretix.shoplist.view.uimodels

data class CurrentPointUiModel(
    private val _coordinate: CoordinateUiModel,
    private val _id: Long = 123456L,
): PickUpPointUiModel(_id, _coordinate)
