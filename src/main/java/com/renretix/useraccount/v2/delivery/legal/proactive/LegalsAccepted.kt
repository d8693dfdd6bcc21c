/*
 * Event published when the accept button is pressed, carrying the originating login method.
 */
package com.renretix.useraccount.v2.delivery.legal.proactive

import com.renretix.useraccount.v2.delivery.login.LoginMethod

data class LegalsAccepted(val origin: LoginMethod)
