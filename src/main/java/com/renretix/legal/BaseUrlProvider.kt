/*
 * Supplies the base URL for building links, or null when none is available.
 */
package com.renretix.legal

interface BaseUrlProvider {
    fun find(): String?
}
