package com.renretix.commons.deeplinks

/**
 * The app's deep link schemes (the prefixes of AppDeepLink), which Appboy messages may open.
 */
val appboySupportedDeeplinks: Set<String> = setOf("renretix", "appetito24", "domicilios")
