/*
 * Reads and writes checkout flags through the repository, and on a cache miss asks the executor
 * for the feature, stores the answer and passes it to the caller. The suspend methods call the
 * repository directly, while the support variants block on the IO dispatcher. addFlag and
 * removeFlag pass the repository call to launchTask instead of awaiting it.
 */
package com.renretix.checkout.services.repositories

import com.renretix.checkout.businesslogic.entities.CheckoutFwfFeatures
import com.renretix.commons.util.functions.launchTask
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

class CheckoutFwfManagerImpl(
    private val fwfRepository: CheckoutFwfRepository,
    private val fwfExecutor: FwfExecutor
) : CheckoutSupportFwfManager {

    override fun addFlag(flag: CheckoutFwfFeatures, enabled: Boolean) {
        launchTask { fwfRepository.addFlag(flag, enabled) }
    }

    override fun addSupportFlag(flag: CheckoutFwfFeatures, enabled: Boolean) {
        // Blocks the calling thread until the write has run on the IO dispatcher, so a read made
        // right afterwards sees the flag.
        runBlocking(Dispatchers.IO) { fwfRepository.addFlag(flag, enabled) }
    }

    override suspend fun checkAndExecute(precondition: Boolean, flag: CheckoutFwfFeatures, isEnabled: (enabled: Boolean?) -> Unit) {
        val isFlagEnabled = isFlagEnabled(flag)
        // A fetch happens only when the precondition holds and nothing is cached; otherwise the
        // cached value goes straight to the callback, e.g. a false precondition with no entry
        // calls isEnabled(null).
        if (precondition && isFlagEnabled == null) {
            fwfExecutor.getFeature(flag.feature, flag.default, true, true) { featureResponse ->
                addFlag(flag, featureResponse.isEnabled)
                isEnabled(featureResponse.isEnabled)
            }
        } else {
            isEnabled(isFlagEnabled)
        }
    }

    override suspend fun isFlagEnabled(flag: CheckoutFwfFeatures): Boolean? = fwfRepository.isEnabledFlag(flag)

    override fun isSupportFlagEnabled(flag: CheckoutFwfFeatures): Boolean? = runBlocking(Dispatchers.IO) {
        fwfRepository.isEnabledFlag(flag)
    }

    override fun removeFlag(flag: CheckoutFwfFeatures) {
        launchTask { fwfRepository.remove(flag) }
    }

    override fun supportCheckAndExecute(precondition: Boolean, flag: CheckoutFwfFeatures, isEnabled: (enabled: Boolean?) -> Unit) {
        val isFlagEnabled = isSupportFlagEnabled(flag)
        if (precondition && isFlagEnabled == null) {
            fwfExecutor.getFeature(flag.feature, flag.default, true, true) { featureResponse ->
                addSupportFlag(flag, featureResponse.isEnabled)
                isEnabled(featureResponse.isEnabled)
            }
        } else {
            isEnabled(isFlagEnabled)
        }
    }

    override suspend fun checkAndExecute(precondition: Boolean, flag: CheckoutFwfFeatures): Boolean? {
        val isFlagEnabled = isFlagEnabled(flag)
        return if (precondition && isFlagEnabled == null) {
            // Suspends until the executor's callback fires, turning that callback into this
            // method's return value.
            suspendCancellableCoroutine { cont ->
                fwfExecutor.getFeature(flag.feature, flag.default, true, true) { features ->
                    addFlag(flag, features.isEnabled)
                    // Resumes only while the caller's coroutine is still active; after
                    // cancellation the fetched value is still stored but not returned.
                    when {
                        cont.isActive -> {
                            cont.resume(features.isEnabled)
                        }
                    }
                }
            }
        } else {
            isFlagEnabled
        }
    }

}
