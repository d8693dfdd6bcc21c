package com.renretix.models.utils

import com.renretix.models.extensions.stripAccents

/**
 * Text without its accents, for names that go into file names, URLs and sort keys.
 */
object TextNormalizer {

    @JvmStatic
    fun formatText(text: String): String = text.stripAccents()
}
