/*
 * Reads and writes saved address searches, one row per country and split-address flag.
 */
package com.renretix.servicecore.internal.dao.clients

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renretix.models.models.location.AddressSearch
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface AddressSearchDao {

    /**
     * The Single fails when no row matches, rather than emitting null.
     */
    @Query("SELECT * FROM AddressSearch WHERE countryId=:countryId AND isSplitAddress=:isSplitAddress")
    fun find(countryId: Long, isSplitAddress: Boolean): Single<AddressSearch>

    /**
     * REPLACE overwrites the row that has the same countryId and isSplitAddress.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(address: AddressSearch): Completable
}
