/*
 * Holds one event record; every field is nullable, so readers must handle a missing name, date,
 * property map or flag.
 */
package com.renretix.logger.businesslogic.entities

import java.util.Date

data class FwfEventData(
    val name: String?,
    val date: Date?,
    val properties: Map<String, Any>?,
    val defaultValue: Boolean?,
    val trackResponse: Boolean?,
    val forceRequest: Boolean?,
    val fwfResult: Boolean?
)
