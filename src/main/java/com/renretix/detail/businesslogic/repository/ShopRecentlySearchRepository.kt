/*
 * Keeps a per-user, per-shop list of recent search texts in the local database through the DAO.
 * Each operation wraps a DAO Completable or Single in a PeYa disposable, runs it on the IO and
 * thread schedulers, and registers it with the task scheduler inherited from RepositoryImpl.
 * insertItem reads the current entries first, drops the last one when the list is at the cap, then
 * either refreshes an entry with the same text or inserts a new one. Callers get results only
 * through callbacks: read failures become an empty list, and write failures become false.
 */
package com.renretix.detail.businesslogic.repository

import com.renretix.models.errors.ConnectionError
import com.renretix.models.models.db.ShopRecentlySearch
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.dao.AppDatabase
import com.renretix.servicecore.internal.dao.clients.ShopRecentlySearchDao
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaCompletableDisposable
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.Calendar

class ShopRecentlySearchRepository(
    appDatabase: AppDatabase,
    scheduler: TaskScheduler,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    private val recentlySearchDao: ShopRecentlySearchDao = appDatabase.shopRecentlySearchDao

    fun deleteData(recentlySearchText: ShopRecentlySearch) {
        scheduler.add(PeYaCompletableDisposable(
            completable = recentlySearchDao.delete(recentlySearchText),
            errorHandler = errorHandler,
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler,
            complete = {}
        ).execute())
    }

    private fun buildCompletableDisposable(
        completable: Completable,
        onSuccess: (Boolean) -> Unit = {}
    ): Disposable {
        // The callback gets true when the write completes and false when it fails, after the stack
        // trace is printed.
        return PeYaCompletableDisposable(
            completable = completable,
            errorHandler = errorHandler,
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler,
            error = { thr: Throwable, _: ConnectionError, _: Boolean ->
                thr.printStackTrace()
                onSuccess(false)
            },
            complete = {
                onSuccess(true)
            }
        ).execute()
    }

    fun getItems(userId: Long, shopId: Long, success: (List<ShopRecentlySearch>) -> Unit) {
        // A failed read still calls the callback, with an empty list, so callers always receive a
        // result.
        scheduler.add(PeYaSingleDisposable(
            single = recentlySearchDao.getShopRecentlySearch(userId, shopId),
            errorHandler = errorHandler,
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler,
            error = { thr: Throwable, _: ConnectionError, _: Boolean ->
                thr.printStackTrace()
                success(listOf())
            },
            success = { items ->
                success(items)
            }
        ).execute())
    }

    fun insertData(
        recentlySearchText: ShopRecentlySearch,
        success: (Boolean) -> Unit = {}
    ) {
        scheduler.add(buildCompletableDisposable(recentlySearchDao.insert(recentlySearchText), success))
    }

    fun getItems(text: String?, userId: Long, shopId: Long, result: (List<ShopRecentlySearch>) -> Unit) {
        // Delegates to the userId/shopId lookup and passes its list through unchanged.
        getItems(userId, shopId) { list ->
            result(list)
        }
    }

    fun insertItem(
        text: String,
        userId: Long,
        shopId: Long,
        maxItems: Int = -1,
        onSuccess: (Boolean) -> Unit = {}
    ) {
        getItems(userId, shopId) { result ->
            if (result != null) {
                // Remove the last stored entry once the limit is reached
                if (result.size.equals(maxItems) && result.last().text != text) {
                    deleteData(result.last())
                }
                verifyExistentItemBeforeAdd(text, userId, shopId, result, onSuccess)
            }
        }
    }

    private fun verifyExistentItemBeforeAdd(
        text: String,
        userId: Long,
        shopId: Long,
        items: List<ShopRecentlySearch>?,
        onSuccess: (Boolean) -> Unit = {}
    ) {
        // Matching is exact string equality on text, so a repeated search updates the existing row
        // instead of adding a duplicate.
        val item = items?.find { it.text == text }
        if (item != null) {
            // Stamping the current time before the update marks the entry as the most recent use
            // of that text.
            item.updatedDate = Calendar.getInstance().time
            updateData(item, onSuccess)
        } else {
            insertData(createItemToAdd(text, userId, shopId), onSuccess)
        }
    }

    private fun createItemToAdd(
        text: String,
        userId: Long,
        shopId: Long,
    ) = ShopRecentlySearch(
        text = text,
        updatedDate = Calendar.getInstance().time,
        userId = userId,
        shopId = shopId
    )

    fun updateData(
        recentlySearchText: ShopRecentlySearch,
        success: (Boolean) -> Unit = {}
    ) {
        scheduler.add(buildCompletableDisposable(recentlySearchDao.update(recentlySearchText), success))
    }
}
