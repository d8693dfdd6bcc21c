/*
 * Helpers that size and place list items from the screen width, dimension resources and a view's
 * position in its window. The width helpers work in pixels: padding dimensions are counted on both
 * sides and subtracted from DisplayMetrics.widthPixels, and the remaining space is split evenly
 * among as many fixed-width cells as fit. The visibility check compares a view's window location
 * with the screen resolution, and the end-padding helpers give padding to position 1 only.
 */
package com.renretix.listadapters.homerestaurantlistadapter;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.DimenRes;

import com.renretix.R;
import com.renretix.extensions.ContextUtils;

public class ItemDisplayUtils {

    /**
     * The product is cast to int before the integer division, so with widthPixels 1080 and percent
     * 50 the result is 54000 / 100 = 540.
     */
    public static int containerWidth(DisplayMetrics displayMetrics, float percent) {
        return (int) (displayMetrics.widthPixels * percent) / 100;
    }

    /**
     * Returns false for a null view or one that isn't shown; otherwise any overlap between the
     * view's bounds and the screen counts as visible, even partial.
     */
    public static boolean isVisibleOnScreen(View view) {
        if (view != null && view.isShown()) {
            Point screenResolution = ContextUtils.getScreenResolution(view.getContext());

            int screenWidth = screenResolution.x;
            int screenHeight = screenResolution.y;

            int[] val = new int[2];
            view.getLocationInWindow(val);

            // The top-left corner is checked against the right and bottom screen edges, and the
            // far edges against zero.
            return val[0] < screenWidth && val[1] < screenHeight
                    && val[0] + view.getWidth() > 0 && val[1] + view.getHeight() > 0;
        }

        return false;
    }

    public static int itemWidthFitScreen(Context context, DisplayMetrics displayMetrics, @DimenRes int paddingDimen, @DimenRes int horizontalElementDimen) {
        return itemWidthFitScreen(context, displayMetrics, paddingDimen, horizontalElementDimen, 0);
    }

    /**
     * For example, width 1080 with 16px padding leaves 1048; with 300px cells 1048 / 300 gives 3
     * cells of 349px, and with a minimum of 4 the result is 262px.
     */
    public static int itemWidthFitScreen(Context context, DisplayMetrics displayMetrics, @DimenRes int paddingDimen, @DimenRes int horizontalElementDimen,
                                         int minHorizontalElements) {
        int screenSizeRemovedPadding = screenWidthWithoutPadding(context, displayMetrics, paddingDimen);
        int cellSize = context.getResources().getDimensionPixelSize(horizontalElementDimen);

        int cellCount = screenSizeRemovedPadding / cellSize;

        // The minimum applies first, then the floor of 1 keeps the division below from dividing by
        // zero when one cell is wider than the space.
        cellCount = Math.max(cellCount < minHorizontalElements ? minHorizontalElements : cellCount, 1);

        return screenSizeRemovedPadding / cellCount;
    }

    public static int screenWidthWithoutPadding(Context context, DisplayMetrics displayMetrics, @DimenRes int paddingDimen) {
        int padding = context.getResources().getDimensionPixelSize(paddingDimen);

        // Padding is removed twice, once for each side.
        return (int) Math.floor(displayMetrics.widthPixels - (padding * 2));
    }

    public static int getEndPadding(Context context, int position) {
        // Only position 1 gets the standard-size padding; every other position gets 0.
        return position == 1 ? context.getResources().getDimensionPixelSize(R.dimen.one_standard_size) : 0;
    }

    public static int getEndPadding(Context context, int position, @DimenRes int dimen) {
        return position == 1 ? context.getResources().getDimensionPixelSize(dimen) : 0;
    }
}
