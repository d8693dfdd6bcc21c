/*
 * Entry points for opening a shop's detail screen from an Activity or Context. Every overload
 * except the last is deprecated at warning level; the last identifies the shop by id plus business
 * type and configures ShopDetailNavArg through a builder lambda.
 */
package com.renretix.commons.flows.shopping

import android.app.Activity
import android.content.Context
import androidx.annotation.MainThread
import com.renretix.commons.flows.shopping.navarg.ShopDetailNavArg
import com.renretix.models.models.shopping.Shop

interface ShopDetailFlows {
    /**
     * arg runs on a ShopDetailNavArg.Builder and must return a Builder; requestCode defaults to
     * null.
     */
    @Deprecated("support current implementation", level = DeprecationLevel.WARNING)
    fun startShopDetail(
        context: Activity,
        shop: Shop,
        requestCode: Int? = null,
        arg: ShopDetailNavArg.Builder.() -> ShopDetailNavArg.Builder,
    )

    /**
     * The only overload with neither a Shop nor a shop id.
     */
    @Deprecated("support current implementation", level = DeprecationLevel.WARNING)
    fun startShopDetailWithSelectedShop(context: Activity, requestCode: Int? = null)

    /**
     * Like the first overload but without the arg lambda.
     */
    @Deprecated("support current implementation", level = DeprecationLevel.WARNING)
    fun startShopDetail(context: Activity, shop: Shop, requestCode: Int? = null)

    /**
     * Context-based Shop overloads take a required origin and no requestCode.
     */
    @Deprecated("support current implementation", level = DeprecationLevel.WARNING)
    fun startShopDetail(
        context: Context,
        shop: Shop,
        origin: String,
    )

    @Deprecated("support current implementation", level = DeprecationLevel.WARNING)
    fun startShopDetail(
        context: Context,
        shop: Shop,
        productId: Long,
        origin: String,
    )

    /**
     * Lacks the businessType that the overload below requires.
     */
    @Deprecated("navigation required businessType, this fun call only RESTAURANT", level = DeprecationLevel.WARNING)
    fun startShopDetail(
        context: Context,
        shopId: Long,
        productId: Long,
        origin: String,
    )

    @MainThread
    fun startShopDetail(
        context: Context,
        shopId: Long,
        businessType: String,
        arg: ShopDetailNavArg.Builder.() -> ShopDetailNavArg.Builder,
    )
}
