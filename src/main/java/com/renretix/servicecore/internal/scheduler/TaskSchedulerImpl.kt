/*
 * Tracks RxJava disposables in one CompositeDisposable so they can be counted, removed or disposed
 * together, and starts PeYaDisposable work through execute. Work started through execute is
 * tracked only when asked to, so untracked subscriptions escape clear and reset.
 */
package com.renretix.servicecore.internal.scheduler

import com.renretix.servicecore.internal.rx.PeYaDisposable

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class TaskSchedulerImpl : TaskScheduler {

    private var subscriptions = CompositeDisposable()

    override val count: Int
        get() = subscriptions.size()

    override fun add(disposable: Disposable) {
        subscriptions.add(disposable)
    }

    override fun remove(disposable: Disposable) {
        // delete takes the disposable out of the composite without disposing it, unlike clear.
        subscriptions.delete(disposable)
    }

    override fun clear() {
        subscriptions.apply {
            // Once disposed, the composite disposes anything added later right away, which is why
            // reset swaps in a fresh instance afterwards.
            dispose()
            clear()
        }
    }

    override fun execute(disposable: PeYaDisposable<*, *>, addToComposite: Boolean) {
        val dispo = disposable.execute()

        if (addToComposite) {
            subscriptions.add(dispo)
        }
    }

    override fun reset() {
        clear()
        subscriptions = CompositeDisposable()
    }
}
