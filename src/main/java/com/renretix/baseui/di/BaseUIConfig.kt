/*
 * Declares one configuration value, castleKey, supplied as a String.
 */
package com.renretix.baseui.di

interface BaseUIConfig {
    fun castleKey(): String
}
