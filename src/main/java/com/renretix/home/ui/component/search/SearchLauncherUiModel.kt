package com.renretix.home.ui.component.search

/**
 * The launcher's search bar, which greets the user by alias once logged in.
 */
class SearchLauncherUiModel(val userAlias: String?, val isLogged: Boolean)
