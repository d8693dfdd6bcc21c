/*
 * Fixed keys under which error handlers are registered, each with a string value.
 */
package com.renretix.logger.businesslogic.report

enum class Reference(val value: String) {
    FABRIC_HANDLER_REFERENCE(value = "fabric_handler_reference"),
    APP_HANDLER_REFERENCE(value = "app_handler_reference"),
    NEWRELIC_HANDLER_REFERENCE(value = "newrelic_handler_reference");
}
