/*
 * Flag callback that copies the real-pictures result's enabled state onto the presenter's
 * showRealPics field.
 */
package com.renretix.shopdetail.presenter

import com.renretix.models.fwf.FwfResult

internal class ShowRealPicsHandler(@kotlin.jvm.JvmField()
val menuFlags: MenuFlagsBlock) : Function1<FwfResult, Unit> {
  override fun invoke(result: FwfResult) {
    menuFlags.presenter.showRealPics = result.isEnabled
  }
}
