/*
 * Singleton navigation event that leads to linking a password account.
 */
package com.renretix.useraccount.v2.delivery.register

object GoToLinkPasswordAccount : LinkAccountNavigation()
