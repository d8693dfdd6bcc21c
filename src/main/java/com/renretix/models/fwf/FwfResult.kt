package com.renretix.models.fwf

import com.renretix.models.extensions.empty

/**
 * Use the same model in any feature
 *
 * @property keyName the key of the flag
 * @property variation the variation name, if any
 * @property isEnabled true if the flag is enabled
 * @property isAbTest true if the flag is an A/B test
 */
class FwfResult(
    val keyName: String = String.empty(),
    val variation: String? = null,
    val isEnabled: Boolean = false,
    val isAbTest: Boolean = false
)
