package com.renretix.quix.domain.entities

/**
 * Names of stored flag statuses; VOUCHER is the only one.
 */
enum class FlagStatusName(val value: String) {
    VOUCHER("voucher")
}
