/*
 * Adds nothing to ShopListLoaderHelper: each of its four constructors passes its arguments
 * straight to the matching superclass constructor. With the one to four argument forms, the view
 * can be created in code or inflated from XML, with or without a default style attribute or style
 * resource.
 */
package com.renretix.home.ui.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.renretix.shoplist.component.ShopListLoaderHelper;

/**
 * Shop list loader shown in the expanded search view (search_expanded_view, id home_loader).
 */
public class ShopListLoaderView extends ShopListLoaderHelper {

    public ShopListLoaderView(final Context context) {
        super(context);
    }

    public ShopListLoaderView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public ShopListLoaderView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShopListLoaderView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
