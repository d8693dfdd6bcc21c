/*
 * Holds seven process-wide feature switches for order status. Each one starts false, and any code
 * can change it.
 */
package com.renretix.orderstatus.utils.helper

object OrderStatusFlagState {
    var isOrderStatusModuleEnabled: Boolean = false
    var isNewVerticalsReview: Boolean = false
    var isChatEnabled: Boolean = false
    var isOrderStatusMapEnabled: Boolean = false
    var isCourierOrderStatusEnabled: Boolean = false
    var isErrorConnectionEnabled: Boolean = false
    var isOrderStatusCardsEnabled: Boolean = false
}
