/*
 * Wraps the order reminder DAO in reactive calls: clearing, reading and inserting each build a
 * completable or observable wrapper, call execute() on it and register the result with
 * scheduler.add. The DAO comes from the given database, while the scheduler, error handler and
 * both Rx schedulers pass through to RepositoryImpl and are reused by every call. Failures are
 * printed as stack traces and do not reach the caller.
 */
package com.renretix.servicecore.repositories

import com.renretix.models.models.db.OrderReminder
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.dao.AppDatabase
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaCompletableDisposable
import com.renretix.servicecore.internal.rx.PeYaObservableDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import io.reactivex.Completable
import io.reactivex.Scheduler

class ReminderRepository(
    appDatabase: AppDatabase,
    scheduler: TaskScheduler,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(
    scheduler = scheduler,
    errorHandler = errorHandler,
    ioScheduler = ioScheduler,
    threadScheduler = threadScheduler
) {

    private val reminderDao = appDatabase.getOrderReminderDao()

    /**
     * The DAO's clearData is a plain call, so Completable.fromAction defers it until the
     * completable is subscribed instead of running it the moment clearData is called.
     */
    fun clearData() {
        scheduler.add(
            PeYaCompletableDisposable(
                completable = Completable.fromAction { reminderDao.clearData() },
                errorHandler = errorHandler,
                error = { throwable, _, _ -> throwable.printStackTrace() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            ).execute()
        )
    }

    /**
     * success is the next callback for the DAO observable; on error it is called with an empty
     * list, so a caller sees a failure the same way as having no reminders.
     */
    fun get(success: (reminders: List<OrderReminder>) -> Unit) {
        scheduler.add(
            PeYaObservableDisposable(
                observable = reminderDao.get(),
                errorHandler = errorHandler,
                next = success,
                error = { throwable, _, _ ->
                    throwable.printStackTrace()
                    success(listOf())
                },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            ).execute()
        )
    }

    /**
     * Unlike clearData, the DAO's insert already returns a Completable, so it is passed in
     * directly.
     */
    fun insert(data: OrderReminder) {
        scheduler.add(
            PeYaCompletableDisposable(
                completable = reminderDao.insert(data),
                errorHandler = errorHandler,
                error = { throwable, _, _ -> throwable.printStackTrace() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            ).execute()
        )
    }
}
