/*
 * Lets this list give up gestures that are mostly horizontal. Each move adds its absolute x and y
 * steps to running totals, and once the x total is larger, interception is refused so the event
 * can reach children. A new ACTION_DOWN zeroes both totals.
 */
package com.renretix.baseui.components.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NestedScrollingRecyclerView extends RecyclerView {
    private float xDistance;
    private float yDistance;
    private float lastX;
    private float lastY;

    public NestedScrollingRecyclerView(@NonNull final Context context) {
        super(context);
    }

    public NestedScrollingRecyclerView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollingRecyclerView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                final float curX = e.getX();
                final float curY = e.getY();
                xDistance += Math.abs(curX - lastX);
                yDistance += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;

                // The totals are cumulative, so early sideways travel can outweigh later vertical
                // travel: steps (5,2) then (1,3) give totals of 6 and 5, still refused. Equal
                // totals fall through to the normal check.
                if (xDistance > yDistance) {
                    return false;
                }
                break;
            }

            case MotionEvent.ACTION_DOWN: {
                xDistance = yDistance = 0f;
                lastX = e.getX();
                lastY = e.getY();
                computeScroll();
                break;
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
