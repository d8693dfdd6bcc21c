/*
 * Two actions a tip-amount click reports, each carrying its tracking string.
 */
package com.renretix.tips.businesslogic.tracking

enum class Action(val value: String) {
    ADD("add"),
    CANCEL("cancel")
}
