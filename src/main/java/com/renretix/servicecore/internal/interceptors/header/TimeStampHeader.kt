package com.renretix.servicecore.internal.interceptors.header

/**
 * Internal Class holding the timestamp taken when it was created, sent as the session timestamp header.
 */
class TimeStampHeader() {

    /**
     * Captured once in epoch milliseconds when the instance is created, and returned unchanged for
     * its whole lifetime.
     */
    private val firstTime = System.currentTimeMillis().toString()

    fun getTimeStamp(): String {
        return firstTime
    }
}
