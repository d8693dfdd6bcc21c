/*
 * Immutable title and subtitle pair for a banner, marked Serializable.
 */
package com.renretix.quix.domain.entities

import java.io.Serializable

data class Banner(val title: String, val subtitle: String) : Serializable
