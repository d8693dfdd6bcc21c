/*
 * Called with the repeat-order detail item that was tapped.
 */
package com.renretix.presenters.repeatorderdetail.callbacks;

import com.renretix.models.models.shopping.RepeatOrderDetail;

public interface RepeatableDetailClickListener {

    void onDetailClick(RepeatOrderDetail repeatOrderDetail);
}
