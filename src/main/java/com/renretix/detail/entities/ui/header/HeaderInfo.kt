package com.renretix.detail.entities.ui.header

/**
 * The texts of a header's information block.
 */
interface HeaderInfo {
    fun title(): String
    fun firstSubtitle(): String
    fun secondSubtitle(): String
}
