/*
 * Holds the loyalty documents for a list, hands them to a DocumentsAdapter that is built with this
 * view model, keeps the selected document type, and reports a tapped document as a navigation
 * event.
 */
package com.renretix.loyalties.viewmodels

import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.loyalties.adapters.DocumentsAdapter
import com.renretix.models.extensions.empty
import com.renretix.models.models.loyalty.LoyaltyDocument

class AlliancesDocumentsViewModel : BaseViewModel() {
    var documentsList = listOf<LoyaltyDocument>()
    var documentsListAdapter = DocumentsAdapter(this)
    var selectedDocument = String.empty()

    companion object {
        const val NAVIGATION_DOC_SELECTED = 1
    }

    fun onItemClick(doc: LoyaltyDocument) {
        // The event carries the clicked LoyaltyDocument as its payload, tagged with
        // NAVIGATION_DOC_SELECTED.
        navigation.value = NavigationEvent(NAVIGATION_DOC_SELECTED, doc)
    }

    fun setDocuments(documents: List<LoyaltyDocument>, selectedDocType: String) {
        documentsList = documents
        documentsListAdapter.setDocuments(documents)
        selectedDocument = selectedDocType
    }
}
