/*
 * Wraps the callback-based feature-flag executor in suspend functions, each resolving one carousel
 * flag to its enabled state. Both functions suspend until the flag callback runs.
 */
package com.renretix.detail.views.viewmodel

import com.renretix.detail.entities.flags.ShopDetailFlags
import com.renretix.fwf.businesslogic.executor.FwfExecutor

import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume

class BestSellerFwfManager(private val fwfExecutor: FwfExecutor) {
    suspend fun getBestSellerABFlag(): Boolean = suspendCancellableCoroutine { cont ->
        fwfExecutor.getFeatures(true) {
            get(
                ShopDetailFlags.BEST_SELLER_CAROUSEL_AB.flagName
            ) {
                // After the first resume or a cancellation, `isActive` is false, so a late or
                // repeated callback is ignored instead of resuming twice.
                if (cont.isActive) {
                    cont.resume(it.isEnabled)
                }
            }
        }
    }

    suspend fun getBestSellerFireWallFlag(): Boolean = suspendCancellableCoroutine { cont ->
        fwfExecutor.getFeatures(true) {
            get(
                ShopDetailFlags.BEST_SELLER_CAROUSEL_FIREWALL.flagName
            ) {
                if (cont.isActive) {
                    cont.resume(it.isEnabled)
                }
            }
        }
    }
}
