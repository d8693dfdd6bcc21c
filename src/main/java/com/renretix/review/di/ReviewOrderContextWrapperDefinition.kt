/*
 * Creates a ReviewOrderContextWrapper from the Android Context and Preferences found in the scope.
 * The review module declares neither of them, so another loaded module must provide both or
 * resolution fails.
 */
package com.renretix.review.di

import android.content.Context

import com.renretix.review.businesslogic.handlers.ReviewOrderContextWrapper
import com.renretix.servicecore.internal.localstorage.Preferences

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReviewOrderContextWrapperDefinition : Function2<Scope, DefinitionParameters, ReviewOrderContextWrapper> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): ReviewOrderContextWrapper {
        return ReviewOrderContextWrapper(scope.get<Context>(), scope.get<Preferences>())
    }
}
