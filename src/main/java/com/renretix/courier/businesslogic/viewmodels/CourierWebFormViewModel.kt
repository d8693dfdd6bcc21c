/*
 * Gives the courier web form screen its start URL and decides what to do with each URL the web
 * view loads. getFormUrl joins the base URL, the courier path and query parameters taken from the
 * user hash, the current coordinates and the country. An origin suffix is added only when the flow
 * was opened from voucher detail.
 */
package com.renretix.courier.businesslogic.viewmodels

import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.commons.properties.UserProperties
import com.renretix.courier.businesslogic.handlers.navigation.CourierFlowHandler
import com.renretix.courier.utils.CourierOriginEnum
import com.renretix.courier.utils.UrlAction
import com.renretix.courier.utils.UrlEnum
import com.renretix.models.enums.OpenOrigin
import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.utils.PointUtils
import com.renretix.servicecore.internal.providers.MWebUrlProvider

class CourierWebFormViewModel(
    private val userProperties: UserProperties,
    private val currentState: CurrentState,
    private val courierFlowHandler: CourierFlowHandler,
    private val mWebUrlProvider: MWebUrlProvider
) : BaseViewModel() {

    /**
     * This is computed on every read, so it reflects the open origin that FlowImpl.setOpenOrigin
     * last stored on the shared CourierFlowHandler.
     */
    private val courierOrigin: String
        get() {
            return if (courierFlowHandler.courierOpenOrigin == OpenOrigin.VOUCHER_DETAIL.origin) {
                CourierOriginEnum.VOUCHERS.value
            } else {
                String.empty()
            }
        }

    /**
     * courierOrigin is appended right after the country id, with no separator added here.
     */
    fun getFormUrl(): String =
        mWebUrlProvider.baseUrl +
            UrlEnum.COURIER.url +
            "u=${userProperties.userHash()}&" +
            "lat=${PointUtils.getCurrentLatitude(currentState)}&" +
            "lng=${PointUtils.getCurrentLongitude(currentState)}&" +
            "country=${currentState.country.id}$courierOrigin"

    fun getUrlAction(currentUrl: String): UrlAction {
        return when {
            // These are substring checks tried in order, so a URL containing both the
            // order-created path and the back-button path gives NOTIFY_ORDER_SUCCESS.
            currentUrl.contains(UrlEnum.ORDER_CREATED.url) -> UrlAction.NOTIFY_ORDER_SUCCESS
            currentUrl.contains(UrlEnum.BACK_BUTTON.url) -> UrlAction.CLOSE_FORM
            else -> UrlAction.CONTINUE
        }
    }
}
