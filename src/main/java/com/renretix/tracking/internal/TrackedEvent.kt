/*
 * Holds one tracked event as a type string plus its data map.
 */
package com.renretix.tracking.internal

data class TrackedEvent(val type: String, val data: Map<String, Any>)
