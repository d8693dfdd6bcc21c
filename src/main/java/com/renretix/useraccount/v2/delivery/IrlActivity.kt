/*
 * Hosts one of two account screens, chosen by an enum extra in the launching intent. getIntent
 * packs the screen, an origin and a cart flag. onCreate reads them back, builds the matching
 * fragment and applies the red theme for the landing screen. It then inflates the layout, routes
 * the toolbar's navigation icon to back handling and shows the fragment.
 */
package com.renretix.useraccount.v2.delivery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.useraccount.R
import com.renretix.useraccount.v2.delivery.landing.IRLLandingFragmentV2
import com.renretix.useraccount.v2.delivery.login.LoginWithEmailFragment
import com.renretix.useraccount.v2.delivery.utils.replaceFragment
import java.io.Serializable

internal class IrlActivity : BaseInitializedActivity(), CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    /**
     * Serializable so it can travel as an intent extra through putExtra and getSerializableExtra.
     */
    enum class IrlScreen : Serializable {
        LOGIN_WITH_EMAIL,
        LANDING
    }

    /**
     * Re-read from the intent on every access; a missing extra or one of another type gives null.
     */
    private val screenFromIntent: IrlScreen?
        get() = intent.getSerializableExtra(SCREEN) as? IrlScreen?

    private val origin: String?
        get() = intent.getStringExtra(ORIGIN)

    private val fromCart: Boolean
        get() = intent.getBooleanExtra(IS_FROM_CART, false)

    private fun resolveFragment(): Fragment? {
        val screen = screenFromIntent ?: return null
        return when (screen) {
            IrlScreen.LOGIN_WITH_EMAIL -> LoginWithEmailFragment.newInstance()
            IrlScreen.LANDING ->  IRLLandingFragmentV2.newInstance(origin, fromCart)
        }
    }

    private fun getFragmentOrThrow(): Fragment {
        return resolveFragment() ?: throw ScreenNotFoundException()
    }

    private fun applyRedThemeIfNeeded(fragment: Fragment) {
        if (fragment is IRLLandingFragmentV2) {
            setTheme(R.style.RenreTixRedTheme)
        }
    }

    private fun replaceFragment(fragment: Fragment){
        supportFragmentManager.replaceFragment(fragment)
    }

    private fun configureToolbar() = findViewById<CustomPrimaryToolbar>(R.id.collapsingToolbar)
        .setNavigationClickListener(this@IrlActivity)

    override fun onNavigationIconClick() {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment is resolved before super.onCreate so that its type can pick the theme
        // before the layout is inflated. An intent without a valid screen fails here with
        // ScreenNotFoundException.
        val fragment = getFragmentOrThrow()
        applyRedThemeIfNeeded(fragment)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_validation_v2)
        // Must follow setContentView, because the toolbar is looked up in the inflated layout.
        configureToolbar()
        replaceFragment(fragment)
    }

    companion object {
        private const val SCREEN = "irl_screen"
        private const val ORIGIN = "origin"
        private const val IS_FROM_CART = "is_from_cart"

        fun getIntent(
            context: Context,
            screen: IrlScreen,
            origin: String?,
            isFromCart: Boolean = false
        ): Intent {
            return Intent(context, IrlActivity::class.java).apply {
                putExtra(SCREEN, screen)
                putExtra(ORIGIN, origin)
                // The false default of isFromCart matches the default that fromCart uses when it
                // reads the extra.
                putExtra(IS_FROM_CART, isFromCart)
            }
        }
    }
}
