package com.renretix.logger.businesslogic.report.handlers

/**
 * The attribute names the report handlers attach to every report.
 */
enum class HandlerAttributes(val value: String) {
    MODULE_NAME("module_name"),
    USER_EMAIL("user_email"),
    USER_HASH("user_hash"),
    USER_ID("user_id"),
    USER_NAME("user_name"),
    X_TRACE_ID("x_trace_id")
}
