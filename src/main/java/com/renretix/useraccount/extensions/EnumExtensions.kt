/*
 * Finds an enum constant by exact, case-sensitive name, or returns null when none matches.
 */
package com.renretix.useraccount.extensions

inline fun <reified T : Enum<T>> enumValueOrNull(name: String): T? =
    enumValues<T>().firstOrNull { it.name == name }
