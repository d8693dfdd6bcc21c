/*
 * Fetches a BalanceViewModel via Koin's getViewModel for the given lifecycle owner. The qualifier
 * and parameter factory pass through untouched, so the owner controls how long the instance lives.
 */
package com.renretix.wallet.delivery.movements

import androidx.lifecycle.LifecycleOwner
import com.renretix.wallet.delivery.balance.BalanceViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class MovementsActivityBalanceViewModelProvider(private val owner: LifecycleOwner, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) :
    Function0<BalanceViewModel> {
    override fun invoke(): BalanceViewModel = with(owner) { getViewModel(qualifier, parameters) }
}
