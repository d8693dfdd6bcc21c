/*
 * Switch for the handler tagged Reference.FABRIC_HANDLER_REFERENCE; it is on unless constructed
 * with enabled false.
 */
package com.renretix.logger.businesslogic.configuration.handler

import com.renretix.logger.businesslogic.report.Reference

data class FabricConfiguration(
    override var enabled: Boolean = true
) : HandlerConfiguration(enabled, Reference.FABRIC_HANDLER_REFERENCE)
