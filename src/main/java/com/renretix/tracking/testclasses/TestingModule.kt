package com.renretix.tracking.testclasses

import com.renretix.tracking.internal.Sender
import org.koin.dsl.module

/**
 * Koin module that provides the inactive FakeSender as the single Sender.
 */
val testingModule = module {
    // Every injected Sender resolves to one shared FakeSender instance.
    single<Sender> { FakeSender() }
}
