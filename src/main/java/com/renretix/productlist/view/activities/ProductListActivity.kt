/*
 * Shows ProductListFragment in productListContainer and hands it the launching intent's extras, or
 * an empty Bundle if there are none. The companion's builders put an id, a channel or tags into
 * the intent together with an origin, under the EXTRA keys. The channel and tags builders also add
 * a deep link.
 */
package com.renretix.productlist.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renretix.productlist.R
import com.renretix.productlist.databinding.ActivityProductListBinding
import com.renretix.productlist.view.fragments.ProductListFragment

/**
 * Hosts the product list fragment; the intent's extras become the fragment's arguments.
 */
class ProductListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityProductListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A restored activity gets its fragment back from the fragment manager, so adding one
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.productListContainer, ProductListFragment.newInstance(intent.extras ?: Bundle()))
                .commit()
        }
    }

    companion object {
        const val EXTRA_ID = "extra_id"
        const val EXTRA_TAGS = "extra_tags"
        const val EXTRA_CHANNEL = "extra_channel"
        const val EXTRA_ORIGIN = "extra_origin"
        const val EXTRA_DEEP_LINK = "extra_deep_link"

        fun createIntent(context: Context, id: Long, origin: String): Intent =
            Intent(context, ProductListActivity::class.java)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_ORIGIN, origin)

        /**
         * Channel and tags intents differ only in the key of their first extra.
         */
        fun createChannelIntent(context: Context, channel: String, origin: String, deepLink: String): Intent =
            Intent(context, ProductListActivity::class.java)
                .putExtra(EXTRA_CHANNEL, channel)
                .putExtra(EXTRA_ORIGIN, origin)
                .putExtra(EXTRA_DEEP_LINK, deepLink)

        fun createTagsIntent(context: Context, tags: String, origin: String, deepLink: String): Intent =
            Intent(context, ProductListActivity::class.java)
                .putExtra(EXTRA_TAGS, tags)
                .putExtra(EXTRA_ORIGIN, origin)
                .putExtra(EXTRA_DEEP_LINK, deepLink)
    }
}
