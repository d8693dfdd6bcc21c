/*
 * Shows a two-button survey invitation dialog, configured as not cancelable, built from fixed
 * string resources. setListener and setTargetingResult store what the buttons use, and the buttons
 * read those fields when tapped. Either setter may therefore be called before or after create, as
 * long as it runs before the tap. The negative button notifies the listener with no data; the
 * positive button passes the stored TargetingResult, which is null if it was never set.
 */
package com.renretix.shoplist.dialogs;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.renretix.baseui.dialogs.CustomDialogButton;
import com.renretix.baseui.dialogs.CustomDialogButtonListener;
import com.renretix.baseui.dialogs.CustomDialogButtonOrientation;
import com.renretix.baseui.dialogs.CustomDialogConfiguration;
import com.renretix.activities.customviews.customdialog.CustomDialogFragment;
import com.renretix.shoplist.R;
import com.qualtrics.digital.TargetingResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QualtricsDialogManager {
    private CustomDialogFragment dialogFragment;
    private Context context;
    private TargetingResult targetingResult;

    @Inject
    public QualtricsDialogManager(Context context) {
        this.context = context;
    }

    /**
     * Null until setListener is called; taps made while it is null do nothing.
     */
    private QualtricsDialogManagerListener listener;

    private List<CustomDialogButton> getButtons() {
        List<CustomDialogButton> buttons = new ArrayList<>();

        buttons.add(new CustomDialogButton(context.getString(R.string.str_button_negative), new CustomDialogButtonListener() {
            @Override
            public void onDialogButtonClick() {
                if (listener != null) {
                    listener.onClickQualtricsNegativeButton();
                }
            }
        }));

        buttons.add(new CustomDialogButton(context.getString(R.string.str_button_positive), new CustomDialogButtonListener() {
            @Override
            public void onDialogButtonClick() {
                if (listener != null) {
                    listener.onClickQualtricsPositiveButton(targetingResult);
                }
            }
        }));

        return buttons;
    }

    public void create(FragmentManager fragmentManager) {
        dialogFragment = CustomDialogFragment.newInstance(new CustomDialogConfiguration()
                .setTitle(context.getString(R.string.str_title_dialog_qualtrics))
                .setMessage(context.getString(R.string.str_description_dialog_qualtrics))
                .setOrientation(CustomDialogButtonOrientation.HORIZONTAL)
                .setButtons(getButtons())
                .setCancelable(false));

        // The class name is the fragment tag for every dialog shown by this class. create does not
        // check whether a dialog is already showing under that tag.
        dialogFragment.show(fragmentManager, QualtricsDialogManager.class.getName());
    }

    public void setListener(QualtricsDialogManagerListener listener) {
        this.listener = listener;
    }

    public void setTargetingResult(TargetingResult targetingResult) {
        this.targetingResult = targetingResult;
    }

    public interface QualtricsDialogManagerListener {
        void onClickQualtricsNegativeButton();

        void onClickQualtricsPositiveButton(TargetingResult targetingResult);
    }
}
