/*
 * Base for the city-list rows: it keeps the FontsUtil and binds the city name, section label and
 * row container of the shared layout, and each subclass's bind chooses which of these to show for
 * its model.
 */
package com.renretix.listadapters.selectcity.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.listadapters.selectcity.viewmodel.CityViewModel;

public abstract class CityViewHolder extends RecyclerView.ViewHolder{

    /**
     * Package-private so the binder in this package can assign it; null until the constructor's
     * bind call.
     */
    @BindView(R.id.city_row_text_view)
    TextView cityName;

    @BindView(R.id.index_text_view)
    TextView sectionName;

    @BindView(R.id.city_relative_container)
    RelativeLayout cityLayout;

    protected FontsUtil fontsUtil;

    public CityViewHolder(View view, FontsUtil fontsUtil) {
        super(view);
        this.fontsUtil = fontsUtil;
        ButterKnife.bind(this, view);
    }

    public abstract void bind(CityViewModel model);
}
