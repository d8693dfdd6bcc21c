/*
 * Shows the user's stamps screen: a list fragment inside the stamps container, plus an empty-state
 * layout that showNoStamps and hideNoStamps switch on and off. The pushed_stamp flag comes from
 * the saved state or, on a first creation, from the launching intent. When it is set, onCreate
 * starts app initialisation and the screen is built later in appInitEndedCallback, and back and
 * home also behave differently. setActivity has to run before showNoStamps, hideNoStamps or the
 * list fragment is used, because it assigns those view fields and the fragment reference.
 */
package com.renretix.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.renretix.R;

public class UserStampsActivity extends BaseActivity {

    /**
     * Set as the session channel's slug, together with the go-to-channel flag, before the shop
     * list is reloaded in onUserStampsClick.
     */
    private static final String STAMPS_SLUG_NAME = "sellos";

    /**
     * With pushNotification true, the intent carries the pushed_stamp extra that onCreate reads
     * back. It also starts a new task that clears any existing one, so this activity opens alone
     * in its task.
     */
    public static Intent getIntent(Activity activity, boolean pushNotification) {

        Intent intent = new Intent(activity, UserStampsActivity.class);

        if (pushNotification) {
            intent.putExtra("pushed_stamp", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        return intent;
    }

    FragmentManager fragmentManager;
    FragmentStampsResultList stampsResultList;

    ViewGroup stampsContainer;
    /**
     * Set in onCreate whenever a saved state exists, so that setActivity does not add a second
     * list fragment.
     */
    boolean wasRestored = false;
    boolean notUsed = false;
    /**
     * True for a push launch. onSaveInstanceState saves it so the mode survives recreation, and it
     * switches what back and home do.
     */
    boolean pushedStamp = false;

    LinearLayout emptyStampsLayout;
    ImageView emptyStampsImage;
    TextView emptyHeaderText;
    TextView emptyInfoText;
    Button emptyButton;

    /**
     * Looks up and styles the empty-state views, then creates or finds the list fragment. It must
     * run after setContentView, because every lookup searches the inflated layout.
     */
    private void setActivity() {

        loadActionBarTitle(getString(R.string.stamps_mystamps_stampSectionName), false, stampsContainer, false);

        // Empty stamps
        emptyStampsLayout = (LinearLayout) findViewById(R.id.linearLayoutStampsEmpty);
        emptyStampsImage = (ImageView) findViewById(R.id.imageViewUserStampsEmpty);
        emptyHeaderText = (TextView) findViewById(R.id.textViewUserStampsEmptyHeader);
        emptyInfoText = (TextView) findViewById(R.id.textViewUserStampsEmptyInfo);
        emptyButton = (Button) findViewById(R.id.buttonUserStampsEmpty);

        // Fonts
        emptyHeaderText.setTypeface(fontsUtil.getRegular());
        emptyInfoText.setTypeface(fontsUtil.getRegular());
        emptyButton.setTypeface(fontsUtil.getRegular());

        // Text
        emptyHeaderText.setText(getString(R.string.stamps_mystamps_emptyTitle));
        emptyInfoText.setText(getString(R.string.stamps_mystamps_emptyText));

        //Get the fragment manager
        fragmentManager = getSupportFragmentManager();

        // Create FragmentList if not created and
        // place it in the content of the activity
        if ((fragmentManager.findFragmentById(android.R.id.content) == null) && (!wasRestored)) {

            //Only create the fragment if we are not instantiating from a restored state
            stampsResultList = new FragmentStampsResultList();

            // A new FragmentStampsResultList is added only on a first creation. Adding one after a
            // restore would put a second list into the same container.
            fragmentManager.beginTransaction().add(R.id.linearLayoutUserStamps, stampsResultList).commit();

        } else {

            // Reuses the fragment already attached to the stamps container. The cast assumes that
            // container holds a FragmentStampsResultList.
            stampsResultList = (FragmentStampsResultList) fragmentManager.findFragmentById(R.id.linearLayoutUserStamps);
        }
    }

    @Override
    public void appInitEndedCallback() {

        // If the completed service was the stamps request, only the existing list's search is
        // re-run. Otherwise the screen is built here, which is the only place setActivity runs for
        // a push launch, since onCreate skips it then.
        if (lastServiceCalled.equals("mUserStampsTask")) {

            stampsResultList.prepareToInvokeSearchRestos(false);

        } else {

            setActivity();
        }
    }

    public void hideNoStamps() {

        emptyStampsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {

        // The push intent started this activity in a cleared task, so back moves the task to the
        // background instead of finishing the only activity in it.
        if (pushedStamp) {

            this.moveTaskToBack(true);

        } else {

            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Call superclass
        super.onCreate(savedInstanceState);

        // Content
        setContentView(R.layout.user_stamps);

        // Container
        stampsContainer = (ViewGroup) findViewById(R.id.linearLayoutUserStamps);

        // Intent
        Intent thisIntent = getIntent();

        // Restore state
        if (savedInstanceState != null) {

            // The saved value takes priority over the intent, so push mode is kept across
            // recreation.
            pushedStamp = savedInstanceState.getBoolean("pushed_stamp", false);

            wasRestored = true;

        } else {

            pushedStamp = thisIntent.getBooleanExtra("pushed_stamp", false);
        }

        // Opened from a push: initialize the app first
        if (pushedStamp) {

            invokeAPPInit();

        } else {

            setActivity();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {

        // Later getIntent calls return the new intent, but pushedStamp is not re-read here, so a
        // new intent does not change the current mode.
        setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:

                // In push mode home opens the shop list, since nothing is below this screen in its
                // task. Otherwise it simply closes this screen.
                if (pushedStamp) {

                    gotoShopList();

                } else {

                    finish();
                }

                return true;

            default:

                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // Save activity state
        outState.putSerializable("pushed_stamp", pushedStamp);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {

        //Call superclass
        super.onStop();
    }

    /**
     * The View parameter lets this method serve as a click handler. It marks the session channel
     * to open the stamps slug and then reloads the shop list.
     */
    public void onUserStampsClick(View v) {

        session.getChannelFromMyData().setHasToGoToChannelActivity(true);
        session.getChannelFromMyData().setChannelSlugName(STAMPS_SLUG_NAME);

        navigationUtils.gotoShopListReload(this);
    }

    public void showNoStamps() {

        emptyStampsLayout.setVisibility(View.VISIBLE);
    }
}
