package com.renretix.detail.entities.ui

/**
 * A row of a single-expandable list; collapsable marks the row that is open.
 */
abstract class CollapsableUiModel(val enabled: Boolean = true) {
    var collapsable: Boolean = false
}
