/*
 * Lists the view commands for the order status screen and its bottom sheet. All but one are
 * singletons because they carry no data.
 */
package com.renretix.orderstatus.utils.helper

sealed class OrderStatusFragmentViewState {
    object ShowChat: OrderStatusFragmentViewState()
    object CollapseBottomSheet: OrderStatusFragmentViewState()
    object ShowBottomSheetLoader: OrderStatusFragmentViewState()
    object HideBottomSheetLoader: OrderStatusFragmentViewState()
    /**
     * The flag tells whether to enable or disable the sheet.
     */
    data class EnableBottomSheet(val isEnable: Boolean): OrderStatusFragmentViewState()
    object ShowSheetContent: OrderStatusFragmentViewState()
}
