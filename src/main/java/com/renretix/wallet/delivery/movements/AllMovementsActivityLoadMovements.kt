/*
 * Adapts MovementsViewModel.loadMovements into a no-argument function that callers can invoke.
 */
package com.renretix.wallet.delivery.movements

internal class AllMovementsActivityLoadMovements(private val model: MovementsViewModel) :
    Function0<Unit> {
    override fun invoke() {
        model.loadMovements()
    }
}
