/*
 * Shows each array element's toString in an sms_option_item row using the typeface given at
 * construction. When a convert view is passed in, its cached TextView is reused through the view
 * tag.
 */
package com.renretix.listadapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renretix.R;

public class SmsOptionsAdapter extends ArrayAdapter {

	Typeface typeface;

	public SmsOptionsAdapter(Context context, Object[] objects, Typeface regularTypeface) {
		// Resource id 0 is passed because getView inflates its own layout.
		super(context, 0, objects);
		this.typeface = regularTypeface;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		if (view == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(R.layout.sms_option_item, parent, false);
			viewHolder.textView = (TextView) view.findViewById(R.id.textViewSmsOption);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		viewHolder.textView.setText(getItem(position).toString());
		// The typeface is applied on every call, so reused rows and new rows look the same.
		viewHolder.textView.setTypeface(typeface);

		return view;
	}

	static class ViewHolder {
		TextView textView;
	}
}
