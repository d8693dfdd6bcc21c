/*
 * Receives the DeepLinkItem of an entry the user clicked.
 */
package com.renretix.logger.view.debug.adapter.callback

import com.renretix.commons.datatransmission.DeepLinkItem

interface DeepLinkHostItemClickListener {
    fun onItemClick(data: DeepLinkItem)
}
