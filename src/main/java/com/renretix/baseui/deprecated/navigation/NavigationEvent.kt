package com.renretix.baseui.deprecated.navigation

/**
 * What a view model asks its screen to do: code names the action, data carries its argument.
 */
class NavigationEvent<T>(val code: Int, val data: T? = null)

/**
 * The event without data, as callers write it (`NavigationEvent(code)`): nothing there fixes T.
 */
fun NavigationEvent(code: Int): NavigationEvent<Any> = NavigationEvent(code, null)
