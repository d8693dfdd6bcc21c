package com.renretix.access.deeplink

import com.renretix.commons.deeplinks.BaseDeeplinkHandler
import com.renretix.commons.deeplinks.InvalidDeepLinkHandler
import com.renretix.deeplinks.AppDeepLinkModuleLoader
import com.renretix.vouchers.delivery.deeplinks.VouchersDeepLinkModuleLoader
import com.renretix.wallet.delivery.deeplinks.WalletDeepLinkModuleLoader
import com.renretix.wallet_npo.deeplinks.WalletNpoDeepLinkModuleLoader
import com.airbnb.deeplinkdispatch.Parser
import org.koin.java.KoinJavaComponent

/**
 * {provider} will loop over the list of modules, calling parseUri in each one of them. Once
 * any module finds a match, we will trust its return object to get its activity class.
 * Once we have this information, we call into Koin to get the appropriate handler.
 * If no module is capable of finding a match, we will use the InvalidDeepLinkHandler.
 */
class DeeplinkProvider {

    private val moduleLoaders: List<Parser> = ArrayList<Parser>().apply {
        add(AppDeepLinkModuleLoader())
        add(WalletDeepLinkModuleLoader())
        add(VouchersDeepLinkModuleLoader())
        add(WalletNpoDeepLinkModuleLoader())
    }

    fun getDeeplinkHandler(uri: String): BaseDeeplinkHandler {
        for (i in moduleLoaders.indices) {
            moduleLoaders[i].parseUri(uri)?.let {
                @Suppress("UNCHECKED_CAST")
                return KoinJavaComponent.get(it.activityClass as Class<Any>) as BaseDeeplinkHandler
            }
        }

        return InvalidDeepLinkHandler()
    }
}
