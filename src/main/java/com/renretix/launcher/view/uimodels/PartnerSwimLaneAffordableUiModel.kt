/*
 * Partner lane list; generated equality compares only the title.
 */
package com.renretix.launcher.view.uimodels

data class PartnerSwimLaneAffordableUiModel(
    private val _title: String
) : SwimLaneAffordableUiModel(_title)
