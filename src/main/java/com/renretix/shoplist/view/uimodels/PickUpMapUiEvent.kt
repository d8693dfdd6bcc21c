/*
 * Events for a pick-up map screen: loading and hide flags, a list of points, a selected shop, a
 * title, an online-payment message, an error and navigation.
 */
package com.renretix.shoplist.view.uimodels

sealed class PickUpMapUiEvent {
    data class Loading(val visible: Boolean) : PickUpMapUiEvent()
    /**
     * The list can include a CurrentPointUiModel, since it extends PickUpPointUiModel.
     */
    data class Points(val data: List<PickUpPointUiModel>) : PickUpMapUiEvent()
    data class PointClicked(val point: PickUpShopUiModel) : PickUpMapUiEvent()
    data class Hide(val visible: Boolean) : PickUpMapUiEvent()
    data class Title(val titleMap: String) : PickUpMapUiEvent()
    data class OnlinePayment(val message : String) : PickUpMapUiEvent()
    /**
     * Error carries no data, so it is a single shared object.
     */
    object Error : PickUpMapUiEvent()
    data class Navigate(val fromDeepLink: Boolean) : PickUpMapUiEvent()
}
