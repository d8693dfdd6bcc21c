/*
 * Builds what is stored for a hit and what is sent for a batch. provideHit adds client, session,
 * user and country to one hit's parameters before it is saved. provideRequest wraps the saved hits
 * in app-level fields and turns each hit back into a flat map.
 */
package com.taltedex.perseus

import com.taltedex.perseus.db.HitEvent

interface PerseusHitsRequestProvider {
    /**
     * The values stored for one hit: its own parameters plus who sent it and when.
     */
    fun provideHit(params: Map<String, String>): Map<String, String>

    fun provideRequest(hits: List<HitEvent>): PerseusHitsRequest
}

class PerseusHitsRequestProviderImpl(
    private val appSessionProvider: AppSessionProvider,
    private val clientIdProvider: ClientIdProvider
) : PerseusHitsRequestProvider {

    override fun provideHit(params: Map<String, String>): Map<String, String> {
        // The config is read when the hit is saved, so userId and countryCode stay as they were at
        // that moment, even if the config changes before sending.
        val config = PerseusApp.config
        // With map plus, the right-hand map wins, so these four keys overwrite same-named entries
        // in params: a params entry "userId" to "x" is replaced by config.userId.
        return params + mapOf(
            "clientId" to clientIdProvider.getClientId(),
            "sessionId" to appSessionProvider.getSessionId(),
            "userId" to config.userId,
            "countryCode" to config.countryCode
        )
    }

    override fun provideRequest(hits: List<HitEvent>): PerseusHitsRequest {
        val config = PerseusApp.config
        // The app-level fields come from the config at send time. In each hit map, associate keeps
        // the last value for a repeated key, and the added "timestamp" entry overrides any stored
        // one. A null eventTimestamp is written as the string "null".
        return PerseusHitsRequest(
            appId = config.appId,
            appName = config.appName,
            appVersionCode = config.appVersionCode,
            entity = config.entity,
            uaId = config.uaId,
            advertisingId = config.advertisingId,
            adjustId = config.adjustId,
            debuggable = config.debuggable,
            hits = hits.map { hit ->
                hit.eventValues.associate { it.key to it.value } +
                    ("timestamp" to hit.eventTimestamp?.timestamp.toString())
            }
        )
    }
}
