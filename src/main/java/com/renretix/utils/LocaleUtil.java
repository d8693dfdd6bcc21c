/*
 * Chooses the app locale from a country code and applies it to the process default and to a
 * context's resources. A lazily created singleton keeps no state of its own, and the shared
 * rioplatenses set lists the codes that switch to Spanish, but only when BuildConfigUtils reports
 * the "peya" platform. invalidateCurrentLocale chains the steps: it reads the country code from
 * the configuration, maps it to a locale and pushes that locale into the resources.
 */
package com.renretix.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import com.google.common.base.Strings;
import com.renretix.baseui.deprecated.interfaces.LocalUtilsI;
import com.renretix.model.utils.CountryEnum;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

public class LocaleUtil implements LocalUtilsI {
    private static final String TAG = "LocaleUtil";
    /**
     * Created lazily by getInstance.
     */
    private static LocaleUtil instance = null;
    /**
     * Holds lowercase codes, so callers lowercase their input before the lookup.
     */
    private static HashSet<String> rioplatenses = new HashSet<>(Arrays.asList(new String[]{"uy", "ar", "py"}));

    public static LocaleUtil getInstance() {
        if (instance == null) {
            instance = new LocaleUtil();
        }
        return instance;
    }

    private Locale getLocale(String str) {
        // The result is en-US unless the lowercased code is in rioplatenses and the platform check
        // passes, in which case it is es-UY. For example, "AR" gives es-UY and "cl" gives en-US. A
        // null code throws at toLowerCase.
        Locale locale = new Locale("en", "us".toUpperCase());
        String lowerCase = str.toLowerCase();
        boolean isThisPlatform = BuildConfigUtils.isThisPlatform("peya");
        return (Strings.isNullOrEmpty(lowerCase) || !rioplatenses.contains(lowerCase) || !isThisPlatform) ? locale : new Locale("es", "uy".toUpperCase());
    }

    private void updateResources(Context context, Locale locale) {
        // The JVM-wide default is set first, then the resources' configuration, so later resource
        // lookups and Locale.getDefault both use the new locale.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        context.createConfigurationContext(configuration);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        Log.d(TAG, "updateResources -> locale:" + locale.toString() + "  |  Locale: " + Locale.getDefault().toString());
    }

    @Override
    public String getCountryCode(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24, the first locale in the configuration's list decides. Below that, a
            // stored country-code preference wins over the configuration locale.
            return configuration.getLocales().get(0).getCountry();
        }
        String countryCode = Preferences.getCountryCode();
        return countryCode != null ? countryCode : configuration.locale.getCountry();
    }

    public Resources getLocalizedResources(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Works on a copy, so the context's own configuration is left unchanged, and the returned
        // Resources come from a new configuration context.
        Configuration configuration2 = new Configuration(configuration);
        // Unlike getLocale, this reads the device's system locale rather than the app
        // configuration or preferences. The REPUBLICA_DOMINICANA code also gets its own Spanish
        // locale.
        String lowerCase = getSystemLocale().getCountry().toLowerCase();
        configuration2.setLocale(new Locale("en", "us".toUpperCase()));
        if (!Strings.isNullOrEmpty(lowerCase) && BuildConfigUtils.isThisPlatform("peya")) {
            if (rioplatenses.contains(lowerCase)) {
                configuration2.setLocale(new Locale("es", CountryEnum.URUGUAY.getCode().toUpperCase()));
            } else if (lowerCase.equals(CountryEnum.REPUBLICA_DOMINICANA.getCode())) {
                configuration2.setLocale(new Locale("es", CountryEnum.REPUBLICA_DOMINICANA.getCode().toUpperCase()));
            }
        }
        return context.createConfigurationContext(configuration2).getResources();
    }

    public Locale getSystemLocale() {
        if (Build.VERSION.SDK_INT >= 24) {
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        }
        return Resources.getSystem().getConfiguration().locale;
    }

    @Override
    public void invalidateCurrentLocale(Context context) {
        // Goes from country code to locale to resources, reading everything from this context's
        // current configuration.
        updateResources(context, getLocale(getCountryCode(context.getResources().getConfiguration())));
    }
}
