/*
 * Builds the app's Room database as a Koin definition, taking the Android Context and the database
 * name from AppProperties in the Koin scope. It registers a set of schema migrations and lets Room
 * drop and recreate the database when no registered migration path reaches the current version.
 * Room runs the registered steps in sequence. For example, an upgrade from version 2 to 5 applies
 * the 2→3, 3→4 and 4→5 steps in turn.
 */
package com.renretix.servicecore.koin

import android.content.Context
import androidx.room.Room
import com.renretix.commons.properties.AppProperties
import com.renretix.servicecore.internal.dao.AppDatabase
import com.renretix.servicecore.internal.dao.MigrationsProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Implements Koin's (Scope, DefinitionParameters) function shape, so the object itself can be
 * handed to a module declaration as the factory lambda.
 */
internal object AppDatabaseDefinition : (Scope, DefinitionParameters) -> AppDatabase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppDatabase {
        // Context and AppProperties must already be registered in the same Koin graph, or
        // resolution throws before the builder runs. With the destructive fallback, an upgrade
        // that no chain of migrations covers recreates the tables empty instead of failing.
        return Room.databaseBuilder(
            scope.get<Context>(),
            AppDatabase::class.java,
            scope.get<AppProperties>().appDBName()
        )
            .addMigrations(MigrationsProvider.MIGRATION_2_3)
            .addMigrations(MigrationsProvider.MIGRATION_3_4)
            .addMigrations(MigrationsProvider.MIGRATION_4_5)
            .addMigrations(MigrationsProvider.MIGRATION_5_6)
            .addMigrations(MigrationsProvider.MIGRATION_7_8)
            .addMigrations(MigrationsProvider.MIGRATION_8_9)
            .addMigrations(MigrationsProvider.MIGRATION_9_10)
            .addMigrations(MigrationsProvider.MIGRATION_10_11)
            .addMigrations(MigrationsProvider.MIGRATION_11_12)
            .addMigrations(MigrationsProvider.MIGRATION_15_16)
            .addMigrations(MigrationsProvider.MIGRATION_18_19)
            .addMigrations(MigrationsProvider.MIGRATION_19_20)
            .addMigrations(MigrationsProvider.MIGRATION_20_21)
            .addMigrations(MigrationsProvider.MIGRATION_21_22)
            .addMigrations(MigrationsProvider.MIGRATION_22_23)
            .fallbackToDestructiveMigration()
            .build()
    }
}
