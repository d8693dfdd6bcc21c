/*
 * Helpers for conditional removal, mapping up to a first match, dropping a list's head, and
 * turning a null list into an empty one.
 */
package com.renretix.commons.util.extensions

/**
 * Returns true if anything was removed. Each occurrence in the snapshot triggers its own remove,
 * so duplicates all go.
 */
inline fun <T> MutableCollection<T>.removeElementIf(predicate: (T) -> Boolean): Boolean {
    var removed = false
    // iterate over a snapshot so removing elements does not break the iteration
    for (element in toList()) {
        if (predicate(element)) {
            remove(element)
            removed = true
        }
    }
    map { predicate(it) }

    return removed
}

/**
 * For [1,2,3,4] with predicate it == 3, the result is the mapped [1,2], or [1,2,3] when inclusive.
 */
inline fun <T, V> Iterable<T>.beforeThatMap(
    inclusive: Boolean = false,
    predicate: (T) -> Boolean,
    transform: (T) -> V
): List<V> {
    val list = mutableListOf<V>()

    for (element in this) {
        if (predicate(element)) {
            if (inclusive) list.add(transform(element))
            break
        }
        list.add(transform(element))
    }

    return list
}

fun <V> List<V>.removeFirst() = if (this.isNotEmpty()) {
    // subList returns a view backed by this list, not a copy.
    this.subList(1, this.size)
} else {
    this
}

fun <T> List<T>?.toNOtNullable(): List<T> = this ?: listOf()
