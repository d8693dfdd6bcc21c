/*
 * Shows TermsAndCondition entries, one card per row. setData swaps in the list, onCreateViewHolder
 * inflates the terms card through the injected LayoutInflaterHelper, and
 * TermsAndConditionViewHolder fills each row.
 */
package com.renretix.listadapters.referralprogram;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.listadapters.referralprogram.viewholders.TermsAndConditionViewHolder;
import com.renretix.models.models.referral.TermsAndCondition;

import java.util.List;

import javax.inject.Inject;

public class TermsAndConditionAdapter extends RecyclerView.Adapter<TermsAndConditionViewHolder> {

    private List<TermsAndCondition> termsAndConditions;
    private LayoutInflaterHelper layoutInflaterHelper;

    @Inject
    public TermsAndConditionAdapter(LayoutInflaterHelper layoutInflaterHelper) {
    	this.layoutInflaterHelper = layoutInflaterHelper;
    }

    @Override
    public int getItemCount() {
        // Before any setData, or after setData(null), the list is null and the adapter reports
        // zero rows.
        return termsAndConditions == null ? 0 :termsAndConditions.size();
    }

    public void setData(List<TermsAndCondition> data) {
    	// Only replaces the reference and notifies no observer, so the caller must trigger a
    	// refresh for the change to show.
    	this.termsAndConditions = data;
    }

    @Override
    public void onBindViewHolder(@NonNull TermsAndConditionViewHolder holder, int position) {
        // Positions come from RecyclerView and stay below getItemCount, which is nonzero only when
        // the list exists.
        holder.bindView(termsAndConditions.get(position));
    }

    @NonNull
    @Override
    public TermsAndConditionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    	// Inflated with attachToRoot false, because RecyclerView attaches row views itself.
    	return new TermsAndConditionViewHolder(layoutInflaterHelper.inflate(R.layout.card_terms_and_condition, parent, false));
    }
}
