package com.renretix.useraccount.v2.delivery.register

/**
 * Where the find-login-methods screen goes next: registration or linking an existing account.
 */
sealed class LinkAccountNavigation
