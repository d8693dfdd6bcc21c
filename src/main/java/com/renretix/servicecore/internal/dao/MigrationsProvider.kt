/*
 * Builds Room Migration objects that all run the same list of CREATE TABLE IF NOT EXISTS
 * statements, one per table of schema 23. Each statement skips a table that already exists, so any
 * step can run on any older file, and several steps can run in a row without failing.
 */
package com.renretix.servicecore.internal.dao

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The upgrade steps AppDatabaseDefinition registers. Each step creates the version-23 tables that
 * the file does not have yet; tables it already has are kept with their rows.
 */
object MigrationsProvider {

    /**
     * Each statement must match what Room expects for its entity: column names, types, NOT NULL
     * and primary key. Room checks the tables against the schema after migrating and fails on any
     * difference. An existing table is not altered, so a changed column needs a statement of its
     * own.
     */
    private val TABLES = listOf(
        "CREATE TABLE IF NOT EXISTS `EventData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER, `name` TEXT, `valid` INTEGER, `date` INTEGER, `properties` TEXT, `missing` TEXT, `invalid` TEXT, `validparams` TEXT, `novalidated` TEXT, `body` TEXT, `exception` TEXT, `defaultValue` INTEGER, `trackResponse` INTEGER, `forceRequest` INTEGER, `fwfResult` INTEGER)",
        "CREATE TABLE IF NOT EXISTS `RecentlySearchText` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `updatedDate` INTEGER, `userId` INTEGER NOT NULL, `vertical` TEXT)",
        "CREATE TABLE IF NOT EXISTS `AddressSearch` (`countryId` INTEGER NOT NULL, `isSplitAddress` INTEGER NOT NULL, `street` TEXT, `corner` TEXT, `doorNumber` TEXT, `streetType_id` INTEGER, `streetType_name` TEXT, PRIMARY KEY(`countryId`, `isSplitAddress`))",
        "CREATE TABLE IF NOT EXISTS `Address` (`id` INTEGER, `corner` TEXT, `complement` TEXT, `street` TEXT, `streetType` TEXT, `doorNumber` TEXT, `alias` TEXT, `notes` TEXT, `zipCode` TEXT, `latitude` TEXT, `longitude` TEXT, `phone` TEXT, `area` TEXT, `cityName` TEXT, `isValidated` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `Configuration` (`key` TEXT NOT NULL, `value` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`key`))",
        "CREATE TABLE IF NOT EXISTS `table_vertical` (`id` INTEGER NOT NULL, `position` TEXT NOT NULL, `icon` TEXT NOT NULL, `name` TEXT NOT NULL, `gender` INTEGER NOT NULL, `image` TEXT NOT NULL, `businessType` TEXT NOT NULL, `plural` TEXT NOT NULL, `singular` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `orderreminderviewmodel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL, `shopName` TEXT NOT NULL, `deeplink` TEXT NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `shoprecentlysearch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `updatedDate` INTEGER, `userId` INTEGER NOT NULL, `shopId` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `chat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL, `message` TEXT NOT NULL)"
    )

    /**
     * from and to only tell Room which two versions the step joins; the work is the same for every
     * pair.
     */
    private fun migration(from: Int, to: Int) = object : Migration(from, to) {
        override fun migrate(database: SupportSQLiteDatabase) {
            TABLES.forEach { database.execSQL(it) }
        }
    }

    @JvmField val MIGRATION_2_3 = migration(2, 3)
    @JvmField val MIGRATION_3_4 = migration(3, 4)
    @JvmField val MIGRATION_4_5 = migration(4, 5)
    @JvmField val MIGRATION_5_6 = migration(5, 6)
    /**
     * A chain ends where no step starts. From 2 the steps lead up to 6, from 7 up to 12, and from
     * 15 up to 16.
     */
    @JvmField val MIGRATION_7_8 = migration(7, 8)
    @JvmField val MIGRATION_8_9 = migration(8, 9)
    @JvmField val MIGRATION_9_10 = migration(9, 10)
    @JvmField val MIGRATION_10_11 = migration(10, 11)
    @JvmField val MIGRATION_11_12 = migration(11, 12)
    @JvmField val MIGRATION_15_16 = migration(15, 16)
    @JvmField val MIGRATION_18_19 = migration(18, 19)
    @JvmField val MIGRATION_19_20 = migration(19, 20)
    @JvmField val MIGRATION_20_21 = migration(20, 21)
    @JvmField val MIGRATION_21_22 = migration(21, 22)
    @JvmField val MIGRATION_22_23 = migration(22, 23)
}
