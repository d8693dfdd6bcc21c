/*
 * Retrofit contract on WS3 for the user's profile: favorite shops, saved addresses and the user
 * record. Each resource pairs calls on one path: favorites use POST and DELETE on
 * users/favorites/{restaurantId}, addresses use GET, POST and DELETE on users/addresses plus PUT
 * on users/addresses/{addressId}, and the user uses POST and PUT on users.
 */
package com.renretix.servicecore.services

import com.renretix.models.apidata.AddressDT
import com.renretix.models.apidata.UserLoginDT
import com.renretix.models.models.profile.User
import com.renretix.models.results.DeleteAddressResult
import com.renretix.models.results.GetSavedAddressResult
import com.renretix.models.results.RegisterUpdateUserResult
import com.renretix.models.results.UpdateFavoriteResult
import com.renretix.services.usermanager.SaveAddressResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileData {

    /**
     * restaurantId is nullable in the signature, but Retrofit refuses a null path value, so the
     * request only goes out when an id is passed; deleteUserFavorite keeps the same rule.
     */
    @POST("users/favorites/{restaurantId}")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun addUserFavorite(@Path("restaurantId") restaurantId: Long?): Single<UpdateFavoriteResult>

    @DELETE("users/favorites/{restaurantId}")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun deleteUserFavorite(@Path("restaurantId") restaurantId: Long?): Single<UpdateFavoriteResult>

    /**
     * address holds the ids of the addresses to delete.
     */
    @DELETE("users/addresses")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun deleteAddress(@Query("ids") address: String): Single<DeleteAddressResult>

    @GET("users/addresses")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun getUserAddresses(@Query("countryId") countryId: Long): Single<GetSavedAddressResult>

    /**
     * A new address goes to the collection path and an existing one to updateAddress with its id;
     * both answer with a SaveAddressResult.
     */
    @POST("users/addresses")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun saveAddress(@Body address: AddressDT): Single<SaveAddressResult>

    @PUT("users/addresses/{addressId}")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun updateAddress(@Path("addressId") addressId: Long?, @Body address: AddressDT): Single<SaveAddressResult>

    @POST("users")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun saveUser(@Body user: UserLoginDT): Single<RegisterUpdateUserResult>

    /**
     * Registration posts a UserLoginDT while this update puts the full User model, and both answer
     * with a RegisterUpdateUserResult.
     */
    @PUT("users")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun updateUser(@Body user: User): Single<RegisterUpdateUserResult>
}
