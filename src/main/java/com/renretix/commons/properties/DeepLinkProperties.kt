/*
 * Supplies the DeepLinkFile through a single getter.
 */
package com.renretix.commons.properties

import com.renretix.commons.datatransmission.DeepLinkFile

interface DeepLinkProperties {
    fun getDeepLinkFile(): DeepLinkFile
}
