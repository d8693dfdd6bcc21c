/*
 * Callback that asks the presenter to resolve banner visibility for the block's shop.
 */
package com.renretix.shopdetail.presenter

internal class ResolveShowBannersAction(@kotlin.jvm.JvmField()
val menuFlags: MenuFlagsBlock) : Function0<Unit> {
  override fun invoke() {
    menuFlags.presenter.resolveShowBanners(menuFlags.shop)
  }
}
