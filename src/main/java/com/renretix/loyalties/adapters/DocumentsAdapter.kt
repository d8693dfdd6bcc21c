/*
 * Lists loyalty documents as data-bound rows and highlights the row whose name equals the view
 * model's selectedDocument. Documents build up through setDocuments, and every holder shares the
 * adapter's view model. Each bind sets the row text and binding variables and flushes them. It
 * then styles the text as selected (red, bold) or not selected (primary colour, regular).
 */
package com.renretix.loyalties.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.databinding.DocumentsAllianceItemBinding
import com.renretix.loyalties.viewmodels.AlliancesDocumentsViewModel
import com.renretix.models.models.loyalty.LoyaltyDocument

import kotlinx.android.synthetic.main.documents_alliance_item.view.*

class DocumentsAdapter(val viewModel: AlliancesDocumentsViewModel) : RecyclerView.Adapter<DocumentsAdapter.ViewHolder>() {
    private val documentsList: MutableList<LoyaltyDocument> = mutableListOf()

    override fun getItemCount(): Int = documentsList.size

    fun setDocuments(documents: List<LoyaltyDocument>) {
        // This appends rather than replaces, so passing the same documents twice lists each of
        // them twice.
        documentsList.addAll(documents)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(documentsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.documents_alliance_item,
                parent,
                false
        )
        return ViewHolder(binding as DocumentsAllianceItemBinding, viewModel)
    }

    class ViewHolder(private val binding: DocumentsAllianceItemBinding, val viewModel: AlliancesDocumentsViewModel) : RecyclerView.ViewHolder(binding.root) {

        fun bind(doc: LoyaltyDocument) {
            binding.viewModel = viewModel
            with(itemView) {
                alliances_document_item.text = doc.documentName
                // Generated binding variable ids: item and viewModel
                binding.setVariable(112, doc)
                binding.setVariable(6, viewModel)
                binding.executePendingBindings()
                // Matching is by name, so two documents with the same name are both highlighted.
                // Both branches set colour and font, so a recycled row never keeps another row's
                // style. A change to selectedDocument shows only when rows are bound again.
                if (viewModel.selectedDocument == doc.documentName) {
                    alliances_document_item.setTextColor(ContextCompat.getColor(context, R.color.red))
                    alliances_document_item.typeface = ResourcesCompat.getFont(context, R.font.lato_bold)
                } else {
                    alliances_document_item.setTextColor(ContextCompat.getColor(context, R.color.primary))
                    alliances_document_item.typeface = ResourcesCompat.getFont(context, R.font.lato_regular)
                }
            }
        }
    }
}
