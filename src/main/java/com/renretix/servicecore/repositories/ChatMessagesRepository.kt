/*
 * Stores and reads chat messages for each order in the local database, through a DAO taken from
 * AppDatabase. Each method builds an Rx Completable or Single from that DAO and wraps it, with the
 * inherited errorHandler and schedulers, in a PeYa disposable. It then calls execute() on the
 * disposable and registers the result with the TaskScheduler through add. Errors never reach
 * callers: clearing and inserting drop them, and reading turns them into an empty list.
 */
package com.renretix.servicecore.repositories

import com.renretix.models.models.db.ChatMessages
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.dao.AppDatabase
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaCompletableDisposable
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import io.reactivex.Completable
import io.reactivex.Scheduler

class ChatMessagesRepository(
    appDatabase: AppDatabase,
    scheduler: TaskScheduler,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    /**
     * Fetched once at construction; the appDatabase parameter itself is not kept.
     */
    private val chatMessagesDao = appDatabase.getChatMessagesDao()

    fun clearData(orderId: Long) {

        // fromAction defers the delete until the completable is subscribed, rather than running it
        // while clearData itself is called.
        val completable = Completable.fromAction {
            chatMessagesDao.clearData(orderId = orderId)
        }

        scheduler.add(
            PeYaCompletableDisposable(
                completable,
                errorHandler,
                error = { _, _, _ -> },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            ).execute()
        )
    }

    fun getMessages(orderId: Long, success: (List<ChatMessages>) -> Unit) {

        scheduler.add(
            PeYaSingleDisposable(
                single = chatMessagesDao.get(orderId),
                errorHandler = errorHandler,
                success = { success(it) },
                error = { t, _, _ -> t.printStackTrace(); success(emptyList()) },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            ).execute()
        )
    }

    fun insertData(chatMessages: ChatMessages) {

        scheduler.add(
            PeYaCompletableDisposable(
                chatMessagesDao.insert(chatMessages),
                errorHandler,
                error = { _, _, _ -> },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            ).execute()
        )
    }
}
