/*
 * Carries one nullable online-payment flag, which is null when not set.
 */
package com.renretix.models.apidata

data class FilterAttributes(
    var isOnlinePayment: Boolean?= null
)
