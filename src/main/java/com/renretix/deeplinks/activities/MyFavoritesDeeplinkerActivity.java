/*
 * Handles /myFavorites links. If the stored user hash is not empty, it opens favorites and passes
 * "sidemenu" as the second argument. Otherwise it shows a long toast and opens the shop list. The
 * session's deep link is left untouched.
 */
package com.renretix.deeplinks.activities;

import android.os.Bundle;
import android.widget.Toast;

import com.renretix.R;
import com.renretix.commons.deeplinks.AppDeepLink;
import com.renretix.commons.deeplinks.NoHostDeepLink;
import com.renretix.commons.deeplinks.WebDeepLink;
import com.renretix.utils.Preferences;

@AppDeepLink("/myFavorites")
@NoHostDeepLink("//myFavorites")
@WebDeepLink("/myFavorites")
public class MyFavoritesDeeplinkerActivity extends DeepLinkBaseActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Preferences.getUserHash().equals("")) {
            navigationUtils.gotoFavorites(this, "sidemenu");
        } else {
            Toast.makeText(this, R.string.deeplink_session_not_started, Toast.LENGTH_LONG).show();
            navigationUtils.gotoShopList(this);
        }
    }
}
