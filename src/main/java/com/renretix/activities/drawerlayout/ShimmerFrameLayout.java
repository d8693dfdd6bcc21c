package com.renretix.activities.drawerlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's shimmer placeholder container: the Shimmer library's layout under the name the
 * loading layouts use.
 */
public class ShimmerFrameLayout extends com.facebook.shimmer.ShimmerFrameLayout {

    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
