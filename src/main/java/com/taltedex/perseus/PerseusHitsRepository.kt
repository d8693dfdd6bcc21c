/*
 * Puts the local hit queue and the remote sender behind one interface. Saving, reading and
 * deleting hits go to the local data store, and sending goes to the remote one. Each method
 * returns that store's Rx result unchanged, so callers such as the save and send use cases choose
 * the scheduling and the order of steps.
 */
package com.taltedex.perseus

import com.taltedex.perseus.db.HitEvent
import io.reactivex.Completable
import io.reactivex.Single

interface PerseusHitsRepository {
    fun saveHit(values: Map<String, String>): Completable
    fun getHits(): Single<List<HitEvent>>
    fun sendHits(request: PerseusHitsRequest): Single<PerseusHitsResponse>
    fun deleteHits(hits: List<HitEvent>): Completable
}

class PerseusHitsRepositoryImpl(
    private val perseusHitsRemoteDataStore: PerseusHitsRemoteDataStore,
    private val perseusHitsLocalDataStore: PerseusHitsLocalDataStore
) : PerseusHitsRepository {
    override fun saveHit(values: Map<String, String>) = perseusHitsLocalDataStore.saveHit(values)
    override fun getHits() = perseusHitsLocalDataStore.getHits()
    override fun sendHits(request: PerseusHitsRequest) = perseusHitsRemoteDataStore.sendHits(request)
    override fun deleteHits(hits: List<HitEvent>) = perseusHitsLocalDataStore.deleteHits(hits)
}
