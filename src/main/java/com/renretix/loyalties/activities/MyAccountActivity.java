/*
 * Hosts one MyAccountFragment under a toolbar and routes the fragment's needs through the
 * platform. onCreate reads the launch extras (pushed flag, settings flag, deep-link program id,
 * and origin, which falls back to MY_ACCOUNT). It then either sets itself as listener on a
 * fragment restored under the class-name tag or adds a new fragment. Back presses, subscription
 * results and camera or gallery permission grants all go to that tagged fragment through
 * getFragment, which returns it only while it is visible. A successful subscription pops the back
 * stack to that tag and adds a fresh fragment built from the stored pushed flag.
 */
package com.renretix.loyalties.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobmedianet.appetito24.R;
import com.renretix.activities.RenreTix;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseMVPActivity;
import com.renretix.baseui.utils.ActivityActions;
import com.renretix.baseui.utils.KeyboardUtils;
import com.renretix.baseui.utils.view.ActivityUtils;
import com.renretix.loyalties.fragments.FragmentInteraction;
import com.renretix.loyalties.fragments.MyAccountFragment;
import com.renretix.models.enums.Origin;
import com.renretix.models.utils.StringUtils;

public class MyAccountActivity extends BaseMVPActivity implements CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick, FragmentInteraction {

    /**
     * Request codes that come back in onRequestPermissionsResult and tell the storage-only request
     * from the camera-plus-storage one.
     */
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 201;
    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 202;

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.custom_primary_toolbar) CustomPrimaryToolbar toolbar;
    @BindView(R.id.fragment_container) FrameLayout fragmentContainer;

    /**
     * Read from the launch extras in onCreate and reused when the fragment is rebuilt after a
     * subscription.
     */
    private boolean pushed;
    private boolean goToMySettings = false;

    @Override
    protected PresenterContract getPresenter() {
        return null;
    }

    /**
     * All three factories write the key pushed_account, and their keys must match the ones
     * onCreate reads.
     */
    public static Intent getIntent(Activity context, boolean pushed){
        Intent intent = new Intent(context, MyAccountActivity.class);
        intent.putExtra("pushed_account", pushed);
        return intent;
    }

    /**
     * Origin is an enum, so it is stored as a Serializable and cast back in onCreate; a null id or
     * origin is accepted, and a null origin becomes MY_ACCOUNT.
     */
    public static Intent getIntent(Activity context, boolean pushed, String deeplinkProgramId, Origin origin){
        Intent intent = new Intent(context, MyAccountActivity.class);
        intent.putExtra("pushed_account", pushed);
        intent.putExtra("program_deeplink_id", deeplinkProgramId);
        intent.putExtra("program_origin", origin);
        return intent;
    }

    public static Intent getIntent(Activity context, boolean pushed, boolean goToMySettings) {
        Intent intent = new Intent(context, MyAccountActivity.class);
        intent.putExtra("pushed_account", pushed);
        intent.putExtra("go_to_my_settings", goToMySettings);
        return intent;
    }

    @Override
    public void initializeInjector() {
        ((RenreTix) getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.renretix.R.layout.activity_my_account);
        // Must run after setContentView so the toolbar and container views exist when they are
        // looked up.
        ButterKnife.bind(this);

        String deeplinkProgramId = null;
        Origin origin = null;

        // Without extras, both flags stay false and the id and origin stay null.
        if(getIntent().getExtras() != null) {
            pushed = getIntent().getExtras().getBoolean("pushed_account", false);
            goToMySettings = getIntent().getExtras().getBoolean("go_to_my_settings", false);
            deeplinkProgramId = getIntent().getExtras().getString("program_deeplink_id", null);
            origin = (Origin) getIntent().getExtras().getSerializable("program_origin");
        }

        if(origin == null)
            origin = Origin.MY_ACCOUNT;

        // After recreation the fragment manager brings the fragment back by itself, so only the
        // listener is set again; adding another fragment would put two under the same tag.
        Fragment restored = getSupportFragmentManager().findFragmentByTag(MyAccountFragment.class.getSimpleName());
        if (restored instanceof MyAccountFragment) {
            ((MyAccountFragment) restored).setListener(this);
        } else {
            // For example, getIntent(ctx, true, true) gives pushed=true, goToMySettings=true, a
            // null id and origin MY_ACCOUNT.
            MyAccountFragment fragment = MyAccountFragment.newInstance(pushed, deeplinkProgramId, origin, goToMySettings);
            fragment.setListener(this);

            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_container, MyAccountFragment.class.getSimpleName());
        }

        toolbar.setNavigationClickListener(this);
    }

    @Override
    public void onNavigationIconClick() {
        // The toolbar's navigation icon behaves like the system back button.
        onBackPressed();
    }

    @Override
    public void changeActionBarTitle(@NonNull String title) {
        toolbar.setTitle(title);
    }

    /**
     * Does not call super, so back never finishes the activity here by itself. Only when exactly
     * one fragment is attached and it is the visible MyAccountFragment is the decision handed to
     * that fragment; in any other case back only hides the keyboard.
     */
    @Override
    public void onBackPressed() {
        hideKeyboard();

        if(getSupportFragmentManager().getFragments().size() == 1){
            Fragment fragment = getFragment();

            if (fragment instanceof MyAccountFragment) {
                ((MyAccountFragment)fragment).onBackPressed();
            }
        }
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.forceCloseKeyboard(this, fragmentContainer.getWindowToken());
    }

    /**
     * The new fragment is built from pushed alone, so the launch's deep-link id, origin and
     * settings flag are not passed to it. A non-empty program name is handed over before the
     * fragment is added.
     */
    private void goToMyAccountAfterSuccess(String deeplinkProgramName) {
        FragmentManager fm = getSupportFragmentManager();
        fm.popBackStack(MyAccountFragment.class.getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);

        MyAccountFragment fragment = MyAccountFragment.newInstance(pushed);
        fragment.setListener(this);
        if (!StringUtils.isNullOrEmptyString(deeplinkProgramName)) {
            fragment.fromSubscriptionSuccess(deeplinkProgramName);
        }

        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_container, MyAccountFragment.class.getSimpleName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code GO_TO_SUBSCRIPTION are handled; other codes and a cancelled
        // result do nothing.
        if(requestCode == ActivityActions.GO_TO_SUBSCRIPTION){
            if(resultCode == Activity.RESULT_OK){
                // Starts as an empty string rather than null, so missing extras and a missing key
                // both reach the same "no name" branch.
                String deeplinkProgramName = "";

                if(data != null && data.getExtras() != null){
                    deeplinkProgramName = data.getExtras().getString("program_name", "");
                }
                goToMyAccountAfterSuccess(deeplinkProgramName);
            } else if (resultCode == 1) {
                goToMyAccountAfterSuccess("");
            }
        }
    }

    /**
     * If either permission is missing, both are requested together, and the answer arrives under
     * MY_PERMISSIONS_REQUEST_CAMERA. When both are already granted, the visible fragment opens the
     * camera at once.
     */
    public void askPhotoPermissions() {
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CAMERA);
        } else {
            Fragment fragment = getFragment();
            // getFragment returns null while the fragment is not visible, and then nothing
            // happens.
            if (fragment != null) ((MyAccountFragment) fragment).pickFromCamera();
        }
    }

    /**
     * Storage-only counterpart of askPhotoPermissions, ending in pickFromGallery.
     */
    public void askStoragePermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
        } else {
            Fragment fragment = getFragment();
            if (fragment != null) ((MyAccountFragment) fragment).pickFromGallery();
        }
    }

    /**
     * Looks the fragment up by the same tag used when adding it, and returns null unless it is
     * both present and visible, for example not while it is hidden.
     */
    private Fragment getFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(MyAccountFragment.class.getSimpleName());
        if (fragment != null && fragment.isVisible())
            return fragment;
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE:
                // If request is cancelled, the result arrays are empty
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Fragment fragment = getFragment();
                    if (fragment != null) ((MyAccountFragment) fragment).pickFromGallery();
                } else {
                    // A denial shows a short toast and leaves the fragment untouched.
                    Toast.makeText(this, getString(com.renretix.R.string.write_external_storage_warning), Toast.LENGTH_SHORT).show();
                }
                break;
            case MY_PERMISSIONS_REQUEST_CAMERA:
                // grantResults follows the order of the request, with camera at index 0 and
                // storage at index 1, and both must be granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Fragment fragment = getFragment();
                    if (fragment != null) ((MyAccountFragment) fragment).pickFromCamera();
                } else {
                    Toast.makeText(this, getString(com.renretix.R.string.write_external_storage_warning), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
