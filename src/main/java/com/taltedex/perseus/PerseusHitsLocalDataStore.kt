/*
 * Stores analytics hits as one timestamp row plus one row per key and value, reads them back as
 * HitEvent lists and deletes them by timestamp. The Completables are lazy, so nothing reaches the
 * database until they are subscribed.
 */
package com.taltedex.perseus

import com.taltedex.perseus.db.HitEvent
import com.taltedex.perseus.db.HitEventTimestamp
import com.taltedex.perseus.db.HitEventValues
import com.taltedex.perseus.db.TrackingDatabase
import io.reactivex.Completable
import io.reactivex.Single

interface PerseusHitsLocalDataStore {
    fun saveHit(values: Map<String, String>): Completable
    fun getHits(): Single<List<HitEvent>>
    fun deleteHits(hits: List<HitEvent>): Completable
}

class PerseusHitsLocalDataStoreImpl(private val trackingDatabase: TrackingDatabase) : PerseusHitsLocalDataStore {

    override fun saveHit(values: Map<String, String>): Completable = Completable.fromAction {
        val timestamp = HitEventTimestamp()
        // One transaction means a timestamp is never stored without its values: {a=1, b=2} writes
        // one timestamp and two value rows.
        trackingDatabase.runInTransaction {
            trackingDatabase.cachedHitEventsDao().insertEventTimestamp(timestamp)
            trackingDatabase.cachedHitEventsDao().insertEventValues(
                values.map { HitEventValues(timestamp.timestamp, it.key, it.value) }
            )
        }
    }

    override fun getHits(): Single<List<HitEvent>> = trackingDatabase.cachedHitEventsDao().getHitEvents()

    /**
     * Hits without a timestamp are skipped, because the delete matches rows by timestamp.
     */
    override fun deleteHits(hits: List<HitEvent>): Completable =
        Completable.fromAction { trackingDatabase.cachedHitEventsDao().deleteHits(hits.mapNotNull { it.eventTimestamp?.timestamp }) }
}
