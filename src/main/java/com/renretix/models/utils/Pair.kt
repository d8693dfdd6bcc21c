/*
 * A mutable two-value holder. Java serialization succeeds only when both held values are
 * serializable.
 */
package com.renretix.models.utils

import java.io.Serializable

data class Pair<A, B>(var first: A, var second: B) : Serializable
