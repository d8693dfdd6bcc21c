/*
 * Base for T-to-V converters; setArgs replaces the stored positional arguments that map reads
 * through the typed helpers.
 */
package com.renretix.commons.util.mapper

abstract class Mapper<T, V> {

    fun setArgs(vararg args: Any) {
        this.arguments = args.asList()
    }

    abstract fun map(inputMapperValue: T): V

    protected var arguments: List<Any> = emptyList()

    protected inline fun <reified A> getArgument(position: Int): A? {
        // An out-of-range index or a wrong type yields null.
        return arguments.getOrNull(position) as? A
    }

    protected inline fun <reified A> hasArgument(position: Int): Boolean {
        return arguments.getOrNull(position) is A
    }
}
