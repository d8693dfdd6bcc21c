/*
 * A table row that pairs a title with an editable notes field. Each keystroke's full text is
 * pushed to the notes callback as it happens, not on confirm. bind writes the stored notes into
 * the field only when they differ from what it already shows. That keeps setText from firing the
 * watcher again with unchanged text.
 */
package com.renretix.presenters.checkout.viewholders;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.activities.checkout.CheckOutActionableBaseCellViewModel;
import com.renretix.presenters.checkout.notes.NotesDialogCallback;

/**
 * The notes row of the checkout table: shows the stored notes and hands every edit to the
 * callback.
 */
public class CheckOutInputViewHolder extends RecyclerView.ViewHolder {

    private final TextView titleView;
    private final EditText inputView;
    private final NotesDialogCallback callback;

    public CheckOutInputViewHolder(View view, NotesDialogCallback callback) {
        super(view);
        this.callback = callback;
        titleView = view.findViewById(R.id.checkout_cell_title);
        inputView = view.findViewById(R.id.checkout_cell_input);
        // The watcher is added once per holder in the constructor, so a reused holder keeps
        // reporting to the same callback. onTextChanged passes the whole current text, not just
        // the changed span.
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CheckOutInputViewHolder.this.callback.noteDidSelected(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void bind(final CheckOutActionableBaseCellViewModel model) {
        titleView.setText(model.getTitle());
        String notes = model.getSubtitle();
        // A null subtitle leaves the field as it is instead of clearing it.
        if (notes != null && !notes.equals(inputView.getText().toString())) {
            inputView.setText(notes);
        }
    }
}
