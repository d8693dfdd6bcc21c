/*
 * Binds a list of MenuProductOptionDetail rows, each with a title, optional description, quantity
 * and plus and minus buttons, and keeps a running total of selections across all rows in
 * mCurrentQuantity. A click on either button adjusts that total inside the view holder, then
 * passes the button pair and adapter position to the OnSecondProductDetailClickListener, so
 * setOnItemClickListener must be called before any click. onBindViewHolder compares the total with
 * mMaxQuantity and with each option's own maximum to enable or dim the buttons. The total changes
 * only on clicks, so rows show new limits only after they are bound again.
 */
package com.renretix.listadapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.baseui.utils.CustomTypefaceSpan;
import com.renretix.customtypeface.SpannableBuilder;
import com.renretix.models.models.shopping.product.MenuProductOptionDetail;

import java.util.List;

public class ProductDetailSecondaryAdapter extends RecyclerView.Adapter<ProductDetailSecondaryAdapter.ProductDetailSecond> {
	private static final String DOUBLE_BYTE_WORD_JOINER="\u2060";
	private List<MenuProductOptionDetail> mProductDetailList;
	private Context mContext;
	/**
	 * Running count of selected units across all rows. It starts at the constructor value, goes up
	 * by one per plus click and down by one per minus click, and is read back through
	 * getCurrentQuantity.
	 */
	private int mCurrentQuantity;
	/**
	 * Overall cap for the running count; when the count equals it, the plus button is dimmed on
	 * every row.
	 */
	private int mMaxQuantity;
	/**
	 * When true, titles never get the price suffix, even for options with a non-zero amount.
	 */
	private boolean isPizzaPizza;
	private OnSecondProductDetailClickListener mListener;
	Typeface light, regular;

	@Override
	public int getItemCount() {
		if (mProductDetailList != null)
			return mProductDetailList.size();
		else
			return 0;
	}

	public OnSecondProductDetailClickListener getOnItemClickListener() {
		return mListener;

	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
	}

	public void setOnItemClickListener(OnSecondProductDetailClickListener listener) {
		this.mListener = listener;
	}

	public ProductDetailSecondaryAdapter(Context context, List<MenuProductOptionDetail> productDetailList, int maxQuantity, int currentQuantity, Typeface regular, Typeface light, boolean isPizzaPizza) {
		mProductDetailList = productDetailList;
		mContext = context;
		this.isPizzaPizza = isPizzaPizza;
		this.mCurrentQuantity = currentQuantity;
		this.mMaxQuantity = maxQuantity;
		this.regular = regular;
		this.light = light;
	}

	/**
	 * Drops the fraction when the value is whole: 2.0 gives "2", while 2.5 gives "2.5".
	 */
	private static String doubleFormarter(double number) {
		if (number == (long) number)
			return String.format("%d", (long) number);
		else
			return String.format("%s", number);
	}

	@Override
	public void onBindViewHolder(ProductDetailSecond holder, int position) {
		MenuProductOptionDetail productDetail = mProductDetailList.get(position);

		// The price suffix is added only for options that cost something and only when
		// isPizzaPizza is false; otherwise the bare name is shown.
		if (productDetail.getAmount().doubleValue() != 0d && !isPizzaPizza) {

			CustomTypefaceSpan boldRestoNameSpan = new CustomTypefaceSpan("",regular);
			CustomTypefaceSpan otherRestoNameSpan = new CustomTypefaceSpan("",light);
			// With an amount of 1.5 this builds "(+$1.5)", with DOUBLE_BYTE_WORD_JOINER placed
			// between each piece.
			String restoPriceSpan = "(" + DOUBLE_BYTE_WORD_JOINER + "+" + DOUBLE_BYTE_WORD_JOINER + "$" + DOUBLE_BYTE_WORD_JOINER + doubleFormarter(productDetail.getAmount())
					+ DOUBLE_BYTE_WORD_JOINER + ")";
			SpannableString spannable = SpannableBuilder.createSpannableRestoName(mContext, productDetail.getName(), restoPriceSpan, boldRestoNameSpan, otherRestoNameSpan);
			holder.titleText.setText(spannable);

		} else {
			holder.titleText.setText(productDetail.getName());
		}

		// The background is reset on every bind because a recycled holder may still carry the
		// selected background set below.
		holder.itemContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.card_selector_bottom_stroke));
		holder.quantityText.setText(String.valueOf(productDetail.getQuantitySelected()));
		if (productDetail.getDescription() != null && (!productDetail.getDescription().isEmpty())) {
			holder.descriptionText.setText(productDetail.getDescription());
			holder.descriptionText.setVisibility(View.VISIBLE);
		} else {
			holder.descriptionText.setVisibility(View.GONE);
		}
		// Minus is dimmed and unclickable at zero, so a row cannot go below zero selections.
		if (productDetail.getQuantitySelected() != 0) {
			holder.minusButton.setAlpha(1.0f);
			holder.minusButton.setClickable(true);
		} else {
			holder.minusButton.setAlpha(0.4f);
			holder.minusButton.setClickable(false);
		}
		// When the overall cap is reached, plus is disabled on every row, and rows that already
		// hold a selection get the selected background. Otherwise the option's own maximum, when
		// present, disables plus once it is reached.
		if (mCurrentQuantity == mMaxQuantity) {
			setPlusNotClickable(holder);
			if(productDetail.getQuantitySelected()!=0){
				holder.itemContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.light_grey_background_selected));
			}
		} else if ((productDetail.getMaxQuantity() != null) && (productDetail.getQuantitySelected() == productDetail.getMaxQuantity())) {
			setPlusNotClickable(holder);
		} else {
			holder.plusButton.setClickable(true);
			holder.plusButton.setAlpha(1.0f);
		}


	}

	/**
	 * Dims to half opacity and blocks clicks; the matching enabled state is set in
	 * onBindViewHolder.
	 */
	private void setPlusNotClickable(ProductDetailSecond holder) {
		holder.plusButton.setClickable(false);
		holder.plusButton.setAlpha(0.5f);
	}

	@Override
	public ProductDetailSecond onCreateViewHolder(final ViewGroup parent, final int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		final View view = inflater.inflate(R.layout.product_detail_secondary_picker_item, parent, false);
		return new ProductDetailSecond(view);
	}

	public int getCurrentQuantity() {
		return mCurrentQuantity;
	}

	public class ProductDetailSecond extends RecyclerView.ViewHolder {

		protected LinearLayout itemContainer;
		protected ImageButton minusButton;
		protected ImageButton plusButton;
		protected TextView titleText;
		protected TextView descriptionText;

		protected TextView quantityText;
		/**
		 * Shared by both buttons of the holder; it updates the running total before notifying
		 * mListener with the position this holder currently shows.
		 */
		View.OnClickListener clickListener = new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				// findViewById on a view matches the view itself, so this is non-null only when
				// the plus button was clicked; a minus click falls to the else branch.
				if (v.findViewById(R.id.plus_button) != null) {
					mCurrentQuantity = mCurrentQuantity + 1;
					mListener.onPlusClick(plusButton, minusButton, getAdapterPosition());

				} else {
					mCurrentQuantity = mCurrentQuantity - 1;
					mListener.onMinusClick(minusButton, plusButton,
							getAdapterPosition());
				}
			}
		};

		public ProductDetailSecond(View item) {
			super(item);
			itemContainer = item.findViewById(R.id.product_item_container);
			minusButton = item.findViewById(R.id.minus_button);
			plusButton = item.findViewById(R.id.plus_button);
			titleText = item.findViewById(R.id.product_title);
			descriptionText = item.findViewById(R.id.product_description);

			quantityText = item.findViewById(R.id.quantity_of_product);
			minusButton.setOnClickListener(clickListener);
			plusButton.setOnClickListener(clickListener);
		}


	}

	/**
	 * Receives the clicked button first and the opposite button second, followed by the adapter
	 * position.
	 */
	public interface OnSecondProductDetailClickListener {
		void onPlusClick(ImageButton plusButton, ImageButton minusButton, int position);

		void onMinusClick(ImageButton minusButton, ImageButton plusButton,
						  int position);


	}


}
