/*
 * Fetches the Firebase instance ID token and passes it to caller-supplied callbacks, wrapping the
 * asynchronous Firebase task in a Completable that the inherited task scheduler runs. When the
 * token is non-empty, the token and the current version code are stored first, and then the token
 * is given to registerAppboy. If that registration throws, or the Firebase task fails, the version
 * code is stored. The success callback is attached as the wrapper's completion handler, and the
 * errorHandler is handed to the same wrapper.
 */
package com.renretix.servicecore.repositories

import com.google.firebase.iid.FirebaseInstanceId
import com.renretix.commons.properties.AppProperties
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaCompletableDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import io.reactivex.Completable
import io.reactivex.Scheduler

class FcmRepository(
    scheduler: TaskScheduler,
    private val appProperties: AppProperties,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    /**
     * The three storage and registration lambdas are called from the Firebase listeners, not on a
     * fixed scheduler of this class.
     */
    fun register(storeDeviceToken: (String, Long) -> Unit,
                 registerAppboy: (String) -> Unit,
                 storeAppVersion: (Long) -> Unit,
                 success: () -> Unit) {
        scheduler.execute(
            PeYaCompletableDisposable(
                Completable.create { emitter ->
                    // The listeners of the asynchronous task terminate the Completable, so it
                    // finishes only after the token has been handled.
                    FirebaseInstanceId.getInstance().instanceId
                        .addOnSuccessListener { instanceIdResult ->
                            if(!instanceIdResult.token.isNullOrEmpty()) {
                                // The token is stored before registration, so it is kept even when
                                // registerAppboy throws.
                                storeDeviceToken.invoke(instanceIdResult.token, appProperties.getVersionCode())
                                try {
                                    registerAppboy.invoke(instanceIdResult.token)
                                } catch (e : Exception) {
                                    // A throwing registration is absorbed here: the version code
                                    // is stored and the Completable still completes.
                                    storeAppVersion.invoke(appProperties.getVersionCode())
                                }
                                emitter.onComplete()
                            } else {
                                // A null or empty token fails the Completable without storing
                                // anything; tryOnError skips delivery if the emitter is already
                                // disposed.
                                emitter.tryOnError(IllegalStateException("Empty FCM token"))
                            }
                        }
                        .addOnFailureListener { exception ->
                            storeAppVersion.invoke(appProperties.getVersionCode())
                            // Unlike the empty-token case, a failed task stores the version code
                            // before signalling the error.
                            emitter.tryOnError(exception)
                        }
                },
                errorHandler,
                complete = { success.invoke() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler),
            false
        )
    }
}
