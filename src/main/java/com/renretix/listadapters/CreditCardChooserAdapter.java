/*
 * Adapter that lists payment methods to choose from, each row showing the method's image and
 * description. getView reuses recycled row views through a ViewHolder stored as the view's tag,
 * clears the image and text, and then loads the image from a fixed remote base path plus the
 * method's image file name. Any exception during binding is caught and printed, and the row is
 * returned as far as it got.
 */
package com.renretix.listadapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretix.R;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.utils.imageloader.ImageLoader;

import java.util.ArrayList;

public class CreditCardChooserAdapter extends ArrayAdapter<PaymentMethod> {

	private LayoutInflater inflater;

	Context context;
	private ImageLoader imageLoader;
	DisplayMetrics metrics;
	Typeface light;

	public CreditCardChooserAdapter(Activity context, ArrayList<PaymentMethod> creditCards, ImageLoader imageLoader) {
		// The same row layout is given to ArrayAdapter and inflated in getView.
		super(context, R.layout.credit_card_chooser_list_item, creditCards);
		this.context = context;
		this.imageLoader = imageLoader;
		this.metrics = context.getResources().getDisplayMetrics();
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Looks up the child views once per inflated row; getView then keeps the holder as the view's
	 * tag.
	 */
	private ViewHolder initViewHolder(View convertView) {
		ViewHolder holder = new ViewHolder();

		holder.itemImage = (ImageView) convertView.findViewById(R.id.imageViewCreditCardChooserItem);
		holder.itemText = (TextView) convertView.findViewById(R.id.textViewCreditCardChooserItem);
		holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.relativeLayoutCreditCardChooserItem);

		// The typeface is applied once, when the row is created, not on every bind.
		holder.itemText.setTypeface(light);

		return holder;
	}

	static class ViewHolder {
		RelativeLayout itemLayout;
		ImageView itemImage;
		TextView itemText;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		try {
			PaymentMethod item = getItem(position);

			ViewHolder holder;

			if (convertView == null) {
				convertView = this.inflater.inflate(R.layout.credit_card_chooser_list_item, parent, false);

				holder = initViewHolder(convertView);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}


			// The row is cleared before binding, so a recycled row does not show the previous
			// method's image or text while the new image loads.
			holder.itemImage.setImageDrawable(null);
			holder.itemText.setText("");

			// Every ".png" in the file name is replaced, so "card.png" becomes "card-and.png"
			// before it is appended to the base path.
			imageLoader.load("https://images.food.example/image/app/payment-methods/online-payments/checkout/"
					+ item.getImageURL().replace(".png", "-and.png")).into(holder.itemImage);
			holder.itemText.setText(item.getDescriptionES());


		} catch (Exception e) {
			// If the item's image name is null, the row is returned with its image and text
			// cleared. If inflation itself fails, convertView may still be null when returned.
			e.printStackTrace();
		}

		return convertView;

	}
}
