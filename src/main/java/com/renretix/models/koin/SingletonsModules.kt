/*
 * Registers CurrentState and Session as singletons, so every injection gets the same shared
 * instance.
 */
package com.renretix.models.koin

import com.renretix.models.models.Session
import com.renretix.models.models.shopping.CurrentState
import org.koin.dsl.module

val singletonsModules = module {
    single { CurrentState() }
    single { Session() }
}
