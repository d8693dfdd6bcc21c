/*
 * Shows a list of addresses in a RecyclerView, one row per entry, with an optional alias line
 * above the formatted address text. Each row holder listens for clicks on its whole item view and
 * reports the tapped address and its adapter position to the callback given at construction. The
 * adapter reads the caller's list directly, so changes to that list appear only after the caller
 * notifies the adapter.
 */
package com.renretix.listadapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.listadapters.interfaces.AddressClicked;
import com.renretix.models.models.location.Address;
import com.renretix.utils.StringFormatter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AddressAdapterRecyclerView extends RecyclerView.Adapter<AddressAdapterRecyclerView.AddressRow> {

    /**
     * Row holder that caches the alias and address text views and acts as the click listener for
     * its own item view.
     */
    public final class AddressRow extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView addressText;
        private TextView alias;

        private AddressRow(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            alias = (TextView) itemView.findViewById(R.id.address_alias);
            addressText = (TextView) itemView.findViewById(R.id.address_text);
        }

        @Override
        public void onClick(View v) {
            // A click can arrive while the row is being removed or rebound, when the adapter
            // position is NO_POSITION; returning then avoids indexing the list with -1.
            final int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mClickedAddressCallback.addressClick(mAddresses.get(position), position);
        }
    }

    private List<Address> mAddresses;
    private AddressClicked mClickedAddressCallback;
    private boolean showNewItem;

    public AddressAdapterRecyclerView(List<Address> data, AddressClicked addressClickedCallback) {
        mAddresses = data;
        mClickedAddressCallback = addressClickedCallback;
    }

    @Override
    public int getItemCount() {
        return mAddresses.size();
    }

    @Override
    public void onBindViewHolder(AddressRow holder, int position) {
        Address item = mAddresses.get(position);

        // The alias is shown only when it is non-null and non-empty; otherwise its text is cleared
        // and the view set to GONE, so a recycled row never keeps a previous address's alias and
        // the address text takes the freed space.
        if (item.getAlias() != null && !item.getAlias().isEmpty()) {
            final String alias = StringFormatter.capitalizeFirstOnly(item.getAlias());
            holder.alias.setText(alias);
            holder.alias.setVisibility(View.VISIBLE);
        } else {
            holder.alias.setText("");
            holder.alias.setVisibility(View.GONE);
        }
        // The address line comes from Address.toString, so its format is set by the model.
        holder.addressText.setText(item.toString());
    }

    @Override
    @NotNull
    public AddressRow onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayout(), parent, false);
        return new AddressRow(view);
    }

    /**
     * Package-private layout hook: onCreateViewHolder inflates every row from the resource
     * returned here.
     */
    @LayoutRes
    int getItemLayout() {
        return R.layout.user_address_row_item_new_search;
    }
}
