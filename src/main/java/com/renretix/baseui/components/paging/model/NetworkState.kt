/*
 * Describes a load's network status along with a message; the companion holds shared instances for
 * the three statuses.
 */
package com.renretix.baseui.components.paging.model

class NetworkState(val status: Status, val message: String) {
    /**
     * True only while the status is RUNNING, as it is for LOADING.
     */
    val loading: Boolean get() = status == Status.RUNNING

    enum class Status {
        RUNNING,
        SUCCESS,
        FAILED
    }

    /**
     * NetworkState is not a data class, so == compares identity, and checks against these
     * constants match only these exact instances.
     */
    companion object {
        val LOADED = NetworkState(Status.SUCCESS, "Success")
        val LOADING = NetworkState(Status.RUNNING, "Running")
        val FAILED = NetworkState(Status.FAILED, "Failed")
    }
}
