/*
 * Holds one row of the recent search list and passes its taps to the adapter's callback. bindView
 * sets the text and replaces both listeners each time, so a recycled row reports the item it was
 * last bound to.
 */
package com.renretix.shoplist.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.models.models.db.RecentlySearchText;
import com.renretix.shoplist.ui.adapter.RecentlyAdapter;

/**
 * One recent search: tapping the text searches it again, the cross deletes it.
 */
public class RecentlyViewHolder extends RecyclerView.ViewHolder {

    private final TextView text;
    private final View delete;

    public RecentlyViewHolder(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.recently_search_text);
        delete = itemView.findViewById(R.id.recently_search_delete);
    }

    public void bindView(RecentlySearchText item, RecentlyAdapter.RecentlyAdapterClick callback) {
        text.setText(item.getText());
        // The listener sits on the whole row, so a tap anywhere outside the delete view searches
        // again.
        itemView.setOnClickListener(view -> callback.onRecentlyClicked(item));
        delete.setOnClickListener(view -> callback.onDeleteClicked(item));
    }
}
