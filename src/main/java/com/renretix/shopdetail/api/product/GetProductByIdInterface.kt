/*
 * Declares the product endpoint, where shopId fills {restaurantId}. Retrofit rejects a null @Path
 * value, so both ids must be set even though their types are nullable.
 */
package com.renretix.shopdetail.api.product

import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.services.core.ServiceInfo
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

@ServiceInfo(name = "ProductClient")
interface GetProductByIdInterface {

    @GET("restaurants/{restaurantId}/products/{productId}")
    fun getProductById(@Path("restaurantId") shopId: Long?, @Path("productId") productId: Long?): Observable<MenuProduct>
}
