/*
 * Zero-argument factory that resolves a BrandedBannerCarruselRenderer from the root scope of the
 * component's Koin instance, using the optional qualifier and the optional parameter supplier.
 */
package com.renretix.shopdetail

import android.content.ComponentCallbacks
import com.renretix.ncr_banners.view.renderers.BrandedBannerCarruselRenderer
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class BrandedBannerCarruselRendererInject(

    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?

) : () -> Any {
    /**
     * Each call does a new lookup; whether the same instance comes back depends on how Koin
     * registers the definition.
     */
    override fun invoke(): BrandedBannerCarruselRenderer = callbacks.getKoin().rootScope
        .get(BrandedBannerCarruselRenderer::class, qualifier, function)
}
