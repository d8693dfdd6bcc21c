package com.renretix.launcher.view.uimodels

/**
 * The affordable products carousel built from the user's last search, shown with its title text.
 */
data class LastSearchAffordableProductsCarrouselWithTextUiModel(
    private val _title: String
) : SwimLaneAffordableUiModel(_title)
