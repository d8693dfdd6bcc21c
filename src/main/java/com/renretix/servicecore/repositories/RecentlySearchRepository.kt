/*
 * Reads and writes recently searched texts in the local database through RecentlySearchDao. Writes
 * are Completables whose completion is ignored, so their failures are left to the shared error
 * handler. Reads return results through a caller callback and turn any failure into an empty
 * answer. Each operation is wrapped in a PeYa disposable with the IO and thread schedulers and
 * started with execute(), and the returned value is registered with the TaskScheduler through add.
 */
package com.renretix.servicecore.repositories

import com.renretix.models.models.db.RecentlySearchText
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.dao.AppDatabase
import com.renretix.servicecore.internal.dao.clients.RecentlySearchDao
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaCompletableDisposable
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import io.reactivex.Scheduler

internal class RecentlySearchRepository(appDatabase: AppDatabase,
                                        scheduler: TaskScheduler,
                                        errorHandler: ErrorHandler,
                                        ioScheduler: Scheduler,
                                        threadScheduler: Scheduler)
    : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    /**
     * The DAO is taken from the database once, at construction, and every operation reuses it.
     */
    private val recentlySearchDao: RecentlySearchDao = appDatabase.recentlySearchDao

    /**
     * Fire-and-forget: complete is an empty lambda, so the caller gets no signal that the insert
     * finished.
     */
    fun insertData(recentlySearchText: RecentlySearchText) {
        scheduler.add(
                PeYaCompletableDisposable(
                        completable = recentlySearchDao.insert(recentlySearchText),
                        errorHandler = errorHandler,
                        complete = {},
                        ioScheduler = ioScheduler,
                        threadScheduler = threadScheduler)
                        .execute())
    }

    /**
     * Follows the same pattern as insertData and differs only in the DAO call, as does updateData
     * below.
     */
    fun deleteData(recentlySearchText: RecentlySearchText) {
        scheduler.add(
                PeYaCompletableDisposable(
                        completable = recentlySearchDao.delete(recentlySearchText),
                        errorHandler = errorHandler,
                        complete = {},
                        ioScheduler = ioScheduler,
                        threadScheduler = threadScheduler)
                        .execute()
        )
    }

    fun updateData(recentlySearchText: RecentlySearchText) {
        scheduler.add(
                PeYaCompletableDisposable(
                        completable = recentlySearchDao.update(recentlySearchText),
                        errorHandler = errorHandler,
                        complete = {},
                        ioScheduler = ioScheduler,
                        threadScheduler = threadScheduler)
                        .execute()
        )
    }

    /**
     * Filters by both userId and vertical. On failure the stack trace is printed and success is
     * called with an empty list. The callback therefore fires for errors too, and a caller cannot
     * tell a failed read from having no saved searches.
     */
    fun getItems(userId: Long, vertical: String, success: (data: List<RecentlySearchText>) -> Unit) {
        scheduler.add(
                PeYaSingleDisposable(
                        single = recentlySearchDao.getRecentlySearchText(userId, vertical),
                        errorHandler = errorHandler,
                        success = success,
                        error = { throwable, _, _ ->
                            throwable.printStackTrace()
                            success(emptyList())
                        },
                        ioScheduler = ioScheduler,
                        threadScheduler = threadScheduler)
                        .execute()
        )
    }

    /**
     * Looks up the entry matching text for userId. Any error is printed and reported as
     * success(null), so null reaches the callback whenever the lookup fails and callers must
     * null-check before use.
     */
    fun getItemByText(text: String, userId: Long, success: (data: RecentlySearchText?) -> Unit) {
        scheduler.add(
                PeYaSingleDisposable(
                        single = recentlySearchDao.getSearchByText(text, userId),
                        errorHandler = errorHandler,
                        success = success,
                        error = { throwable, _, _ ->
                            throwable.printStackTrace()
                            success(null)
                        },
                        ioScheduler = ioScheduler,
                        threadScheduler = threadScheduler)
                        .execute()
        )
    }

}
