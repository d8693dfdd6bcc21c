/*
 * Loads images through a fresh Request built for every call, each one holding this loader's
 * application context. Any number of loads or cancels can be issued in any order, since the loader
 * keeps no state besides that context.
 */
package com.renretix.baseui.imageloader.deprecated;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

import javax.inject.Inject;

/**
 * Image Loader component
 *
 */
@Deprecated
public class ImageLoader {

    private Context context;

    @Inject
    public ImageLoader(Context context) {
        // The application context is kept rather than the one given, so that holding this loader
        // does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    private Request request(){
        // A new RequestGlide is made on each call, so a cancelLoad works through a different
        // request object than the load it is meant to cancel.
        return new RequestGlide(context);
    }

    public void cancelLoad(ImageView target) {
        request().cancelLoad(target);
    }

    public Request load(String url) {
        return request().load(url);
    }

    public Request load(Uri uri) {
        return request().load(uri);
    }

    public Request load(int res) {
        return request().load(res);
    }

    public Request load(File file) {
        return request().load(file);
    }
}
