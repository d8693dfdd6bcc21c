/*
 * Fills the comment list header with a pluralised review count and the overall score to one
 * decimal place. Views are found once in initializeComponents, which has to run before
 * loadInformationInLayout reads the CommentHeader model.
 */
package com.renretix.listadapters.viewholders;

import com.renretix.baseui.deprecated.pager.IComponent;
import android.view.View;
import android.widget.TextView;

import com.renretix.R;
import com.renretix.listadapters.viewholdermodels.CommentHeader;
import com.renretix.baseui.deprecated.pager.IViewHolderModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Header del listado de comentarios donde se muestra el puntaje general y la cantidad de reseñas
 */
public class CommentHeaderViewHolder implements IComponent {
    TextView rating;
    TextView label;

    @Override
    public void initializeComponents(View convertView) {

        rating = (TextView) convertView.findViewById(R.id.textViewStarCommentRating);
        label = (TextView) convertView.findViewById(R.id.textViewStarCommentLabel);
    }

    @Override
    public void cleanLayout() {

    }

    @Override
    public void loadInformationInLayout(IViewHolderModel model) {
        final CommentHeader commentHeaderCard = (CommentHeader) model;
        // The count is passed twice: once to pick the plural form and once as the format argument
        // that the chosen string shows.
        String reviewText = commentHeaderCard.getContext().getResources().getQuantityString(R.plurals.tab_reviews_count, commentHeaderCard.getValidReviewCount(), commentHeaderCard.getValidReviewCount());
        label.setText(reviewText);
        // Locale.US fixes the decimal point as '.' on any device locale; "#.#" keeps at most one
        // decimal and drops a trailing zero, so 4.0 shows as "4" and 3.86 as "3.9".
        DecimalFormat format = new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US));
        rating.setText(String.valueOf(format.format(commentHeaderCard.getGeneralScore())));
    }
}
