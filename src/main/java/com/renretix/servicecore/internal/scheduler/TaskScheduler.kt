/*
 * Interface for a holder of Rx Disposables that also runs PeYaDisposable tasks, passing
 * addToComposite as true by default.
 */
package com.renretix.servicecore.internal.scheduler

import com.renretix.servicecore.internal.rx.PeYaDisposable
import io.reactivex.disposables.Disposable

interface TaskScheduler {

    val count: Int

    infix fun add(disposable: Disposable)

    fun remove(disposable: Disposable)

    fun clear()

    fun execute(disposable: PeYaDisposable<*, *>, addToComposite: Boolean = true)

    fun reset()
}
