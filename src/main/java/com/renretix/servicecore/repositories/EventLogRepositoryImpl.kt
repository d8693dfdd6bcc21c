/*
 * Stores and reads event log records through the database's log DAO. Each DAO call is wrapped in a
 * reactive disposable on the shared io and thread schedulers, started at once, and registered with
 * the task scheduler. Writes and the clear run as completables. Reads forward each emitted list to
 * the caller's callback. A failed read prints its stack trace and hands the callback an empty
 * list, so callers always get a list rather than an error.
 */
package com.renretix.servicecore.repositories

import com.renretix.models.log.EventLogRepository
import com.renretix.models.models.db.EventData
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.dao.AppDatabase
import com.renretix.servicecore.internal.dao.clients.LogEventDataDao
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaCompletableDisposable
import com.renretix.servicecore.internal.rx.PeYaObservableDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import io.reactivex.Completable
import io.reactivex.Scheduler

class EventLogRepositoryImpl(
    appDatabase: AppDatabase,
    scheduler: TaskScheduler,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler), EventLogRepository {

    /**
     * Fetched once at construction, so every method below uses the same DAO instance.
     */
    private val eventDataDao: LogEventDataDao = appDatabase.getLogEventDataDao()

    override fun clearData() {
        // fromAction defers the DAO clear until the completable is subscribed, rather than running
        // it during this call.
        scheduler.add(PeYaCompletableDisposable(Completable.fromAction { eventDataDao.clearData() },
            errorHandler, ioScheduler = ioScheduler, threadScheduler = threadScheduler).execute())
    }

    override fun getExceptionsLog(success: (List<EventData>) -> Unit) {
        val observable = eventDataDao.getExceptionsData()
        // If the DAO observable emits again after a change, success may be called more than once.
        // The error lambda ignores its last two arguments and turns any failure into an empty
        // list.
        scheduler.add(PeYaObservableDisposable(observable, errorHandler, next = { success(it) },
            error = { t, _, _ ->
                t.printStackTrace()
                success(emptyList())
            }, ioScheduler = ioScheduler, threadScheduler = threadScheduler).execute())
    }

    override fun getFwfLog(success: (List<EventData>) -> Unit) {
        // Same read pattern as getExceptionsLog, over the DAO's fwf query.
        val observable = eventDataDao.getFwfData()
        scheduler.add(PeYaObservableDisposable(observable, errorHandler, next = { success(it) },
            error = { t, _, _ ->
                t.printStackTrace()
                success(emptyList())
            }, ioScheduler = ioScheduler, threadScheduler = threadScheduler).execute())
    }

    override fun getServicesLog(success: (List<EventData>) -> Unit) {
        // Same read pattern, over the DAO's requests query.
        val observable = eventDataDao.getRequestsData()
        scheduler.add(PeYaObservableDisposable(observable, errorHandler, next = { success(it) },
            error = { t, _, _ ->
                t.printStackTrace()
                success(emptyList())
            }, ioScheduler = ioScheduler, threadScheduler = threadScheduler).execute())
    }

    override fun getTrackingLog(success: (List<EventData>) -> Unit) {
        // Same read pattern, over the DAO's general event query.
        val observable = eventDataDao.getEventData()
        scheduler.add(PeYaObservableDisposable(observable, errorHandler, next = { success(it) },
            error = { t, _, _ ->
                t.printStackTrace()
                success(emptyList())
            }, ioScheduler = ioScheduler, threadScheduler = threadScheduler).execute())
    }

    override fun saveListLog(eventDataList: List<EventData>) {
        // Here the DAO's insert result goes straight into the disposable, with no fromAction
        // wrapper as in clearData.
        scheduler.add(PeYaCompletableDisposable(eventDataDao.insert(eventDataList),
            errorHandler, ioScheduler = ioScheduler, threadScheduler = threadScheduler).execute())
    }

    override fun saveLog(eventData: EventData) {
        // Single-record version of saveListLog, using the DAO's single-item insert.
        scheduler.add(PeYaCompletableDisposable(eventDataDao.insert(eventData),
            errorHandler, ioScheduler = ioScheduler, threadScheduler = threadScheduler).execute())
    }
}
