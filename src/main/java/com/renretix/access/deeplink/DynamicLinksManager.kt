/*
 * Checks incoming intents for a Firebase dynamic link, and for migration links stores the link's
 * user hash in the session and in Preferences. checkDynamicLink either returns the raw URI string
 * at once or asks FirebaseDynamicLinks first. On success it handles the link, clears the intent's
 * data and reports null. On failure it reports the raw string. MigrationHelper makes each hash
 * apply only once.
 */
package com.renretix.access.deeplink

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.renretix.models.models.Session
import com.renretix.utils.Preferences

class DynamicLinksManager(private val session: Session, private val migrationHelper: MigrationHelper) {
    companion object {

        const val PARAM_HASH = "hash"
        const val ACTION_KEY_MIGRATION = "migration"
    }


    private fun executeMigrationAction(uri: Uri) {
        uri.getQueryParameter(PARAM_HASH)?.let {
            forceLoginWithUserHash(it)
        }
    }

    private fun forceLoginWithUserHash(hash: String) {
        // The first check for a hash records it and returns false, so the hash is stored. Later
        // checks return true and skip it.
        if (!migrationHelper.hasAlreadyBeenMigrated(hash)) {
            session.userHash = hash
            Preferences.userHash = hash
        }
    }

    fun checkDynamicLink(intent: Intent?, result: (deepLink: String?) -> Unit) {
        // A null intent means result is never called.
        intent?.let {
            // No data gives "", so a failure on a data-less intent reports an empty string.
            val uriString = it.data?.toString() ?: ""

            // Intents without data, and URIs containing the dynamic-link host, go to Firebase. Any
            // other URI is returned as it is.
            if (it.data == null || uriString.contains("peyaandroid.page.link")) {
                FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(it)
                    .addOnSuccessListener(object : OnSuccessListener<PendingDynamicLinkData> {
                        override fun onSuccess(pendingData: PendingDynamicLinkData?) {
                            handleDynamicLink(pendingData)
                            // Clearing the data stops the same intent from being handled again as
                            // a plain deep link. result(null) tells the caller nothing is left to
                            // route.
                            it.data = null
                            result(null)
                        }
                    })
                    .addOnFailureListener(object : OnFailureListener {

                        override fun onFailure(exception: Exception) {
                            result(uriString)
                        }
                    })
            } else {
                result(uriString)
            }
        }
    }

    private fun handleDynamicLink(dynamicLink: PendingDynamicLinkData?) {
        dynamicLink?.let {
            val uri = it.link
            // A substring check on the whole link, so "migration" anywhere in it matches. A hash
            // query parameter is still needed for any effect.
            if (uri.toString().contains(ACTION_KEY_MIGRATION)) {
                executeMigrationAction(uri)
            }
        }
    }
}
