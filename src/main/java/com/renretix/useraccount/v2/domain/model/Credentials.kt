/*
 * A sealed root for the kinds of credentials; it declares no members.
 */
package com.renretix.useraccount.v2.domain.model

sealed class Credentials
