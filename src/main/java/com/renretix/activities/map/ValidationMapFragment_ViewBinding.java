/*
 * Binds the views of a ValidationMapFragment layout to the fragment's fields, connects four
 * clickable views to fragment methods, and later releases all of them. The constructor looks up
 * each view in the given root and stores it in a package-visible field of the target. It also
 * keeps its own reference to every view that received a click listener. unbind must be called at
 * most once, after the view hierarchy is no longer needed; it clears the target's fields and
 * detaches those listeners so that neither side keeps the other reachable.
 */
package com.renretix.activities.map;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretix.R;
import com.renretix.activities.customviews.ValidationMapViewGroup;
import com.renretix.baseui.components.peyamap.PeyaMapView;

public class ValidationMapFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which also marks this binding as already
     * cleared.
     */
    private ValidationMapFragment target;

    /**
     * Views that hold a click listener, kept here so that unbind can still remove the listeners
     * after the target's own fields have been cleared.
     */
    private View closeNoteClickView;
    private View confirmMapClickView;
    private View changeAddressClickView;
    private View editDoorNumberClickView;

    /**
     * Must run on the main thread with source already inflated. Each required lookup throws if an
     * id is missing from source or the view is not of the expected type; the quoted description
     * only names the field or method in that error.
     */
    @UiThread
    public ValidationMapFragment_ViewBinding(final ValidationMapFragment target, View source) {
        this.target = target;

        target.titleMessageTextView = Utils.findRequiredViewAsType(source, R.id.title_message, "field 'titleMessageTextView'", TextView.class);
        target.subTitleMessageTextView = Utils.findRequiredViewAsType(source, R.id.sub_title_message, "field 'subTitleMessageTextView'", TextView.class);
        target.notificaionTextView = Utils.findRequiredViewAsType(source, R.id.notification_text_view, "field 'notificaionTextView'", TextView.class);
        View view;
        // A view that is both a field and a click target is found once, cast for the field,
        // remembered for unbind, and then given its listener.
        view = Utils.findRequiredView(source, R.id.close_image_view, "field 'closeNoteImageView' and method 'onCloseNoteClick'");
        target.closeNoteImageView = Utils.castView(view, R.id.close_image_view, "field 'closeNoteImageView'", ImageView.class);
        closeNoteClickView = view;
        // The debouncing listener ignores a click that follows another in quick succession, so a
        // double tap calls onCloseNoteClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseNoteClick();
            }
        });
        target.noteRelativeLayout = Utils.findRequiredViewAsType(source, R.id.note_back_view, "field 'noteRelativeLayout'", RelativeLayout.class);
        target.imageViewPin = Utils.findRequiredViewAsType(source, R.id.imageViewPin, "field 'imageViewPin'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.confirm_location, "field 'confirmMapButton' and method 'onConfirmClick'");
        target.confirmMapButton = Utils.castView(view, R.id.confirm_location, "field 'confirmMapButton'", Button.class);
        confirmMapClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onConfirmClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.change_address_button, "field 'changeAddressButton' and method 'onChangeAddressClick'");
        target.changeAddressButton = Utils.castView(view, R.id.change_address_button, "field 'changeAddressButton'", Button.class);
        changeAddressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onChangeAddressClick();
            }
        });
        target.validationMapViewGroup = Utils.findRequiredViewAsType(source, R.id.oddCitiesMapCustomView, "field 'validationMapViewGroup'", ValidationMapViewGroup.class);
        target.streetsRecyclerView = Utils.findRequiredViewAsType(source, R.id.addresses_recycler_view, "field 'streetsRecyclerView'", RecyclerView.class);
        target.addressMatchedButton = Utils.findRequiredViewAsType(source, R.id.buttonCityItem, "field 'addressMatchedButton'", Button.class);
        target.controlInfoContainer = Utils.findRequiredViewAsType(source, R.id.control_info_container, "field 'controlInfoContainer'", LinearLayout.class);
        target.reverseGeocodingContainer = Utils.findRequiredViewAsType(source, R.id.reverse_geocoding_container, "field 'reverseGeocodingContainer'", LinearLayout.class);
        target.reverseSubtitleContainer = Utils.findRequiredViewAsType(source, R.id.reverse_subtitle_container, "field 'reverseSubtitleContainer'", LinearLayout.class);
        target.reverseGeocodingTextView = Utils.findRequiredViewAsType(source, R.id.reverse_geocoding_text, "field 'reverseGeocodingTextView'", TextView.class);
        target.reverseGeocodingProgress = Utils.findRequiredViewAsType(source, R.id.reverse_geocoding_progress, "field 'reverseGeocodingProgress'", ProgressBar.class);
        target.reverseGeocodingActionContainer = Utils.findRequiredViewAsType(source, R.id.reverse_geocoding_actions_container, "field 'reverseGeocodingActionContainer'", LinearLayout.class);
        // The field is named editDoorNumberButton and the handler is onReverseResultEditClick, but
        // both refer to the same reverse_geocoding_modify_btn view.
        view = Utils.findRequiredView(source, R.id.reverse_geocoding_modify_btn, "field 'editDoorNumberButton' and method 'onReverseResultEditClick'");
        target.editDoorNumberButton = Utils.castView(view, R.id.reverse_geocoding_modify_btn, "field 'editDoorNumberButton'", Button.class);
        editDoorNumberClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onReverseResultEditClick();
            }
        });
        // The map view and the custom view group above are looked up by separate ids, and the
        // layout must contain both.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.oddcitiesmap, "field 'mapView'", PeyaMapView.class);

        // Resource strings are read through the source view's context, so binding needs no
        // separate Context argument. searchingText is filled once here and unbind does not clear
        // it.
        Context context = source.getContext();
        target.searchingText = context.getResources().getString(R.string.map_location_reverse_geocoding_searching);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before anything is cleared, so a
        // second unbind call fails at once with IllegalStateException instead of touching stale
        // views.
        ValidationMapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field lets the fragment outlive its view hierarchy without keeping
        // those views reachable.
        target.titleMessageTextView = null;
        target.subTitleMessageTextView = null;
        target.notificaionTextView = null;
        target.closeNoteImageView = null;
        target.noteRelativeLayout = null;
        target.imageViewPin = null;
        target.confirmMapButton = null;
        target.changeAddressButton = null;
        target.validationMapViewGroup = null;
        target.streetsRecyclerView = null;
        target.addressMatchedButton = null;
        target.controlInfoContainer = null;
        target.reverseGeocodingContainer = null;
        target.reverseSubtitleContainer = null;
        target.reverseGeocodingTextView = null;
        target.reverseGeocodingProgress = null;
        target.reverseGeocodingActionContainer = null;
        target.editDoorNumberButton = null;
        target.mapView = null;

        // The listeners are removed through the remembered views because the target fields are
        // already null at this point, and each listener captures the fragment.
        closeNoteClickView.setOnClickListener(null);
        closeNoteClickView = null;
        confirmMapClickView.setOnClickListener(null);
        confirmMapClickView = null;
        changeAddressClickView.setOnClickListener(null);
        changeAddressClickView = null;
        editDoorNumberClickView.setOnClickListener(null);
        editDoorNumberClickView = null;
    }
}
