/*
 * Shows a blocking service-unavailable screen that the user can leave only through onGoBack. The
 * back key is ignored, so pressing it does not close the screen. onGoBack clears the stored 503
 * error flag, returns RESULT_OK to the caller and finishes the activity.
 */
package com.renretix.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renretix.R;
import com.renretix.utils.Preferences;

public class ServiceNotAvailableActivity extends BaseActivity {

    /**
     * Builds an explicit intent for this screen with no extras; the caller decides how to start
     * it.
     */
    public static Intent getIntent(Activity activity){
        return new Intent(activity, ServiceNotAvailableActivity.class);
    }

    ViewGroup container;
    TextView titleView;
    TextView messageView;
    Button goBackButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_not_available);
        container = (ViewGroup) findViewById(R.id.serviceContainer);
        titleView = (TextView) findViewById(R.id.textTitle);
        messageView = (TextView) findViewById(R.id.message);
        goBackButton = (Button) findViewById(R.id.buttonGoBack);
        titleView.setTypeface(fontsUtil.getRegular());
        messageView.setTypeface(fontsUtil.getRegular());
        goBackButton.setTypeface(fontsUtil.getRegular());
        // Passes an empty title, so the action bar set up for this container shows no text.
        loadActionBarTitle("", false, container, false);
        
    }

    /**
     * The empty body swallows the back key, so the user cannot dismiss the screen without
     * onGoBack.
     */
    @Override
    public void onBackPressed() {
//        Nothing
    }

    public void onGoBack(View v){
        // Clears the flag before finishing, so the error state is reset by the time the caller
        // regains control.
        Preferences.Companion.setShowingError503(false);
        // This no-argument getIntent() is the inherited Activity method, not the static factory
        // above, so the launching intent is sent back as the result data.
        setResult(RESULT_OK, getIntent());
        finish();
    }
    
    
}
