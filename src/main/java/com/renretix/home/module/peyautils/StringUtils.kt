/*
 * Joins first and last name with a space after capitalizing each, so "aBC" becomes "Abc".
 */
package com.renretix.home.module.peyautils

object StringUtils {

    fun getNameFormatted(name: String, lastName: String) = "${name.capitalize()} ${lastName.capitalize()}"
}
