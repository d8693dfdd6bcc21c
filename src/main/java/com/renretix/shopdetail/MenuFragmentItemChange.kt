package com.renretix.shopdetail

/**
 * Template of the reified item change filter; the type check on T only exists where it is inlined.
 */
internal class MenuFragmentItemChange<T : Any>(

    private val update: (T) -> Unit

) : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean {
        throw NullPointerException()
    }
}
