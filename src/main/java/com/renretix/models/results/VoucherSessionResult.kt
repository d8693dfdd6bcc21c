/*
 * Holds voucher sessions split into available and unavailable lists and finds an available one by
 * code.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.coupon.couponsessioninformation.VoucherSession

/**
 * Result list of voucher sessions available and unavailable.
 */
class VoucherSessionResult : WSResult() {

    @SerializedName("availables")
    var availables: List<VoucherSession?>? = null

    @SerializedName("unavailables")
    var unavailables: List<VoucherSession?>? = null

    fun getAvailableVoucher(voucherCode: String): VoucherSession? = availables?.firstOrNull {
        // Uses equals, so null entries never match; a null list or no match yields null.
        it?.code.equals(voucherCode)
    }
}
