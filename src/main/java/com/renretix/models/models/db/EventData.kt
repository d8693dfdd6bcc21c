/*
 * Defines the Room row for one debug-log entry, usually built through the four companion
 * factories. Each factory sets type, name and date and then only its own kind's fields, leaving
 * the rest null and id at 0. A service entry keeps its URL in name. EventDataConverter turns
 * properties and the four string lists into JSON text for storage.
 */
package com.renretix.models.models.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.util.Date

/**
 * One entry of the debug log: an exception (45), a tracking event (46), a service response (48) or
 * a feature flag result (49). An id of 0 lets Room generate the key on insert.
 */
@Entity
@TypeConverters(EventDataConverter::class)
class EventData(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var type: Int? = null,
    var name: String? = null,
    var valid: Boolean? = null,
    var date: Date? = null,
    var properties: Map<String, Any>? = null,
    var missing: List<String>? = null,
    var invalid: List<String>? = null,
    @ColumnInfo(name = "validparams")
    var validParams: List<String>? = null,
    @ColumnInfo(name = "novalidated")
    var noValidated: List<String>? = null,
    var body: String? = null,
    var exception: String? = null,
    var defaultValue: Boolean? = null,
    var trackResponse: Boolean? = null,
    var forceRequest: Boolean? = null,
    var fwfResult: Boolean? = null
) {
    /**
     * Casting Map<String, Any?> to Map<String, Any> is unchecked, so nothing is verified at run
     * time and the map is passed on as given.
     */
    @Suppress("UNCHECKED_CAST")
    companion object {
        /**
         * These are the values stored in type; readers must compare against the same constants.
         */
        const val EXCEPTION = 45
        const val TRACKING = 46
        const val SERVICE = 48
        const val FWF = 49

        /**
         * Both name and exception may be null; only date is required.
         */
        @JvmStatic
        fun createExceptionInstance(name: String?, date: Date, exception: String?) =
            EventData(type = EXCEPTION, name = name, date = date, exception = exception)

        @JvmStatic
        fun createTrackingInstance(
            name: String,
            date: Date,
            properties: Map<String, Any?>,
            valid: Boolean?,
            missing: List<String>,
            invalid: List<String>,
            validParams: List<String>,
            noValidated: List<String>
        ) = EventData(
            type = TRACKING, name = name, date = date, properties = properties as Map<String, Any>,
            valid = valid, missing = missing, invalid = invalid, validParams = validParams, noValidated = noValidated
        )

        /**
         * The URL goes into name, so service entries have no column of their own for it.
         */
        @JvmStatic
        fun createServiceInstance(url: String?, date: Date, body: String?) =
            EventData(type = SERVICE, name = url, date = date, body = body)

        /**
         * isEnabled is stored as fwfResult. The three other Booleans are non-null here, though
         * their columns allow null.
         */
        @JvmStatic
        fun createFwfInstance(
            eventName: String,
            date: Date,
            properties: Map<String, Any?>,
            defaultValue: Boolean,
            trackResponse: Boolean,
            forceRequest: Boolean,
            isEnabled: Boolean
        ) = EventData(
            type = FWF, name = eventName, date = date, properties = properties as Map<String, Any>,
            defaultValue = defaultValue, trackResponse = trackResponse, forceRequest = forceRequest, fwfResult = isEnabled
        )
    }
}
