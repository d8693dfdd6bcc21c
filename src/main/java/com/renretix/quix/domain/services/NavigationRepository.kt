package com.renretix.quix.domain.services

import com.renretix.quix.domain.entities.ShownScreen

/**
 * The stack of screens the user has open, newest last.
 */
interface NavigationRepository {
    fun last(): ShownScreen?
    fun pop()
    fun push(screenName: String)
    fun putDetail(detail: String)
    fun size(): Int
}
