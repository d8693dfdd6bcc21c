/*
 * Declares the app's Room database: nine entity tables at schema version 23, shared type
 * converters, and one accessor per DAO. Room implements the abstract functions and the abstract
 * properties alike, each returning that table's DAO bound to this database. MigrationsProvider's
 * steps end at version 23, the number declared here.
 */
package com.renretix.servicecore.internal.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.renretix.models.models.db.ChatMessages
import com.renretix.models.models.db.Configuration
import com.renretix.models.models.db.EventData
import com.renretix.models.models.db.OrderReminder
import com.renretix.models.models.db.RecentlySearchText
import com.renretix.models.models.db.ShopRecentlySearch
import com.renretix.models.models.db.vertical.VerticalEntity
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.AddressSearch
import com.renretix.servicecore.internal.dao.clients.AddressSearchDao
import com.renretix.servicecore.internal.dao.clients.AddressesDao
import com.renretix.servicecore.internal.dao.clients.ChatMessagesDao
import com.renretix.servicecore.internal.dao.clients.ConfigurationDao
import com.renretix.servicecore.internal.dao.clients.LogEventDataDao
import com.renretix.servicecore.internal.dao.clients.OrderReminderDao
import com.renretix.servicecore.internal.dao.clients.RecentlySearchDao
import com.renretix.servicecore.internal.dao.clients.ShopRecentlySearchDao
import com.renretix.servicecore.internal.dao.clients.VerticalDao
import com.renretix.servicecore.internal.dao.converters.AreaConverter
import com.renretix.servicecore.internal.dao.converters.DateConverter
import com.renretix.servicecore.internal.dao.converters.StreetTypeConverter

/**
 * Changing an entity's columns needs a higher version and a migration step up to it, because Room
 * compares the file's version and schema when it opens the database. A new entity also needs its
 * CREATE statement in MigrationsProvider's list, since the steps only create tables from that
 * list.
 */
@Database(
    entities = [EventData::class, RecentlySearchText::class, AddressSearch::class, Address::class,
        Configuration::class, VerticalEntity::class, OrderReminder::class, ShopRecentlySearch::class,
        ChatMessages::class],
    version = 23
)
/**
 * These converters apply to every entity and DAO of the database, turning field types that SQLite
 * cannot store into column values and back.
 */
@TypeConverters(DateConverter::class, AreaConverter::class, StreetTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getLogEventDataDao(): LogEventDataDao

    abstract val recentlySearchDao: RecentlySearchDao

    abstract val addressSearchDao: AddressSearchDao

    abstract fun getAddressesDao(): AddressesDao

    abstract fun getConfigurationDao(): ConfigurationDao

    abstract fun getVerticalDao(): VerticalDao

    abstract fun getOrderReminderDao(): OrderReminderDao

    abstract val shopRecentlySearchDao: ShopRecentlySearchDao

    abstract fun getChatMessagesDao(): ChatMessagesDao
}
