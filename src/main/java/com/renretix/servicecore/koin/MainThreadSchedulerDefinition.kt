/*
 * Exposes the RxAndroid scheduler bound to Android's main looper to Koin, so results can be
 * observed on the UI thread.
 */
package com.renretix.servicecore.koin

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainThreadSchedulerDefinition : (Scope, DefinitionParameters) -> Scheduler {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Scheduler {
        return AndroidSchedulers.mainThread()
    }
}
