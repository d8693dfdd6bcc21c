package com.renretix.launcher.view.uimodels

/**
 * The affordable partners carousel built from the user's last search, shown with its title text.
 */
data class LastSearchAffordablePartnersCarrouselWithTextUiModel(
    private val _title: String
) : SwimLaneAffordableUiModel(_title)
