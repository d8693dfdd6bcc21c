/*
 * Sets up a MultiFwfBuilder with the feature flags the shop detail menu needs. Each flag is
 * registered with a small handler object that writes its result onto the presenter. The handlers
 * receive this block so they can reach both the presenter and the shop. The final after action
 * calls the presenter's resolveShowBanners, which depends on the flag fields the handlers fill in.
 */
package com.renretix.shopdetail.presenter

import com.renretix.detail.entities.flags.RestaurantShopDetailFlags
import com.renretix.detail.entities.flags.ShopDetailFlags
import com.renretix.fwf.businesslogic.managers.MultiFwfBuilder
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.utils.BusinessType

internal class MenuFlagsBlock(@kotlin.jvm.JvmField()
val presenter: MenuPresenter, @kotlin.jvm.JvmField()
val shop: Shop) : Function1<MultiFwfBuilder, Unit> {
  override fun invoke(builder: MultiFwfBuilder) {
    // One-click add and real pictures only apply to restaurants
    if (shop.businessTypeId == BusinessType.RESTAURANT.value) {
        // Both restaurant requests skip response tracking and force a request.
        builder.get(RestaurantShopDetailFlags.AND_FLAG_ONE_CLICK_TO_ADD.flagName, trackResponse = false, forceRequest = true, onResponse = EnableOneClickToAddHandler(this))
        builder.get(RestaurantShopDetailFlags.AND_FLAG_REAL_PICS.flagName, trackResponse = false, forceRequest = true, onResponse = ShowRealPicsHandler(this))
    }
    
    // Unlike the other three requests, this one omits forceRequest, so it falls back to the
    // builder's default for that argument.
    builder.get(ShopDetailFlags.BRANDED_BANNERS_PCM.flagName, trackResponse = false, onResponse = BrandedBannersPcmHandler(this))
    builder.get(ShopDetailFlags.AND_SHOP_DETAILS_BIG_BRANDED_BANNER.flagName, trackResponse = false, forceRequest = true, onResponse = BrandedBannersBigHandler(this))
    // Once every flag has resolved, decide which banners to show
    builder.after(ResolveShowBannersAction(this))
  }
}
