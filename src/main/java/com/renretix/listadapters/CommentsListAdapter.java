/*
 * Displays reviews as a header with the review count and general score, one card per review, and a
 * closing footer. The constructor changes the caller's list in place: it inserts a blank Review at
 * index 0 and appends another, so positions 0 and size-1 are placeholders and each row's view type
 * follows from its position alone. onCreateViewHolder inflates one layout per type and wraps it
 * with a matching component in a ParentInfoCardViewHolder. onBindViewHolder clears that component
 * and loads a model built from the adapter's shared fields.
 */
package com.renretix.listadapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.activities.callbacks.OnRestaurantListItemClicked;
import com.renretix.listadapters.viewholdermodels.CommentCard;
import com.renretix.listadapters.viewholdermodels.CommentFooter;
import com.renretix.listadapters.viewholdermodels.CommentHeader;
import com.renretix.listadapters.viewholders.CommentFooterViewHolder;
import com.renretix.listadapters.viewholders.CommentHeaderViewHolder;
import com.renretix.listadapters.viewholders.CommentViewHolder;
import com.renretix.baseui.deprecated.pager.IComponent;
import com.renretix.listadapters.viewholders.ParentInfoCardViewHolder;
import com.renretix.models.models.shopping.Review;
import com.renretix.utils.imageloader.ImageLoader;

import java.util.ArrayList;

public class CommentsListAdapter extends RecyclerView.Adapter<ParentInfoCardViewHolder> {

	private static final int REVIEW_CARD = 0;
	private static final int REVIEW_HEADER = 1;
	private static final int REVIEW_FOOTER = 2;
	/**
	 * Star drawables indexed by star count from 0 to 5, handed to every card model.
	 */
	private int[] starResources = new int[6];
	private int spinnerColor;
	private Context context;
	DisplayMetrics metrics;
	private ArrayList<Review> mData;
	private ImageLoader imageLoader;
	int validReviewCount;
	double generalScore;
	private String separator;
	private boolean useFooter = true;

	public CommentsListAdapter(Context context, ImageLoader imageLoader, ArrayList<Review> reviews, int validReviewCount, double generalScore) {
		this.context = context;
		this.imageLoader = imageLoader;
		this.mData = reviews;
		this.separator = context.getString(R.string.resto_separator);
		this.metrics = context.getResources().getDisplayMetrics();
		this.validReviewCount = validReviewCount;
		this.generalScore = generalScore;
		spinnerColor = ContextCompat.getColor(this.context, R.color.spinner_color);
		// Each slot gets the drawable for its own count; for example, index 3 receives the
		// three-star image.
		for (int index = 0; index < starResources.length; index++) {
			if (index == 0) {
				starResources[index] = R.drawable.image_star_zero;
			} else if (index == 1) {
				starResources[index] = R.drawable.image_star_one;
			} else if (index == 2) {
				starResources[index] = R.drawable.image_star_two;
			} else if (index == 3) {
				starResources[index] = R.drawable.image_star_three;
			} else if (index == 4) {
				starResources[index] = R.drawable.image_stars_four;
			} else if (index == 5) {
				starResources[index] = R.drawable.image_stars_five;
			}
		}
		addHeaderAndFooter();
	}

	/**
	 * Changes the list passed to the constructor, so the caller also sees the two extra entries. A
	 * null list is left as it is, and getItemCount would then fail on it.
	 */
	private void addHeaderAndFooter() {
		if (this.mData != null) {
			mData.add(0, new Review());
			mData.add(new Review());
		}
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	@Override
	public int getItemViewType(int position) {
		int viewType = REVIEW_CARD;
		if (position == 0) {
			viewType = REVIEW_HEADER;
		} else if (position == mData.size() - 1) {
			viewType = REVIEW_FOOTER;
		}
		return viewType;
	}

	/**
	 * Removes the trailing placeholder, appends the new reviews, then adds a fresh placeholder, so
	 * the header stays at 0 and the footer stays last. This relies on the constructor having added
	 * the placeholders, and it does not notify the adapter, so the caller must.
	 */
	public void setData(ArrayList<Review> data) {
		mData.remove(mData.size() - 1);
		mData.addAll(data);
		mData.add(new Review());
	}

	/**
	 * The flag is passed to CommentFooter the next time the footer row is bound.
	 */
	public void useFooter(boolean shouldUseFooter){
		useFooter = shouldUseFooter;
	}

	@Override
	public void onBindViewHolder(final ParentInfoCardViewHolder holder, final int position) {
		// Header and footer rows also read their placeholder Review here, but only card rows use
		// it.
		final Review review = mData.get(position);
		final int viewType = getItemViewType(position);
		switch (viewType) {
		case REVIEW_HEADER:
			// The component is cleared before loading, and the instanceof check loads a model only
			// into a component of the matching kind.
			holder.restaurantContent.cleanLayout();
			if (holder.restaurantContent instanceof CommentHeaderViewHolder) {
				holder.restaurantContent.loadInformationInLayout(new CommentHeader(context, validReviewCount, generalScore));
			}
			break;
		case REVIEW_CARD:
			holder.restaurantContent.cleanLayout();
			if (holder.restaurantContent instanceof CommentViewHolder) {
				holder.restaurantContent.loadInformationInLayout(new CommentCard(context, imageLoader, spinnerColor, starResources, separator, metrics, review));
			}
			break;
		case REVIEW_FOOTER:
			holder.restaurantContent.cleanLayout();
			if (holder.restaurantContent instanceof CommentFooterViewHolder) {
				holder.restaurantContent.loadInformationInLayout(new CommentFooter(context, useFooter));
			}
			break;
		}
	}

	@Override
	public ParentInfoCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The holder stays null for any view type other than the three constants.
		ParentInfoCardViewHolder holder = null;
		View view;
		switch (viewType) {
		case REVIEW_HEADER:
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_comment_row_header, parent, false);
			CommentHeaderViewHolder commentHeaderViewHolder = new CommentHeaderViewHolder();
			holder = new ParentInfoCardViewHolder(view, (IComponent) commentHeaderViewHolder, (OnRestaurantListItemClicked) null);
			break;
		case REVIEW_CARD:
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_comment_row, parent, false);
			CommentViewHolder commentViewHolder = new CommentViewHolder();
			holder = new ParentInfoCardViewHolder(view, (IComponent) commentViewHolder, (OnRestaurantListItemClicked) null);
			break;
		case REVIEW_FOOTER:
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_orders_footer, parent, false);
			CommentFooterViewHolder commentFooterViewHolder = new CommentFooterViewHolder();
			holder = new ParentInfoCardViewHolder(view, (IComponent) commentFooterViewHolder, (OnRestaurantListItemClicked) null);
			break;
		}
		return holder;
	}


}
