/*
 * Names the coroutine dispatcher that a task asks to run on.
 */
package com.renretix.commons.util.functions

enum class DispatcherType {
    DEFAULT,
    MAIN,
    IO,
    UNCONFINED,
}
