/*
 * Runs the user's account screen as the view half of a presenter. onCreateView binds the views,
 * starts the presenter and asks it for subscriptions, and the presenter then calls back into
 * methods here to fill the header, form fields, subscription section and success note. The text
 * watchers forward each name edit to the presenter, and the save button sends all three fields for
 * validation. A profile photo from the gallery or camera lands in the one temp file chosen in
 * onCreate, goes through the cropper, and the cropped path is handed to the presenter. Child
 * screens open for a result, and leaving either jumps to the shop list or sets a canceled result
 * that carries the last action and the language flag.
 */
package com.renretix.loyalties.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.activities.UserChangeEmailActivity;
import com.renretix.activities.UserSettingsActivity;
import com.renretix.activities.customviews.note.CustomViewNote;
import com.renretix.activities.customviews.note.CustomViewNoteListener;
import com.renretix.activities.dialogs.WarningDialog;
import com.renretix.baseui.components.views.edittext.LabeledEditText;
import com.renretix.baseui.components.views.imageview.RoundedImageView;
import com.renretix.baseui.deprecated.view.BaseMVPFragment;
import com.renretix.loyalties.activities.MyAccountActivity;
import com.renretix.loyalties.contracts.MyAccountFormContract;
import com.renretix.loyalties.dialogs.ImageSourceDialog;
import com.renretix.loyalties.presenters.MyAccountPresenter;
import com.renretix.models.enums.Origin;
import com.renretix.models.results.ProgramSubscriptionResult;
import com.renretix.useracount.UserChangePasswordActivity;
import com.renretix.utils.InternalStorageContentProvider;
import com.renretix.utils.imageloader.ImageLoader;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class MyAccountFragment extends BaseMVPFragment implements MyAccountFormContract.View,
        ImageSourceDialog.ActionClickListener, LogoutDialogFragment.NoticeDialogListener, CustomViewNoteListener {

    public static final String TAG = "MyAccountFragment";
    /**
     * The note timer ticks every 1000 ms, but onTick does nothing, so only START_TIME_NOTE
     * matters: the note starts hiding about 5000 ms after it is shown.
     */
    private static final int END_TIME_NOTE = 1000;
    private static final int START_TIME_NOTE = 5000;
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String PUSHED_ACCOUNT = "pushed_account";
    private static final String GO_TO_MY_SETTING = "go_to_my_settings";
    private static final String PROGRAM_DEEPLINK_ID = "program_deeplink_id";
    private static final String PROGRAM_ORIGIN = "program_origin";
    /**
     * Cropper limits: a fixed 1:1 aspect ratio, with the result kept between 200x200 and 1024x1024
     * pixels.
     */
    private static final int ASPECT_CROP_IMAGE = 1;
    private static final int MAX_CROP_IMAGE = 1024;
    private static final int MIN_CROP_IMAGE = 200;
    private static final String LOGOUT_ACTION = "Logout";
    /**
     * Request codes for startActivityForResult. onActivityResult gives gallery and camera their
     * own cases, and every other code, including these three, falls through to the default branch.
     */
    private static final int REQUEST_CODE_SETTINGS = 30;
    private static final int REQUEST_CODE_CHANGE_EMAIL = 41;
    private static final int REQUEST_CODE_CHANGE_PASSWORD = 42;
    private static final int PICK_FROM_GALLERY = 44;
    private static final int PICK_FROM_CAMERA = 45;
    /**
     * Request code that onActivityResult checks for the cropper's result after startCropImage.
     */
    private static final int CROP_FROM_CAMERA = 203;
    /**
     * Read from the arguments and consumed once in onResume, so settings open automatically only
     * on the first resume.
     */
    private boolean goToMySettings = false;
    private FragmentInteraction listener;
    /**
     * Shared photo file: the camera writes to it, the gallery image is processed into it, and the
     * cropper reads from it.
     */
    private File mFileTemp;
    /**
     * Chooses how finishMyAccount leaves: to the shop list when true, or back to the caller with a
     * result when false.
     */
    private boolean pushed;
    private String programId = null;
    private Origin origin = Origin.MY_ACCOUNT;
    /**
     * Empty until proceedLogout sets it to LOGOUT_ACTION. It is passed on as the action when the
     * screen closes.
     */
    private String lastAction;
    /**
     * Updated from each child result that reaches the default branch, and sent on when the screen
     * closes.
     */
    private boolean languageChanged;
    /**
     * Set by fromSubscriptionSuccess and handed to the presenter on the next onCreateView, so it
     * stays null unless that callback ran first.
     */
    private String programName = null;

    @BindView(R.id.my_account_photo_header_ImageView)
    RoundedImageView headerPhoto;

    @BindView(R.id.my_account_name_header_text_view)
    TextView headerFullName;

    @BindView(R.id.my_account_email_header_text_view)
    TextView headerEmail;

    @BindView(R.id.separatorLoyalty)
    View separatorView;

    @BindView(R.id.my_account_loyalties_section)
    ConstraintLayout loyaltiesSection;

    @BindView(R.id.my_account_name_text_view)
    LabeledEditText userDataName;

    @BindView(R.id.my_account_lastname_text_view)
    LabeledEditText userDataLastName;

    @BindView(R.id.my_account_nickname_text_view)
    LabeledEditText userDataNickName;


    @BindView(R.id.my_account_configuration_button)
    TextView configurations;

    @BindView(R.id.my_account_change_email_button)
    TextView changeEmail;

    @BindView(R.id.my_account_change_password_button)
    TextView changePassword;

    @BindView(R.id.logout)
    ConstraintLayout logout;
    @BindView(R.id.my_account_save_changes_button)
    Button saveChanges;
    @BindView(R.id.my_account_customVieNote)
    CustomViewNote customViewNote;

    @BindView(R.id.loyalty_separator_view)
    View separatorLoyaltyView;

    @BindView(R.id.loyalty_banner_image)
    ImageView alliancesBanner;

    @Inject
    MyAccountPresenter presenter;

    @Inject
    ImageLoader imageLoader;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_account, container, false);
        // Binding comes first so the annotated views exist before the presenter is started and may
        // call back into view methods.
        ButterKnife.bind(this, rootView);
        getPresenter().start(this);
        // programId and origin were already read from the arguments in onCreate, which runs before
        // onCreateView.
        getPresenter().getUserSubscriptions(programId, origin);
        initUI();
        getPresenter().setProgramNameSuccess(programName);
        return rootView;
    }

    private void initUI() {

        userDataName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends the whole current text on every change, not only the changed characters.
                getPresenter().textChangeName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        userDataLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getPresenter().textChangeLastName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        userDataNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getPresenter().textChangeAlias(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Reads the fields' current texts at click time, so the values sent don't depend on what
        // the watchers last reported.
        saveChanges.setOnClickListener(view -> getPresenter().validateData(userDataName.getText(), userDataLastName.getText(),
                userDataNickName.getText(), false));

    }

    public void setListener(final FragmentInteraction listener) {
        this.listener = listener;
    }

    public static MyAccountFragment newInstance(final boolean pushed) {
        // Defaults: no program id, MY_ACCOUNT origin and no automatic jump to settings.
        return newInstance(pushed, null, Origin.MY_ACCOUNT, false);
    }

    public static MyAccountFragment newInstance(final boolean pushed, final String programId, final Origin origin,
                                                final boolean goToMySettings) {
        final MyAccountFragment fragment = new MyAccountFragment();
        final Bundle args = new Bundle();
        args.putBoolean(PUSHED_ACCOUNT, pushed);
        args.putBoolean(GO_TO_MY_SETTING, goToMySettings);
        // A null programId is stored as is, and onCreate reads it back as null.
        args.putString(PROGRAM_DEEPLINK_ID, programId);
        args.putSerializable(PROGRAM_ORIGIN, origin);
        fragment.setArguments(args);
        return fragment;
    }

    public void pickFromGallery() {
        // The chosen image's URI comes back in onActivityResult under PICK_FROM_GALLERY.
        final Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        navigateTo(intent, PICK_FROM_GALLERY);
    }

    public void pickFromCamera() {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        try {
            final Uri mImageCaptureUri;
            final String state = Environment.getExternalStorageState();
            // This repeats onCreate's storage check, so the URI handed to the camera and mFileTemp
            // point at the same place. mFileTemp must already be set by onCreate.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                // The FileProvider authority is the app's package name plus ".broadcastreceiver",
                // and it must match a provider declared for the app, or getUriForFile throws.
                mImageCaptureUri = FileProvider.getUriForFile(Objects.requireNonNull(getContext()),
                        Objects.requireNonNull(getActivity()).getApplicationContext().getPackageName() + ".broadcastreceiver",
                        mFileTemp);
            } else {
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            // Lets the camera app read the content URI it is given.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            navigateTo(intent, PICK_FROM_CAMERA);
        } catch (ActivityNotFoundException e) {
            // With no activity to handle the capture intent, the error is only logged and no
            // result ever arrives.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();

        // Without arguments the field defaults stay: not pushed, no settings jump, no program id,
        // MY_ACCOUNT origin.
        if (args != null) {
            pushed = args.getBoolean(PUSHED_ACCOUNT, false);
            goToMySettings = args.getBoolean(GO_TO_MY_SETTING, false);
            programId = args.getString(PROGRAM_DEEPLINK_ID, null);
            origin = (Origin) args.getSerializable(PROGRAM_ORIGIN);
        }

        // Uses external storage when it is mounted, otherwise the app's private files directory.
        // Either way the file is named temp_photo.jpg and is reused for every photo.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            mFileTemp = new File(Objects.requireNonNull(getActivity()).getFilesDir(), "temp_photo.jpg");
        }
        // Starts empty, so closing without logging out passes "" as the action.
        lastAction = "";
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the bound views and the started presenter are both in place.
        getPresenter().initView();
        headerPhoto.setOnClickListener(v -> showImageSourceDialog());

        logout.setOnClickListener(v -> {
            // getFragmentManager is null when the fragment is detached, and then the click does
            // nothing.
            if (getFragmentManager() != null) {
                final LogoutDialogFragment dialog = new LogoutDialogFragment();
                // This fragment receives the dialog's button callbacks, and a positive click asks
                // the presenter to log out.
                dialog.setListener(this);
                dialog.show(getFragmentManager().beginTransaction(), LOGOUT_ACTION);
            }
        });


        // Each of these buttons opens a child screen for a result. Its extras are read in the
        // default branch of onActivityResult.
        configurations.setOnClickListener((View v) -> configurationClicked());

        changeEmail.setOnClickListener((View v) -> changeEmailClicked());

        changePassword.setOnClickListener((View v) -> changePasswordClicked());

    }

    @Override
    public void initializeInjector() {
        // Fills presenter and imageLoader through the app's UI component. The host activity's
        // Application must be a RenreTix, or the cast fails.
        RenreTix app = (RenreTix) getActivity().getApplication();
        app.getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    public void showResetPasswordOption() {
        changePassword.setVisibility(View.VISIBLE);
    }

    private void configurationClicked() {
        startActivityForResult(new Intent(getContext(), UserSettingsActivity.class), REQUEST_CODE_SETTINGS);
    }

    private void changeEmailClicked() {
        Intent intent = new Intent(getContext(), UserChangeEmailActivity.class);
        startActivityForResult(intent, REQUEST_CODE_CHANGE_EMAIL);
    }

    private void changePasswordClicked() {
        Intent intent = new Intent(getContext(), UserChangePasswordActivity.class);
        startActivityForResult(intent, REQUEST_CODE_CHANGE_PASSWORD);
    }

    @Override
    public void setHeaderImage(Bitmap bitmap) {
        headerPhoto.setImageBitmap(bitmap);

    }

    @Override
    public void showCustomViewNote(final String programName, final String detail) {
        customViewNote.setVisibility(View.VISIBLE);
        // The string resource takes two format arguments, the program name and the detail, in that
        // order.
        customViewNote.setDescription(String.format(getString(R.string.my_account_subscription_success), programName, detail));
        // Each call starts a new timer that is never cancelled. If the user already closed the
        // note, the visibility check in hideCustomViewNote turns the late onFinish into a no-op
        // once the note is gone.
        new CountDownTimer(START_TIME_NOTE, END_TIME_NOTE) {
            @Override
            public void onTick(long millisUntilFinished) {
                // not in use
            }

            @Override
            public void onFinish() {
                hideCustomViewNote();
            }
        }.start();
    }

    private void hideCustomViewNote() {

        // Hides only a visible note, so repeated calls from the timer and the close button don't
        // replay the animation.
        if (customViewNote.getVisibility() == View.VISIBLE) {
            // getContext is null once the fragment is detached, and then the note is left as it
            // is.
            if (getContext() != null) {

                final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_note);
                customViewNote.setAnimation(animation);
                customViewNote.getAnimation()
                        .setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                // The note is blocked while it slides out, and only after the
                                // animation ends is it unblocked and set to GONE.
                                customViewNote.setBlocked(true);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                customViewNote.setBlocked(false);
                                customViewNote.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                                // Do nothing
                            }
                        });
                customViewNote.startAnimation(animation);
            }
        }
    }

    public void showImageSourceDialog() {
        if (getFragmentManager() != null) {
            final ImageSourceDialog dialog = new ImageSourceDialog();
            dialog.setListener(this);
            dialog.show(getFragmentManager().beginTransaction(), "Image source picker");
        }
    }

    @Override
    public void startCropImage() {
        // Crops mFileTemp into an oval, 1:1 image with flipping and rotation turned off. Starting
        // the cropper with this fragment sends its result to this fragment's onActivityResult.
        CropImage.activity(Uri.fromFile(mFileTemp))
                .setCropShape(CropImageView.CropShape.OVAL)
                .setScaleType(CropImageView.ScaleType.CENTER_CROP)
                .setAllowFlipping(false)
                .setAllowRotation(false)
                .setFixAspectRatio(true)
                .setAspectRatio(ASPECT_CROP_IMAGE, ASPECT_CROP_IMAGE)
                .setMaxCropResultSize(MAX_CROP_IMAGE, MAX_CROP_IMAGE)
                .setMinCropResultSize(MIN_CROP_IMAGE, MIN_CROP_IMAGE)
                .setBorderLineColor(R.color.red)
                .setActivityTitle(getString(R.string.app_label))
                .setCropMenuCropButtonTitle(getString(R.string.accept))
                .start(Objects.requireNonNull(getContext()), this);
    }

    @OnClick(R.id.my_account_add_subscription)
    public void onAddSubscriptionClick() {
        navigationUtils.gotoSubscriptionsActivity(getActivity(), presenter.getFilterList(), origin);
    }

    public void onBackPressed() {
        // Back leaves the same way as logout, but with lastAction still as it was.
        finishMyAccount();
    }

    @Override
    public void deeplinkListSubscription(List<ProgramSubscriptionResult> list) {
        navigationUtils.gotoSubscriptionsActivity(getActivity(), list, origin);
    }

    @Override
    public void deeplinkSubscription(List<ProgramSubscriptionResult> list, ProgramSubscriptionResult deeplinkProgram) {
        // Opens validation for the deep-linked program, together with the full list and the
        // current origin.
        navigationUtils.gotoSubscriptionValidationActivity(getActivity(), list, deeplinkProgram, origin);
    }

    /**
     * Called by ImageSourceDialog. The host activity must be a MyAccountActivity, since the
     * permission requests are made there.
     */
    @Override
    public void fromGallery() {
        ((MyAccountActivity) Objects.requireNonNull(getActivity())).askStoragePermissions();
    }

    @Override
    public void fromCamera() {
        ((MyAccountActivity) Objects.requireNonNull(getActivity())).askPhotoPermissions();
    }

    @Override
    public void finish() {
        Objects.requireNonNull(getActivity()).finish();
    }

    @Override
    public void updateHeader(final String name, final String lastName, final String email) {
        // The header name comes from a string resource that takes the first and last name as its
        // two format arguments.
        headerFullName.setText(getString(R.string.my_account_name_lastname, name, lastName));
        headerEmail.setText(email);
    }

    @Override
    public void updateData(final String name, final String lastName, final String nickname, final String illustration) {
        // Once initUI has added the watchers, setting these texts fires them too, so the presenter
        // gets these values through its text-change calls.
        userDataName.setText(name);
        userDataLastName.setText(lastName);
        userDataNickName.setText(nickname);
        // A user with no photo (null or empty) keeps the current header photo.
        if (illustration != null && !illustration.isEmpty()) {
            imageLoader.load(illustration).into(headerPhoto);
        }
    }

    @Override
    public void showIncompleteDataDialog() {
        WarningDialog.newInstance(getString(R.string.login_details_must_be_filled))
                .show(getFragmentManager(), WarningDialog.class.getSimpleName());
    }

    /**
     * The user confirmed the logout dialog.
     */
    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        getPresenter().logout();
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {
        // not in use
    }

    @Override
    public void onDismissed() {
        // not in use
    }

    @Override
    public void canceled() {
        // not in use
    }

    @Override
    protected MyAccountFormContract.Presenter getPresenter() {
        return presenter;
    }

    private void navigateTo(final Intent intent, final int requestCode) {
        // Results come back to onActivityResult with the same request code.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showSaveChangesButton() {
        saveChanges.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSaveChangesButton() {
        saveChanges.setVisibility(View.GONE);
    }

    @Override
    public void fromSubscriptionSuccess(String programName) {
        // The name is only stored here. The presenter gets it through setProgramNameSuccess in the
        // next onCreateView.
        this.programName = programName;
    }

    @Override
    public void onCloseClick() {
        hideCustomViewNote();
    }

    @Override
    public void showMySubscriptionsSection(List<ProgramSubscriptionResult> programs, String illustration) {
        loyaltiesSection.setVisibility(View.VISIBLE);
        separatorLoyaltyView.setVisibility(View.VISIBLE);
        // The placeholder banner shows until the illustration has loaded.
        imageLoader.load(illustration).placeholder(R.drawable.ic_banner_alliances).into(alliancesBanner);
        // The programs are passed to the tracking call, while hideMySubscriptionsSection uses the
        // overload without arguments.
        getPresenter().trackFormLoaded(programs);
    }

    @Override
    public void hideMySubscriptionsSection() {
        loyaltiesSection.setVisibility(View.GONE);
        separatorView.setVisibility(View.GONE);
        getPresenter().trackFormLoaded();
    }


    @Override
    public void proceedLogout() {
        // Setting the action before finishing lets the shop list or the caller learn that the user
        // logged out.
        lastAction = LOGOUT_ACTION;
        finishMyAccount();
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick or camera, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICK_FROM_GALLERY:
                    try {
                        // Opens the picked image's content URI, and the presenter processes the
                        // stream into mFileTemp for cropping. If the URI can't be opened, the
                        // error is only logged.
                        InputStream inputStream = Objects.requireNonNull(getActivity()).getContentResolver()
                                .openInputStream(Objects.requireNonNull(data.getData()));

                        getPresenter().processImageFromGallery(inputStream, mFileTemp);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;

                case PICK_FROM_CAMERA:
                    // The camera has already written into mFileTemp, so cropping can start at
                    // once.
                    startCropImage();
                    break;

                default:
                    // The crop result shares this branch with the settings, email and password
                    // results, so the extras below are read for it too.
                    if (requestCode == CROP_FROM_CAMERA) {
                        CropImageView.CropResult result = CropImage.getActivityResult(data);
                        getPresenter().imageCropped(result.getUri().getPath());
                    }

                    // Results from the settings and account screens report what was changed
                    boolean hasChanged = data.getBooleanExtra("somethingHasChanged", false);
                    // Overwritten by every result reaching this branch. A later result without the
                    // extra resets the flag to false.
                    languageChanged = data.getBooleanExtra("language_changed", false);
                    // Both extras default to false, so user data is reloaded only when a child
                    // screen reports a change.
                    if (hasChanged) {
                        getPresenter().updateUserData(languageChanged);
                    }
                    break;
            }
        }
    }

    private void finishMyAccount() {
        if (pushed) {
            // A pushed screen goes to the shop list with the action and language flag, then closes
            // its activity.
            navigationUtils.gotoShopList(getActivity(), lastAction, languageChanged);
            finish();
        } else {
            // A screen that was not pushed reports back through the activity result instead.
            Intent intent = new Intent();
            setIntentExtras(intent);
            finish();
        }
    }

    private void setIntentExtras(final Intent intent) {
        intent.putExtra("my_account_action", lastAction);
        intent.putExtra("language_changed", languageChanged);
        // The result code is RESULT_CANCELED in every case, so the caller has to read the action
        // and language flag from the extras.
        Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_CANCELED, intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        // listener must be set through setListener before the first resume, since it is used here
        // without a check.
        listener.changeActionBarTitle(getString(R.string.my_account_title));
        if (goToMySettings) {
            // The flag is cleared before opening settings, so coming back from settings doesn't
            // open them again.
            goToMySettings = false;
            configurationClicked();
        }
    }

}
