/*
 * Runs the shared send-hit use case from a WorkManager job and logs either the response status or
 * the error.
 */
package com.taltedex.perseus

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters

class PerseusWorker(appContext: Context, workerParams: WorkerParameters) : Worker(
    appContext,
    workerParams
) {

    companion object {
        const val WORKER_NAME = "perseus_worker"
    }

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        // The Disposable returned by subscribe is dropped, which is the result the CheckResult
        // suppression above covers.
        PerseusApp
            .appComponent.perseusSendHitUseCase.run()
            .subscribe(
                { response ->
                    Log.i("PerseusSuccess", "Send hit to remote: Response " + response.status)
                },
                { t ->
                    Log.e("PerseusError", "Error happened while sending hit to remote from Worker!", t)
                }
            )

        // The send outcome only reaches the log, so the job reports success either way.
        return Result.success()
    }
}
