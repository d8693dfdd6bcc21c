/*
 * Holds one immutable greeting string; as a plain class, its equality is by identity.
 */
package com.renretix.useraccount.v1.infrastructure.model

class WelcomeEvent(val greeting: String)
