/*
 * Stops the swipe-to-refresh parent from intercepting sideways drags: once a gesture's horizontal
 * travel from its ACTION_DOWN passes the scaled touch slop, that gesture's later moves are left to
 * children, and other events go to the parent's own interception.
 */
package com.renretix.baseui.components.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class NestedScrollCustomSwipeToRefreshLayout extends CustomSwipeToRefreshLayout {
    private boolean declined;
    private float previousX;
    private int touchSlop;

    public NestedScrollCustomSwipeToRefreshLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float xDiff = Math.abs(ev.getX() - previousX);
                // Distance is measured from the down point, not the last move, so with a slop of
                // 16 a drag from x=100 to x=117 declines.
                if (declined || xDiff > touchSlop) {
                    declined = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                previousX = ev.getX();
                declined = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
