/*
 * Holds the title and subtitle text for one detail row.
 */
package com.renretix.listadapters.viewholdermodels

class SimpleDetailItem(
    val title: String,
    val subtitle: String
)
