/*
 * Runs each profile-related remote call (favorites, addresses and user data) by wrapping the
 * request in a PeYaSingleDisposable and handing it to the scheduler inherited from RepositoryImpl.
 * Each method builds its request through apiClient.create with the ProfileData member it targets,
 * picks an error handler, maps the response into the caller's success callback and forwards
 * failures unchanged to the optional error callback. The scheduler, error handler and both Rx
 * schedulers come from the base class, and apiClient is the only field this class adds. Results
 * reach callers only through the callbacks, never through a return value.
 */
package com.renretix.servicecore.repositories

import com.renretix.models.apidata.AddressDT
import com.renretix.models.apidata.UserLoginDT
import com.renretix.models.errors.ConnectionError
import com.renretix.models.models.location.Address
import com.renretix.models.models.profile.User
import com.renretix.models.results.RegisterUpdateUserResult
import com.renretix.models.results.UpdateFavoriteResult
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.services.ProfileData
import com.renretix.services.usermanager.SaveAddressResult
import io.reactivex.Scheduler

/**
 * The task scheduler, error handler and both Rx schedulers go to RepositoryImpl, and only
 * apiClient is kept here, for building requests.
 */
class ProfileRepository(
    scheduler: TaskScheduler,
    private val apiClient: ApiClient,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    /**
     * Both callbacks are optional: with a null success the UpdateFavoriteResult is dropped, and
     * restaurantId is passed to the request even when it is null.
     */
    fun addUserFavorite(
        restaurantId: Long?,
        success: ((UpdateFavoriteResult) -> Unit)? = null,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null
    ) {
        // The error lambda forwards the throwable, the ConnectionError and the
        // cancelRemainingOperations flag as they are, so a null error callback means nothing is
        // invoked here on failure.
        scheduler.execute(
            PeYaSingleDisposable(
                apiClient.create(ProfileData::class, ProfileData::addUserFavorite).addUserFavorite(restaurantId),
                errorHandler,
                { success?.invoke(it) },
                { throwable, connectionError, cancelRemainingOperations ->
                    error?.invoke(throwable, connectionError, cancelRemainingOperations)
                },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * Success is required here and receives only the response's addressesId list, not the whole
     * response object.
     */
    fun deleteAddress(
        address: String,
        success: (List<Long>) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null
    ) {
        scheduler.execute(
            PeYaSingleDisposable(
                apiClient.create(ProfileData::class, ProfileData::deleteAddress).deleteAddress(address),
                errorHandler,
                { success(it.addressesId) },
                { throwable, connectionError, cancelRemainingOperations ->
                    error?.invoke(throwable, connectionError, cancelRemainingOperations)
                },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * Same as addUserFavorite except that the request targets ProfileData::deleteUserFavorite.
     * Both callbacks are again optional.
     */
    fun deleteUserFavorite(
        restaurantId: Long?,
        success: ((UpdateFavoriteResult) -> Unit)? = null,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null
    ) {
        scheduler.execute(
            PeYaSingleDisposable(
                apiClient.create(ProfileData::class, ProfileData::deleteUserFavorite).deleteUserFavorite(restaurantId),
                errorHandler,
                { success?.invoke(it) },
                { throwable, connectionError, cancelRemainingOperations ->
                    error?.invoke(throwable, connectionError, cancelRemainingOperations)
                },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * Unlike the plain errorHandler used by the add, delete and save-address calls, this one is
     * extended with the known errors that apiClient reports for ProfileData::getUserAddresses.
     * Success receives only the response's address list.
     */
    fun getUserAddress(
        countryId: Long,
        success: (List<Address>) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        scheduler.execute(
            PeYaSingleDisposable(
                apiClient.create(ProfileData::class, ProfileData::getUserAddresses).getUserAddresses(countryId),
                errorHandler.withKnownErrors(apiClient.getKnownErrors(ProfileData::getUserAddresses)),
                { success(it.address) },
                { throwable, connectionError, cancelRemainingOperations ->
                    error?.invoke(throwable, connectionError, cancelRemainingOperations)
                },
                {
                    // This third lambda goes to PeYaSingleDisposable by position, right after the
                    // error lambda. When executeAnyway is null it does nothing.
                    executeAnyway?.invoke()
                },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * The SaveAddressResult is passed to success unchanged, and failures go through the plain
     * errorHandler, with no endpoint-specific known errors.
     */
    fun saveAddress(
        address: AddressDT,
        success: (SaveAddressResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null
    ) {
        scheduler.execute(
            PeYaSingleDisposable(
                apiClient.create(ProfileData::class, ProfileData::saveAddress).saveAddress(address),
                errorHandler,
                { success(it) },
                { throwable, connectionError, cancelRemainingOperations ->
                    error?.invoke(throwable, connectionError, cancelRemainingOperations)
                },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * Sends a UserLoginDT and uses the known errors for ProfileData::saveUser. The
     * RegisterUpdateUserResult is handed to success as is.
     */
    fun saveUser(
        user: UserLoginDT,
        success: (RegisterUpdateUserResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null
    ) {
        scheduler.execute(
            PeYaSingleDisposable(
                apiClient.create(ProfileData::class, ProfileData::saveUser).saveUser(user),
                errorHandler.withKnownErrors(apiClient.getKnownErrors(ProfileData::saveUser)),
                { success(it) },
                { throwable, connectionError, cancelRemainingOperations ->
                    error?.invoke(throwable, connectionError, cancelRemainingOperations)
                },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * This is the only method that forwards a loader callback, passed by name as showLoaderAction.
     * It may be null. A null addressId still goes to the request together with the address.
     */
    fun updateAddress(
        addressId: Long?,
        address: AddressDT,
        showLoaderHandler: ((Boolean) -> Unit)?,
        success: (SaveAddressResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null
    ) {
        scheduler.execute(
            PeYaSingleDisposable(
                apiClient.create(ProfileData::class, ProfileData::updateAddress).updateAddress(addressId, address),
                errorHandler,
                { success(it) },
                { throwable, connectionError, cancelRemainingOperations ->
                    error?.invoke(throwable, connectionError, cancelRemainingOperations)
                },
                showLoaderAction = showLoaderHandler,
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * Sends the User model rather than a UserLoginDT. Like getUserAddress, it adds the endpoint's
     * known errors and accepts an optional executeAnyway.
     */
    fun updateUser(
        user: User,
        success: (RegisterUpdateUserResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        scheduler.execute(
            PeYaSingleDisposable(
                apiClient.create(ProfileData::class, ProfileData::updateUser).updateUser(user),
                errorHandler.withKnownErrors(apiClient.getKnownErrors(ProfileData::updateUser)),
                { success(it) },
                { throwable, connectionError, cancelRemainingOperations ->
                    error?.invoke(throwable, connectionError, cancelRemainingOperations)
                },
                {
                    // This is passed by position after the error lambda, the same way as in
                    // getUserAddress, and becomes a no-op when executeAnyway is null.
                    executeAnyway?.invoke()
                },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }
}
