/*
 * Checks that the DateFormatter classes in both packages show the hour of an ISO instant on a
 * 24-hour clock, "14:05" for 14:05 UTC. The default zone is forced to UTC so the instant is not
 * shifted, and it is restored in finally so that other tests keep the machine's zone.
 */
package com.renretix.models.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.TimeZone

class DateFormatterTest {

    @Test
    fun getTimeShowsAnAfternoonTimeOnA24HourClock() {
        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
            assertEquals("14:05", DateFormatter.getTime("2024-11-02T14:05:00Z"))
            assertEquals("14:05", com.renretix.models.models.utils.DateFormatter.getTime("2024-11-02T14:05:00Z"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
