package com.renretix.location_flows.view.uimodels.autocomplete

/**
 * The options the autocomplete screen offers beside the search, sent joined by commas.
 */
enum class AutoCompleteAvailableOptions
