/*
 * Generic carousel model that holds header text, an optional title button, a mutable item list of
 * type D and an optional extra of type E. Each builder method changes this instance and returns
 * it, so calls can be chained.
 */
package com.renretix.home.ui.component.base.carousel

import com.renretix.baseui.components.adapters.renderer.RendererViewModel
import com.renretix.models.extensions.empty

abstract class CarouselUiModel<D, E>(
    var title: String = String.empty(),
    var subtitle: String = String.empty(),
    var withTitleButton: Boolean = false,
    var textButton: String = String.empty(),
    var data: MutableList<D> = mutableListOf(),
    var extra: E? = null
) : RendererViewModel() {

    fun addTitle(title: String): CarouselUiModel<D, E> = this.apply { this.title = title }

    /**
     * Stores the caller's list reference, so later addItem calls also change that list.
     */
    fun addData(data: MutableList<D>): CarouselUiModel<D, E> = this.apply { this.data = data }

    /**
     * Appends in place to whichever list is currently held.
     */
    fun addItem(item: D): CarouselUiModel<D, E> = this.apply { this.data.add(item) }

    fun addTextButton(textButton: String): CarouselUiModel<D, E> = this.apply { this.textButton = textButton }

    fun withTitleButton(with: Boolean): CarouselUiModel<D, E> = this.apply { this.withTitleButton = with }

    fun addExtra(extra: E?): CarouselUiModel<D, E> = this.apply { this.extra = extra }

}
