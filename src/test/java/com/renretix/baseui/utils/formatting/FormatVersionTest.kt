/*
 * Checks that formatVersion turns version strings into values that compare by each numeric part.
 * So 4.10 is above 4.9, a version with fewer parts can still be higher, and a suffix such as -beta
 * still yields a comparable value.
 */
package com.renretix.baseui.utils.formatting

import org.junit.Assert.assertTrue
import org.junit.Test

class FormatVersionTest {

    @Test
    fun aNewerVersionWithTwoDigitNumbersComesOutHigher() {
        assertTrue(FormatVersion.formatVersion("4.10.0") > FormatVersion.formatVersion("4.9.0"))
        assertTrue(FormatVersion.formatVersion("10.0") > FormatVersion.formatVersion("2.1.3"))
        assertTrue(FormatVersion.formatVersion("4.22.3-beta") > FormatVersion.formatVersion("4.20.10"))
    }
}
