/*
 * Binds ChoiceListViewModel rows into ChoiceListView instances for a renderer-based adapter, and
 * hands one shared click listener to every view it binds.
 */
package com.renretix.shopdetail.dialog

import android.view.ViewGroup

import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.models.models.Session
import com.renretix.utils.imageloader.ImageLoader

import javax.inject.Inject

class ChoiceListRender @Inject constructor(
    val imageLoader: ImageLoader,
    val session: Session,
    val fontsUtil: FontsUtil
) : ViewRenderer<ChoiceListViewModel, ChoiceListView>(ChoiceListViewModel::class) {
    private var itemChoiceClickListener: ItemChoiceClickListener? = null

    /**
     * Passes whatever listener is stored at bind time; if setItemClickListener was not called
     * first, taps still toggle selection but notify no one.
     */
    override fun bind(view: ChoiceListView, model: ChoiceListViewModel, position: Int) {
        view.bindView(model, itemChoiceClickListener)
    }

    override fun create(parent: ViewGroup) = ChoiceListView(parent.context)

    fun setItemClickListener(itemChoiceClickListener: ItemChoiceClickListener) {
        this.itemChoiceClickListener = itemChoiceClickListener
    }
}
