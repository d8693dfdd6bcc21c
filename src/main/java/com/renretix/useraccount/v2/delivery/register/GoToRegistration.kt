/*
 * A LinkAccountNavigation case with no data, one shared instance.
 */
package com.renretix.useraccount.v2.delivery.register

object GoToRegistration : LinkAccountNavigation()
