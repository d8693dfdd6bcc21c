/*
 * Finds the icon and name views once. On each bind it asks the PackageManager, through the
 * ResolveInfo, for that app's icon and label.
 */
package com.renretix.listadapters.referralprogram.viewholders;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;

/**
 * One app that can share the referral code: its icon and its name.
 */
public class ShareSocialViewHolder extends RecyclerView.ViewHolder {

    private final ImageView icon;
    private final TextView name;

    public ShareSocialViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.share_icon);
        name = itemView.findViewById(R.id.share_name);
    }

    public void bindView(ResolveInfo resolveInfo) {
        // The PackageManager is taken from the row's own context, so the holder needs nothing
        // extra from its adapter.
        PackageManager packageManager = itemView.getContext().getPackageManager();
        icon.setImageDrawable(resolveInfo.loadIcon(packageManager));
        name.setText(resolveInfo.loadLabel(packageManager));
    }
}
