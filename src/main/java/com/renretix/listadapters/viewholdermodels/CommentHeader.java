/*
 * Holds the review count and overall score shown by CommentHeaderViewHolder at the top of the
 * comment list, with the context used to look up the plural label; the values are fixed at
 * construction.
 */
package com.renretix.listadapters.viewholdermodels;

import com.renretix.baseui.deprecated.pager.IViewHolderModel;
import android.content.Context;

public class CommentHeader implements IViewHolderModel {

    private Context context;
    private int validReviewCount;
    private double generalScore;

    public CommentHeader(Context context, int validReviewCount, double generalScore) {
        this.context = context;
        this.validReviewCount = validReviewCount;
        this.generalScore = generalScore;
    }

    public Context getContext() {
        return context;
    }

    public double getGeneralScore() {
        return generalScore;
    }

    public int getValidReviewCount() {
        return validReviewCount;
    }

}
