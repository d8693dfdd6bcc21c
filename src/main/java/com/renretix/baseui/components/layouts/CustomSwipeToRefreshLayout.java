package com.renretix.baseui.components.layouts;

import android.content.Context;
import android.util.AttributeSet;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * The app's pull-to-refresh layout: a SwipyRefreshLayout, so it refreshes from the top or the
 * bottom as its direction says.
 */
public class CustomSwipeToRefreshLayout extends SwipyRefreshLayout {

    public CustomSwipeToRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
