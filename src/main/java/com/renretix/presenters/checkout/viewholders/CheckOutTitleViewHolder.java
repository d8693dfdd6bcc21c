/*
 * Shows one model's title in a single TextView; the constructor binds the view with ButterKnife,
 * and bind() copies getTitle into it.
 */
package com.renretix.presenters.checkout.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.activities.checkout.CheckOutActionableBaseCellViewModel;

public class CheckOutTitleViewHolder extends RecyclerView.ViewHolder {

    @SuppressWarnings("unused")
    @BindView(R.id.title)
    TextView titleView;

    public CheckOutTitleViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    private void setText(final CheckOutActionableBaseCellViewModel model) {
        // Only the title is read; other model state has no effect on this row.
        titleView.setText(model.getTitle());
    }

    public void bind(final CheckOutActionableBaseCellViewModel model) {
        setText(model);
    }
}
