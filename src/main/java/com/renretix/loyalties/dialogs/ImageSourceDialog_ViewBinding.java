/*
 * Connects ImageSourceDialog's three Button fields to views in an inflated layout and later clears
 * them. The constructor looks up each id in the given root view and checks its type, failing with
 * the quoted field name if a view is absent. unbind nulls the fields and may run only once per
 * binding.
 */
package com.renretix.loyalties.dialogs;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;

public class ImageSourceDialog_ViewBinding implements Unbinder {
  private ImageSourceDialog target;

  @UiThread
  public ImageSourceDialog_ViewBinding(ImageSourceDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout, so a layout without this
    // button fails at bind time rather than on first use.
    target.takePhoto = Utils.findRequiredViewAsType(source, R.id.buttonSelectUserPictureCamera, "field 'takePhoto'", Button.class);
    target.selectFromGallery = Utils.findRequiredViewAsType(source, R.id.buttonSelectUserPictureImage, "field 'selectFromGallery'", Button.class);
    target.cancelUploadPhoto = Utils.findRequiredViewAsType(source, R.id.buttonCancelarSelectUserPicture, "field 'cancelUploadPhoto'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSourceDialog target = this.target;
    // Clearing target below makes a second unbind throw here instead of silently repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takePhoto = null;
    target.selectFromGallery = null;
    target.cancelUploadPhoto = null;
  }
}
