package com.renretix.location_flows.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class CoordinatesUtilTest {

    @Test
    fun distFromGivesMetersAlongAMeridianAndAParallel() {
        assertEquals(0.0, CoordinatesUtil.distFrom(-34.6, -58.4, -34.6, -58.4), 0.0)
        // One thousandth of a degree of latitude is about 111 m anywhere.
        assertEquals(111.2, CoordinatesUtil.distFrom(-34.900, -56.160, -34.901, -56.160), 0.5)
        // The same step in longitude shrinks with the latitude's cosine (about 91 m at 34.9 S).
        assertEquals(91.2, CoordinatesUtil.distFrom(-34.9, -56.160, -34.9, -56.161), 0.5)
        // Symmetric in its two points.
        assertEquals(
            CoordinatesUtil.distFrom(-34.9, -56.16, -34.8, -56.2),
            CoordinatesUtil.distFrom(-34.8, -56.2, -34.9, -56.16),
            1e-9
        )
    }
}
