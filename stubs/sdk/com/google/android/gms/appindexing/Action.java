// Stand-in for Google Play services App Indexing (com.google.android.gms:play-services-appindexing, not served by the
// registry): the members the app calls. The action as described by the app.
package com.google.android.gms.appindexing;

import android.net.Uri;

public final class Action {
    public static final String TYPE_VIEW = "http://schema.org/ViewAction";

    private final String type;
    private final String name;
    private final Uri url;

    private Action(String type, String name, Uri url) {
        this.type = type;
        this.name = name;
        this.url = url;
    }

    public static Action newAction(String type, String name, Uri url) {
        return new Action(type, name, url);
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Uri getUrl() {
        return url;
    }
}
