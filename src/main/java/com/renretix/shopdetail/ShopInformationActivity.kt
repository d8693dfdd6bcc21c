/*
 * Shows either the shop information fragment or the shop reviews fragment in one screen, chosen by
 * an int extra. startInformation and startReviews in the companion write the type and shop data
 * into the intent, start the activity and slide it up. onCreate reads the same keys back, sets the
 * title and adds the matching fragment to the container. A missing type ends the screen at once,
 * and the toolbar's up button acts as back.
 */
package com.renretix.shopdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.renretix.R
import com.renretix.activities.FragmentInformation
import com.renretix.baseui.utils.ui.StatusBarUtil
import com.renretix.baseui.utils.view.ActivityUtils
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.databinding.ActivityShopInformationBinding
import com.renretix.models.extensions.default
import com.renretix.shopdetail.reviews.FragmentReviews

@Deprecated(message = "start refactor")
internal class ShopInformationActivity : BaseInitializedActivity() {

    /**
     * Assigned in onCreate before any use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityShopInformationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarLightTextColor(this)
        viewBinding = ActivityShopInformationBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setSupportActionBar(viewBinding.toolbar)
        // A close icon replaces the usual up arrow; pressing it is handled as android.R.id.home in
        // onOptionsItemSelected.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_black)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // required info about the type of the screen
        val type: Int = intent.getIntExtra(EXT_TYPE, -1)

        // The when has no else branch, so a type other than -1, 1 or 2 adds no fragment and leaves
        // only the toolbar on screen.
        when (type) {
            -1 -> finish()

            TYPE_INFO -> {
                setTitle(R.string.tab_information)
                // A missing shop id extra yields DEFAULT_ID, so the fragment gets -1.
                val shopId: Long = intent?.getLongExtra(EXT_SHOP_ID, DEFAULT_ID).toNotNullable()
                ActivityUtils.addFragmentToActivity(
                        supportFragmentManager,
                        FragmentInformation.newInstance(shopId),
                        com.mobmedianet.appetito24.R.id.fragment_container
                )
            }

            TYPE_REVIEW -> {
                setTitle(R.string.tab_reviews)
                val shopId: Long = intent?.getLongExtra(EXT_SHOP_ID, DEFAULT_ID).toNotNullable()
                // Missing extras fall back to 0 reviews and Double.default() for the score.
                val reviewCount: Int = intent?.getIntExtra(EXT_REVIEW_COUNT, 0).toNotNullable()
                val generalScore: Double = intent?.getDoubleExtra(EXT_GENERAL_SCORE, Double.default()).toNotNullable()

                ActivityUtils.addFragmentToActivity(
                        supportFragmentManager,
                        FragmentReviews.newInstance(shopId, reviewCount, generalScore),
                        com.mobmedianet.appetito24.R.id.fragment_container
                )
            }
        }
    }

    /**
     * A null item gives a null itemId, which falls to the else branch and the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        var result = false
        when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
                result = true
            }
            else -> {
                result = super.onOptionsItemSelected(item)
            }
        }
        return result
    }

    companion object {
        /**
         * These keys are shared by the start methods and onCreate; changing one side alone makes
         * onCreate read defaults.
         */
        private const val EXT_TYPE = "extra_type"
        private const val EXT_SHOP_ID = "extra_shop_id"
        private const val EXT_REVIEW_COUNT = "extra_review_count"
        private const val EXT_GENERAL_SCORE = "extra_general_score"

        /**
         * -1 is also the fallback when the type extra is missing, but for the type, not the id, it
         * makes onCreate finish.
         */
        private const val DEFAULT_ID = -1L

        /**
         * Both differ from -1, the missing-type value that makes onCreate finish.
         */
        private const val TYPE_INFO = 1
        private const val TYPE_REVIEW = 2

        fun startInformation(context: Activity, shopId: Long) {
            val intent = Intent(context, ShopInformationActivity::class.java)
            intent.putExtra(EXT_TYPE, TYPE_INFO)
            intent.putExtra(EXT_SHOP_ID, shopId)
            context.startActivity(intent)
            // Applied right after startActivity, so the new screen slides up over the caller.
            context.overridePendingTransition(R.anim.slide_in_up, R.anim.no_change)
        }

        /**
         * The count and score are passed as given to FragmentReviews; this method does no checks
         * on them.
         */
        fun startReviews(context: Activity, shopId: Long, validReviewsCount: Int, generalScore: Double) {
            val intent = Intent(context, ShopInformationActivity::class.java)
            intent.putExtra(EXT_TYPE, TYPE_REVIEW)
            intent.putExtra(EXT_SHOP_ID, shopId)
            intent.putExtra(EXT_REVIEW_COUNT, validReviewsCount)
            intent.putExtra(EXT_GENERAL_SCORE, generalScore)
            context.startActivity(intent)
            context.overridePendingTransition(R.anim.slide_in_up, R.anim.no_change)
        }
    }
}
