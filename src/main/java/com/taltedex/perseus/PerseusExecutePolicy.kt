package com.taltedex.perseus

/**
 * BATCH keeps hits in the local database and sends them together from a background job.
 */
enum class PerseusExecutePolicy {
    BATCH
}
