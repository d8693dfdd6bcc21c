/*
 * Treats every build that is not the demo flavor as production, deriving isProd only from
 * AppProperties.isDemoFlavor.
 */
package com.renretix.useraccount.v2.infrastructure.services

import com.renretix.commons.properties.AppProperties
import com.renretix.useraccount.v2.domain.service.BuildInfoProvider

internal class MainAppBuildInfoProvider(private val appProperties: AppProperties) : BuildInfoProvider {
    override fun isProd(): Boolean =
            !appProperties.isDemoFlavor()
}
