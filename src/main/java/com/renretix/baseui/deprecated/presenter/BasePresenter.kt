/*
 * Base presenter that keeps a session and a task scheduler; subclasses call onDestroy to clear the
 * scheduler.
 */
package com.renretix.baseui.deprecated.presenter

import com.renretix.models.models.Session
import com.renretix.servicecore.internal.scheduler.TaskScheduler

abstract class BasePresenter(var session: Session, val taskScheduler: TaskScheduler) {

    protected fun onDestroy() {
        taskScheduler.clear()
    }
}
