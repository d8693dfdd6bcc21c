/*
 * Loader view for the shop list built on GenericLoadHelper. It offers a cancel method and two show
 * variants, each of which starts the inherited loader animation and sets the visibility of the
 * inherited loader and address text views.
 */
package com.renretix.shoplist.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.renretix.activities.helpers.helpers.GenericLoadHelper;

public class ShopListLoaderHelper extends GenericLoadHelper {

    public ShopListLoaderHelper(final Context context) {
        super(context);
    }

    public ShopListLoaderHelper(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public ShopListLoaderHelper(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShopListLoaderHelper(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void cancel() {
        super.cancelLoader();
    }

    /**
     * Hides both texts completely, as GONE, before the animation starts.
     */
    public void show() {
        loaderTextView.setVisibility(View.GONE);
        addressTextView.setVisibility(View.GONE);
        super.animateLoader();
    }

    /**
     * With text, the address is set and both texts become visible. Without it, the loader text is
     * INVISIBLE and keeps its space, while the address is GONE. Unlike show(), this starts the
     * animation before changing visibility.
     */
    public void show(final boolean withLoaderText, final String addressText) {
        super.animateLoader();
        if (withLoaderText) {
            loaderTextView.setVisibility(View.VISIBLE);
            addressTextView.setText(addressText);
            addressTextView.setVisibility(View.VISIBLE);
        } else {
            loaderTextView.setVisibility(View.INVISIBLE);
            addressTextView.setVisibility(View.GONE);
        }
    }
}
