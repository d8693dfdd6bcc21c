/*
 * Shows a list of ResolveInfo entries, one per row. setData stores the list, each row is inflated
 * from the share-item card through the injected LayoutInflaterHelper, and ShareSocialViewHolder
 * fills it.
 */
package com.renretix.listadapters.referralprogram;

import android.content.pm.ResolveInfo;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.listadapters.referralprogram.viewholders.ShareSocialViewHolder;

import java.util.List;

import javax.inject.Inject;

public class ShareSocialAdapter extends RecyclerView.Adapter<ShareSocialViewHolder> {

    private List<ResolveInfo> resolveInfoList;
    private LayoutInflaterHelper layoutInflaterHelper;

    @Inject
    public ShareSocialAdapter(LayoutInflaterHelper layoutInflaterHelper) {
    	this.layoutInflaterHelper = layoutInflaterHelper;
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData, gives zero rows.
        return resolveInfoList == null ? 0 :resolveInfoList.size();
    }

    /**
     * Stores the reference without any notify call, so the caller must refresh the adapter for
     * rows to change.
     */
    public void setData(List<ResolveInfo> data) {
    	this.resolveInfoList = data;
    }

    @Override
    public void onBindViewHolder(@NonNull ShareSocialViewHolder holder, int position) {
        // RecyclerView passes a position below getItemCount, so the list is non-null whenever this
        // runs.
        holder.bindView(resolveInfoList.get(position));
    }

    @NonNull
    @Override
    public ShareSocialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    	return new ShareSocialViewHolder(layoutInflaterHelper.inflate(R.layout.card_referral_share_item, parent, false));
    }
}
