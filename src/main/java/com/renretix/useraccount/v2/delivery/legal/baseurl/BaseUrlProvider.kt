/*
 * Supplies a base URL on request, or null when there is none.
 */
package com.renretix.useraccount.v2.delivery.legal.baseurl

interface BaseUrlProvider {

    fun find(): String?
}
