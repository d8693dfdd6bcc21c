/*
 * Declares two Koin modules: repositoryModule binds each repository interface to its
 * implementation, and dataSourceModule binds the data sources those repositories are built from.
 * Every binding is a factory, so each lookup builds a fresh instance. Session, CurrentState and
 * LocationState are not bound here and must come from another loaded module. JvmName sets the Java
 * facade class to RepositoryModuleKt instead of RepositoryModuleKtKt.
 */
@file:JvmName("RepositoryModuleKt")

package com.renretix.models.koin

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.location.repositories.LocationDataRepositoryImpl
import com.renretix.models.location.state.LocationState
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.session.SessionDataRepositoryImpl
import com.renretix.models.session.UserDataRepositoryImpl
import com.renretix.models.session.datasource.SessionDataSource
import com.renretix.models.session.datasource.SessionDataSourceImpl
import com.renretix.models.session.interfaces.SessionDataRepository
import com.renretix.models.session.interfaces.UserDataRepository
import com.renretix.models.state.CurrentStateRepository
import com.renretix.models.state.CurrentStateRepositoryImpl
import com.renretix.models.state.datasource.CurrentStateDataSource
import com.renretix.models.state.datasource.CurrentStateDataSourceImpl
import org.koin.dsl.module

/**
 * This is where we placed all the repositories
 */
val repositoryModule = module {
    // Resolution of this repository fails if no loaded module provides LocationState, CurrentState
    // or Session.
    factory<LocationDataRepository> {
        LocationDataRepositoryImpl(
            locationState = get<LocationState>(),
            currentState = get<CurrentState>(),
            session = get<Session>())
    }

    factory<SessionDataRepository> {
        SessionDataRepositoryImpl(
            sessionDataSource = get<SessionDataSource>()
        )
    }

    // Like SessionDataRepository it takes a SessionDataSource, but because that binding is a
    // factory, each repository gets its own data source instance.
    factory<UserDataRepository> {
        UserDataRepositoryImpl(get<SessionDataSource>())
    }

    factory<CurrentStateRepository> {
        CurrentStateRepositoryImpl(get<CurrentStateDataSource>())
    }
}

/**
 * Data sources backing the repositories
 */
val dataSourceModule = module {
    factory<SessionDataSource> {
        SessionDataSourceImpl(get<Session>())
    }
    // Wraps CurrentState, giving CurrentStateRepository indirect access to it.
    factory<CurrentStateDataSource> {
        CurrentStateDataSourceImpl(get<CurrentState>())
    }
}
