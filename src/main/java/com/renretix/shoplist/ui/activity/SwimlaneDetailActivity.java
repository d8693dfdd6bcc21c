/*
 * Shows one swimlane on its own screen, made of a toolbar and a SwimlaneDetailFragment. Callers
 * build the launch Intent with the static getIntent, which stores the code, vertical and tracking
 * data under three string keys. onCreate reads those keys from the saved state when there is one,
 * otherwise from the launch intent, then titles the toolbar with the tracking name and adds the
 * fragment. Both onSaveInstanceState overloads write the same keys so that a recreated activity
 * finds them again. Going back, by the system back action or the toolbar icon, returns
 * RESULT_CANCELED with the tracking data attached.
 */
package com.renretix.shoplist.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseMVPActivity;
import com.renretix.baseui.utils.view.ActivityUtils;
import com.renretix.models.models.filter.shops.Vertical;
import com.renretix.models.tracking.TrackingSwimlane;
import com.renretix.shoplist.ui.fragment.SwimlaneDetailFragment;

public class SwimlaneDetailActivity extends BaseMVPActivity implements CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    @BindView(R.id.swimalane_custom_toolbar)
    CustomPrimaryToolbar toolbar;
    /**
     * Filled in onCreate and written back in onSaveInstanceState under the keys swimlane_code,
     * swimlane_vertical and swimlane_tracking_data.
     */
    private String code;
    private Vertical vertical;
    private TrackingSwimlane trackingSwimlane;

    /**
     * Static overload with an Activity parameter; inside onCreate the call getIntent() with no
     * arguments is the Activity's own method that returns the launch intent. The key strings here
     * must match the ones onCreate and onSaveInstanceState use.
     */
    public static Intent getIntent(final Activity activity, String code, Vertical vertical, TrackingSwimlane trackingSwimlane) {
        Intent intent = new Intent(activity, SwimlaneDetailActivity.class);
        intent.putExtra("swimlane_code", code);
        intent.putExtra("swimlane_vertical", vertical);
        intent.putExtra("swimlane_tracking_data", trackingSwimlane);
        return intent;
    }

    /**
     * Runs the app's UI component injection on this activity through the application object, so
     * the application must be a RenreTix.
     */
    @Override
    public void initializeInjector() {
        ((RenreTix) getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    public void onBackPressed() {
        // The tracking data goes back to the caller even though the result code reports
        // cancellation.
        Intent intent = new Intent();
        intent.putExtra("swimlane_tracking_data", trackingSwimlane);
        // The result is set before super.onBackPressed, which finishes the activity; a result set
        // after finishing would not reach the caller.
        setResult(Activity.RESULT_CANCELED, intent);
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swimlane_detail_activity);
        ButterKnife.bind(this);

        // Saved state takes priority, so a recreated activity uses the values it saved rather than
        // reading the intent again.
        if (savedInstanceState != null) {
            code = savedInstanceState.getString("swimlane_code");
            vertical = (Vertical) savedInstanceState.getSerializable("swimlane_vertical");
            trackingSwimlane = (TrackingSwimlane) savedInstanceState.getSerializable("swimlane_tracking_data");
        } else {
            code = getIntent().getStringExtra("swimlane_code");
            vertical = (Vertical) getIntent().getSerializableExtra("swimlane_vertical");
            trackingSwimlane = (TrackingSwimlane) getIntent().getSerializableExtra("swimlane_tracking_data");
        }

        // getName is called without a null check, so the tracking data must be present in the
        // intent or the saved state.
        toolbar.setTitle(trackingSwimlane.getName());
        toolbar.setNavigationClickListener(this);

        SwimlaneDetailFragment swimlaneDetailFragment =
                SwimlaneDetailFragment.newInstance(code, vertical, trackingSwimlane);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                swimlaneDetailFragment, com.mobmedianet.appetito24.R.id.fragment_container);
    }

    @Override
    public void onNavigationIconClick() {
        onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("swimlane_code", code);
        outState.putSerializable("swimlane_vertical", vertical);
        outState.putSerializable("swimlane_tracking_data", trackingSwimlane);
        super.onSaveInstanceState(outState);
    }

    /**
     * Overload used when the activity persists across restarts; it writes the same three keys so
     * that onCreate can read them either way.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        outState.putString("swimlane_code", code);
        outState.putSerializable("swimlane_vertical", vertical);
        outState.putSerializable("swimlane_tracking_data", trackingSwimlane);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected PresenterContract getPresenter() {
        return null;
    }
}
