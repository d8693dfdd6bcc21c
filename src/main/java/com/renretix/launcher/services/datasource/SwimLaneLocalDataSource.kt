/*
 * Storage contract for swimlanes, which are added singly or in bulk, looked up by code (null when
 * nothing matches), listed in full or cleared.
 */
package com.renretix.launcher.services.datasource

import com.renretix.launcher.businesslogic.entities.SwimLane

/**
 * Holds the launcher's swimlanes by code.
 */
interface SwimLaneLocalDataSource {
    suspend fun add(item: SwimLane): Boolean
    suspend fun addAll(item: List<SwimLane>): Boolean
    suspend fun clean()
    suspend fun find(code: String): SwimLane?
    suspend fun getAll(): List<SwimLane>
}
