/*
 * Binds one country row: the flag image from the country code, the name, and a bold red style when
 * the row's country has the same id as the current one. Style defaults are read from the inflated
 * TextView once, in the constructor, so each bind can restore them.
 */
package com.renretix.listadapters.selectcountry;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.models.models.location.Country;
import com.renretix.uimodels.CountryUIEnum;

public class CountryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imageViewCountryFlag)
    ImageView countryFlag;
    @BindView(R.id.countryName)
    TextView countryName;

    private Country currentCountry;
    private FontsUtil fontsUtil;
    private Context context;
    private Typeface defaultTypeface;
    private ColorStateList defaultTextColors;

    public CountryViewHolder(final View itemView, Country currentCountry, FontsUtil fontsUtil) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Read before any bind changes them; without this, a recycled row that last showed the
        // current country would stay bold and red.
        defaultTypeface = countryName.getTypeface();
        defaultTextColors = countryName.getTextColors();
        this.currentCountry = currentCountry;
        this.fontsUtil = fontsUtil;
        context = itemView.getContext();
    }

    public void bindView(final Country country, final SelectCountryCallback callback) {
        countryFlag.setImageResource(CountryUIEnum.getResource(country.getCode()));
        countryName.setText(country.getName());
        // A null current country fails this check, which leaves every row in the default style.
        if (currentCountry != null && country != null && currentCountry.getId() == country.getId()) {
            countryName.setTypeface(fontsUtil.getBold());
            countryName.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            countryName.setTypeface(defaultTypeface);
            countryName.setTextColor(defaultTextColors);
        }
        // The listener is replaced on each bind so a recycled view reports the country it now
        // shows, not an earlier one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSelectCountryClick(country);
            }

        });
    }
}
