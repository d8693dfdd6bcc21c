/*
 * Shows a rating as colored text with a tinted icon and an optional description, both settable
 * from XML attributes. The constructor inflates rating_view, binds the two text views and passes
 * the styled description and rating to the public setters. setRating gets the text and color from
 * RatingUtils and applies that color to the rating text, its compound drawables and the
 * description.
 */
package com.renretix.activities.customviews.ratingview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.renretix.R;
import com.renretix.utils.RatingUtils;

@Deprecated
public class RatingView extends LinearLayout {
    @BindView(R.id.tv_rating_view_rating)
    TextView ratingTextView;

    @BindView(R.id.tv_rating_view_description)
    TextView descriptionTextView;

    protected RatingUtils ratingUtils;

    public RatingView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        this.ratingUtils = new RatingUtils();
        ButterKnife.bind(inflate(getContext(), R.layout.rating_view, this));
        // A TypedArray must be recycled once read; the finally block does this even if initView
        // throws.
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.RatingView, 0, 0);
        try {
            initView(a);
        } finally {
            a.recycle();
        }
    }

    private void initView(final TypedArray typedArray) {
        // Read by index in the order of the RatingView styleable: 0 is the description and 1 the
        // rating, which defaults to 0 when unset.
        setDescription(typedArray.getString(0));
        setRating(typedArray.getFloat(1, 0f));
    }

    private boolean isVisibleDescription(final String description) {
        return !Strings.isNullOrEmpty(description);
    }

    private void setCompoundDrawablesColor(@ColorInt int color, @NonNull TextView view) {
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        for (Drawable drawable : drawables) {
            if(drawable != null) {
                // mutate gives this drawable its own state, so the color filter does not tint
                // other views that use the same drawable resource.
                drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    public void setDescription(String description) {
        if (isVisibleDescription(description)) {
            this.descriptionTextView.setText(description);
            this.descriptionTextView.setVisibility(VISIBLE);
        } else {
            this.descriptionTextView.setVisibility(GONE);
        }
    }

    public void setRating(double rating) {
        final int color = ratingUtils.getColor(this.getContext(),
                rating);
        final String ratingText = ratingUtils.getText(this.getContext(),
                rating);

        this.ratingTextView.setText(ratingText);
        this.ratingTextView.setTextColor(color);
        this.setCompoundDrawablesColor(color, this.ratingTextView);

        // Colored even while the description is hidden, so showing it later keeps the rating
        // color.
        this.descriptionTextView.setTextColor(color);
    }
}
