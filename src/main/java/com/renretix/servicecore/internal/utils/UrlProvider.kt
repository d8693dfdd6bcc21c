/*
 * Maps each service Type to the base URL that ServiceProperties supplies. The when covers the
 * whole enum with no else branch, so any new Type needs a branch added here to compile.
 */
package com.renretix.servicecore.internal.utils

import com.renretix.servicecore.internal.core.ServiceProperties

object UrlProvider {

    fun get(info: Type, serviceProperties: ServiceProperties): String {
        return when (info) {
            Type.WS1 -> serviceProperties.ws1()
            Type.WS2 -> serviceProperties.ws2()
            Type.WS3 -> serviceProperties.ws3()
            Type.WS5 -> serviceProperties.ws5()
            Type.BASE_GW -> serviceProperties.wsgwBase()
            Type.WS_GW1 -> serviceProperties.wsgw1()
            Type.WS_GW2 -> serviceProperties.wsgw2()
        }
    }

    enum class Type {
        WS1, WS2, WS3, WS5,
        BASE_GW, WS_GW1, WS_GW2
    }
}
