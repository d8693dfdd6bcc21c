/*
 * Declares the Retrofit endpoints for the cart backend, each returning an RxJava Single that emits
 * one parsed body or an error. Most cart calls address an existing cart by its guid path segment,
 * while startCart posts to the bare carts path with no guid. Each cart call, whether it reads or
 * changes the cart, answers with the whole cart as GetCartResult. Every endpoint also carries the
 * servicecore annotations ParseVersion and CacheInfo, plus a ServiceInfo tag naming a
 * UrlProvider.Type.
 */
package com.renretix.cart.service.repository.service

import com.renretix.cart.service.repository.models.AddItemToCartRequest
import com.renretix.cart.service.repository.models.CartToOrderRequest
import com.renretix.cart.service.repository.models.GetCartResult
import com.renretix.cart.service.repository.models.PreOrderTimeResponse
import com.renretix.cart.service.repository.models.RemoveItemFromCartRequest
import com.renretix.cart.service.repository.models.StartCartRequest
import com.renretix.cart.service.repository.models.UpdateCartRequest
import com.renretix.cart.service.repository.models.UpdateItemIntoCartRequest
import com.renretix.models.results.CartPreorderTimeSingle
import com.renretix.models.results.CartToOrderResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.Errors
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.core.errors.SupportedErrors
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CartData {

    @GET("carts/{guid}")
    @ParseVersion
    @CacheInfo
    @ServiceInfo(UrlProvider.Type.WS_GW1)
    fun getCart(@Path("guid") guid: String): Single<GetCartResult>

    /**
     * Removal goes through PUT on a remove sub-path, with the item described in the body, not
     * through a DELETE verb.
     */
    @PUT("carts/{guid}/remove")
    @ParseVersion
    @CacheInfo
    @ServiceInfo(UrlProvider.Type.WS_GW1)
    fun removeItemFromCart(
        @Path("guid") guid: String,
        @Body removeItemFromCartRequest: RemoveItemFromCartRequest
    ): Single<GetCartResult>

    /**
     * Shares the carts/{guid}/items path with addItemToCart below; only the verb differs, PUT here
     * and POST there.
     */
    @PUT("carts/{guid}/items")
    @ParseVersion
    @CacheInfo
    @ServiceInfo(UrlProvider.Type.WS_GW1)
    fun updateItemIntoCart(
        @Path("guid") guid: String,
        @Body updateItemIntoCartRequest: UpdateItemIntoCartRequest
    ): Single<GetCartResult>

    @POST("carts/{guid}/items")
    @ParseVersion
    @CacheInfo
    @ServiceInfo(UrlProvider.Type.WS_GW1)
    fun addItemToCart(
        @Path("guid") guid: String,
        @Body addItemsToCartRequest: AddItemToCartRequest
    ): Single<GetCartResult>

    @POST("carts")
    @ParseVersion
    @CacheInfo
    @ServiceInfo(UrlProvider.Type.WS_GW1)
    fun startCart(
        @Body startCartRequest: StartCartRequest
    ): Single<GetCartResult>

    @PUT("carts/{guid}")
    @ParseVersion
    @CacheInfo
    @ServiceInfo(UrlProvider.Type.WS_GW1)
    fun updateCartInfo(
        @Path("guid") guid: String,
        @Body updateCartRequest: UpdateCartRequest
    ): Single<GetCartResult>

    /**
     * Lists the SupportedErrors codes declared for the order call: a full preorder time slot and
     * RST_CLOSED.
     */
    @Errors(
        SupportedErrors.ERROR_PREORDER_TIME_SLOT_FULL,
        SupportedErrors.RST_CLOSED
    )
    @POST("orders")
    @ParseVersion
    @CacheInfo
    @ServiceInfo(UrlProvider.Type.WS_GW1)
    fun convertCartToOrder(
        @Body order: CartToOrderRequest
    ): Single<CartToOrderResult>

    /**
     * Same path as getPreorderTimes below, but tagged WS_GW2 and parsed into a wrapper response.
     * The two method names differ only in the case of one letter.
     */
    @GET("preordertimes/{guid}")
    @ParseVersion
    @ServiceInfo(UrlProvider.Type.WS_GW2)
    @CacheInfo
    fun getPreOrderTimes(@Path("guid") guid: String): Single<PreOrderTimeResponse>

    /**
     * Tagged WS_GW1 and parsed as a bare list of CartPreorderTimeSingle.
     */
    @GET("preordertimes/{guid}")
    @ParseVersion
    @ServiceInfo(UrlProvider.Type.WS_GW1)
    @CacheInfo
    fun getPreorderTimes(@Path("guid") guid: String): Single<List<CartPreorderTimeSingle>>
}
