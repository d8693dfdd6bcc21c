/*
 * Flag callback that copies the one-click-to-add result's enabled state onto the presenter, with
 * no shop check.
 */
package com.renretix.shopdetail.presenter

import com.renretix.models.fwf.FwfResult

internal class EnableOneClickToAddHandler(@kotlin.jvm.JvmField()
val menuFlags: MenuFlagsBlock) : Function1<FwfResult, Unit> {
  override fun invoke(result: FwfResult) {
    menuFlags.presenter.enableOneClickToAdd = result.isEnabled
  }
}
