/*
 * Holds the numeric error codes raised by the shop data sources.
 */
package com.renretix.detail.services.datasource

object DataSourceError {

    const val EMPTY_SHOP_ERROR = 1220
}
