/*
 * Supplies the load-request error hook that passes R.drawable.ic_express to the builder's error
 * call.
 */
package com.renretix.activities.customviews.infocard

import com.renretix.R
import com.renretix.baseui.imageloader.LoadRequestBuilder

internal object LoadTimeErrorBuilder : (LoadRequestBuilder) -> Unit {

    override fun invoke(requestBuilder: LoadRequestBuilder) {
        requestBuilder.error(R.drawable.ic_express)
    }
}
