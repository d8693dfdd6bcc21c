package com.renretix.models.utils

import java.io.Serializable

data class Pair<A, B>(val first: A, val second: B) : Serializable
