package com.renretix.activities.customviews.customdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.renretix.R;
import com.renretix.activities.dialogs.BaseDialogFragment;
import com.renretix.baseui.dialogs.CustomDialogButton;
import com.renretix.baseui.dialogs.CustomDialogButtonListener;
import com.renretix.baseui.dialogs.CustomDialogButtonOrientation;
import com.renretix.baseui.dialogs.CustomDialogConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog whose image, title, message and buttons all come from a CustomDialogConfiguration passed
 * in the arguments. Every button dismisses the dialog after running its own listener, and a
 * built-in cancel button can be placed first.
 */
@Deprecated
public class CustomDialogFragment extends BaseDialogFragment implements CustomDialogButtonListener, DialogInterface.OnDismissListener {

    private static final String PARAM_CONFIG = "custom_dialog_configuration";
    private static final int ZERO_VALUE = 0;

    @BindView(R.id.custom_dialog_image)
    protected ImageView imageView;
    @BindView(R.id.custom_dialog_title)
    protected TextView titleTextView;
    @BindView(R.id.custom_dialog_message)
    protected TextView messageTextView;
    @BindView(R.id.separator_view)
    protected View separator;
    @BindView(R.id.relative_body)
    protected LinearLayout bodyLinearLayout;
    @BindView(R.id.relative_buttons)
    protected LinearLayout buttonsLinearLayout;

    private CancelTapListener cancelTapListener;

    private CustomDialogConfiguration configuration;

    private List<CustomDialogButton> dialogButtons;

    /**
     * Builds one button and appends it to the buttons row. isRed picks the style, background and
     * margins. weight is the share of width the button takes in a horizontal row.
     */
    private void addButton(final String text, final CustomDialogButtonListener listener, final CustomDialogButtonOrientation orientation, final boolean isRed, float weight) {
        final ContextThemeWrapper styleApp = new ContextThemeWrapper(getContext(), isRed ? R.style.ButtonPrimaryFullWidth : R.style.ButtonTertiaryRed);
        final Button button = new Button(styleApp);
        // The margin stays 0 only for non-red buttons in a horizontal row, so those sit flush
        // against the separators between them.
        int sizeMargin = 0;
        if (isRed) {
            sizeMargin = getResources().getDimensionPixelSize(R.dimen.one_standard_size);
        }
        // Height is fixed at button_default_size. Width is 0 in a horizontal row so the weight
        // alone divides the space.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getButtonWidth(orientation), getResources().getDimensionPixelSize(R.dimen.button_default_size));
        layoutParams.weight = weight;
        // Clears the style's padding so the label fits inside the fixed height.
        button.setPadding(0, 0, 0, 0);
        if (isRed) {
            button.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_primary_background_selector));
        } else {
            if (orientation.equals(CustomDialogButtonOrientation.VERTICAL)) {
                sizeMargin = getResources().getDimensionPixelSize(R.dimen.one_standard_size);
                button.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_secondary_background_selector));
            } else {
                // Theme ripple only, with no filled background.
                button.setBackgroundResource(backgroundRippleButton(getContext()));
            }
        }
        layoutParams.setMargins(sizeMargin, 0, sizeMargin, sizeMargin);
        button.setText(text);
        // Long labels are cut with an ellipsis instead of growing the fixed-height button.
        button.setMaxLines(1);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setTypeface(fontsUtil.getSemiBold());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The wrapper runs the listener, which may be null, and then dismisses the dialog.
                new CustomDialogButtonListenerWrapper(listener).onDialogButtonClick();
            }
        });
        button.setLayoutParams(layoutParams);
        button.setId(R.id.custom_dialog_button);
        buttonsLinearLayout.addView(button);
    }

    /**
     * Add the separator like a view between the buttons. The orientation is used to know if it
     * has to be horizontal or vertical
     *
     * @param orientation:the orientation of the button's in the dialog. Valid arguments are
     *                       HORIZONTAL and VERTICAL
     */
    private void addSeparator(CustomDialogButtonOrientation orientation) {
        if (orientation != null) {
            switch (orientation) {
                case VERTICAL:
                    addSeparatorVertical();
                    break;
                case HORIZONTAL:
                default:
                    addSeparatorHorizontal();
            }
        } else {
            addSeparatorHorizontal();
        }
    }

    /**
     * Used between buttons placed side by side, so the line itself is vertical. It is 1dp wide and
     * full row height, inset top and bottom by half_bit_standard_size.
     */
    private void addSeparatorHorizontal() {
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(getContext(), R.style.separator_vertical_gray_view);
        final View view = new View(themeWrapper);
        // 1dp in pixels, truncated: density 2.0 gives 2 px, and 1.5 gives 1 px.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (1 * getResources().getDisplayMetrics().density), LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.half_bit_standard_size), 0, getResources().getDimensionPixelSize(R.dimen.half_bit_standard_size));
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.line));
        view.bringToFront();
        buttonsLinearLayout.addView(view);
    }

    /**
     * Used between stacked buttons, so the line is horizontal. It is full width and 1dp tall,
     * inset by one_standard_size on both sides.
     */
    private void addSeparatorVertical() {
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(getContext(), R.style.separator_gray_view);
        final View view = new View(themeWrapper);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (1 * getResources().getDisplayMetrics().density));
        layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.one_standard_size), 0, getResources().getDimensionPixelSize(R.dimen.one_standard_size), 0);
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.line));
        view.bringToFront();
        buttonsLinearLayout.addView(view);
    }

    /**
     * Obtain the resource id of style press button
     *
     * @param context: the context to use
     * @return int:the id of style press
     */
    private int backgroundRippleButton(Context context) {
        // Resolves the theme's selectableItemBackground. If the theme has none, 0 comes back and
        // setBackgroundResource(0) leaves the button with no background.
        TypedArray attribute = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
        int resourceId = attribute.getResourceId(0, ZERO_VALUE);
        attribute.recycle();
        return resourceId;
    }

    /**
     * Returns the width of the button does not include its margins
     *
     * @param orientation: the orientation of the button's in the dialog. Valid arguments are
     *                     HORIZONTAL and VERTICAL
     * @return int: the width of the button
     */
    private int getButtonWidth(CustomDialogButtonOrientation orientation) {
        // A null orientation keeps MATCH_PARENT, as VERTICAL does.
        int buttonWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        if (orientation != null) {
            switch (orientation) {
                case VERTICAL:
                    buttonWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                    break;
                case HORIZONTAL:
                default:
                    buttonWidth = ZERO_VALUE;
            }
        }
        return buttonWidth;
    }

    /**
     * Returns the weight of the button. Buttons positioned vertically get a weight of 1; buttons
     * positioned horizontally share the width equally
     *
     * @param buttonSize:the number of buttons
     * @param orientation:the     orientation of the button's in the dialog. Valid arguments are
     *                            HORIZONTAL and VERTICAL
     * @return float: the weight of the button
     */
    private float getWeightButton(int buttonSize, CustomDialogButtonOrientation orientation) {
        float weight = 1;
        if (orientation != null) {
            switch (orientation) {
                case VERTICAL:
                    break;
                case HORIZONTAL:
                default:
                    // Example: 3 buttons get 1/3 each. Separators have no weight and keep their
                    // fixed 1dp width, so only the buttons share the rest. With an empty list this
                    // is Infinity, but no button then uses it.
                    weight = 1F / buttonSize;
            }
        }
        return weight;
    }

    /**
     * Create the number of buttons specified in the configuration, asigning them the distributions
     * and listeners
     *
     * @param buttons:     the CustomDialogButton array list of buttons
     * @param orientation: the orientation of the button's in the dialog. Valid arguments are
     *                     HORIZONTAL and VERTICAL
     */
    private void loadButtons(List<CustomDialogButton> buttons, CustomDialogButtonOrientation orientation) {
        // A null list leaves the buttons row as the layout defines it. orientation must not be
        // null here, since it is compared with equals.
        if (buttons != null) {
            buttonsLinearLayout.setVisibility(View.VISIBLE);
            if (orientation.equals(CustomDialogButtonOrientation.HORIZONTAL)) {
                separator.setVisibility(View.VISIBLE);
            }
            int indexButton = 0;
            final float weight = getWeightButton(buttons.size(), orientation);
            for (CustomDialogButton button : buttons) {
                // Only the first button is checked: a red first button hides the separator above
                // the row.
                if (indexButton == ZERO_VALUE && button.hasRedStyle()) {
                    separator.setVisibility(View.GONE);
                }
                addButton(button.getText(), button.getListener(), orientation, button.hasRedStyle(), weight);
                indexButton++;
                /**
                 * We don't need to add a separator if there's only one button, if it's a red button or if we're currently
                 * adding the last button
                 */
                if (indexButton < buttons.size() && !button.hasRedStyle()) {
                    addSeparator(orientation);
                }
            }

            loadButtonsOrientation(orientation);
        }
    }

    /**
     * Modify the UI acoording to send the type of orientation
     *
     * @param orientation: the orientation of the button's in the dialog. Valid arguments are
     *                     HORIZONTAL and VERTICAL
     */
    private void loadButtonsOrientation(CustomDialogButtonOrientation orientation) {
        if (orientation != null) {
            switch (orientation) {
                case VERTICAL:
                    buttonsLinearLayout.setOrientation(LinearLayout.VERTICAL);
                    break;
                case HORIZONTAL:
                default:
                    buttonsLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        }
    }

    /**
     * If hasCancelButton is set to true, a "Cancel" button will be shown. Its action corresponds to
     * closing the dialog
     *
     * @param configuration information necessary for the creation of a dialog
     */
    private void loadCancelButton(CustomDialogConfiguration configuration) {
        // Inserted at index 0 so it becomes the first button. getButtons() must then return a
        // non-null list. The configuration's own list is copied, not changed.
        dialogButtons = configuration.getButtons();
        if (configuration.hasCancelButton()) {
            // With this as listener, the click ends in onDialogButtonClick, which dismisses.
            CustomDialogButton cancelButton = new CustomDialogButton(getString(R.string.dialog_cancel), this);
            dialogButtons = new ArrayList<>(dialogButtons);
            dialogButtons.add(0, cancelButton);
        }
    }

    /**
     * Modify the UI to show the image received corresponding to the dialog
     *
     * @param idImage: the id of the image
     */
    private void loadDrawable(int idImage) {
        Drawable drawable = AppCompatResources.getDrawable(getContext(), idImage);
        imageView.setImageDrawable(drawable);
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Modify the UI to show the image received corresponding to the dialog, if imageResource to be
     * received is equal to zero, this will not be displayed
     *
     * @param imageResource:      the image of the dialog
     * @param withPaddingToImage: parameter to ask if a padding should be added to the image
     */
    private void loadImageDrawable(int imageResource, boolean withPaddingToImage) {
        // 0 is never a valid resource id, so it means no image.
        if (imageResource != 0) {
            loadDrawable(imageResource);
            loadImagePadding(withPaddingToImage);
        } else {
            imageView.setVisibility(View.GONE);
            // Without an image the body gets its own top inset of three_half_standard_size.
            bodyLinearLayout.setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.one_standard_size),
                    getContext().getResources().getDimensionPixelSize(R.dimen.three_half_standard_size),
                    getContext().getResources().getDimensionPixelSize(R.dimen.one_standard_size),
                    getContext().getResources().getDimensionPixelSize(R.dimen.one_standard_size));
        }
    }

    /**
     * Add padding to the drawable
     *
     * @param withPaddingToImage: parameter to ask if a padding should be added to the image
     */
    private void loadImagePadding(boolean withPaddingToImage) {
        if (withPaddingToImage) {
            imageView.setPadding(ZERO_VALUE, getContext().getResources().getDimensionPixelSize(R.dimen.six_standard_size), ZERO_VALUE, ZERO_VALUE);
        }
    }

    /**
     * Modify the UI to set the message of the dialog. If the message is null or empty, the text view
     * that holds it is hidden
     *
     * @param msg: the message of the dialog
     */
    private void loadMessage(String msg) {
        if (Strings.isNullOrEmpty(msg)) {
            messageTextView.setVisibility(View.GONE);
        } else {
            messageTextView.setText(msg);
            messageTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Modify the UI to set the title of the dialog. If the title is null or empty, the text view
     * that holds it is hidden
     *
     * @param title: the title of the dialog
     */
    private void loadTitle(String title) {
        if (Strings.isNullOrEmpty(title)) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setText(title);
            titleTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Return an instance of this fragment. The CustomDialogConfiguration will be used to define the
     * behavior and UI of this one
     *
     * @param configuration: information necessary for the creation of a dialog
     * @return CustomDialogFragment: the view created
     */
    public static CustomDialogFragment newInstance(@NonNull CustomDialogConfiguration configuration) {
        // The configuration goes through the arguments Bundle as a Parcelable so it is restored
        // when the fragment is recreated.
        CustomDialogFragment customDialogFragment = new CustomDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAM_CONFIG, configuration);
        customDialogFragment.setArguments(args);
        return customDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, configuration stays null and onCreateView shows the layout's
        // defaults.
        if (getArguments() != null) {
            configuration = getArguments().getParcelable(PARAM_CONFIG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog takes its window features before the fragment gives it its content view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = inflater.inflate(R.layout.custom_dialog, container);
        ButterKnife.bind(this, dialogView);
        if (configuration != null) {
            setCancelable(configuration.isCancelable());
            loadImageDrawable(configuration.getImageResource(), configuration.hasPaddingAroundImage());
            loadTitle(configuration.getTitle());
            loadMessage(configuration.getMessage());
            // Must run before loadButtons, which reads the list this may extend.
            loadCancelButton(configuration);
            loadButtons(dialogButtons, configuration.getOrientation());
        }
        return dialogView;
    }

    /**
     * Override to close the current dialog from the buttons
     */
    @Override
    public void onDialogButtonClick() {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, button clicks included, not only taps outside.
        if (cancelTapListener != null) {
            cancelTapListener.onTapOutside();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Transparent window background, so only the layout's own background is visible around the
        // content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setStyle(STYLE_NO_FRAME, android.R.style.Theme);
    }

    /**
     * Listener notified when the dialog is dismissed.
     */
    @Deprecated
    public interface CancelTapListener {
        void onTapOutside();
    }

    public void setCancelTapListener(CancelTapListener cancelTapListener) {
        this.cancelTapListener = cancelTapListener;
    }

    /**
     * Makes every button close the dialog after its own action.
     */
    public class CustomDialogButtonListenerWrapper implements CustomDialogButtonListener {
        public CustomDialogButtonListener listener;

        public CustomDialogButtonListenerWrapper(CustomDialogButtonListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDialogButtonClick() {
            // A null listener still dismisses.
            if (listener != null) {
                listener.onDialogButtonClick();
            }
            dismiss();
        }
    }
}
