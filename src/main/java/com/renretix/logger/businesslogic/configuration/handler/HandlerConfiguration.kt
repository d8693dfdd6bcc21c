/*
 * Base type for handler settings: an on/off flag plus the Reference naming the handler.
 */
package com.renretix.logger.businesslogic.configuration.handler

import com.renretix.logger.businesslogic.report.Reference

abstract class HandlerConfiguration(open var enabled: Boolean, open var reference: Reference)
