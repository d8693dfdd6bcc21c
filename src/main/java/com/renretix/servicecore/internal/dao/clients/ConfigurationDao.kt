/*
 * Room DAO for the Configuration table with synchronous calls: saveConfig replaces conflicting
 * rows and returns one row id per item in list order, and getVersion reads version from a single
 * row.
 */
package com.renretix.servicecore.internal.dao.clients

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renretix.models.models.db.Configuration

@Dao
interface ConfigurationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveConfig(values: List<Configuration>): List<Long>

    @Query("SELECT * FROM Configuration")
    fun getConfiguration(): List<Configuration>

    @Query("SELECT version FROM Configuration LIMIT 1")
    fun getVersion(): Int
}
