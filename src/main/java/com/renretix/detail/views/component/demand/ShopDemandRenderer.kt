package com.renretix.detail.views.component.demand

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.detail.entities.ui.DemandCapacity
import com.renretix.detail.entities.ui.ShopDemandUIModelRenderer

internal class ShopDemandRenderer : ViewRenderer<ShopDemandUIModelRenderer, ShopDemandView>(ShopDemandUIModelRenderer::class) {

    private var onCloseClick: () -> Unit = {}
    private var onResponse: (DemandCapacity) -> Unit = {}
    /**
     * Must be set through setLifecycleOwner before the first bind, otherwise bind throws on the
     * uninitialized property.
     */
    private lateinit var lifecycleOwner: LifecycleOwner

    /**
     * Callback function to be called when shop demand component's close button is clicked.
     *
     * @param onClick Function to be executed when clicked.
     */
    fun onCloseClick(onClick: () -> Unit) {
        this.onCloseClick = onClick
    }

    /**
     * Callback function to be called when shop demand component response is parsed.
     *
     * @param onResponse Function to be executed with the parsed capacity.
     */
    fun onResponse(onResponse: (DemandCapacity) -> Unit) {
        this.onResponse = onResponse
    }

    /**
     * Sets the lifecycle onwer needed for binding the ShopDemandView.
     *
     * @param lifecycleOwner Lifecycle executed when ShopDemandView binds.
     */
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }

    /**
     * Callbacks are handed over before initComponent because observing LiveData can deliver a
     * value right away. Until onCloseClick or onResponse are set, they stay no-ops.
     */
    override fun bind(view: ShopDemandView, model: ShopDemandUIModelRenderer, position: Int) {
        view.onCloseClick(onCloseClick)
        view.onResponse(onResponse)
        view.initComponent(lifecycleOwner, model)
    }

    /**
     * The view sets its own MATCH_PARENT width, WRAP_CONTENT height layout params.
     */
    override fun create(parent: ViewGroup): ShopDemandView = ShopDemandView(parent.context)
}
