/*
 * Forwards a click on a social button to the fragment's view model; a map key that is not a
 * SocialType makes the cast throw ClassCastException.
 */
package com.renretix.useraccount.v2.delivery.linkaccount.social.presentation

import android.view.View
import com.renretix.useraccount.v2.domain.model.SocialType

internal class SocialButtonClickListener(
    private val entry: Map.Entry<*, View>,
    private val fragment: LinkSocialAccountFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.onSocialButtonClicked(entry.key as SocialType)
    }
}
