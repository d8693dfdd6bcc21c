/*
 * Extensions on EventData: a case-insensitive text search over its fields, and a copy of its event
 * fields into FwfEventData.
 */
package com.renretix.logger.businesslogic.extension

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.logger.businesslogic.entities.FwfEventData
import com.renretix.models.models.db.EventData

fun EventData.containsText(text: String): Boolean {
    // Properties are matched on their collections' string forms, so "a, b" matches the keys a and
    // b. The first field that matches stops the search.
    return this.name?.contains(text, true).toNotNullable() ||
        this.body?.contains(text, true).toNotNullable() ||
        this.properties?.let { it.keys.toString().contains(text, true) || it.values.toString().contains(text, true) }.toNotNullable() ||
        this.exception?.contains(text, true).toNotNullable()
}

fun EventData.toFwfEventData(): FwfEventData {
    return FwfEventData(
        name,
        date,
        properties,
        defaultValue,
        trackResponse,
        forceRequest,
        fwfResult
    )
}
