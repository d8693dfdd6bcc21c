package com.renretix.productlist.view.component.base

import android.view.ViewGroup

/** Base UiComponent  */
abstract class UiComponent<T, V: UIView<T>>(
    private val container: ViewGroup,
    private val attachToRoot: Boolean = true
) {

    /**
     * Initialize the view
     * @param data BaseUIModel
     */
    fun init(data: T) = renderer(data)

    /**
     * Subclasses must call this from their own init once everything getView reads is set.
     */
    protected fun initComponent() {
        view = getView(container, attachToRoot)
    }
    abstract fun getView(container: ViewGroup, attachToRoot: Boolean): V

    /**
     * Renders UI
     * @param data BaseUIModel
     */
    abstract fun renderer(data: T)

    abstract fun addInteraction(onInteraction: (T) -> Unit)

    /**
     * Set only by initComponent. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var view: V
}
