/*
 * Fills one terms-and-conditions list row: the constructor binds the row's two text views through
 * ButterKnife, and bindView then copies a TermsAndCondition's title and description into them each
 * time the row is shown.
 */
package com.renretix.listadapters.referralprogram.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.home.R;
import com.renretix.models.models.referral.TermsAndCondition;

public class TermsAndConditionViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;

    @BindView(R.id.textViewDescription)
    TextView textViewDescription;

    public TermsAndConditionViewHolder(View itemView) {
        super(itemView);
        // Must run before any bindView call, or the two fields are still null when bindView uses
        // them.
        ButterKnife.bind(this, itemView);
    }

    public void bindView(TermsAndCondition termsAndCondition){
        textViewTitle.setText(termsAndCondition.getTitle());
        textViewDescription.setText(termsAndCondition.getDescription());
    }
}
