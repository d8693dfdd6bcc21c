package com.renretix.models.log

import com.renretix.models.models.db.EventData

/**
 * The local log of events (tracking, services, flags and exceptions) that the debug screens show.
 */
interface EventLogRepository {
    fun clearData()

    fun getExceptionsLog(success: (List<EventData>) -> Unit)

    fun getFwfLog(success: (List<EventData>) -> Unit)

    fun getServicesLog(success: (List<EventData>) -> Unit)

    fun getTrackingLog(success: (List<EventData>) -> Unit)

    fun saveListLog(eventDataList: List<EventData>)

    fun saveLog(eventData: EventData)
}
