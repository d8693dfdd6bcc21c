/*
 * Dialog offering three choices for a picture source (camera, gallery, or cancel) and reporting
 * the choice to one ActionClickListener. Each button forwards its choice to the listener when one
 * is set, then dismisses. Dismissing triggers onDismiss, so the listener gets onDismissed right
 * after fromCamera, fromGallery or canceled. Views are bound in onCreateView, so labels and click
 * handlers are set up only afterward, in onViewCreated.
 */
package com.renretix.loyalties.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.activities.dialogs.BaseDialogFragment;

public class ImageSourceDialog extends BaseDialogFragment {

    @BindView(R.id.buttonSelectUserPictureCamera)
    Button takePhoto;
    @BindView(R.id.buttonSelectUserPictureImage)
    Button selectFromGallery;
    @BindView(R.id.buttonCancelarSelectUserPicture)
    Button cancelUploadPhoto;

    /**
     * Set only through setListener and kept outside the arguments bundle, so it may be null; every
     * callback checks it first, and a click then just dismisses.
     */
    private ActionClickListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = inflater.inflate(R.layout.dialog_select_user_picture, viewGroup, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Labels come from string resources here, replacing whatever text the layout defines.
        takePhoto.setText(getString(R.string.my_account_camera));
        selectFromGallery.setText(getString(R.string.my_account_image));
        cancelUploadPhoto.setText(getString(R.string.dialog_cancel));

        takePhoto.setOnClickListener(v -> {
            if(listener != null){
                listener.fromCamera();
            }
            // Dismissing after forwarding the choice means onDismiss runs next, so onDismissed
            // always follows fromCamera.
            dismiss();
        });
        selectFromGallery.setOnClickListener(v -> {
            if(listener != null){
                listener.fromGallery();
            }
            dismiss();
        });
        cancelUploadPhoto.setOnClickListener(v -> {
            if (listener != null) {
                listener.canceled();
            }
            dismiss();
        });
    }

    /**
     * Also runs when the dialog is closed without a button, such as a back press, so onDismissed
     * can arrive with no preceding choice callback; the listener is notified before the superclass
     * handles the dismissal.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onDismissed();
        }
        super.onDismiss(dialog);
    }

    public void setListener(ActionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the three buttons plus onDismissed, which fires on every dismissal.
     */
    public interface ActionClickListener {
        void onDismissed();
        void fromCamera();
        void fromGallery();
        void canceled();
    }

}
