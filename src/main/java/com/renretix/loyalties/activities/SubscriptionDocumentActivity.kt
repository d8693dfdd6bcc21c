/*
 * Shows a vertical list of loyalty documents and hands the one the user picks back to the activity
 * that launched it. getIntent packs the document list and the currently selected type. onCreate
 * reads them back, binds the layout to AlliancesDocumentsViewModel and gives it the list. When the
 * view model emits navigation code 1, goBackToValidation returns the chosen document with
 * RESULT_OK and finishes.
 */
package com.renretix.loyalties.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.renretix.R
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.databinding.LoyaltySubscriptionDocumentActivityBinding
import com.renretix.extensions.ContextUtils
import com.renretix.loyalties.viewmodels.AlliancesDocumentsViewModel
import com.renretix.models.models.loyalty.LoyaltyDocument

class SubscriptionDocumentActivity : BaseMVVMActivity(), CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    private lateinit var docsList: ArrayList<LoyaltyDocument>

    private lateinit var docType: LoyaltyDocument

    private lateinit var viewModel: AlliancesDocumentsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over the launch intent. The non-null assertion means the
        // activity must be started with the intent from getIntent, or onCreate throws.
        docsList = savedInstanceState?.getParcelableArrayList("program_docs") ?: intent.getParcelableArrayListExtra("program_docs")!!
        docType = savedInstanceState?.getParcelable("program_doc_type_selected") ?: intent.getParcelableExtra("program_doc_type_selected")!!
        val binding: LoyaltySubscriptionDocumentActivityBinding = DataBindingUtil.setContentView(this, R.layout.loyalty_subscription_document_activity)
        // viewModel is lateinit, so initViewModel must have run before this point or this line
        // throws.
        binding.setViewModel(viewModel)
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.alliancesDocumentsList.layoutManager = manager
        binding.customPrimaryToolbar.setNavigationClickListener(this)
        // The selected type is passed by its documentName, not as the object itself.
        viewModel.setDocuments(docsList, docType.documentName)
    }

    override fun initViewModel() {
        viewModel = getViewModel(AlliancesDocumentsViewModel::class.java)
    }

    override fun initializeInjector() {
        ContextUtils.getUiComponent(this).inject(this)
    }

    override fun onNavigationIconClick() {
        onBackPressed()
    }

    override fun navigation(it: NavigationEvent<*>) {
        // 1: a document type was selected
        if (it.code == 1) {
            // The event payload must be a LoyaltyDocument, or this cast throws.
            goBackToValidation(it.data as LoyaltyDocument)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.no_change, R.anim.slide_out_up)
    }

    private fun goBackToValidation(selectedDocType: LoyaltyDocument) {
        val data = Intent()
        // This reuses the extra key from the launch intent, so the caller reads the choice back
        // under the key it sent.
        data.putExtra("program_doc_type_selected", selectedDocType)
        setResult(Activity.RESULT_OK, data)
        finish()
        // This is called after finish so that the exit uses the slide-out-up animation, as on
        // back.
        overridePendingTransition(R.anim.no_change, R.anim.slide_out_up)
    }

    companion object {

        @JvmStatic fun getIntent(sourceActivity: Activity, items: List<LoyaltyDocument>, selectedDocType: LoyaltyDocument): Intent {
            val intent = Intent(sourceActivity, SubscriptionDocumentActivity::class.java)
            // Copies the items into a new ArrayList because putParcelableArrayListExtra needs one,
            // so any List implementation is accepted.
            val itemsParcelable = ArrayList(items)
            intent.putParcelableArrayListExtra("program_docs", itemsParcelable)
            intent.putExtra("program_doc_type_selected", selectedDocType)
            return intent
        }
    }
}
