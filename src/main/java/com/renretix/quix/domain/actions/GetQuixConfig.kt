/*
 * Returns the configuration from the config service unchanged; the result may be null.
 */
package com.renretix.quix.domain.actions

import com.renretix.quix.domain.entities.Config
import com.renretix.quix.domain.services.QuixConfig

class GetQuixConfig(private val quixConfig: QuixConfig) {

    suspend operator fun invoke(): Config? = quixConfig.getConfig()
}
