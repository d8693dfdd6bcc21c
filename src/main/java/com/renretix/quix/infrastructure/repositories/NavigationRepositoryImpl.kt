/*
 * Keeps shown screens as an in-memory stack whose newest entry is the queue's tail. push appends a
 * screen, last reads the newest, pop removes it and putDetail sets its detail. On an empty stack,
 * last gives null and pop and putDetail do nothing.
 */
package com.renretix.quix.infrastructure.repositories

import com.renretix.quix.domain.entities.ShownScreen
import com.renretix.quix.domain.services.NavigationRepository
import java.util.concurrent.LinkedBlockingQueue

internal class NavigationRepositoryImpl : NavigationRepository {

    private val stackNavigation: LinkedBlockingQueue<ShownScreen> = LinkedBlockingQueue()

    override fun last(): ShownScreen? =
            if (stackNavigation.isNotEmpty()) stackNavigation.last() else null

    override fun pop() {
        if (stackNavigation.isNotEmpty()) stackNavigation.remove(stackNavigation.last())
    }

    override fun push(screenName: String) {
        stackNavigation.add(ShownScreen(screenName))
    }

    override fun putDetail(detail: String) {
        // Changes the stored screen object in place.
        if (stackNavigation.isNotEmpty()) stackNavigation.last().detail = detail
    }

    override fun size(): Int = stackNavigation.size
}
