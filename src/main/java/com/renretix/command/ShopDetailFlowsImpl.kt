/*
 * Opens the shop detail screen. Every path builds a ShopDetailNavArg bundle from a shop id and
 * business type, then lets a caller lambda add fields. Overloads that take a Shop and an origin
 * store it as current on the IO dispatcher, then start the activity on the main dispatcher.
 * Overloads that take an Activity and a request code store the shop as selected and launch for a
 * result. startShopDetailWithSelectedShop reads that selection back and falls back to the shop
 * list.
 */
package com.renretix.command

import android.app.Activity
import android.content.Context

import com.renretix.baseui.deprecated.navigation.NavigationCommandI
import com.renretix.commons.flows.shopping.ShopDetailFlows
import com.renretix.commons.flows.shopping.navarg.ShopDetailNavArg
import com.renretix.commons.util.functions.DispatcherType
import com.renretix.commons.util.functions.launchTask
import com.renretix.extensions.withContext
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.utils.BusinessType
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.shopdetail.ShopDetailActivity

import kotlinx.coroutines.Dispatchers

internal class ShopDetailFlowsImpl(
    internal val shopDataRepository: ShopDataRepository,
    private val navigationUtils: NavigationCommandI,
) : ShopDetailFlows {

    @Deprecated(message = "support current nav implementation with request code")
    private fun internalStartShopDetail(context: Activity, shopId: Long, businessType: String, requestCode: Int?, arg: (ShopDetailNavArg.Builder) -> ShopDetailNavArg.Builder) {
        // Falls back to the default shop detail request code when none is given
        val code = requestCode ?: 8
        // The lambda runs after the id and business type are set, so it can add fields or
        // overwrite those two.
        val bundle = arg(ShopDetailNavArg.Builder().withShopId(shopId).withBusinessType(businessType)).build()
        context.startActivityForResult(ShopDetailActivity.createIntent(context, bundle), code)
    }

    override fun startShopDetail(context: Context, shop: Shop, productId: Long, origin: String) {
        launchTask(dispatcherJob = DispatcherType.IO) {
            shopDataRepository.setCurrent(shop)
            // The repository write finishes before the screen opens; the activity start is moved
            // to the main dispatcher.
            withContext(Dispatchers.Main) {
                startShopDetail(context, shop.id, shop.businessTypeId) {
                    it.withProductId(productId).withOrigin(origin)
                }
            }
        }
    }

    override fun startShopDetailWithSelectedShop(context: Activity, requestCode: Int?) {
        val selectedShop = shopDataRepository.getSelectedShop()
        // With no selected shop, for example before any Activity-based startShopDetail call, the
        // user goes to the shop list instead.
        if (selectedShop == null) {
            navigationUtils.gotoShopList(context)
        } else {
            // The identity lambda leaves the bundle with only the id and business type.
            internalStartShopDetail(context, selectedShop.id, selectedShop.businessTypeId, requestCode) { it }
        }
    }

    override fun startShopDetail(context: Context, shop: Shop, origin: String) {
        launchTask(dispatcherJob = DispatcherType.IO) {
            shopDataRepository.setCurrent(shop)
            withContext(Dispatchers.Main) {
                startShopDetail(context, shop.id, shop.businessTypeId) {
                    it.withOrigin(origin)
                }
            }
        }
    }

    override fun startShopDetail(context: Context, shopId: Long, productId: Long, origin: String) {
        // The business type is always RESTAURANT here, whatever the shop really is.
        startShopDetail(context, shopId, BusinessType.RESTAURANT.value) {
            it.withProductId(productId).withOrigin(origin)
        }
    }

    override fun startShopDetail(context: Context, shopId: Long, businessType: String, arg: (ShopDetailNavArg.Builder) -> ShopDetailNavArg.Builder) {
        val bundle = arg(ShopDetailNavArg.Builder().withShopId(shopId).withBusinessType(businessType)).build()
        ShopDetailActivity.start(context, bundle)
    }

    override fun startShopDetail(context: Activity, shop: Shop, requestCode: Int?) {
        startShopDetail(context, shop, requestCode) { it }
    }

    override fun startShopDetail(context: Activity, shop: Shop, requestCode: Int?, arg: (ShopDetailNavArg.Builder) -> ShopDetailNavArg.Builder) {
        // This stores the shop that startShopDetailWithSelectedShop later reads back.
        shopDataRepository.setSelectedShop(shop)
        internalStartShopDetail(context, shop.id, shop.businessTypeId, requestCode, arg)
    }
}
