package com.renretix.quix.domain.entities

/**
 * When the last quick offers session started, in milliseconds; 0 when none was stored.
 */
data class LastSession(val startedTime: Long)
