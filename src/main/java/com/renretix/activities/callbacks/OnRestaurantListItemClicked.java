/*
 * Callback that reports a tapped restaurant row's view, position and id.
 */
package com.renretix.activities.callbacks;

import android.view.View;

public interface OnRestaurantListItemClicked {
	void onItemClicked(View itemView, int position, String rid);
}
