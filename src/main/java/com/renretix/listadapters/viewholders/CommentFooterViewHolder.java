/*
 * Drives the loading footer of the comment list. initializeComponents looks up the container and
 * spinner and must run before loadInformationInLayout. Each load shows or hides the container from
 * the model's visible flag and tints the spinner.
 */
package com.renretix.listadapters.viewholders;

import com.renretix.baseui.deprecated.pager.IComponent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.renretix.R;
import com.renretix.listadapters.viewholdermodels.CommentFooter;
import com.renretix.baseui.deprecated.pager.IViewHolderModel;

/**
 * Footer del listado de comentarios con el indicador de carga
 */

public class CommentFooterViewHolder implements IComponent {
    LinearLayout container;
    ProgressBar progressBar;

    @Override
    public void initializeComponents(View convertView) {

        container = (LinearLayout) convertView.findViewById(R.id.container);
        progressBar = (ProgressBar) convertView.findViewById(R.id.progressBarUsersers);
    }

    @Override
    public void cleanLayout() {

    }

    @Override
    public void loadInformationInLayout(IViewHolderModel model) {
        // The cast expects a CommentFooter; any other model type throws ClassCastException here.
        CommentFooter commentFooterCard = (CommentFooter) model;
        int visibility = commentFooterCard.isVisible() ? View.VISIBLE : View.GONE;
        container.setVisibility(visibility);
        // SRC_IN draws the resource colour only where the drawable has pixels, keeping its shape;
        // the tint is reapplied on every load.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(commentFooterCard.getContext(), R.color.spinner_color), PorterDuff.Mode.SRC_IN);
    }
}
