package com.taltedex.perseus

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface PerseusHitsApi {
    @POST("hits")
    fun sendHits(@Body request: PerseusHitsRequest): Single<PerseusHitsResponse>
}

/**
 * One batch: the app it comes from, and each hit as its stored values.
 */
class PerseusHitsRequest(
    val appId: String,
    val appName: String,
    val appVersionCode: String,
    val entity: String,
    val uaId: String,
    val advertisingId: String,
    val adjustId: String,
    val debuggable: Boolean,
    val hits: List<Map<String, String>>
)

class PerseusHitsResponse(val status: String?)
