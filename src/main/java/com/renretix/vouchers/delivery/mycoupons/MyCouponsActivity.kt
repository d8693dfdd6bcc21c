/*
 * Hosts a single MyCouponsFragment that gets the coupon code from the launching intent, and sets
 * up a toolbar whose help menu item the view model shows or hides. Each time the menu is prepared,
 * it is inflated again, the help item is stored and the view model is asked to load its flags. The
 * observed staticHelpAvailable value then toggles that stored item. Activity results are passed
 * straight to the fragment.
 */
package com.renretix.vouchers.delivery.mycoupons

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import com.renretix.baseui.components.tooltip.Tooltip
import com.renretix.baseui.utils.view.ActivityUtils
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.commons.properties.AppProperties
import com.renretix.models.extensions.empty
import com.renretix.vouchers.R
import com.renretix.vouchers.delivery.help.StaticHelpActivity

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent
import org.koin.core.inject

class MyCouponsActivity : BaseMVVMActivity(), KoinComponent {

    private val vm: CouponsStateViewModel by viewModel()

    private val appProperties: AppProperties by inject()

    /**
     * Assigned in onCreate, either to the fragment the manager restored or to a new one, so it is
     * set before any activity result is forwarded to it.
     */
    private lateinit var myCouponsFragment: MyCouponsFragment
    /**
     * Null until the menu is first prepared, and replaced on every onPrepareOptionsMenu because
     * the menu is rebuilt each time.
     */
    private var staticHelpMenu: MenuItem? = null

    private fun setUpInitFragment(couponCode: String) {
        myCouponsFragment = MyCouponsFragment()
        // The code is passed under the COUPON_CODE key, the same key the activity reads from its
        // own intent extras.
        myCouponsFragment.arguments = bundleOf(COUPON_CODE to couponCode)
        ActivityUtils.addFragmentToActivity(
            supportFragmentManager,
            myCouponsFragment,
            R.id.fragment_container
        )
    }

    private fun setUpToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // Debug builds show the module version on a long press of the title
        if (appProperties.isDemoFlavor() || appProperties.isNightFlavor()) {
            findViewById<TextView>(R.id.custom_title).setOnLongClickListener {
                Tooltip(this)
                    .anchor(findViewById<TextView>(R.id.custom_title), Tooltip.Position.BOTTOM)
                    .content("vouchers module version: 4.20.0")
                    .animate(Tooltip.Animation.FADE, 300L)
                    .dismissAfter(7000L)
                    .wrapContent(false)
                    .noTip()
                    .dismissOnTouch(true).show()
                // Returning true marks the long press as handled.
                true
            }
        }
    }

    private fun showHelpEntryPoint(show: Boolean) {
        // Does nothing while no menu item has been stored yet.
        staticHelpMenu?.isVisible = show
    }

    override fun finish() {
        super.finish()
        // The transition is set right after finishing, so the closing screen animates out to the
        // right.
        overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right)
    }

    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results go only to the fragment, with no call to super.
        myCouponsFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_coupons)
        val couponCode: String? = intent.extras?.getString(COUPON_CODE)
        // Only on recreation does the manager already hold a fragment in the container, and
        // reusing it avoids adding a second copy on top of it.
        val restored = savedInstanceState?.let {
            supportFragmentManager.findFragmentById(R.id.fragment_container) as? MyCouponsFragment
        }
        // A missing extra becomes an empty code rather than null.
        if (restored != null) myCouponsFragment = restored else setUpInitFragment(couponCode ?: String.empty())
        setUpToolbar()

        vm.staticHelpAvailable.observe(this, Observer {
            showHelpEntryPoint(it)
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item other than Up opens the static help screen, and each selection is reported as
        // handled.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else {
            startActivity(Intent(this, StaticHelpActivity::class.java))
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Clearing first keeps repeated preparations from stacking duplicate items.
        menu?.clear()
        menuInflater.inflate(R.menu.my_coupons_menu, menu)
        staticHelpMenu = menu?.findItem(R.id.action_static_help)
        // Requesting the flags here lets the observer set up in onCreate update the help item that
        // was just stored.
        vm.loadFlags()
        return super.onCreateOptionsMenu(menu)
    }

    companion object {
        const val COUPON_CODE = "couponCode"
    }
}
