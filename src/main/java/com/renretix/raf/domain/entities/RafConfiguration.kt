/*
 * Holds a single mutable enabled flag, which is false unless given.
 */
package com.renretix.raf.domain.entities

data class RafConfiguration(var enabled: Boolean = false)
