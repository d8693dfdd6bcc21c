/*
 * Koin module that builds a new helper on each lookup and one shared handler, whose two get()
 * calls resolve its ReviewFlows and helper.
 */
package com.renretix.review.di

import com.renretix.review.deeplinks.ReviewDeepLinkHandler
import com.renretix.review.deeplinks.ReviewDeepLinkHelper
import org.koin.dsl.module

internal val deepLinkModule = module {
    factory { ReviewDeepLinkHelper() }
    single { ReviewDeepLinkHandler(get(), get()) }
}
