/*
 * Search header actions: the toolbar items, a submitted query and clearing the query.
 */
package com.renretix.detail.views.component.header.search

import com.renretix.detail.views.component.header.HeaderAction

interface SearchHeaderAction : HeaderAction {
    fun onSearch(query: String)
    fun onCleanSearch()
}
