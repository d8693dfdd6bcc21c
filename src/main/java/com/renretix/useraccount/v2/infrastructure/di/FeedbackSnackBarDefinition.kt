/*
 * Creates a FeedbackSnackBar from the Android context held by Koin and a
 * SocialErrorMessageProvider resolved from the same scope.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.SocialErrorMessageProvider
import com.renretix.useraccount.v2.delivery.snackbar.FeedbackSnackBar

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FeedbackSnackBarDefinition : Function2<Scope, DefinitionParameters, FeedbackSnackBar> {

    /**
     * androidContext() works only if the Koin application was started with an Android context
     * declared.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FeedbackSnackBar = FeedbackSnackBar(
        scope.androidContext(),
        scope.get<SocialErrorMessageProvider>(),
    )
}
