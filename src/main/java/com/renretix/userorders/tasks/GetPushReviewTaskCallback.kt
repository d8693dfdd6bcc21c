/*
 * The push review callback: a ResponseValue on success, and nothing on failure.
 */
package com.renretix.userorders.tasks

import com.renretix.presenters.BaseErrorCallback
import com.renretix.presenters.base.Task

interface GetPushReviewTaskCallback : Task.TaskCallback, BaseErrorCallback {
    fun onPushReviewSuccess(responseValue: GetPushReviewTask.ResponseValue)

    fun onPushReviewFail()
}
