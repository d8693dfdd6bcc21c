/*
 * Carries what CommentViewHolder needs to draw one review: the review itself, the loader for the
 * author's avatar, the spinner tint, a star image table and a separator string, plus context and
 * display metrics. No method of the class changes a field after construction; the getters hand the
 * values out as stored.
 */
package com.renretix.listadapters.viewholdermodels;

import com.renretix.baseui.deprecated.pager.IViewHolderModel;
import android.content.Context;
import android.util.DisplayMetrics;

import com.renretix.models.models.shopping.Review;
import com.renretix.utils.imageloader.ImageLoader;

public class CommentCard implements IViewHolderModel {

    private Context context;
    private ImageLoader imageLoader;
    private int spinnerColor;
    /**
     * Indexed by the integer part of the review score, so 3.7 reads entry 3; the array needs an
     * entry for every whole score that can occur.
     */
    private int[] starResources;
    DisplayMetrics metrics;
    private Review review;
    private String separator;

    public CommentCard(Context context, ImageLoader imageLoader, int spinnerColor, int[] starResources, String separator, DisplayMetrics metrics, Review review) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.spinnerColor = spinnerColor;
        this.starResources = starResources;
        this.separator = separator;
        this.metrics = metrics;
        this.review = review;
    }

    public Context getContext() {
        return context;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public DisplayMetrics getMetrics() {
        return metrics;
    }

    public Review getReview() {
        return review;
    }

    public String getSeparator() {
        return separator;
    }

    public int getSpinnerColor() {
        return spinnerColor;
    }

    public int[] getStarResources() {
        return starResources;
    }


}
