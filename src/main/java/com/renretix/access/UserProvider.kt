/*
 * Reads login data that another installed app exposes through a content provider, and turns it
 * into an AppInitRequest, but only on the DOMI_APP platform. getMigrationData finds the provider
 * whose authority matches the content_provider_authority string resource and queries its users
 * path. getCursorData then reads the first row and deletes the rows through clear. On another
 * platform, or with no matching provider, a null cursor or an empty cursor, the result is a
 * default AppInitRequest.
 */
package com.renretix.access

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import com.renretix.R
import com.renretix.models.apidata.AppInitRequest
import com.renretix.utils.BuildConfigUtils
import javax.inject.Inject

class UserProvider @Inject constructor(private val context: Context) {

    fun getMigrationData(): AppInitRequest {
        if (BuildConfigUtils.isThisPlatform(BuildConfigUtils.DOMI_APP)) {
            val provider = getProvider()
            val cursor: Cursor? = connectProvider(provider)
            return getCursorData(cursor)
        }
        return AppInitRequest()
    }

    private fun clear() {
        val uri = Uri.parse("${CONTENT_URI}${context.getString(R.string.content_provider_authority)}/$USER_BASE_PATH")
        // Only IllegalArgumentException is caught here and printed; other exceptions reach the
        // caller.
        try {
            context.contentResolver?.delete(uri, null, null)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun connectProvider(providerInfo: ProviderInfo?): Cursor? {
        providerInfo?.let {
            val uri = "$CONTENT_URI${it.authority}/$USER_BASE_PATH"
            return context.contentResolver?.query(Uri.parse(uri), null, null, null, null)
        }
        return null
    }

    private fun getCursorData(cursor: Cursor?): AppInitRequest {
        var userData: AppInitRequest = AppInitRequest()
        // use closes the cursor after reading, even if reading throws.
        cursor?.use { it.run {
            if (moveToFirst()) {

                // A non-empty token takes priority over email and password.
                val fbToken = getString(getColumnIndex(FB_TOKEN_ENCRYPT))

                if (fbToken.isNullOrEmpty()) {
                    val email = getString(getColumnIndex(EMAIL))
                    val pass = getString(getColumnIndex(PASS_ENCRYPT))

                    //default authentication via email
                    userData = AppInitRequest(email, pass)
                } else {
                    // Newlines are removed from the token, and loginType is set to 6.
                    userData = AppInitRequest(fbToken = fbToken.replace("\n", ""), loginType = 6L)
                }
                // Deletes the rows only after a row has been read, so the data is consumed once
                // and later calls get a default request.
                clear()
            }
        } }

        return userData
    }

    private fun getProvider(): ProviderInfo? {
        var providerInfo: ProviderInfo? = null
        val providerAuthority = context.getString(R.string.content_provider_authority)
        // Scans every installed package. If several providers match, the last one found wins,
        // because providerInfo is overwritten each time.
        context.packageManager?.getInstalledPackages(PackageManager.GET_PROVIDERS)?.forEach { index ->
            index.providers?.find {
                it.authority.equals(providerAuthority)
            }?.let {
                providerInfo = it
            }
        }
        return providerInfo
    }

    companion object {

        const val CONTENT_URI = "content://"
        const val USER_BASE_PATH = "users"
        const val FB_TOKEN_ENCRYPT = "fb_token_encrypt"
        const val EMAIL = "email"
        const val PASS_ENCRYPT = "pass_encrypt"
    }
}
