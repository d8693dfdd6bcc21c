/*
 * Registers one LocationState singleton that every component injecting it from Koin shares.
 */
package com.renretix.models.koin

import com.renretix.models.location.state.LocationState
import org.koin.dsl.module

val statesModule = module { single { LocationState() } }
