// Stand-in for com.hhl:gridpagersnaphelper (GridPagerSnapHelper), which the registry doesn't serve:
// a pager snap helper with the row/column setters that the news feed calls.
package com.hhl.gridpagersnaphelper;

import androidx.recyclerview.widget.PagerSnapHelper;

public class GridPagerSnapHelper extends PagerSnapHelper {

    private int row = 1;
    private int column = 1;

    public GridPagerSnapHelper setRow(int row) {
        this.row = row;
        return this;
    }

    public GridPagerSnapHelper setColumn(int column) {
        this.column = column;
        return this;
    }
}
