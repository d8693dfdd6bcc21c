package com.renretix.baseui.components.adapters.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import kotlin.reflect.KClass

/**
 * Creates and binds the view of one item class in a RendererAdapter. Its type is the item class's
 * qualified name, or the RendererViewModel.type that items of other classes give.
 */
abstract class ViewRenderer<M : Any, V : View>(type: KClass<M>) {

    val type: String = type.qualifiedName ?: throw RuntimeException("Could not obtain qualifiedName from ViewRenderer KClass.")

    abstract fun bind(view: V, model: M, position: Int)

    abstract fun create(parent: ViewGroup): V

    /**
     * Animates a newly shown item after delay and returns the animation's duration; null leaves it
     * to the adapter's default animation.
     */
    open fun animateIn(view: View, delay: Long): Long? = null

    protected fun inflate(@LayoutRes layout: Int, parent: ViewGroup, attachToRoot: Boolean = false): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, attachToRoot)
}
