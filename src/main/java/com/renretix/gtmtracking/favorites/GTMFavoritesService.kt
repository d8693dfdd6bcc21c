/*
 * Runs favorites tracking as JobIntentService work. enqueueWork schedules an Intent, onHandleWork
 * routes it by action to a private reader, and the reader unpacks the extras and calls
 * FavoritesTracker. favoritesTracker is filled by initializeInjector through component injection
 * and must be set before any work is handled.
 */
package com.renretix.gtmtracking.favorites

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.renretix.gtmtracking.base.BaseGTMService
import com.renretix.models.models.shopping.Shop

import javax.inject.Inject

class GTMFavoritesService : BaseGTMService() {

    override fun initializeInjector() {
        getUiComponent().inject(this)
    }

    @Inject
    lateinit var favoritesTracker: FavoritesTracker

    override fun onHandleWork(intent: Intent) {
        // Any other action is ignored without tracking.
        when (intent.action) {
            Events.FAV_CLICKED -> clicked(intent)
            Events.FAV_LOADED -> loaded(intent)
        }
    }

    private fun clicked(intent: Intent) {
        // A missing shop extra yields id 0.
        val shop = intent.getLongExtra(Constants.SHOP, 0)
        val origin = intent.getStringExtra(Constants.ORIGIN)
        val added = intent.getBooleanExtra(Constants.ADDED, false)
        favoritesTracker.added(shop, origin, added)
    }

    private fun loaded(intent: Intent) {
        val shops = (intent.getSerializableExtra(Constants.SHOPS) as Array<Shop>).toList()
        val origin = intent.getStringExtra(Constants.ORIGIN)
        // A missing coords extra defaults to true, unlike ADDED, which defaults to false.
        val coords = intent.getBooleanExtra(Constants.COORDS, true)
        favoritesTracker.loaded(shops, origin, coords)
    }

    companion object {

        fun enqueueWork(context: Context, work: Intent) {
            // JobIntentService expects the same job id, here 1000, for all work enqueued for this
            // service class.
            JobIntentService.enqueueWork(context, GTMFavoritesService::class.java, 1000, work)
        }
    }

    class Constants {
        companion object {
            const val SHOP = "shop"
            const val SHOPS = "shops"
            const val ADDED = "added"
            const val ORIGIN = "origin"
            const val COORDS = "coords"
        }
    }

    class Events {
        companion object {
            const val FAV_CLICKED = "my_favorites.clicked"
            const val FAV_LOADED = "my_favorites.loaded"
        }
    }

}
