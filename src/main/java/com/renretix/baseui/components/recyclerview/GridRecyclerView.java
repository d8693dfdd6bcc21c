package com.renretix.baseui.components.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link RecyclerView} to use with a {@link GridLayoutManager}.
 * Same behaviour as {@link RecyclerView} with respect to layout animation parameters, but has this additional feature:
 * - As you set column number, the column and row index of each layout params becomes modified
 * so you can use them to implement "Z" type animation
 * <p/>
 * See also {@link GridLayoutAnimationController }
 */

public class GridRecyclerView extends RecyclerView {
    public GridRecyclerView(final Context context) {
        super(context);
    }

    public GridRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRecyclerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("RepeatedSubExpression")
    @Override
    protected void attachLayoutAnimationParameters(final View child, @NonNull final ViewGroup.LayoutParams params, final int index, final int count) {
        final Adapter adapter = getAdapter();
        final LayoutManager layoutManager = getLayoutManager();

        if (adapter != null && layoutManager instanceof GridLayoutManager) {
            GridLayoutAnimationController.AnimationParameters animationParams = (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;

            // Reuses parameters already attached to the child and only allocates them the first
            // time.
            if (animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }

            final int columns = ((GridLayoutManager) layoutManager).getSpanCount();

            // Next we set each of the animation params to their known values
            animationParams.count = count;
            animationParams.index = index;
            animationParams.columnsCount = columns;
            // Integer division, so a partial last row is not counted: 7 items in 3 columns gives 2
            // rows.
            animationParams.rowsCount = count / columns;

            // Column and row are computed from the index counted from the end of the list
            int reverseIndex = count - 1 - index;
            animationParams.column = columns - 1 - reverseIndex % columns;
            animationParams.row = animationParams.rowsCount - 1 - reverseIndex / columns;
        }
        else {
            // Without an adapter or a grid manager, the base RecyclerView rules apply.
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }

    /**
     * Sets the current layout manager for the view.
     *
     * @param layoutManager must be a GridLayoutManager
     *
     * @throws ClassCastException if the argument is not a GridLayoutManager
     */
    @Override
    public void setLayoutManager(final LayoutManager layoutManager) {
        // Require the use of a Grid Layout Manager
        if (!(layoutManager instanceof GridLayoutManager)) {
            // Rejecting other managers here keeps the grid animation path above the only one used.
            throw new ClassCastException("You should only use a GridLayoutManager with GridRecyclerView.");
        }

        super.setLayoutManager(layoutManager);
    }
}
