/*
 * Spec annotation whose paths match directly after each custom scheme, with no host part.
 */
package com.renretix.commons.deeplinks

import com.airbnb.deeplinkdispatch.DeepLinkSpec

@Retention(AnnotationRetention.RUNTIME)
@DeepLinkSpec(
    prefix = [
        "renretix:",
        "appetito24:",
        "domicilios:"
    ]
)
annotation class NoHostDeepLink(vararg val value: String)
