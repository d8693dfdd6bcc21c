/*
 * Renders one review row: author, order and review counts, text, star image, rating view, date,
 * and the author's avatar with a spinner while it loads. initializeComponents caches the views and
 * must run before loadInformationInLayout, which reads a CommentCard. Loading happens inside one
 * try block, so the steps run in order and stop at the first exception.
 */
package com.renretix.listadapters.viewholders;

import com.renretix.baseui.deprecated.pager.IComponent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renretix.R;
import com.renretix.activities.customviews.ratingview.RatingView;
import com.renretix.baseui.components.views.imageview.RoundedImageView;
import com.renretix.baseui.utils.formatting.FormatMonth;
import com.renretix.listadapters.viewholdermodels.CommentCard;
import com.renretix.baseui.deprecated.pager.IViewHolderModel;
import com.renretix.utils.RatingStarsHelper;
import com.renretix.utils.imageloader.Callback;

public class CommentViewHolder implements IComponent {

    public RoundedImageView userAvatar;
    public ImageView stars;
    public TextView commentsDate;
    public TextView commentsText;
    public TextView commentsDescName;
    public ImageView imageViewUserCommentOrders;
    public TextView textViewUserCommentOrderAndComment;
    public ImageView imageViewUserCommentQuantity;
    public ProgressBar progressBar;
    public RatingView ratingView;

    @Override
    public void initializeComponents(final View convertView) {
        userAvatar = (RoundedImageView) convertView.findViewById(R.id.imageViewUserAvatarComments);
        stars = (ImageView) convertView.findViewById(R.id.imageViewStar_1_Comments);
        commentsDate = (TextView) convertView.findViewById(R.id.TextView_CommentsDate);
        commentsText = (TextView) convertView.findViewById(R.id.TextView_CompleteComment);
        commentsDescName = (TextView) convertView.findViewById(R.id.TextViewCommentsDescName);
        imageViewUserCommentOrders = (ImageView) convertView.findViewById(R.id.imageViewUserCommentOrders);
        textViewUserCommentOrderAndComment = (TextView) convertView.findViewById(R.id.textViewUserCommentOrderAndComment);
        imageViewUserCommentQuantity = (ImageView) convertView.findViewById(R.id.imageViewUserCommentQuantity);
        progressBar = (ProgressBar) convertView.findViewById(R.id.progressBarRestaurantReviews);
        userAvatar = (RoundedImageView) convertView.findViewById(R.id.imageViewUserAvatarComments);
        // This id comes from the orderui module's R class rather than this module's.
        ratingView = (RatingView) convertView.findViewById(com.renretix.orderui.R.id.rating_view);
        stars = (ImageView) convertView.findViewById(R.id.imageViewStar_1_Comments);
        commentsDate = (TextView) convertView.findViewById(R.id.TextView_CommentsDate);
        commentsText = (TextView) convertView.findViewById(R.id.TextView_CompleteComment);
        commentsDescName = (TextView) convertView.findViewById(R.id.TextViewCommentsDescName);
    }

    @Override
    public void cleanLayout() {

    }

    @Override
    public void loadInformationInLayout(IViewHolderModel model) {
        try {
            final CommentCard commentCard = (CommentCard) model;
            commentsText.setText(commentCard.getReview().getDescription());
            // The date is cleared first so that if parsing below fails, a recycled row shows no
            // date rather than the previous review's.
            commentsDate.setText("");
            // With separator S the two texts read "<name> S <orders> " and " S <reviews>".
            commentsDescName.setText(commentCard.getReview().getUserName() + " " + commentCard.getSeparator() + " " + commentCard.getReview().getOrdersQty() + " ");
            textViewUserCommentOrderAndComment.setText(" " + commentCard.getSeparator() + " " + commentCard.getReview().getReviewsQty());
            progressBar.getIndeterminateDrawable().setColorFilter(commentCard.getSpinnerColor(), PorterDuff.Mode.SRC_IN);
            // The spinner is shown before the image request and is hidden only from the success
            // callback, which also makes the avatar visible.
            progressBar.setVisibility(View.VISIBLE);
            commentCard.getImageLoader().load(commentCard.getReview().getUserAvatar())
                    .callback(new Callback() {
                        @Override
                        public void onSuccess() {
                            userAvatar.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    })
                    .into(userAvatar);

            // The score is cast to int, truncating toward zero, so 4.9 picks entry 4; an index
            // past the array end throws and skips the remaining steps.
            int starsRedId = commentCard.getStarResources()[(int) commentCard.getReview().getGeneralScore()];
            stars.setImageResource(starsRedId);

            // Because it is set last, the image shown is the one RatingStarsHelper returns for the
            // unrounded score.
            stars.setImageResource(RatingStarsHelper.getRatingStarsHelper().returnStarResource(commentCard.getReview().getGeneralScore()));

            ratingView.setRating(commentCard.getReview().getGeneralScore());
            // registeredDate is expected as year-month-day, then 'T' and a time; only the part
            // before the first 'T' is used, split on '-' into year, month and day.
            String[] times = commentCard.getReview().getRegisteredDate().split("T");
            String[] timesSplitted = times[0].split("-");
            // The month number is parsed with Integer.valueOf and turned into a name by
            // FormatMonth; the output is "<day> <month>. <year>", with day and year kept as
            // written in the string.
            String month = FormatMonth.formatMonth(Integer.valueOf(timesSplitted[1]));
            commentsDate.setText(timesSplitted[2] + " " + month + ". " + timesSplitted[0]);
        } catch (Exception e) {
            // Any failure, such as a malformed date or another model type, is only printed. The
            // steps after it are skipped, so the stars and rating may keep their earlier content.
            e.printStackTrace();
        }
    }
}
