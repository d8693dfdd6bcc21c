/*
 * Mutable title and two subtitles, exposed through HeaderInfo's accessor methods.
 */
package com.renretix.detail.entities.ui.header

data class HeaderInfoUiModel (
    var title: String ,
    var firstSubtitle: String,
    var secondSubtitle: String,
): HeaderInfo {
        /**
         * Overrides return the current values, so later reassignments show through them.
         */
        override fun firstSubtitle(): String = firstSubtitle
        override fun secondSubtitle(): String = secondSubtitle
        override fun title(): String = title
}
