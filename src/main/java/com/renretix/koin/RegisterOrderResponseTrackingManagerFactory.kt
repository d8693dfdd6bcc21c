/*
 * Builds a RegisterOrderResponseTrackingManager for Koin from the Android Context plus the
 * Session, CheckoutStateRepository, WalletTracking and PaymentState taken from the Scope. The
 * DefinitionParameters are ignored, and all five values go to the constructor by position.
 */
package com.renretix.koin

import android.content.Context
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.Session
import com.renretix.models.models.payment.PaymentState
import com.renretix.presenters.checkout.sendorder.RegisterOrderResponseTrackingManager
import com.renretix.wallet.domain.tracking.WalletTracking
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterOrderResponseTrackingManagerFactory : Lambda<RegisterOrderResponseTrackingManager>(2), Function2<Scope, DefinitionParameters, RegisterOrderResponseTrackingManager> {

    override fun invoke(scope: Scope, params: DefinitionParameters): RegisterOrderResponseTrackingManager {
        // androidContext() returns the Context given to Koin at start-up and fails if none was
        // registered, which aborts this definition before any other lookup runs.
        val context: Context = scope.androidContext()
        val session = scope.get<Session>()
        val checkoutStateRepository = scope.get<CheckoutStateRepository>()
        val walletTracking = scope.get<WalletTracking>()
        val paymentState = scope.get<PaymentState>()
        return RegisterOrderResponseTrackingManager(context, session, checkoutStateRepository, walletTracking, paymentState)
    }
}
