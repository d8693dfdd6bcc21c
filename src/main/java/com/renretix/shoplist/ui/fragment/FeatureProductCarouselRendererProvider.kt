/*
 * Resolves a FeatureProductCarouselRenderer from the Koin root scope each time it is invoked. It
 * reaches Koin through the component callbacks and applies the stored qualifier and parameters.
 */
package com.renretix.shoplist.ui.fragment

import android.content.ComponentCallbacks
import com.renretix.home.ui.component.featureproduct.FeatureProductCarouselRenderer
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class FeatureProductCarouselRendererProvider(
    private val callbacks: ComponentCallbacks
    ,private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Function0<FeatureProductCarouselRenderer> {
    override fun invoke(): FeatureProductCarouselRenderer {
        // get throws if no definition matches the class and qualifier. Whether a new renderer
        // comes back each time depends on its Koin declaration.
        return callbacks.getKoin().rootScope.get<FeatureProductCarouselRenderer>(
            FeatureProductCarouselRenderer::class,
            qualifier,
            parameters
        )
    }
}
