/*
 * Reads and saves address searches through the database's address search DAO. Each query is
 * wrapped in a disposable, executed and handed to the task scheduler. getAddress reports a lookup
 * failure as success(null). saveAddress only prints failures and gives the caller no completion
 * signal.
 */
package com.renretix.servicecore.repositories

import com.renretix.models.models.location.AddressSearch
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.dao.AppDatabase
import com.renretix.servicecore.internal.dao.clients.AddressSearchDao
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaCompletableDisposable
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import io.reactivex.Scheduler

class AddressSearchRepository(
    appDatabase: AppDatabase,
    scheduler: TaskScheduler,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    /**
     * Resolved once at construction, so every call uses this DAO taken from the given database.
     */
    private val addressSearchDao: AddressSearchDao = appDatabase.addressSearchDao

    /** Get the saved address, in case there is one saved
     * for the specified country.
     */
    fun getAddress(countryId: Long, isSplitAddress: Boolean, success: (AddressSearch?) -> Unit) {
        // The disposable returned by execute() is added to scheduler. On error, the stack trace is
        // printed and success receives null, which looks the same as having no saved address.
        scheduler.add(
            PeYaSingleDisposable<AddressSearch>(
                single = addressSearchDao.find(countryId, isSplitAddress),
                errorHandler = errorHandler,
                success = { success.invoke(it) },
                error = { t, _, _ ->
                    t.printStackTrace()
                    success.invoke(null)
                },
                threadScheduler = threadScheduler,
                ioScheduler = ioScheduler
            ).execute()
        )
    }

    /** Save a given address
     */
    fun saveAddress(address: AddressSearch) {
        scheduler.add(
            PeYaCompletableDisposable(
                completable = addressSearchDao.insert(address),
                errorHandler = errorHandler,
                error = { t, _, _ -> t.printStackTrace() },
                threadScheduler = threadScheduler,
                ioScheduler = ioScheduler
            ).execute()
        )
    }
}
