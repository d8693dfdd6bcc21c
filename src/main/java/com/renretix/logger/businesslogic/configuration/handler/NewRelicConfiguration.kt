/*
 * Settings for the handler tagged Reference.NEWRELIC_HANDLER_REFERENCE; applicationToken has no
 * default and must be supplied, while enabled defaults to true.
 */
package com.renretix.logger.businesslogic.configuration.handler

import com.renretix.logger.businesslogic.report.Reference

data class NewRelicConfiguration(
    var applicationToken: String,
    override var enabled: Boolean = true
) : HandlerConfiguration(
    enabled,
    Reference.NEWRELIC_HANDLER_REFERENCE
)
