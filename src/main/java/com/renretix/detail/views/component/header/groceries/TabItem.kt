/*
 * Pairs a string resource id for a tab's title with its TabTypes value.
 */
package com.renretix.detail.views.component.header.groceries

import androidx.annotation.StringRes

data class TabItem( @StringRes val title: Int, val types: TabTypes )
