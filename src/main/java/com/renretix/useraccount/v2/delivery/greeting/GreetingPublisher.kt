/*
 * Builds a welcome text from a prefix and the user's names, wraps it in a WelcomeEventV2 and posts
 * it sticky, so a reader that subscribes later still receives it.
 */
package com.renretix.useraccount.v2.delivery.greeting

import android.content.Context
import com.renretix.useraccount.R
import com.renretix.useraccount.v2.delivery.phoneValidation.StickyPublisher
import com.renretix.useraccount.v2.domain.model.User
import com.renretix.useraccount.v2.infrastructure.model.WelcomeEventV2

class GreetingPublisher(private val stickyPublisher: StickyPublisher) {
    private fun createGreeting(greeting: String, user: User): String =
        "¡$greeting ${user.name} ${user.lastName}!"

    private fun createEvent(greeting: String): WelcomeEventV2 = WelcomeEventV2(greeting)

    private fun publishGreeting(greeting: String, user: User) {
        val event = greeting.let { createGreeting(it, user) }
            .let {
                createEvent(it)
            }
        stickyPublisher.postSticky(event)
    }

    fun publish(user: User, context: Context?) {
        // A null context posts nothing.
        context?.getString(R.string.greeting)?.also {
            publishGreeting(it, user)
        }
    }

    /**
     * Skips the resource lookup and uses the given prefix.
     */
    fun publish(user: User, prefix: String) = publishGreeting(prefix, user)
}
