/*
 * Sends a batch of hits to the remote service by passing the request to PerseusHitsApi and
 * returning the Single it gives.
 */
package com.taltedex.perseus

import io.reactivex.Single

interface PerseusHitsRemoteDataStore {
    fun sendHits(request: PerseusHitsRequest): Single<PerseusHitsResponse>
}

class PerseusHitsRemoteDataStoreImpl(private val perseusHitsApi: PerseusHitsApi) : PerseusHitsRemoteDataStore {
    override fun sendHits(request: PerseusHitsRequest): Single<PerseusHitsResponse> = perseusHitsApi.sendHits(request)
}
