package com.renretix.quix.domain.rules

/**
 * Told when the quick offers rules allow the offers to be shown.
 */
interface OnRulesExecutorCallback {
    fun executeAction()
}
