package com.taltedex.perseus

import io.reactivex.Single

/**
 * Sends every queued hit in one request and removes those hits from the queue once the service took them.
 */
class PerseusSendHitUseCase(
    private val perseusHitsRepository: PerseusHitsRepository,
    private val perseusHitsRequestProvider: PerseusHitsRequestProvider
) {
    fun run(): Single<PerseusHitsResponse> =
        perseusHitsRepository.getHits()
            .flatMap { hits ->
                perseusHitsRepository.sendHits(perseusHitsRequestProvider.provideRequest(hits))
                    .flatMap { response -> perseusHitsRepository.deleteHits(hits).andThen(Single.just(response)) }
            }
}
