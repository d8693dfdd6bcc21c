package com.renretix.checkout.businesslogic.handlers

/** Voucher taps on the checkout ticket rows. */
interface TicketRowActions {
    fun editVoucher()
    fun addVoucher()
}
