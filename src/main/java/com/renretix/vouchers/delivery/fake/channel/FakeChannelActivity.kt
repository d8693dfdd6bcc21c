/*
 * Shows the list of shops that accept a coupon passed in the launching intent, and routes shop
 * taps back through a view model. The coupon goes from the intent extras to FakeChannelViewModel,
 * which emits a FakeChannelUIModel that updateUI renders: adapter, shop counter, header colours,
 * platform background, vertical title and icon, and empty warning. Shop clicks go to
 * vm.selectShop, and the view model answers with state strings that handleState turns into a
 * location warning dialog or the shop detail flow.
 */
package com.renretix.vouchers.delivery.fake.channel

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.renretix.baseui.extensions.load
import com.renretix.baseui.extensions.setVisible
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.commons.flows.shopping.ShopDetailFlows
import com.renretix.commons.properties.AppPlatform
import com.renretix.models.models.shopping.Shop
import com.renretix.servicecore.internal.providers.ImageUrlProvider
import com.renretix.vouchers.R
import com.renretix.vouchers.delivery.utils.EmptyStateRecyclerView
import com.renretix.vouchers.delivery.utils.UiUtils
import com.renretix.vouchers.delivery.utils.isFreeShippingNoVertical
import com.renretix.vouchers.domain.model.Coupon
import com.renretix.vouchers.domain.model.FakeChannelUIModel

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent
import org.koin.core.inject

class FakeChannelActivity : BaseMVVMActivity(), ShopClickListener, KoinComponent {

    private val vm by viewModel<FakeChannelViewModel>()
    private val imageUrlProvider: ImageUrlProvider by inject()
    private lateinit var shopAdapter: ShopAdapter


    private val shopDetailFlows: ShopDetailFlows by inject()


    companion object {
        // Intent extra key under which the launcher must put a serializable Coupon.
        const val FAKE_CHANNEL_INFO = "FAKE_CHANNEL_INFO"
        // Width in dp of the vertical icon, converted to pixels before building the image URL.
        private const val ICON_SIZE = 52

        // Origin tag handed to the shop detail flow.
        const val FAKE_CHANNEL_ORIGIN = "FAKE_CHANNEL"
    }

    /**
     * Reacts to view-model state strings; any other string is ignored. Both branches act on the
     * shop stored by the last selectShop call.
     */
    private fun handleState(state: String) {
        when (state) {
            "SHOW_LOCATION_WARNING" -> LocationWarningDialog.getInstance(vm.selectedShop.value as Shop).show(supportFragmentManager, "SHOW_LOCATION_WARNING")
            "GO_TO_SHOP" -> vm.selectedShop.value?.let {
                shopDetailFlows.startShopDetail(this,it, FAKE_CHANNEL_ORIGIN)
            }
        }
    }


    /**
     * Builds a new adapter on every UI model emission, so the list always formats prices with the
     * current coupon's currency.
     */
    private fun setUpRecyclerView(currency: String?) {
        shopAdapter = ShopAdapter(this@FakeChannelActivity, currency)
        val recyclerView: EmptyStateRecyclerView = findViewById(R.id.recyclerViewRestaurants)
        recyclerView.setAdapter(shopAdapter)
    }

    /**
     * Callers pass true for free-shipping coupons without a vertical. With false, the back arrow
     * and title are tinted white to contrast with the coloured header.
     */
    private fun setupToolbar(useBlackElements: Boolean) {
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back)
        if (!useBlackElements) {
            findViewById<Toolbar>(R.id.toolbar).navigationIcon?.mutate()?.setTint(ContextCompat.getColor(this, R.color.white))
            findViewById<TextView>(R.id.textViewVerticalTitle).setTextColor(ContextCompat.getColor(this, R.color.white))
        }
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Sets the free-shipping artwork on the same platform-specific image that updateUI made
     * visible; other platforms get none.
     */
    private fun showFSBackground(appPlatform: AppPlatform) {
        when (appPlatform) {
            AppPlatform.PEYA -> findViewById<ImageView>(R.id.imageBackgroundPeya).setImageResource(R.drawable.bg_details_fs)
            AppPlatform.APP24 -> findViewById<ImageView>(R.id.imageBackgroundApp24).setImageResource(R.drawable.bg_details_fs_app24)
            AppPlatform.DOMI -> findViewById<ImageView>(R.id.imageBackgroundDomi).setImageResource(R.drawable.bg_details_fs_domi)
            else -> {/*no-op*/}
        }
    }

    private fun updateUI(uiModel: FakeChannelUIModel) {
        setUpRecyclerView(uiModel.coupon.currency)
        shopAdapter.setData(uiModel.shopList)
        // The counter uses the adapter's item count both to pick the plural form and as its
        // number, so 3 shops selects the form for 3 and prints 3.
        findViewById<TextView>(R.id.textCounter).text = resources.getQuantityString(R.plurals.x_shops, shopAdapter.itemCount, shopAdapter.itemCount)

        when (uiModel.appPlatform) {
            AppPlatform.APP24 -> findViewById<ImageView>(R.id.imageBackgroundApp24).setVisible()
            AppPlatform.DOMI -> findViewById<ImageView>(R.id.imageBackgroundDomi).setVisible()
            AppPlatform.PEYA -> findViewById<ImageView>(R.id.imageBackgroundPeya).setVisible()
            else -> {/*no-op*/}
        }
        // verticalColor must be a string Color.parseColor accepts, such as "#FF5500"; the one
        // colour paints the header, the collapsing toolbar and the status bar.
        val color = Color.parseColor(uiModel.verticalColor)
        findViewById<RelativeLayout>(R.id.viewHeaderBackground).setBackgroundColor(color)
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setBackgroundColor(color)
        window.statusBarColor = color
        if (uiModel.shouldShowFSBackground) showFSBackground(uiModel.appPlatform)

        // Title and icon are set only when the coupon names exactly one business type; null or
        // several leave the layout defaults.
        uiModel.coupon.businessTypesData?.let { businessTypes ->
            if (businessTypes.size == 1) {
                val vertical = businessTypes.first()
                findViewById<TextView>(R.id.textViewVerticalTitle).text = vertical.name
                findViewById<Toolbar>(R.id.toolbar).title = vertical.name
                // The icon stays hidden until the image loads successfully.
                findViewById<ImageView>(R.id.imageVertical).load(imageUrlProvider.getDHGenericWithWidth(vertical.image, UiUtils.dpToPixels(ICON_SIZE)), builder = { onSuccess { findViewById<ImageView>(R.id.imageVertical).setVisible() } })
            }
        }

        // Shown only when the model reports no valid shops; the close button in onCreate hides it
        // again.
        findViewById<CardView>(R.id.viewEmptyWarning).setVisible(!uiModel.hasValidShops)
    }

    /**
     * Every exit through finish, including the toolbar arrow, slides the screen out to the right.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right)
    }

    override fun onClicked(shop: Shop) {
        vm.selectShop(shop)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fake_channel)
        vm.state.observe(this, { handleState(it) })
        vm.loadingVisibility.observe(this, { loader(it) })
        vm.fakeChannelUIModel.observe(this, { updateUI(it) })
        // The activity needs the coupon extra; the cast fails when it is absent or of another
        // type.
        val coupon = intent.extras?.getSerializable(FAKE_CHANNEL_INFO) as Coupon
        vm.setCouponValue(coupon)
        findViewById<ImageView>(R.id.imageCloseWarning).setOnClickListener { findViewById<CardView>(R.id.viewEmptyWarning).setVisible(false) }

        setupToolbar(coupon.isFreeShippingNoVertical())
    }
}
