package com.renretix.models.fwf

interface FwfRepository {
    /**
     * Erases the stored flag data.
     */
    fun clearData()
}
