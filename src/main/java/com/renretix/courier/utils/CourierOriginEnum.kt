package com.renretix.courier.utils

/** Query suffixes that tell the courier web form where it was opened from. */
enum class CourierOriginEnum(val value: String) {
    VOUCHERS("&origin=vouchers")
}
