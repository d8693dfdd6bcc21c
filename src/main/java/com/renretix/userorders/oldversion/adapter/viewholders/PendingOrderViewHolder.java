package com.renretix.userorders.oldversion.adapter.viewholders;

import android.view.View;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.utils.ShopUtils;
import com.renretix.utils.imageloader.ImageLoader;

/** Row for an order in progress: the shared order card, with no extra buttons. */
public class PendingOrderViewHolder extends OrderViewHolder {

    public PendingOrderViewHolder(View itemView, ImageLoader imageLoader, FontsUtil fontsUtil, ShopUtils shopUtils) {
        super(itemView, imageLoader, shopUtils, fontsUtil);
    }
}
