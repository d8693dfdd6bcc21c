/*
 * Computes how many whole seconds of the configured delay remain since a session started, never
 * returning less than zero.
 */
package com.renretix.quix.domain.services

import com.renretix.quix.domain.DateTime
import kotlin.math.max

private const val convertMilliSecondsToSeconds = 1000

class CalculateRemainingTimeInSecondsForSession(
    private val dateTime: DateTime,
) {

    operator fun invoke(
        startedTimeMilliseconds: Long,
        timeToShowFeatureInSeconds: Long,
    ): Long {
        val nowInMilliseconds = dateTime.nowInMilliseconds()
        // Both times are truncated to seconds before subtracting, e.g. start 1,999 ms and now
        // 3,000 ms give 3 - 1 = 2 seconds passed.
        val passedTimeInSeconds =
            nowInMilliseconds / convertMilliSecondsToSeconds - startedTimeMilliseconds / convertMilliSecondsToSeconds
        // A 5 s delay with 7 s passed gives max(-2, 0) = 0.
        return max(timeToShowFeatureInSeconds - passedTimeInSeconds, 0L)
    }
}
