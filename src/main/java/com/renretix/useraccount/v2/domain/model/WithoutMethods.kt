/*
 * A single shared LoginMethods instance that adds no members of its own.
 */
package com.renretix.useraccount.v2.domain.model

object WithoutMethods : LoginMethods()
