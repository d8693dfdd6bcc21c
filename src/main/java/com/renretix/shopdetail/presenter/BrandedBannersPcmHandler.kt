/*
 * Flag callback that stores the PCM branded banner result on the presenter only when the shop uses
 * menu shelves.
 */
package com.renretix.shopdetail.presenter

import com.renretix.models.fwf.FwfResult
import com.renretix.shopdetail.extension.isMenuShelves

internal class BrandedBannersPcmHandler(@kotlin.jvm.JvmField()
val menuFlags: MenuFlagsBlock) : Function1<FwfResult, Unit> {
  override fun invoke(result: FwfResult) {
    // For any other shop the result is discarded and the field is not written.
    if (menuFlags.shop.isMenuShelves()) {
        menuFlags.presenter.flagBrandedBannersPcm = result
    }
  }
}
