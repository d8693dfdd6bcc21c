package com.renretix.deeplinks.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renretix.activities.RenreTix;
import com.renretix.baseui.deprecated.navigation.NavigationCommandI;
import com.renretix.commons.properties.UserProperties;
import com.renretix.models.models.Session;
import com.renretix.models.models.deeplinks.DeepLink;
import com.renretix.peyadagger.daggercomponents.UiComponent;

import org.koin.java.KoinJavaComponent;

import javax.inject.Inject;

/**
 * Base of the activities that DeepLinkDelegate opens for a link: each one reads the link's
 * extras, stores what it needs on the session and moves on to the screen the link names.
 */
public class DeepLinkBaseActivity extends AppCompatActivity {

    @Inject
    protected Session session;

    @Inject
    protected NavigationCommandI navigationUtils;

    @Inject
    protected DeepLink deeplink;

    protected UserProperties userProperties = KoinJavaComponent.get(UserProperties.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUiComponent().inject(this);
        deeplink.setCompleteUrl(getIntent().getDataString());
    }

    protected UiComponent getUiComponent() {
        return ((RenreTix) getApplication()).getDaggerWrapper().getUiComponent();
    }
}
