/*
 * Shows a screen where the user picks a donation amount and submits it. onCreate binds the layout
 * to a Koin-provided view model, wires LiveData observers, the collapsing app bar and the amount
 * list, then asks the view model for campaigns. View model streams drive the loader, the header
 * and logo images, the list contents and whether the submit button is enabled. A navigation event
 * with code 0 closes the screen. Closing through finish or back first resets the donation in the
 * view model and cancels the progress dialog.
 */
package com.renretix.donation.view.activities

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.renretix.baseui.components.divider.ItemDividerHelper
import com.renretix.baseui.extensions.load
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.baseui.utils.ui.StatusBarUtil
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.donation.R
import com.renretix.donation.businesslogic.viewmodels.DonationsAmountVo
import com.renretix.donation.businesslogic.viewmodels.MakeDonationViewModel
import com.renretix.donation.databinding.MakeDonationActivityBinding
import com.renretix.donation.entities.DonationOption
import com.renretix.donation.utils.toolbarTransparencyAnimation
import com.renretix.donation.view.adapter.DonationAmountAdapter
import com.renretix.models.extensions.notNull
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.math.abs

class MakeDonationActivity : BaseMVVMActivity() {
    /**
     * Resolved lazily on first access, which happens in onCreate when it is assigned to the
     * binding.
     */
    private val makeDonationViewModel: MakeDonationViewModel by lazy {
        getViewModel<MakeDonationViewModel>()
    }

    /**
     * Assigned in setupDonationAdapter, after setupObservers has already run. The items observer
     * is still safe because LiveData only delivers values once the activity is at least STARTED,
     * which is after onCreate returns.
     */
    private lateinit var adapter: DonationAmountAdapter<DonationOption>

    private lateinit var binding: MakeDonationActivityBinding

    override fun finish() {
        onClosingView()
        super.finish()
    }

    /**
     * Shared by finish and onBackPressed, so the view model's donation is reset on either exit.
     * The home button reaches it through finish.
     */
    private fun onClosingView() {
        makeDonationViewModel.sendResetDonation()
        cancelProgressDialog()
    }

    override fun onBackPressed() {
        onClosingView()
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.make_donation_activity)
        binding.viewModel = makeDonationViewModel
        binding.lifecycleOwner = this
        // Registers the view model as a lifecycle observer so it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(makeDonationViewModel)
        setSupportActionBar(binding.toolbar)
        setupObservers()
        setupAppBar()
        setupDonationAdapter()
        makeDonationViewModel.fetchDonationCampaigns()
        binding.addDonation.setOnClickListener {
            makeDonationViewModel.sendDonation()
        }
    }

    private fun setCloseButtonColor(@ColorRes colorId: Int) {
        supportActionBar?.apply {
            // SRC_IN keeps only the icon's shape and paints it in the requested colour. If the
            // drawable is missing, null is passed on to setHomeAsUpIndicator.
            ContextCompat.getDrawable(this@MakeDonationActivity, R.drawable.ic_close_black)?.apply {
                setColorFilter(ContextCompat.getColor(this@MakeDonationActivity, colorId), PorterDuff.Mode.SRC_IN)
            }.also {
                setHomeAsUpIndicator(it)
            }
        }
    }

    private fun setStatusBarColor(@ColorRes colorId: Int) {
        // The status bar and the action bar background get the same colour.
        window.statusBarColor = ContextCompat.getColor(applicationContext, colorId)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(applicationContext, colorId)))
    }

    private fun setupAppBar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
            setCloseButtonColor(R.color.white)
            StatusBarUtil.setStatusBarDarkTextColor(this@MakeDonationActivity)
        }
        // Switches header visibility and bar colours depending on how far the app bar is collapsed
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
            val offset = abs(verticalOffset)
            // The branches are checked in order. With a range of 300, an offset of -300 is
            // collapsed, 0 is expanded and -120 falls to else. If totalScrollRange is 0, an offset
            // of 0 matches the collapsed branch first.
            when {
                offset == appBar.totalScrollRange -> {
                    binding.donationHeaderLayout.headerContainer.setGone()
                    setCloseButtonColor(R.color.primary)
                    setStatusBarColor(R.color.white)
                    BaseInitializedActivity.useLightMode = false
                    StatusBarUtil.setStatusBarLightTextColor(this@MakeDonationActivity)
                }
                // The status bar colour is not set here, so it keeps whatever an earlier branch
                // applied.
                verticalOffset == 0 -> {
                    binding.donationHeaderLayout.headerContainer.setVisible()
                    setCloseButtonColor(R.color.white)
                    BaseInitializedActivity.useLightMode = true
                }
                else -> {
                    setStatusBarColor(R.color.transparent)
                    BaseInitializedActivity.useLightMode = true
                    StatusBarUtil.setStatusBarDarkTextColor(this@MakeDonationActivity)
                }
            }
            // Fading runs on every offset change, after the branch has set visibility.
            binding.donationHeaderLayout.headerContainer.alpha = toolbarTransparencyAnimation(
                verticalOffset,
                appBar.totalScrollRange
            )
        })
    }

    private fun setupDonationAdapter() {
        // The first callback forwards the chosen item's data to setOption; the second clears the
        // option.
        adapter = DonationAmountAdapter(
            {
                makeDonationViewModel.setOption(it.data)
            },
            {
                makeDonationViewModel.resetOption()
            }
        )
        with(binding.makeDonationBodyLayout.donationsList) {
            val space = resources.getDimensionPixelSize(R.dimen.space_divider)
            layoutManager = LinearLayoutManager(this@MakeDonationActivity)
            addItemDecoration(ItemDividerHelper(this@MakeDonationActivity, space, false))
            // Qualified because inside with(RecyclerView), a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@MakeDonationActivity.adapter
        }
    }

    private fun setupObservers() {
        makeDonationViewModel.loadingVisibility.observe(
            this,
            Observer { loader(it) }
        )
        makeDonationViewModel.donationCampaigns.observe(
            this,
            Observer { campaigns ->
                binding.donationHeaderImage.load(campaigns.headerImage)
                // The logo view is looked up by id inside the included header layout, with the
                // rounded corner dimension applied.
                binding.donationHeaderLayout.headerContainer.findViewById<ImageView>(R.id.logo_image).load(campaigns.providerLogo) {
                    cornerRadius = R.dimen.rounded_corner
                }
                binding.makeDonationBodyLayout.programLogo.load(campaigns.footerImage)
            }
        )
        // A null value is ignored. selectedPosition is passed along so the list can mark the
        // currently chosen amount.
        makeDonationViewModel.items.observe(
            this,
            Observer<DonationsAmountVo> { vo ->
                vo?.also { adapter.setData(it.donationsAmount, it.selectedPosition) }
            }
        )
        makeDonationViewModel.donationOption.observe(
            this,
            Observer {
                // The submit button is enabled only while notNull() holds for the current option,
                // so resetOption should disable it.
                binding.addDonation.isEnabled = it.notNull()
            }
        )
        makeDonationViewModel.navigation.observe(
            this,
            Observer {
                // Only code 0 closes the screen; any other code is ignored here. Closing goes
                // through finish, so the reset still runs.
                if (it.code == 0) {
                    finish()
                }
            }
        )
    }

    companion object {
        /**
         * Callers pass an origin string under the "makeDonationOrigin" extra; this class never
         * reads it back.
         */
        fun getIntent(context: Context, origin: String): Intent {
            val intent = Intent(context, MakeDonationActivity::class.java)
            intent.putExtra("makeDonationOrigin", origin)
            return intent
        }
    }
}
