/*
 * Adapts loadExpirations to the () -> Unit loader the paging adapter takes.
 */
package com.renretix.wallet.delivery.expirations

internal class ExpirationsLoader(private val model: ExpirationsViewModel) : () -> Unit {
    override fun invoke() {
        model.loadExpirations()
    }
}
