package com.renretix.checkout.businesslogic.entities

import com.renretix.models.apidata.SaveOrderDT

/** Builds the order to send from the current checkout state. */
interface OrderBuilder {
    fun orderToSend(): SaveOrderDT
}
