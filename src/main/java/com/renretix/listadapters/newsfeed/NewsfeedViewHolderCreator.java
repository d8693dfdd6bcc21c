/*
 * Inflates the category row layout for a parent group and wraps the view in a NewsfeedViewHolder.
 * The holder receives the injected image loader and the listener the caller passes in.
 */
package com.renretix.listadapters.newsfeed;

import android.view.View;
import android.view.ViewGroup;

import com.renretix.R;
import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.utils.imageloader.ImageLoader;

import javax.inject.Inject;

public class NewsfeedViewHolderCreator {

    private ImageLoader imageLoader;

    private LayoutInflaterHelper layoutInflaterHelper;

    @Inject
    public NewsfeedViewHolderCreator(ImageLoader imageLoader, LayoutInflaterHelper layoutInflaterHelper) {
        this.imageLoader = imageLoader;
        this.layoutInflaterHelper = layoutInflaterHelper;
    }

    public NewsfeedViewHolder createNewsfeedCategory(ViewGroup parent, NewsfeedListListener listener) {
        View view = layoutInflaterHelper.inflate(R.layout.cardview_newsfeed_category, parent, false);
        // Each call builds a new holder, while the one image loader is shared by every holder this
        // creator makes.
        NewsfeedViewHolder viewHolder = new NewsfeedViewHolder(view, imageLoader, listener);
        return viewHolder;
    }

}
