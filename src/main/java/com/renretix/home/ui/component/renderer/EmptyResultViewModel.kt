/*
 * Holds the search query quoted in the empty result message.
 */
package com.renretix.home.ui.component.renderer

internal class EmptyResultViewModel(val searchQuery: String)
