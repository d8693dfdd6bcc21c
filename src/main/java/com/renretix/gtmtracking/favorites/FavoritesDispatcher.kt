/*
 * Packs favorite-shop tracking events into Intents and hands them to GTMFavoritesService as queued
 * background work. Each method sets an action string that the service's onHandleWork switches on,
 * plus extras under GTMFavoritesService.Constants keys that the service reads back with the same
 * keys.
 */
package com.renretix.gtmtracking.favorites

import android.content.Context
import android.content.Intent

import com.renretix.models.models.shopping.Shop

import java.io.Serializable

import javax.inject.Inject

class FavoritesDispatcher @Inject constructor(
    val context: Context
) {

    fun clicked(shopId: Long, added: Boolean, origin: String) {
        val work = Intent().apply {
            action = GTMFavoritesService.Events.FAV_CLICKED
            putExtra(GTMFavoritesService.Constants.SHOP, shopId)
            putExtra(GTMFavoritesService.Constants.ADDED, added)
            putExtra(GTMFavoritesService.Constants.ORIGIN, origin)
        }
        GTMFavoritesService.enqueueWork(context, work)
    }

    fun loaded(shops: List<Shop>, origin: String, hasCoordinates: Boolean) {
        val work = Intent().apply {
            action = GTMFavoritesService.Events.FAV_LOADED
            // The service casts this extra back to Array<Shop> before turning it into a list, so
            // both sides must keep the array form.
            putExtra(GTMFavoritesService.Constants.SHOPS, shops.toTypedArray() as Serializable)
            putExtra(GTMFavoritesService.Constants.ORIGIN, origin)
            putExtra(GTMFavoritesService.Constants.COORDS, hasCoordinates)
        }
        GTMFavoritesService.enqueueWork(context, work)
    }

}
