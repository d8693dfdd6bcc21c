/*
 * Exposes a token refresh to web JavaScript: refreshToken asks AppInitApiClient for a token,
 * passing one callback for a ServiceError and one for a TokenRefreshResult. Both callbacks come
 * from the private factory methods below, and setLoaderJavaScript keeps the loader it is given.
 */
package com.renretix.baseui.views.webview.interfaces

import android.webkit.JavascriptInterface

import com.renretix.baseui.views.webview.callback.LoadJavaScriptInterface
import com.renretix.models.errors.ServiceError
import com.renretix.models.results.TokenRefreshResult
import com.renretix.servicecore.apiclients.AppInitApiClient

import org.koin.core.KoinComponent
import org.koin.core.get

class TokenExpirationJavaWebImpl : TokenExpirationJavaWebInterface, KoinComponent {
    private val appInitApiClient: AppInitApiClient = get()

    private var loadJavaScriptInterface: LoadJavaScriptInterface? = null

    override fun setLoaderJavaScript(loadJavaScriptInterface: LoadJavaScriptInterface?) {
        this.loadJavaScriptInterface = loadJavaScriptInterface
    }

    @JavascriptInterface
    override fun refreshToken() {
        // Each call builds a fresh pair of callbacks from the factory methods before handing them
        // to the client.
        appInitApiClient.getToken(
            onError = onServiceError(),
            onSuccess = onTokenRefreshResult()
        )
    }

    private fun onTokenRefreshResult(): (TokenRefreshResult) -> Unit = {
        TODO("Not yet implemented")
    }

    private fun onServiceError(): (ServiceError) -> Unit = {
        TODO("Not yet implemented")
    }
}
