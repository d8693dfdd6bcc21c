/*
 * A header view that shows either a search bar or a greeting title, plus a wallet balance widget.
 * The injected CurrentState flag decides which one of the search bar and the title is visible.
 * update sets the greeting text and shows the wallet widget only for logged-in users who have a
 * balance or top-up enabled. The widget is then bound to a BalanceViewModel resolved lazily from
 * the Koin root scope.
 */
package com.renretix.shoplist.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.renretix.R
import com.renretix.activities.customviews.customsearch.CustomSearchBar
import com.renretix.baseui.extensions.isVisible
import com.renretix.baseui.extensions.setVisible
import com.renretix.extensions.ContextUtils
import com.renretix.models.models.shopping.CurrentState
import com.renretix.wallet.delivery.balance.BalanceViewModel
import com.renretix.wallet.delivery.balance.HomeBalanceWidget
import com.renretix.wallet.infrastructure.WalletConfiguration

import javax.inject.Inject

import org.koin.core.KoinComponent

class SearchLauncherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    /**
     * Filled by the inject call in init, which must come before setVisibility reads it.
     */
    @Inject
    lateinit var currentState: CurrentState

    private val rootScope = getKoin().rootScope

    /**
     * Resolved from the root scope on first use, which is only when a visible widget gets
     * initialised.
     */
    private val walletViewModel by lazy {
        rootScope.get<BalanceViewModel>()
    }

    private val walletConfiguration by lazy {
        rootScope.get<WalletConfiguration>()
    }

    init {
        ContextUtils.getUiComponent(context).inject(this)
        tag = TAG
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        View.inflate(context, R.layout.layout_search_launcher, this)
        // The search bar and the title are never shown together, because one gets the flag and the
        // other its negation.
        setVisibility()
    }

    private fun setVisibility() {
        val isComponentVisible: Boolean = currentState.fwfLauncherSearchBar
        findViewById<CustomSearchBar>(R.id.customSearchBar).setVisible(isComponentVisible)
        findViewById<TextView>(R.id.verticals_title).setVisible(!isComponentVisible)
    }

    private fun updateTitle(userAlias: String?, isLogged: Boolean) {
        val userName = userAlias
        // The greeting needs a login and a non-empty alias. For example, a logged-in user with an
        // empty alias gets the generic title.
        if (isLogged && userName != null && userName.isNotEmpty()) {
            findViewById<TextView>(R.id.verticals_title).text =
                resources.getString(com.renretix.shoplist.R.string.verticals_title_user, userName)
        } else {
            findViewById<TextView>(R.id.verticals_title).setText(com.renretix.shoplist.R.string.verticals_title)
        }
    }

    fun setOnSearchBarClicked(searchBarClicked: () -> Unit) {
        findViewById<CustomSearchBar>(R.id.customSearchBar).setListener(searchBarClicked)
    }

    fun update(userAlias: String?, isLogged: Boolean) {
        updateTitle(userAlias, isLogged)

        // A logged-out user never sees the widget, whatever the balance.
        val hasWalletBalance =
            if (isLogged) currentState.hasWalletBalance() || walletConfiguration.isTopUpEnabled else false
        findViewById<HomeBalanceWidget>(R.id.homeWalletWidget).setVisible(hasWalletBalance)
        initWalletWidget()
    }

    /**
     * A hidden widget is left uninitialised, so no BalanceViewModel is requested for it.
     */
    fun initWalletWidget() {
        if (findViewById<HomeBalanceWidget>(R.id.homeWalletWidget).isVisible()) {
            findViewById<HomeBalanceWidget>(R.id.homeWalletWidget).init(walletViewModel)
        }
    }

    companion object {
        const val TAG = "SearchLauncherViewTag"
    }
}
