/*
 * A FrameLayout that acts as a MapViewWrapper by forwarding map and lifecycle calls to an inner
 * wrapper made by the injected MapViewWrapperHelper. The inner wrapper is created only when the
 * view gets a non-null AttributeSet, as when inflated from XML; otherwise it stays null and every
 * forwarded call does nothing. The host must relay its lifecycle callbacks for the inner map to
 * follow them.
 */
package com.renretix.baseui.components.peyamap

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import com.renretix.commons.location.maps.MapViewWrapper
import com.renretix.commons.location.maps.MapViewWrapperHelper
import com.renretix.commons.location.maps.OnMapReadyCallback
import org.koin.core.KoinComponent
import org.koin.core.inject

class PeyaMapView(
    context: Context, private val attrs: AttributeSet? = null
) : FrameLayout(context, attrs), MapViewWrapper, KoinComponent {

    /**
     * Resolved lazily through Koin on first access, which happens in init when attrs is non-null,
     * so the helper must be registered before the view is inflated.
     */
    val mapViewWrapperHelper: MapViewWrapperHelper by inject()

    var mapViewWrapper: MapViewWrapper? = null

    init {
        attrs?.let { initView(it) }
    }

    private fun initView(attrs: AttributeSet) {
        // Passes this layout to the helper and keeps the wrapper it returns; every override below
        // delegates to it.
        mapViewWrapper = mapViewWrapperHelper.addMapview(this)
    }

    /**
     * If no wrapper was created, the callback is dropped and never invoked.
     */
    override fun getMapAsync(callback: OnMapReadyCallback) {
        mapViewWrapper?.getMapAsync(callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mapViewWrapper?.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        mapViewWrapper?.onDestroy()
    }

    override fun onLowMemory() {
        mapViewWrapper?.onLowMemory()
    }

    override fun onPause() {
        mapViewWrapper?.onPause()
    }

    override fun onResume() {
        mapViewWrapper?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        mapViewWrapper?.onSaveInstanceState(outState)
    }
}
