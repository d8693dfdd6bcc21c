/*
 * A session counts as expired from the exact millisecond start plus duration is reached, e.g.
 * start 1,000 and duration 500 are expired at now 1,500.
 */
package com.renretix.quix.domain.services

import com.renretix.quix.domain.DateTime

class ValidateIfLastSessionHasExpired(
    private val dateTime: DateTime,
) {
    operator fun invoke(
        startedTime: Long,
        sessionDurationInMilliseconds: Long,
    ): Boolean = startedTime + sessionDurationInMilliseconds <= dateTime.nowInMilliseconds()
}
