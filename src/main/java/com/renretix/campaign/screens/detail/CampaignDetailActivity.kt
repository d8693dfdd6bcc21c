/*
 * Shows one campaign's Details on a screen built from the activity_campaign_detail layout. Callers
 * build the launch intent with getIntent, which stores the details as a Serializable extra.
 * onCreate reads them from that extra on a first launch, or from the saved state after recreation,
 * and onSaveInstanceState writes them back under the same key. The details then go to a
 * CampaignDetailPresenter, with this activity as its View, and the render and hide overrides fill
 * or collapse each section.
 */
package com.renretix.campaign.screens.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.campaign.models.Details
import com.renretix.extensions.ContextUtils
import com.renretix.extensions.ViewUtils
import com.renretix.models.extensions.isNull
import com.renretix.utils.imageloader.Callback
import com.renretix.utils.imageloader.ImageLoader

import javax.inject.Inject

/**
 * Activity to present the campaigns details to the user. Use [getIntent] to construct the intent.
 */
class CampaignDetailActivity : BaseInitializedActivity(), CampaignDetailContract.View {
    /**
     * Set by the injection in initializeInjector; because it is lateinit, reading it before that
     * throws.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Assigned in onCreate before the presenter runs, and saved in onSaveInstanceState so it
     * survives recreation.
     */
    private lateinit var mCampaignDetails: Details

    override fun initializeInjector() {
        ContextUtils.getUiComponent(this).inject(this)
    }

    /**
     * Each hide method passes a section and its separator to ViewUtils.setGone together.
     */
    override fun hideDisclaimer() {
        ViewUtils.setGone(findViewById<TextView>(R.id.campaign_detail_disclaimer))
        ViewUtils.setGone(findViewById<View>(R.id.campaign_detail_separator_disclaimer))
    }

    override fun hideHeader() {
        ViewUtils.setGone(findViewById<ImageView>(R.id.campaign_detail_header_description_icon))
        ViewUtils.setGone(findViewById<TextView>(R.id.campaign_detail_header_description))
        ViewUtils.setGone(findViewById<TextView>(R.id.campaign_detail_header_title))
        ViewUtils.setGone(findViewById<View>(R.id.campaign_detail_separator_disclaimer))

    }

    override fun hideItems() {
        ViewUtils.setGone(findViewById<RecyclerView>(R.id.campaign_detail_items_recycler_view))
        ViewUtils.setGone(findViewById<View>(R.id.campaign_detail_separator_items))
    }

    override fun hideTyc() {
        ViewUtils.setGone(findViewById<TextView>(R.id.campaign_detail_tyc))
        ViewUtils.setGone(findViewById<View>(R.id.campaign_detail_separator_tyc))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_campaign_detail)

        // A null bundle means a fresh launch, so the details must come from the intent; otherwise
        // they come from the state saved by onSaveInstanceState.
        if (savedInstanceState == null) {
            // Throws an AssertionError when the activity was started without the extra that
            // getIntent adds.
            if(intent?.extras?.getSerializable(CAMPAIGN_DETAILS_EXTRA) == null){
                throw AssertionError("Must use static getIntent method to launch activity")
            }
            // The non-null assertions hold because the check above has already thrown if the
            // extras or the extra were missing.
            mCampaignDetails =  intent!!.extras!!.getSerializable(CAMPAIGN_DETAILS_EXTRA) as Details
        } else {
            mCampaignDetails = savedInstanceState.getSerializable(CAMPAIGN_DETAILS_EXTRA) as Details
        }

        // The presenter gets this activity as its CampaignDetailContract.View, and the render and
        // hide overrides here are the callbacks of that View.
        val presenter = CampaignDetailPresenter(this)

        presenter.init(mCampaignDetails)

        findViewById<ImageView>(R.id.campaign_detail_cross_icon).setOnClickListener {
            onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same key as the intent extra, so onCreate reads both sources the same way.
        outState.putSerializable(CAMPAIGN_DETAILS_EXTRA, mCampaignDetails)
        super.onSaveInstanceState(outState)
    }

    override fun renderDisclaimer(disclaimer: String) {
        findViewById<TextView>(R.id.campaign_detail_disclaimer).text = disclaimer
    }

    override fun renderHeader(header: Details.Header) {

        val headerIcon = findViewById<ImageView>(R.id.campaign_detail_header_icon)
        // The icon view is hidden when isNull reports no icon name and shown otherwise; the name
        // is appended to a fixed base address to form the image address.
        if(header.icon.isNull()) {
            ViewUtils.setGone(headerIcon)
        } else {
            ViewUtils.setVisible(headerIcon)
            imageLoader
                    .load("https://images.taltedex.io/image/renretix/payment-methods/online-payments/checkout/" + header.icon + "&webp=1")
                    .callback(object: Callback {
                        override fun onSuccess() {}

                        // A failed load also hides the icon view, so only the title and
                        // description stay visible.
                        override fun onError() {
                            ViewUtils.setGone(headerIcon)
                        }
                    })
                    .into(headerIcon)
        }

        findViewById<TextView>(R.id.campaign_detail_header_title).text = header.title
        findViewById<TextView>(R.id.campaign_detail_header_description).text = header.description

        val headerDescriptionIcon = findViewById<ImageView>(R.id.campaign_detail_header_description_icon)
        if(header.descriptionIcon.isNull()) {
            ViewUtils.setGone(headerDescriptionIcon)
        } else {
            ViewUtils.setVisible(headerDescriptionIcon)
            // Uses the same base address as the header icon but sets no callback, so the view
            // stays visible whatever the load outcome.
            imageLoader
                    .load("https://images.taltedex.io/image/renretix/payment-methods/online-payments/checkout/" + header.descriptionIcon + "&webp=1")
                    ?.into(headerDescriptionIcon)
        }
    }

    override fun renderItems(items: List<Details.Item>) {
        // Each call attaches a new adapter and layout manager, and then fills the adapter through
        // init.
        val campaignItemDetailAdapter = CampaignDetailItemAdapter()
        findViewById<RecyclerView>(R.id.campaign_detail_items_recycler_view).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = campaignItemDetailAdapter
        }

        campaignItemDetailAdapter.init(items)
    }

    override fun renderTyc(tyc: String, showSeparator: Boolean) {
        val tycView = findViewById<TextView>(R.id.campaign_detail_tyc)
        // Made visible explicitly because hideTyc sets this view gone; the separator's visibility
        // follows showSeparator.
        ViewUtils.setVisible(tycView)
        tycView.text = tyc
        ViewUtils.setVisible(findViewById<View>(R.id.campaign_detail_separator_tyc), showSeparator)
    }

    companion object {
        private const val CAMPAIGN_DETAILS_EXTRA = "CAMPAIGN_DETAILS_EXTRA"
        private const val CAMPAIGN_ID_EXTRA = "CAMPAIGN_ID_EXTRA"

        /**
         * Method that generates the intent to launch the [CampaignDetailActivity].
         *
         * @param sourceActivity source activity.
         * @param campaignId id for campaign to show details.
         * @param campaignDetails details for the campaign.
         * @return configured intent.
         */
        @JvmStatic
        fun getIntent(sourceActivity: Activity, campaignId: Long, campaignDetails: Details): Intent = Intent(sourceActivity, CampaignDetailActivity::class.java).also {
            // The details go in as a Serializable extra, which is the form onCreate reads back
            // with getSerializable.
            it.putExtra(CAMPAIGN_DETAILS_EXTRA, campaignDetails)
            it.putExtra(CAMPAIGN_ID_EXTRA, campaignId)
        }
    }
}
