/*
 * Handles /resetPassword links. A configuration check decides whether resetting is allowed, and
 * then the reset screen is opened with the "c" extra. If the option is hidden, a generic error
 * toast is shown and the shop list opens.
 */
package com.renretix.deeplinks.activities

import android.os.Bundle
import android.widget.Toast
import com.renretix.R
import com.renretix.commons.deeplinks.AppDeepLink
import com.renretix.commons.deeplinks.NoHostDeepLink
import com.renretix.commons.deeplinks.WebDeepLink
import com.renretix.configuration.ConfigMigration
import com.renretix.models.extensions.empty
import javax.inject.Inject

@AppDeepLink("/resetPassword")
@NoHostDeepLink("//resetPassword")
@WebDeepLink("/resetPassword")
class ResetPasswordDeeplinkerActivity : DeepLinkBaseActivity() {

    @Inject
    lateinit var configMigration: ConfigMigration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the call below, because reading configMigration first would
        // throw for an uninitialized lateinit property.
        uiComponent.inject(this)

        // The callback receives true when the reset option is hidden.
        configMigration.hideResetPasswordOption {
            if (it) {
                Toast.makeText(this, R.string.error_generic, Toast.LENGTH_LONG).show()
                navigationUtils.gotoShopList(this)
            } else {
                // A missing "c" extra is passed on as an empty string rather than null.
                navigationUtils.gotoResetPassword(this, intent.extras?.getString("c") ?: String.empty())
                finish()
            }
        }
    }
}
