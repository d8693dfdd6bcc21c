/*
 * ArrayAdapter for a product's option list, showing each option's name and, in multi-choice lists,
 * a tick image. Each row's look comes from the item's isSelected flag: selected rows get the bold
 * typeface and, in multi-choice mode, a visible tick. Unselected rows get the light typeface and
 * an INVISIBLE tick, which keeps the names aligned. Single-choice lists hide the tick with GONE in
 * both states. The adapter also holds a selected-option counter and a maximum, which callers
 * change and read; the adapter never changes selection or checks the counter itself.
 */
package com.renretix.listadapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renretix.R;
import com.renretix.listadapters.items.MenuProductOptionItem;

import java.util.ArrayList;

public class MenuProductOptionAdapter extends ArrayAdapter<MenuProductOptionItem> {

	ArrayList<MenuProductOptionItem> items;
	private final Context context;
	private int selectedItemCount;
	private int maxSelectedOptions;
	private boolean isSingleChoice = false;
	Typeface regular;
	Typeface medium;
	private int selectedColor;
	private int normalColor;

	public MenuProductOptionAdapter(Context context, ArrayList<MenuProductOptionItem> items, boolean isSingleChoice, Typeface light, Typeface bold, Integer maxSelectedOptions, int selectedItemsCount) {
		super(context, R.layout.product_detail_option_item, items);
		this.items = items;
		this.context = context;
		this.isSingleChoice = isSingleChoice;
		// A null maximum is stored as 0.
		this.maxSelectedOptions = maxSelectedOptions != null ? maxSelectedOptions : 0;
		// The counter starts from the caller's count and is never recomputed from the items'
		// flags.
		this.selectedItemCount = selectedItemsCount;
		this.regular = light;
		this.medium = bold;
		selectedColor = ContextCompat.getColor(context, R.color.primary);
		normalColor = ContextCompat.getColor(context, R.color.primary);
	}

	static class ViewHolder {
		TextView nameText;
		ImageView tickImage;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

        final MenuProductOptionItem item = getItem(position);

        ViewHolder holder;

        // A new row is inflated only when there is no recycled view; the holder is stored as its
        // tag for later reuse.
        if (convertView == null) {
        	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        	convertView = inflater.inflate(R.layout.product_detail_option_item, parent, false);
        	holder = new ViewHolder();

			holder.nameText = (TextView) convertView.findViewById(R.id.textViewMenuProductOption);
			holder.tickImage = (ImageView) convertView.findViewById(R.id.imageViewMenuProductOption);
			convertView.setTag(holder);
        } else {
        	holder = (ViewHolder) convertView.getTag();
        }

		holder.nameText.setText(item.getName());

		// Both branches set color, typeface and tick visibility, so a recycled row never keeps the
		// previous option's state.
		if(item.isSelected()) {
			holder.nameText.setTextColor(selectedColor);
			holder.nameText.setTypeface(medium);
			if (isSingleChoice) {
				holder.tickImage.setVisibility(View.GONE);
			} else {
				holder.tickImage.setVisibility(View.VISIBLE);
				holder.tickImage.setImageResource(R.drawable.image_icon_tick_on);
			}

		} else {
			holder.nameText.setTextColor(normalColor);
			holder.nameText.setTypeface(regular);

			if (isSingleChoice) {
				holder.tickImage.setVisibility(View.GONE);
			} else {
				holder.tickImage.setVisibility(View.INVISIBLE);
			}
		}

		return convertView;
	}

    public ArrayList<MenuProductOptionItem> getItems() {
		return items;
	}

	public int getSelectedItemCount() {
		return selectedItemCount;
	}

	public void addSelectedItems() {
		// No bounds are checked here, so the counter can pass getMaxSelectedOptions or drop below
		// zero if these calls do not match actual selections.
		selectedItemCount++;
	}

	public void removeSelectedItems() {
		selectedItemCount--;
	}

	public int getMaxSelectedOptions() {
		return maxSelectedOptions;
	}

}
