/*
 * Lists the joker info entries, each pairing a title string, a description string and an icon
 * drawable, all given as resource ids.
 */
package com.renretix.ncr.joker.enums

import com.renretix.R

enum class JokerInfoEnum(val title: Int, val description: Int, val icon: Int) {
    JOKER_INFO_SELECT_OFFERS(R.string.joker_info_select_offers_title, R.string.joker_info_select_offers_description, R.drawable.ic_joker_shop),
    JOKER_INFO_TIME(R.string.joker_info_time_title, R.string.joker_info_time_description, R.drawable.ic_joker_clock),
    JOKER_INFO_DISCOUNT(R.string.joker_info_discount_title, R.string.joker_info_discount_description, R.drawable.ic_joker_discount)

}
