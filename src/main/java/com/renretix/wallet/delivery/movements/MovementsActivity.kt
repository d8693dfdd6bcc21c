/*
 * Drives the wallet home from three view models (balance, movements and expirations), each created
 * lazily by its own provider. onCreate wires the swipe refresh, the movements list, the buttons
 * and the observers, then reloadData asks each view model for fresh data. Results reach the screen
 * only through the observers. Whether to show the onboarding comes from a mediator in the
 * movements view model, fed with the balance and logo LiveData, and a flag in private preferences
 * limits it to one showing.
 */
package com.renretix.wallet.delivery.movements

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.renretix.baseui.extensions.setVisible
import com.renretix.commons.util.extensions.toFormatted
import com.renretix.wallet.R
import com.renretix.wallet.delivery.balance.BalanceViewModel
import com.renretix.wallet.delivery.expirations.ExpirationsTextFormatter
import com.renretix.wallet.delivery.expirations.ExpirationsViewModel
import com.renretix.wallet.delivery.onboarding.OnBoardingPagerAdapter
import com.renretix.wallet.infrastructure.FlavourManager
import com.renretix.wallet.infrastructure.WalletNavigation

/**
 * The wallet's home: balance, next expirations, last movements and the ways to top up, see all
 * movements and get help. The onboarding shows once, the first time the wallet has something to
 * tell.
 */
class MovementsActivity : AppCompatActivity() {

    private val balanceViewModel: BalanceViewModel by lazy(MovementsActivityBalanceViewModelProvider(this, null, null))
    private val movementsViewModel: MovementsViewModel by lazy(MovementsActivityMovementsViewModelProvider(this, null, null))
    private val expirationsViewModel: ExpirationsViewModel by lazy(MovementsActivityExpirationsViewModelProvider(this, null, null))

    /**
     * Set in onCreate before setUpObservers, whose liveMovements observer writes into it; reading
     * it earlier throws.
     */
    private lateinit var movementsAdapter: MovementsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wallet_movements_activity)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(MovementsActivityRefreshListener(this))
        movementsAdapter = MovementsAdapter(
            loader = AllMovementsActivityLoadMovements(movementsViewModel),
            movementsRequestState = movementsViewModel.movementsRequestState
        )
        findViewById<RecyclerView>(R.id.movementsList).apply {
            layoutManager = LinearLayoutManager(this@MovementsActivity)
            adapter = movementsAdapter
        }
        // The observers are attached before reloadData asks for the first data, so each load's
        // result has an observer waiting.
        setUpButtons()
        setUpObservers()
        reloadData()
    }

    private fun setUpButtons() {
        findViewById<Button>(R.id.topUpButton).setOnClickListener { WalletNavigation.goToTopUpActivity(this, false) }
        findViewById<Button>(R.id.expirationsButton).setOnClickListener { WalletNavigation.goToExpirationsActivity(this) }
        findViewById<Button>(R.id.allMovementsButton).setOnClickListener { WalletNavigation.goToAllMovementsActivity(this) }
        findViewById<Button>(R.id.helpButton).setOnClickListener {
            // walletLogo has no value until it first loads; until then the help screen gets false
            // and shows the default logo.
            WalletNavigation.goToHelpActivity(this, balanceViewModel.walletLogo.value ?: false)
        }
    }

    private fun setUpObservers() {
        balanceViewModel.walletBalance.observe(this, Observer {
            findViewById<TextView>(R.id.walletBalance).text =
                getString(R.string.wallet_balance, it.availableBalance.toFormatted("$##.##", ',', ','))
            // Only a balance arrival ends the pull-to-refresh spinner; movements and expirations
            // do not touch it.
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        })
        balanceViewModel.walletLogo.observe(this, Observer { newLogo ->
            FlavourManager.setDrawable(findViewById<ImageView>(R.id.walletLogo), if (newLogo) "ic_wallet_alt" else "ic_wallet")
        })
        movementsViewModel.fwf.observe(this, Observer {
            // The emitted value is ignored; the button's visibility is read from fwfTopUp each
            // time fwf emits.
            findViewById<Button>(R.id.topUpButton).setVisible(movementsViewModel.fwfTopUp)
        })
        movementsViewModel.liveMovements.observe(this, Observer {
            movementsAdapter.items = it
            movementsAdapter.notifyDataSetChanged()
        })
        expirationsViewModel.liveExpirations.observe(this, Observer {
            // The expiration text is rebuilt only when expirations emit, pairing their total with
            // getCurrentBalance() as it stands at that moment. A later balance change does not
            // rebuild it.
            val expirationsBalance = expirationsViewModel.getExpirationsBalance(it)
            findViewById<TextView>(R.id.walletExpiration).text =
                ExpirationsTextFormatter(expirationsBalance, balanceViewModel.getCurrentBalance()).getFormattedExpiration(this)
        })
        // The mediator is given the balance and logo sources before its own observer is attached
        // just below.
        movementsViewModel.setUpOnBoardingMediator(balanceViewModel.walletBalance, balanceViewModel.walletLogo)
        // A false emission shows nothing; a true one must still pass the once-only check in
        // showOnBoardingOnce.
        movementsViewModel.onBoardingMediator.observe(this, Observer { showOnBoarding ->
            if (showOnBoarding) showOnBoardingOnce()
        })
    }

    private fun showOnBoardingOnce() {
        val preferences = getSharedPreferences(PREFERENCES, MODE_PRIVATE)
        // The flag is written before the dialog is built. Repeated true emissions, or a dialog
        // closed in any way, never bring it back while the preferences remain.
        if (preferences.getBoolean(ONBOARDING_SHOWN, false)) return
        preferences.edit().putBoolean(ONBOARDING_SHOWN, true).apply()
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.wallet_onboarding_dialog)
        dialog.findViewById<ViewPager>(R.id.onBoardingPager).adapter =
            OnBoardingPagerAdapter({ dialog.dismiss() }, movementsViewModel.fwfCashCollection, movementsViewModel.fwfTopUp)
        dialog.show()
    }

    /**
     * Loads the balance, the first page of movements and the expirations again.
     */
    fun reloadData() {
        balanceViewModel.loadBalance()
        movementsViewModel.loadFirstPageMovements()
        expirationsViewModel.loadFirstPageExpirations()
    }

    private companion object {
        const val PREFERENCES = "wallet_preferences"
        const val ONBOARDING_SHOWN = "wallet_onboarding_shown"
    }
}
