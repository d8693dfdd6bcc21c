package com.renretix.shopdetail.shelvelist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.shopdetail.ViewallShelveCallback;

/**
 * This class will bind the ui for a shelve viewall cell
 */
public class ShelveViewAllViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.itemsQuantity)
    TextView itemsQuantity;
    private Context context;
    private ViewallShelveCallback callback;

    public ShelveViewAllViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
        this.callback = callback;
    }

    /**
     * Method in charge of setting the values and using the callback provided
     *
     * @param quantity total number of products shown in the cell
     * @param callback called when the cell is clicked
     */
    public void bindView(@NonNull int quantity, ViewallShelveCallback callback) {
        // The plural form is chosen from quantity. For example, 15 shows "15 " followed by the
        // products plural form for 15.
        itemsQuantity.setText(quantity + " " + context.getResources().getQuantityString(R.plurals.products, quantity));
        // Each bind replaces the previous listener, so only the latest callback fires. A null
        // callback makes the click do nothing.
        itemView.setOnClickListener(s -> {
            if (callback != null) {
                callback.click();
            }
        });
    }

}
