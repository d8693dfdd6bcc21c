package com.renretix.services.usermanager

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.shopping.RepeatableOrder
import com.renretix.models.results.WSResult

/**
 * A past order as it can be repeated.
 */
class GetRepeatableOrderByIdResult(@SerializedName("data") val orders: RepeatableOrder) : WSResult()
