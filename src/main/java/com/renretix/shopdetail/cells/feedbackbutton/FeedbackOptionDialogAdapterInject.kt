/*
 * Works as a factory function. Each invoke asks the Koin scope for a FeedbackOptionAdapter with
 * the stored qualifier and parameters, so whether the same instance comes back depends on how the
 * scope declares it.
 */
package com.renretix.shopdetail.cells.feedbackbutton

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class FeedbackOptionDialogAdapterInject(private val scope: Scope,
                                                 private val qualifier: Qualifier?,
                                                 private val parameters: ParametersDefinition?) : () -> FeedbackOptionAdapter {
    override fun invoke(): FeedbackOptionAdapter {
        return scope.get(qualifier, parameters)
    }
}
