/*
 * Switch for the handler tagged Reference.APP_HANDLER_REFERENCE; it is on unless constructed with
 * enabled false.
 */
package com.renretix.logger.businesslogic.configuration.handler

import com.renretix.logger.businesslogic.report.Reference

data class ApplicationConfiguration(
    override var enabled: Boolean = true
) : HandlerConfiguration(enabled, Reference.APP_HANDLER_REFERENCE)
