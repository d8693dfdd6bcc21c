/*
 * Answers questions about the vouchers in voucherSessionResult's availables list: whether a code
 * is a percentage voucher, which campaign fits a shop, and which SKUs a percentage voucher covers.
 * Each method reads the list again on every call. A null or empty list gives false, null or an
 * empty list, and null entries are skipped. refresh is carried alongside but never read here.
 */
package com.renretix.models.models.coupon.couponsessioninformation

import com.renretix.models.results.VoucherSessionResult

class CouponSessionData constructor(
    var refresh: Boolean?,
    var voucherSessionResult: VoucherSessionResult?
) {

    @JvmName("isVoucherProduct")
    fun isVoucherProduct(code: String): Boolean {
        val voucherSessions: List<VoucherSession?>? = voucherSessionResult?.availables

        if (voucherSessions != null && !voucherSessions.isEmpty()) {
            for (voucherSession: VoucherSession? in voucherSessions) {
                if (voucherSession?.code == code) {
                    // The first entry with a matching code decides, so a later duplicate code is
                    // never reached. A null entry has a null code and cannot match the non-null
                    // argument.
                    return voucherSession.isPercentage
                }
            }
        }

        return false
    }

    /** Campaign of the highest-amount voucher with products that applies to the shop. */
    @JvmName("getCampaignId")
    fun getCampaignId(shopId: Long?): Long? {
        var campaignId: Long? = null
        // Starting at 0.0 means only a positive amount can be picked. With amounts 5.0, 10.0,
        // 10.0, the first 10.0 voucher wins because a tie is not strictly greater.
        var amount = 0.0

        val voucherSessions: List<VoucherSession?>? = voucherSessionResult?.availables

        if (voucherSessions != null && !voucherSessions.isEmpty()) {
            for (voucherSession: VoucherSession? in voucherSessions) {

                // A null restaurants list or a shopId not in it counts as not applying to the
                // shop.
                if (voucherSession != null && voucherSession.restaurants?.contains(shopId) == true && !voucherSession.products.isNullOrEmpty() && voucherSession.amount > amount) {
                    amount = voucherSession.amount
                    // campaignId may itself be null, so a null result can mean no match or a
                    // matched voucher without a campaign.
                    campaignId = voucherSession.campaignId
                }
            }
        }

        return campaignId
    }

    @JvmName("existVoucherWithProducts")
    fun existVoucherWithProducts(shopId: Long?): Boolean {
        var existsVoucherWithProducts = false

        val voucherSessions: List<VoucherSession?>? = voucherSessionResult?.availables

        if (voucherSessions != null && !voucherSessions.isEmpty()) {
            for (voucherSession: VoucherSession? in voucherSessions) {
                // Unlike getCampaignId, any amount qualifies. The loop goes on after a match, but
                // the result stays true.
                if (voucherSession != null && voucherSession.restaurants?.contains(shopId) == true && !voucherSession.products.isEmpty()) {
                    existsVoucherWithProducts = true
                }
            }
        }

        return existsVoucherWithProducts
    }

    @JvmName("getProductWithVoucher")
    fun getProductWithVoucher(voucherCode: String, skuProducts: List<Long>): ArrayList<Long> {
        val productsWithVoucher: ArrayList<Long> = ArrayList()

        val voucherSessions: List<VoucherSession?>? = voucherSessionResult?.availables

        if (voucherSessions != null && !voucherSessions.isEmpty()) {
            for (voucherSession: VoucherSession? in voucherSessions) {
                // The shop is not checked here. Every percentage voucher with this code adds its
                // matching SKUs in skuProducts order, so products [1,2] with skuProducts [2,3,2]
                // gives [2,2]. Two such vouchers would add the same SKU twice.
                if (voucherSession?.code == voucherCode && !voucherSession.products.isEmpty() && voucherSession.isPercentage) {
                    for (skuProduct in skuProducts) {
                        if (voucherSession.products.contains(skuProduct)) {
                            productsWithVoucher.add(skuProduct)
                        }
                    }
                }
            }
        }

        return productsWithVoucher
    }

    @JvmName("existProductsWithVoucher")
    fun existProductsWithVoucher(shopId: Long?, skuProductsVoucher: List<Long>): Boolean {
        var existsProductsWithVoucher = false

        val voucherSessions: List<VoucherSession?>? = voucherSessionResult?.availables

        if (voucherSessions != null && !voucherSessions.isEmpty()) {
            for (voucherSession: VoucherSession? in voucherSessions) {
                // The !existsProductsWithVoucher term skips further vouchers once one match is
                // found. The break only leaves the inner SKU loop.
                if (voucherSession != null && voucherSession.restaurants?.contains(shopId) == true && !voucherSession.products.isEmpty() && voucherSession.isPercentage && !existsProductsWithVoucher) {
                    for (skuProduct in skuProductsVoucher) {
                        if (voucherSession.products.contains(skuProduct)) {
                            existsProductsWithVoucher = true
                            break
                        }
                    }
                }
            }
        }

        return existsProductsWithVoucher
    }
}
