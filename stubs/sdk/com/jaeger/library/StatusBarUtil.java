// Stand-in for com.jaeger.statusbarutil (com.jaeger.library.StatusBarUtil), which the registry does not serve.
// Only the members the app calls.
package com.jaeger.library;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {
    /** Dark status bar icons, for light content behind the bar. */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
