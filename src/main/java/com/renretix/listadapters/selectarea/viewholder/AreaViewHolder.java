/*
 * Base for the area-list rows: the constructor keeps the FontsUtil and binds the three views of
 * the shared row, and each subclass's bind decides which of them to show for its model type.
 */
package com.renretix.listadapters.selectarea.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.listadapters.selectarea.viewmodel.AreaViewModel;

public abstract class AreaViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so ButterKnife's binder can assign it; it stays null until the constructor's
     * bind call.
     */
    @BindView(R.id.city_row_text_view)
    TextView areaName;

    @BindView(R.id.index_text_view)
    TextView sectionName;

    @BindView(R.id.city_relative_container)
    RelativeLayout areaLayout;

    protected FontsUtil fontsUtil;

    public AreaViewHolder(View view, FontsUtil fontsUtil) {
        super(view);
        this.fontsUtil = fontsUtil;
        ButterKnife.bind(this, view);
    }

    public abstract void bind(AreaViewModel model);
}
