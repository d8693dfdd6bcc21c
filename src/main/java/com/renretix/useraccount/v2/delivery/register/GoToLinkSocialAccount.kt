/*
 * A LinkAccountNavigation case that carries the social account strings to link.
 */
package com.renretix.useraccount.v2.delivery.register

data class GoToLinkSocialAccount(val socialAccounts: List<String>) : LinkAccountNavigation()
