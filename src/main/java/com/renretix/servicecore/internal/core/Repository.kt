/*
 * Something holding data that its one method, clear, drops.
 */
package com.renretix.servicecore.internal.core

interface Repository {

    fun clear()
}
